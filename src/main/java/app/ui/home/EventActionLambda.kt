/*
 * A zero-argument action holding five untyped captured slots, with kind deciding both what runs
 * and how each slot is read. Kind 0 launches the intro advance in a scope, kind 1 resets the
 * gallery filter, kind 2 deletes an event, kind 3 starts creating an instant event, and kind 4
 * captures a photo. Any other kind either opens the event album or shows a permission toast. Every
 * branch casts the slots to the types it expects, so a constructor call must match its kind to the
 * slot layout, or invoke throws ClassCastException. invoke always returns Unit.
 */
@file:OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)

package app.ui.home

import android.content.Context
import android.text.format.DateUtils
import android.widget.Toast
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.navigation.NavHostController
import app.home.ReloadDataEffect
import androidx.lifecycle.ViewModel
import base.SendEvent
import weldevex.FileDestination
import app.event.CapturePhotoJob
import app.event.DeleteEvent
import app.event.EventViewModel
import app.event.InstantCameraState
import app.event.LockState
import app.event.ShowPermissionToastCoroutine
import app.event.UpdateEventState
import app.gallery.FilterImageAction
import app.gallery.GalleryViewModel
import app.gallery.LoadEventsAction
import transport.EventTransport
import androidx.camera.core.ImageCapture
import json.JsonUtils as JsonProvider
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.event.model.EventAlbumModel
import app.event.model.EventModel
import app.auth.signin.OnboardingActions
import photography.event.photo.sharing.data.RevealPhoto
import photo.PhotoRef
import androidx.compose.foundation.pager.PagerState
import androidx.compose.material3.SheetState

// kind selects which of the captured actions runs; the captured values depend on it.
@Suppress("UNCHECKED_CAST")
class EventActionLambda : () -> Any {
    val kind: Int
    /**
     * The slot names do not describe their contents. For example, _guestDataSource holds a nav
     * controller for kind 5, a sheet state for kinds 1 and 2, an active-event counter for kind 3
     * and a photo reference for kind 4.
     */
    val _guestDataSource: Any?
    val _scope: Any?
    val _camera: Any?
    val _state: Any?
    val _onEventCreated: Any?

    constructor(
        navController: NavHostController,
        eventState: MutableState<EventModel>,
        cameraState: MutableState<InstantCameraState>,
        updateState: MutableState<UpdateEventState>,
        context: Context
    ) {
        // The slot layout here is the one the else branch of invoke reads: event state in _scope,
        // camera state in _camera, update state in _state, context in _onEventCreated and nav
        // controller in _guestDataSource.
        this.kind = 5
        this._guestDataSource = navController
        this._scope = eventState
        this._camera = cameraState
        this._state = updateState
        this._onEventCreated = context
    }

    /**
     * This layout puts the view model in _camera and a sheet state in _guestDataSource, as kinds 1
     * and 2 read them. _state and _onEventCreated stay untyped, because kind 1 reads them as two
     * mutable states while kind 2 reads a Context and a second sheet state.
     */
    constructor(
        viewModel: ViewModel,
        scope: CoroutineScope,
        state: Any?,
        onEventCreated: Any?,
        controller: SheetState,
        kind: Int
    ) {
        this.kind = kind
        this._camera = viewModel
        this._scope = scope
        this._state = state
        this._onEventCreated = onEventCreated
        this._guestDataSource = controller
    }

    /**
     * Arguments map one-to-one onto the slots of the same name. The caller alone decides what each
     * slot holds for the given kind.
     */
    constructor(scope: Any?, camera: Any?, state: Any?, onEventCreated: Any?, guestDataSource: Any?, kind: Int) {
        this.kind = kind
        this._scope = scope
        this._camera = camera
        this._state = state
        this._onEventCreated = onEventCreated
        this._guestDataSource = guestDataSource
    }

    /**
     * Sets the int state to 0 and the other state to null before dispatching FilterImageAction(0,
     * null). It then launches LoadEventsAction in the captured scope with the sheet state.
     */
    private fun resetGallery(): Unit {
        (_state as MutableIntState).intValue = 0
        (_onEventCreated as MutableState<Any?>).value = null

        (_camera as GalleryViewModel).dispatchAction(
                FilterImageAction(0, null)
        )
        val controller = _guestDataSource as SheetState
        (_scope as CoroutineScope).launch(block = LoadEventsAction(controller, null))

        return Unit
    }

    private fun deleteEvent(): Unit {
        val controller = _guestDataSource as SheetState
        val scope = _scope as CoroutineScope
        val context = _state as Context
        val reloadController = _onEventCreated as SheetState

        // Both sheet states go into the onboarding actions created with kind 3, which are wrapped
        // in DeleteEvent for the event view model.
        val actions = OnboardingActions(scope, context, reloadController, controller, 3)

        (_camera as EventViewModel).processAction(DeleteEvent(actions))
        // The reload is launched right after processAction returns, without waiting on anything
        // processAction may have started.
        scope.launch(block = ReloadDataEffect(reloadController, null))

        return Unit
    }

    private fun startCreateEvent(): Unit {
        // Four or more active events block creation. For example, a count of 3 proceeds, while a
        // count of 4 shows the toast, using _scope as the Context.
        if ((_guestDataSource as MutableIntState).intValue >= 4) {
            Toast.makeText(_scope as Context, "You have reached the maximum number of active events", Toast.LENGTH_SHORT).show()
        } else {
            // The analytics event is sent first, then the two captured callbacks run in order.
            val analyticsEvent = SendEvent(
                    "start_create_event", mapOf("event_type" to "instant")
            )

            (_camera as (SendEvent) -> Unit).invoke(analyticsEvent)
            (_state as () -> Unit).invoke()
            (_onEventCreated as () -> Unit).invoke()
        }

        return Unit
    }

    private fun capturePhoto(): Unit {
        val counter = _camera as MutableIntState

        // Nothing happens when the counter is 0 or the lock state is LOCKED.
        if (counter.intValue != 0) {
            val lockState = _state as MutableState<LockState>

            if (lockState.value != LockState.LOCKED) {
                // PRESSED is set before the job is launched. The job receives the same lock state
                // and counter, so it can update both.
                lockState.value = LockState.PRESSED

                val stateHolder = _onEventCreated as ImageCapture
                val photo = _guestDataSource as PhotoRef

                val job = CapturePhotoJob(stateHolder, photo, lockState, counter)
                (_scope as CoroutineScope).launch(block = job)
            }
        }

        return Unit
    }

    override fun invoke(): Any {
        when (kind) {
            0 -> {
                // Kind 0 reads the nav controller from _guestDataSource, the pager state from
                // _camera, the intro items from _state and the view model from _onEventCreated.
                val navController = _guestDataSource as NavHostController
                val scrollScope = _camera as PagerState
                val items = _state as List<IntroItem>
                val introViewModel = _onEventCreated as IntroViewModel
                (_scope as CoroutineScope).launch { IntroAdvanceCoroutine(scrollScope, items, introViewModel, navController) }
            }

            1 -> {
                resetGallery()
            }

            2 -> {
                deleteEvent()
            }

            3 -> {
                startCreateEvent()
            }

            4 -> {
                capturePhoto()
            }

            else -> {
                val eventState = _scope as State<EventModel>
                val revealPhoto = eventState.value.revealPhoto
                val endsAt = eventState.value.endsAt
                // endsAt is compared with the current time divided by 1000, so it is treated as
                // epoch seconds. HOUR_IN_MILLIS / 1000 is 3600, so the 12-hour offset is 43200 s
                // and the 24-hour offset is 86400 s. For example, with endsAt at 100000 and now at
                // 130000, ended is true but ended12h is false (143200 is not below 130000).
                val ended = endsAt < System.currentTimeMillis() / 1000
                val ended12h =
                        eventState.value.endsAt + (DateUtils.HOUR_IN_MILLIS / 1000) * 12 < System.currentTimeMillis() / 1000
                val ended24h =
                        eventState.value.endsAt + (DateUtils.HOUR_IN_MILLIS / 1000) * 24 < System.currentTimeMillis() / 1000
                val cameraState = _camera as State<InstantCameraState>

                // The toast shows only if the user isn't the event's host and no reveal rule
                // allows access: reveal during, or after end, after 12 hours, or after 24 hours,
                // once that time has passed.
                if (
                        cameraState.value.userId != eventState.value.adminId &&
                        revealPhoto != RevealPhoto.during &&
                        !(ended && revealPhoto == RevealPhoto.after) &&
                        !(ended12h && revealPhoto == RevealPhoto.after12hours) &&
                        !(ended24h && revealPhoto == RevealPhoto.after24hours)
                ) {
                    // The toast coroutine runs in a new Main-dispatcher scope that is not tied to
                    // any lifecycle.
                    CoroutineScope(Dispatchers.Main).launch(
                            block = ShowPermissionToastCoroutine(_onEventCreated as Context, null) as suspend CoroutineScope.() -> Unit
                    )
                } else {
                    val event = (_state as State<UpdateEventState>).value.event
                    val album = cameraState.value.album
                    val eventAlbumModel = EventAlbumModel(event, album)
                    // The event and album are serialised as JSON, turned into UTF-8 bytes and sent
                    // through EventTransport to the eventAlbum destination with the nav
                    // controller.
                    val data = JsonProvider.json.encodeToString(
                        EventAlbumModel.serializer(),
                        eventAlbumModel
                    ).toByteArray(Charsets.UTF_8)

                    EventTransport.send(_guestDataSource as NavHostController, FileDestination.eventAlbum, data, false)
                }
            }
        }

        return Unit
    }
}
