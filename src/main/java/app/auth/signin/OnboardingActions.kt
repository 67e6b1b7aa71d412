/*
 * Turns one class into several UI callbacks: the integer kind picks a branch of invoke, and the
 * four untyped slots are cast to whatever that branch needs. A tap on the consent text is mapped
 * to a character offset, and the annotation there opens terms or privacy. In kinds 1 and 3 a null
 * result string counts as success and starts sheet work, while a non-null one is shown as a short
 * toast. The other kinds request notification permission, move the pager, or route a picked event
 * either to the two view models or to EventTransport.
 */
@file:OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)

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
import app.imagepicker.firstSuspendCall as FirstSuspendCall
import app.event.model.EventModel
import app.navigation.Destination
import androidx.activity.result.ActivityResultLauncher
import androidx.compose.foundation.pager.PagerState
import androidx.compose.material3.SheetState
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.State
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextLayoutResult
import androidx.navigation.NavHostController
import kotlinx.coroutines.launch
import transport.EventTransport
import json.JsonUtils as JsonProvider
import kotlinx.coroutines.CoroutineScope
import photography.event.photo.sharing.data.EventType

/**
 * Slots are not checked when the object is built, so a kind paired with the wrong slot order fails
 * with ClassCastException only when invoke runs.
 */
class OnboardingActions(
    val first: Any?,
    val second: Any?,
    val third: Any?,
    val fourth: Any?,
    val kind: Int,
) : Function1<Any?, Unit> {

    /**
     * Reorders its arguments so state lands in first and the navigation controller in fourth, and
     * fixes kind 5, which always reaches the else branch of invoke.
     */
    constructor(
        cameraViewModel: CameraViewModel,
        eventViewModel: EventViewModel,
        navController: NavHostController,
        state: androidx.compose.runtime.MutableState<Boolean>,
    ) : this(state, cameraViewModel, eventViewModel, navController, 5)

    override fun invoke(p: Any?) {
        when (kind) {
            0 -> {
                val it = p as Offset
                // first holds the layout of the consent text; while its value is still null, such
                // as before the first layout, the tap is ignored.
                first.let { mutableState ->
                    val consentInfo = (mutableState as androidx.compose.runtime.MutableState<*>).value as TextLayoutResult?
                    consentInfo?.let { c ->
                        val privacyTitle = c.getOffsetForPosition(it)
                        // A null link list is treated as empty, so no terms or privacy action
                        // runs.
                        // Only string annotations over the tapped offset are considered; with no
                        // match, nothing is opened.
                        val link = (second as AnnotatedString).getStringAnnotations(privacyTitle, privacyTitle).firstOrNull()
                        when (link?.tag) {
                            "TERMS" -> (third as () -> Unit).invoke()
                            "PRIVACY" -> (fourth as () -> Unit).invoke()
                            else -> {}
                        }
                    }
                }
            }
            1 -> {
                if (p as String? == null) {
                    (first as CoroutineScope).launch { FirstSuspendCall(fourth as SheetState) }
                    val apiService = second as NavHostController
                    // Both calls target the "home_screen" route on the same controller.
                    apiService.popBackStack("home_screen", true)
                    apiService.navigate("home_screen", null)
                } else {
                    android.widget.Toast.makeText(third as android.content.Context, p as String, android.widget.Toast.LENGTH_SHORT).show()
                }
            }
            2 -> {
                // From API 33 the notification permission is requested at runtime; on older
                // versions onboarding finishes here unless the home state already records a
                // permission request.
                if (android.os.Build.VERSION.SDK_INT >= 33) {
                    (first as ActivityResultLauncher<String>).launch("android.permission.POST_NOTIFICATIONS")
                } else if (!((fourth as State<*>).value as HomeState).requestedPermission) {
                    (second as (Any?) -> Unit)(SendEvent("finish_onboarding", null))
                    (third as HomeViewModel).handleEvent(FinishOnboarding)
                }
            }
            3 -> {
                if (p as String? == null) {
                    (first as CoroutineScope).launch(block = LoadTwoSourcesEffect(third as SheetState, fourth as SheetState, null))
                } else {
                    android.widget.Toast.makeText(second as android.content.Context, p as String, android.widget.Toast.LENGTH_SHORT).show()
                }
            }
            4 -> {
                // p is used as a page index: with p = 2, first is set to false, the int state
                // becomes 2 and the pager scrolls to index 2.
                val pageCount = p as Int
                (first as androidx.compose.runtime.MutableState<Boolean>).value = false
                (third as MutableIntState).intValue = pageCount
                (second as CoroutineScope).launch(block = PagerScrollToIndexEffect(fourth as PagerState, pageCount, null))
            }
            else -> {
                val it = p as EventModel

                // Instant events are handed to both view models and then first is set to true;
                // every other type is sent as UTF-8 JSON through EventTransport instead.
                if (it.type == EventType.instant) {
                    val instantCreateEvent = InitArg(it)
                    (second as CameraViewModel).handleAction(instantCreateEvent)
                    val registerInstantEvent = InitEvent(it)
                    (third as EventViewModel).processAction(registerInstantEvent)
                    (first as androidx.compose.runtime.MutableState<Boolean>).value = true
                } else {
                    val eventPayload = CreateScheduleArg(it, 1)
                    JsonProvider.json
                        .encodeToString(CreateScheduleArg.serializer(), eventPayload)
                        .toByteArray(Charsets.UTF_8)
                        .let { payload ->
                            EventTransport.send(
                                fourth as NavHostController,
                                Destination.EVENT,
                                payload,
                                false
                            )
                        }
                }
            }
        }
    }
}
