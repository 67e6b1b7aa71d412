/*
 * Implements a single function object whose ten untyped slots are read differently depending on
 * mode. In mode 0 the slots hold upload data, and invoking it chains a download-URL lookup into
 * DownloadUrlSaver. In any other mode the slots hold event-screen UI state, and the argument is
 * cast to an EventAction that either raises a flag or navigates to a subscription route with a
 * JSON payload. A slot holding the wrong type fails with a ClassCastException at the cast.
 */
@file:OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)

package app.cloud

import android.net.Uri
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import app.auth.signin.ForwardingSuccessListener
import app.event.action.ConfirmAction
import app.event.action.DisableAction
import app.event.action.EnableAction
import app.event.action.EventAction
import app.event.action.FilterAction
import app.event.action.GuestLimitAction
import app.event.action.PhotoLimitAction
import app.event.model.EventModel
import app.event.model.SubscriptionEventNavModel
import app.event.ui.EventUiState
import app.filter.FilterCatalog
import app.home.StateCallbackFunction
import transport.EventTransport
import app.routes.FilterSubscriptionRoute
import weldevex.BundleTarget as GuestLimitSubscriptionRoute
import app.routes.PhotoLimitSubscriptionRoute
import json.JsonUtils.json as appJson
import app.upload.DownloadUrlSaver
import com.google.android.gms.tasks.Task
import com.google.firebase.storage.StorageReference
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import photography.event.photo.sharing.data.EventType
import photography.event.photo.sharing.data.FilterPhoto
import photography.event.photo.sharing.data.SourceType

/**
 * Mode 0 runs when a photo upload finishes: it fetches the download URL and hands it on to be saved.
 * Any other mode handles the event screen's actions: it sets dialog flags or opens a subscription screen.
 */
class PhotoActionHandler(
    private val dialogHost: Any?,
    private val coroutineScope: Any?,
    private val photoName: Any?,
    private val enabledFlag: Any?,
    private val disabledFlag: Any?,
    private val confirmFlag: Any?,
    private val stateFlow: Any?,
    private val resultState: Any?,
    private val eventScope: Any?,
    private val mode: Int,
) : (Any?) -> Unit {
    /**
     * In mode 0 p1 is ignored. In other modes it must be an EventAction.
     */
    override fun invoke(p1: Any?) {
        when (mode) {
            0 -> {
                val task: Task<Uri> = (dialogHost as StorageReference).downloadUrl
                val onSuccess = resultState as () -> Unit
                val callback = eventScope as StateCallbackFunction
                val repository = coroutineScope as CloudRepository
                // Slot mapping here: photoName is the photo id, enabledFlag the user id,
                // disabledFlag the name, confirmFlag the optional tag and stateFlow the source.
                val saver = DownloadUrlSaver(
                    repository,
                    photoName as String,
                    enabledFlag as String,
                    disabledFlag as String,
                    confirmFlag as String?,
                    stateFlow as SourceType,
                    onSuccess,
                    callback
                )
                // The saver runs only once the URL lookup succeeds. A lookup failure goes to the
                // same callback through ErrorForwarder.
                task.addOnSuccessListener(ForwardingSuccessListener(saver, 8))
                    .addOnFailureListener(ErrorForwarder(callback, 7))
            }
            else -> {
                val action = p1 as EventAction
                // These three actions only set their flag to true. Nothing in this class resets
                // it.
                if (action is EnableAction) {
                    (enabledFlag as MutableState<Boolean>).value = true
                } else if (action is DisableAction) {
                    (disabledFlag as MutableState<Boolean>).value = true
                } else if (action is ConfirmAction) {
                    (confirmFlag as MutableState<Boolean>).value = true
                } else {
                    // These casts run before any action check. An EventAction matching no branch
                    // below still needs valid slots and then does nothing.
                    val isFilterAction = action is FilterAction
                    val navController = dialogHost as androidx.navigation.NavController
                    val state = stateFlow as State<EventUiState>
                    val limitState = resultState as MutableState<Boolean>
                    if (isFilterAction) {
                        // Navigation happens only if the extra-filter count equals neither total.
                        // For example, if both totals were 8 and the event had 3, the subscription
                        // route opens; at 8 the limit flag is set instead.
                        if (state.value.eventData.extraFilters.size != FilterPhoto.entries.size
                            && state.value.eventData.extraFilters.size != FilterCatalog.all().size
                        ) {
                            val event = state.value.eventData
                            // The payload carries the current event, true, the entry "CAMERA" and
                            // the source "USER_ACTION", the same as the photo-limit branch.
                            val data = SubscriptionEventNavModel(event, true, "CAMERA", "USER_ACTION")
                            // The model is serialized to JSON and sent as UTF-8 bytes through
                            // EventTransport with false.
                            val bytes = appJson.encodeToString(SubscriptionEventNavModel.serializer(), data)
                                .toByteArray(Charsets.UTF_8)
                            EventTransport.send(navController, FilterSubscriptionRoute, bytes, false)
                        } else {
                            limitState.value = true
                        }
                    } else if (action is PhotoLimitAction) {
                        // A photoPerPerson value of exactly 999999 sets the limit flag. Any other
                        // value, such as 50, opens the photo-limit route.
                        if (state.value.eventData.photoPerPerson == 999999) {
                            limitState.value = true
                        } else {
                            val event = state.value.eventData
                            val data = SubscriptionEventNavModel(event, true, "CAMERA", "USER_ACTION")
                            val bytes = appJson.encodeToString(SubscriptionEventNavModel.serializer(), data)
                                .toByteArray(Charsets.UTF_8)
                            EventTransport.send(navController, PhotoLimitSubscriptionRoute, bytes, false)
                        }
                    } else if (action is GuestLimitAction) {
                        // launch returns at once, so navigation below does not wait for the sheet
                        // to finish hiding.
                        val sheetState = eventScope as androidx.compose.material3.SheetState
                        (coroutineScope as CoroutineScope).launch { sheetState.hide() }
                        // This branch takes its event from the photoName slot, not from the UI
                        // state.
                        val event = photoName as EventModel
                        // Any type other than instant counts as scheduled.
                        val source = if (event.type == EventType.instant) "guest_number_instant_event"
                        else "guest_number_schedule_event"
                        val data = SubscriptionEventNavModel(event, true, "EVENT_PHOTO_LIBRARY", source)
                        val bytes = appJson.encodeToString(SubscriptionEventNavModel.serializer(), data)
                            .toByteArray(Charsets.UTF_8)
                        EventTransport.send(navController, GuestLimitSubscriptionRoute, bytes, false)
                    }
                }
            }
        }
    }
}
