/*
 * Bundles a numeric kind with two untyped values and, when invoked as a no-argument function,
 * switches on the kind to run one small UI or data action, such as navigating to an event,
 * requesting media permissions, hiding a sheet, deleting an event or stepping an index. The three
 * constructor values are the only state, so invoking the same instance again repeats the same
 * action. Callers must capture values whose runtime types match the casts of the chosen branch, or
 * the cast throws ClassCastException.
 */
package app.ads

import android.Manifest
import android.content.Context
import android.content.Intent
import android.database.ContentObserver
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.os.Build
import androidx.activity.result.ActivityResultLauncher
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SheetState
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.focus.FocusRequester
import androidx.core.content.FileProvider
import androidx.lifecycle.viewModelScope
import androidx.navigation.NavController
import app.actions.CloseEventAction
import app.actions.EventAction
import app.actions.OpenEventAction
import app.event.EventViewModel
import app.event.SelectEvent
import app.event.SetSheetVisible
import app.event.model.EventModel
import app.home.EventListViewModel
import app.home.deleteEvent
import app.logging.trackInteraction
import app.media.MediaViewModel
import app.media.refreshMedia
import app.navigation.Destination
import app.routing.navigateWithData
import app.schedule.OpenEventDetails
import app.schedule.ScheduleViewModel
import app.schedule.SetMenuVisible
import app.serialization.appJson
import app.session.RequestState
import app.session.RequestSucceeded
import app.session.finishFlow
import app.util.PermissionHelper
import java.io.File
import java.io.FileOutputStream
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import photography.event.photo.sharing.data.RevealPhoto
import timber.log.Timber

// Runs one of several small actions, selected by kind, on the two captured values.
class ShareActionRunner(
    val kind: Int,
    val first: Any?,
    val second: Any?
) : () -> Any? {

    /**
     * Reorders its arguments so that the context becomes first and the leading argument becomes
     * second, which suits the branches that read first as a Context (kinds 4, 6, 10 and 15).
     */
    constructor(second: Any?, context: Context, kind: Int) : this(kind, context, second)

    @OptIn(ExperimentalMaterial3Api::class)
    @Suppress("UNCHECKED_CAST")
    override operator fun invoke(): Any? {
        // Each branch casts first and second to the types it expects, so the kind must match what
        // was captured. Only kinds 13 and 19 return a value; every other kind returns Unit.
        // Kinds 0-2 (the share sheet's) are in ShareAction.
        when (kind) {
            // Serializes the event to JSON, then pops create_schedule_screen and everything above
            // it (inclusive is true) before navigating, so the creation screen is no longer on the
            // back stack under the event screen.
            3 -> {
                val json_str = appJson.encodeToString(EventModel.serializer(), first as EventModel)

                val transport = second as NavController

                transport.popBackStack("create_schedule_screen", true)

                // The route receives the JSON as UTF-8 bytes rather than as a String.
                val bytes = json_str.toByteArray(Charsets.UTF_8)
                transport.navigateWithData(Destination.EVENT, bytes)
            }
            4 -> {
                val choose_file_launcher = second as ActivityResultLauncher<Array<String>>
                // The permission array depends on the running SDK level; API 34 and above also
                // asks for the partial-access permission READ_MEDIA_VISUAL_USER_SELECTED.
                val required_permissions = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
                    // Android 14 (API 34) and above
                    arrayOf(
                        Manifest.permission.READ_MEDIA_IMAGES,
                        Manifest.permission.READ_MEDIA_VIDEO,
                        Manifest.permission.READ_MEDIA_VISUAL_USER_SELECTED
                    )
                } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    // Android 13 (API 33)
                    arrayOf(
                        Manifest.permission.READ_MEDIA_IMAGES,
                        Manifest.permission.READ_MEDIA_VIDEO
                    )
                } else {
                    // Android 12 and below
                    arrayOf(Manifest.permission.READ_EXTERNAL_STORAGE)
                }
                PermissionHelper.check(first as Context)
                // The launcher takes a String array, and here it is launched with the permission
                // array chosen above; the result goes to the callback the launcher was registered
                // with.
                choose_file_launcher.launch(required_permissions)
            }
            // SheetState.hide is a suspend function, so it must run in a coroutine on the captured
            // scope.
            5 -> {
                val sheet_state = second as SheetState
                (first as CoroutineScope).launch { sheet_state.hide() }
            }
            // refreshMedia runs on the IO dispatcher inside viewModelScope, so it is cancelled
            // when the view model is cleared.
            6 -> {
                val view_model = second as MediaViewModel
                val context = first as Context
                view_model.viewModelScope.launch(Dispatchers.IO) { refreshMedia(context) }
            }
            // Clears the flag before running the callback, so the callback already sees it as
            // false.
            7 -> {
                (first as MutableState<Boolean>).value = false
                (second as () -> Unit)()
            }
            // The deletion is launched in the background and not awaited, so the list shown is
            // updated at once. The filter drops every entry with the deleted id; for example, ids
            // 1, 2 and 3 with event id 2 give updateEvents([1, 3]).
            9 -> {
                val view_model = first as EventListViewModel
                val event = second as EventModel
                view_model.viewModelScope.launch(Dispatchers.IO) { deleteEvent(event) }
                val remaining = view_model.uiState.value.events.filter { it.id != event.id }
                view_model.updateEvents(remaining)
                view_model.setLoading(false)
            }
            // Clears the flag first, then runs the permission check with the captured context.
            10 -> {
                (second as MutableState<Boolean>).value = false
                PermissionHelper.check(first as Context)
            }
            // Sets the flag to true before requesting focus.
            11 -> {
                (first as MutableState<Boolean>).value = true
                (second as FocusRequester).requestFocus()
            }
            // Only a CloseEventAction triggers the callback; any other action does nothing.
            12 -> if ((first as EventAction) is CloseEventAction) {
                (second as () -> Unit)()
            }
            // Returns a fresh MutableState that holds the observed photo, or the event's own
            // revealPhoto when the observed value is null.
            13 -> {
                val reveal_photo = (second as State<RevealPhoto?>).value
                return mutableStateOf(reveal_photo ?: (first as EventModel).revealPhoto)
            }
            // The callback runs only for RequestSucceeded; every other request state is ignored.
            14 -> if ((first as RequestState) is RequestSucceeded) {
                (second as () -> Unit)()
            }
            // finishFlow is launched on a new Main-dispatcher scope, so it is not cancelled with
            // any screen or view model.
            15 -> {
                val context = first as Context
                val nav_controller = second as NavController
                CoroutineScope(Dispatchers.Main).launch { finishFlow(context, nav_controller) }
            }
            // Passes the captured string to the captured callback.
            16 -> {
                Timber.tag("InstantEventViewModel")
                trackInteraction()
                (first as (String) -> Unit)(second as String)
            }
            17 -> {
                Timber.tag("InstantEventViewModel")
                val event_id = (first as EventModel).id
                trackInteraction()
                (second as () -> Unit)()
            }
            // Opens the details for the event before hiding the menu, so both events reach the
            // view model in that order.
            18 -> {
                val event = second as EventModel
                val view_model = first as ScheduleViewModel
                view_model.onEvent(OpenEventDetails(event))
                view_model.onEvent(SetMenuVisible(false))
            }
            // Maps the selected option to a list of counts. For example, a value equal to
            // options[1] gives 1..24, while null or an unmatched value gives 1..60. Conditions are
            // checked in order, so an unmatched value reads options[0] through options[4], and the
            // array then needs at least five entries.
            19 -> {
                val value = (second as MutableState<String?>).value
                val options = first as Array<String>
                return when (value) {
                    options[0] -> (1..60).toList()
                    options[1] -> (1..24).toList()
                    options[2] -> (1..31).toList()
                    options[3] -> (1..12).toList()
                    options[4] -> (1..3).toList()
                    else -> (1..60).toList()
                }
            }
            // With a null callback the safe call does nothing; otherwise the event's code is
            // wrapped in an OpenEventAction.
            20 -> (first as ((EventAction) -> Unit)?)?.invoke(OpenEventAction((second as EventModel).code))
            // Only runs while the flag is true.
            21 -> if ((first as MutableState<Boolean>).value) {
                // Steps the index backwards through 0 -> 2 -> 1 -> 0
                val index_state = second as MutableIntState
                // Any index other than 0, 1 or 2 is left unchanged.
                when (index_state.intValue) {
                    0 -> index_state.intValue = 2
                    1 -> index_state.intValue = 0
                    2 -> index_state.intValue = 1
                }
            }
            // Hides the sheet and selects the event synchronously, then loads the event on the IO
            // dispatcher.
            22 -> {
                val view_model = first as EventViewModel
                view_model.onEvent(SetSheetVisible(false))
                val event = second as EventModel
                view_model.onEvent(SelectEvent(event))
                view_model.viewModelScope.launch(Dispatchers.IO) { view_model.loadEvent(event) }
            }
            else -> {
                // Every kind not listed above lands here, including 8 and any out-of-range value:
                // events reload in the background and the callback is invoked with null without
                // waiting for the reload.
                val view_model = first as EventViewModel
                view_model.viewModelScope.launch(Dispatchers.IO) { view_model.reloadEvents() }
                (second as (Any?) -> Any?)(null)
            }
        }
        // Kinds 13 and 19 return early, so every other branch ends here with Unit.
        return Unit
    }
}
