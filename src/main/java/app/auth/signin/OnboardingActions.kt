package app.auth.signin

import base.SendEvent
import app.event.CameraViewModel
import app.event.EventViewModel
import app.event.InitArg
import app.event.InitEvent
import app.home.FinishOnboarding
import app.home.HomeState
import app.home.HomeViewModel
import app.home.LoadTwoSourcesEffect
import app.home.PagerScrollToIndexEffect
import app.imagepicker.CreateScheduleArg
import app.imagepicker.FirstSuspendCall
import app.event.model.EventModel
import app.navigation.Destination
import json.JsonUtils as JsonProvider
import kotlinx.coroutines.CoroutineScope
import photography.event.photo.sharing.data.EventType

/**
 * Each kind reads first..fourth as different types, so the slot order passed to the primary
 * constructor must match the branch selected by kind.
 */
class OnboardingActions(
    val first: Any?,
    val second: Any?,
    val third: Any?,
    val fourth: Any?,
    val kind: Int,
) : Function1<Any?, Unit> {

    constructor(
        cameraViewModel: CameraViewModel,
        eventViewModel: EventViewModel,
        navController: W3.F_2,
        state: androidx.compose.runtime.MutableState<Boolean>,
    ) : this(state, cameraViewModel, eventViewModel, navController, 5)

    override fun invoke(p: Any?) {
        when (kind) {
            0 -> {
                val it = p as S0.c_2
                first.let { mutableState ->
                    val consentInfo = (mutableState as androidx.compose.runtime.MutableState<*>).value as u1.F_2?
                    consentInfo?.let { c ->
                        val privacyTitle = c.b.e(it.a)
                        // A null link list is treated as empty, so no terms or privacy action
                        // runs.
                        val list = (second as u1.f_2).d ?: emptyList()
                        // Only links whose a is a String and whose title check passes are
                        // considered; with no match, nothing is opened.
                        val link = list.firstOrNull { t -> t.a is String && u1.g_2.c(privacyTitle, privacyTitle, t.b, t.c) }
                        when (link?.d) {
                            "TERMS" -> (third as () -> Unit).invoke()
                            "PRIVACY" -> (fourth as () -> Unit).invoke()
                            else -> {}
                        }
                    }
                }
            }
            1 -> {
                // A null message means success; any non-null string is shown as a short toast
                // instead.
                if (p as String? == null) {
                    yc.E_2.v(
                        first as CoroutineScope,
                        null,
                        0,
                        FirstSuspendCall(fourth as w0.e2_2, null),
                        3
                    )
                    val apiService = second as W3.F_2
                    // Both calls target the "home_screen" route on the same W3.F_2 instance.
                    W3.F_2.n(apiService, "home_screen", true)
                    apiService.l("home_screen", null)
                } else {
                    android.widget.Toast.makeText(third as android.content.Context, p as String, android.widget.Toast.LENGTH_SHORT).show()
                }
            }
            2 -> {
                // From API 33 the notification permission is requested at runtime; older versions
                // finish onboarding directly unless a request was already made.
                if (android.os.Build.VERSION.SDK_INT >= 33) {
                    (first as e.h_2).a("android.permission.POST_NOTIFICATIONS")
                } else if (!((fourth as z0.P0_2).value as HomeState).requestedPermission) {
                    (second as (Any?) -> Unit)(SendEvent("finish_onboarding", null))
                    (third as HomeViewModel).handleEvent(FinishOnboarding)
                }
            }
            3 -> {
                if (p as String? == null) {
                    yc.E_2.v(
                        first as CoroutineScope,
                        null,
                        0,
                        LoadTwoSourcesEffect(third as w0.e2_2, fourth as w0.e2_2, null),
                        3
                    )
                } else {
                    android.widget.Toast.makeText(second as android.content.Context, p as String, android.widget.Toast.LENGTH_SHORT).show()
                }
            }
            4 -> {
                // p must be an Int page index; the flag is cleared before the pager is told to
                // scroll.
                val pageCount = p as Int
                (first as androidx.compose.runtime.MutableState<Boolean>).value = false
                (third as z0.a0_2).f(pageCount)
                yc.E_2.v(second as CoroutineScope, null, 0, PagerScrollToIndexEffect(fourth as j0.E_2, pageCount, null), 3)
            }
            else -> {
                val it = p as EventModel

                // Instant events start the camera and event screens in place; other types go to
                // Destination.EVENT with a JSON payload.
                if (it.type == EventType.instant) {
                    val instantCreateEvent = InitArg(it)
                    (second as CameraViewModel).initialize(instantCreateEvent)
                    val registerInstantEvent = InitEvent(it)
                    (third as EventViewModel).onEvent(registerInstantEvent)
                    (first as androidx.compose.runtime.MutableState<Boolean>).value = true
                } else {
                    val eventPayload = CreateScheduleArg(it, 1)
                    // The payload is UTF-8 JSON bytes of CreateScheduleArg, so the receiver must
                    // decode it with the same serializer.
                    JsonProvider.json
                        .encodeToString(CreateScheduleArg.serializer(), eventPayload)
                        .toByteArray(Charsets.UTF_8)
                        .let { payload ->
                            D.d_2.y(
                                fourth as W3.F_2,
                                Destination.EVENT,
                                payload,
                                false,
                                28
                            )
                        }
                }
            }
        }
    }
}
