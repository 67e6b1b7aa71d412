/*
 * Shows the event settings and turns each user edit into a view-model action. On entry the screen
 * sends InitEvent with the given event, then reads contentFlow. There, a per-field value in the
 * state (gallery switch, reveal, date, time) overrides the loaded event's own, and null means the
 * event's stored value shows. The limit and filter rows go through ActionHandler. Save sends
 * ImportPhotoAction with the picked cover and pops the back stack once that action calls back.
 */
@file:OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)

package resources

import android.net.Uri
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.selection.selectable
import androidx.compose.foundation.selection.toggleable
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Button
import androidx.compose.material3.RadioButton
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.material3.TextField
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavHostController
import app.ads.TimePickerCallback
import app.event.EventViewModel
import app.event.ImportPhotoAction
import app.event.InitEvent
import app.event.UpdateEventName
import app.event.UpdateGuestCanViewGallery
import app.event.UpdateRevealPhotoAction
import app.event.UpdateSelectedDate
import app.event.action.FilterAction
import app.event.action.GuestLimitAction
import app.event.action.PhotoLimitAction
import app.event.model.EventModel
import app.gallery.showDatePicker
import app.gallery.showTimePicker
import app.home.ActionHandler
import images.EventCoverImage
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import photography.event.photo.sharing.R
import photography.event.photo.sharing.data.RevealPhoto
import theme.AppColors
import theme.AppTypography
import theme.appTextStyle
import ui.DateRangeValidator
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

/**
 * The event settings (EventSettingsRoute) as the graph calls it, with the composer passed explicitly. Its body is not in
 * the tree; the screen gives its view model the event it opens with (InitEvent, as the schedule screen's LoadItemCoroutine
 * does). The settings sheets (app/ads/BottomSheetContent, BottomSheetContent2, sheet/) are still out of the build.
 */
object PainterResources {
    /**
     * Runs the settings body through the (Composer, Int) form of a composable lambda with the
     * caller's composer, so it joins the caller's composition.
     */
    @Suppress("UNCHECKED_CAST", "UNUSED_PARAMETER")
    fun PainterScreen(navController: NavHostController, isUpdate: Boolean, eventModel: EventModel, composer: Composer, changed: Int, viewModel: EventViewModel? = null) {
        // With no view model passed in, one is obtained through Hilt from the current owner.
        val content: @Composable () -> Unit = { EventSettings(navController, viewModel ?: hiltViewModel(), eventModel) }
        (content as (Composer, Int) -> Unit)(composer, 0)
    }
}

/**
 * The settings' body, written from the view model's actions since the sheets that drew them are out: the name, the
 * gallery switch, the reveal, the date (days DateRangeValidator allows: yesterday through three months on, as the
 * first commit's date sheet in app/camera4/SlotNavigator sets them) and time (TimePickerCallback), the cover (sent with
 * the save, which uploads it), the rows that ActionHandler answers (the camera path, kind 1), and Save (ImportPhoto).
 */
@Composable
private fun EventSettings(navController: NavHostController, viewModel: EventViewModel, eventModel: EventModel) {
    // Keyed on the model: InitEvent goes out once per model and again when a different model
    // arrives, never on a mere recomposition.
    LaunchedEffect(eventModel) { viewModel.processAction(InitEvent(eventModel)) }
    val context = LocalContext.current
    val scope = rememberCoroutineScope()
    val state = viewModel.contentFlow.collectAsState()
    // One remembered holder overwritten with the latest state on every recomposition. A
    // TimePickerCallback built later inside a click therefore reads current state, not the state
    // of the first frame.
    val uiState = remember { mutableStateOf(state.value) }.apply { value = state.value }
    // Every field the state leaves null falls back to this event.
    val event = state.value.event
    // ActionHandler's dialog flags: no built piece draws their dialogs (app/ui/store is out), so they are only set.
    val flags = remember { List(4) { mutableStateOf(false) } }
    // Derived from state, so the handler built once below still sees the current event.
    val selected = remember { derivedStateOf<EventModel?> { state.value.event } }
    val sheet = rememberModalBottomSheetState()
    // Built once with the first navController, scope and sheet. The three rows near the end all
    // hand their actions to this one instance.
    val rows = remember { ActionHandler(navController, scope, flags[0], flags[1], flags[2], state, flags[3], sheet, selected, 1) }
    // Keyed on the event id: the text resets to the title when another event loads, but otherwise
    // keeps the user's edits. Each keystroke also goes to the view model.
    val name = remember(event.id) { mutableStateOf(event.title) }
    val cover = remember { mutableStateOf<Uri?>(null) }
    // Cancelling the picker returns null, which keeps the previous cover instead of clearing it.
    val pickCover = rememberLauncherForActivityResult(ActivityResultContracts.GetContent()) { cover.value = it ?: cover.value }
    // One day before now, at the current time of day: opened at 10:00 on the 15th, start is 10:00
    // on the 14th.
    val start = remember { mutableStateOf(Calendar.getInstance().apply { add(Calendar.DAY_OF_YEAR, -1) }.time) }
    // The end bound is start plus three calendar months, at the same time of day as start.
    val dates = remember { DateRangeValidator(Calendar.getInstance().apply { time = start.value; add(Calendar.MONTH, 3) }.time, start) }
    val picking = remember { mutableStateOf(false) }
    val text = appTextStyle(AppTypography.bodyLarge).copy(color = AppColors.text)
    val chip = Modifier.background(AppColors.chipBackground).padding(horizontal = 12.dp, vertical = 8.dp)
    Column(Modifier.fillMaxSize().background(AppColors.background).verticalScroll(rememberScrollState()).padding(24.dp), Arrangement.spacedBy(16.dp)) {
        TextField(name.value, { name.value = it; viewModel.processAction(UpdateEventName(it)) }, Modifier.fillMaxWidth(), label = { Text(stringResource(R.string.event_name)) }, singleLine = true)
        // The whole row takes the toggle; the Switch gets a null callback, so it only draws the
        // value and a tap is not handled twice.
        val gallery = state.value.guestCanViewGallery ?: event.guestCanViewGallery
        Row(Modifier.fillMaxWidth().toggleable(gallery) { viewModel.processAction(UpdateGuestCanViewGallery(it)) }, verticalAlignment = Alignment.CenterVertically) {
            Text(stringResource(R.string.guest_can_view_gallery), Modifier.weight(1f), style = text)
            Switch(gallery, null)
        }
        // One radio row per RevealPhoto entry; the state's choice wins over the event's, as with
        // the other fields.
        RevealPhoto.entries.forEach { reveal ->
            Row(Modifier.selectable((state.value.revealPhoto ?: event.revealPhoto) == reveal) { viewModel.processAction(UpdateRevealPhotoAction(reveal)) }, verticalAlignment = Alignment.CenterVertically) {
                RadioButton((state.value.revealPhoto ?: event.revealPhoto) == reveal, null)
                Text(stringResource(reveal.stringRes), style = text)
            }
        }
        Text(stringResource(R.string.event_date_time), style = text)
        Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
            // Stored times are seconds, so they are multiplied by 1000 for Date's milliseconds.
            // They are formatted with US month names in the default time zone. A date the
            // validator rejects is dropped with no action sent.
            Text(SimpleDateFormat("MMM d, yyyy", Locale.US).format(Date((state.value.selectedDate ?: event.createdTimeInterval) * 1000)), chip.clickable {
                showDatePicker(context, picking) { if (dates.isSelectableDate(it)) viewModel.processAction(UpdateSelectedDate(it)) }
            }, style = text)
            // The time falls back to the event's creation time, as the date does.
            Text(SimpleDateFormat("h:mm a", Locale.US).format(Date((state.value.selectedTime ?: event.createdTimeInterval) * 1000)), chip.clickable {
                // The callback takes a 12-hour clock: the hour 0-11 and its AM/PM.
                showTimePicker(context, picking) { millis ->
                    val time = Calendar.getInstance().apply { timeInMillis = millis }
                    // A fresh callback per pick, reading uiState. For example, 3:05 PM arrives as
                    // (3, 5, "PM") and 12:30 AM as (0, 30, "AM").
                    TimePickerCallback(viewModel, uiState, 0).invoke(time.get(Calendar.HOUR), time.get(Calendar.MINUTE), if (time.get(Calendar.AM_PM) == Calendar.AM) "AM" else "PM")
                }
            }, style = text)
        }
        // Any image type may be picked; the choice is only kept and shown here until Save sends
        // it.
        Row(Modifier.fillMaxWidth().clickable { pickCover.launch("image/*") }, verticalAlignment = Alignment.CenterVertically) {
            Text(stringResource(R.string.event_cover), Modifier.weight(1f), style = text)
            // A picked URI, as a string, wins over the event's stored cover.
            EventCoverImage(cover.value?.toString() ?: event.coverImage, Modifier.size(48.dp), Alignment.Center, ContentScale.Crop)
        }
        // The code treats 999999 as no limit and shows the unlimited text. Any other value shows
        // as the number followed by the per-guest text, e.g. "10 " plus that text.
        val limit = if (event.photoPerPerson == 999999) stringResource(R.string.unlimited) else "${event.photoPerPerson} " + stringResource(R.string.photo_limit_per_guest)
        // Each of these rows passes its action object to the shared ActionHandler.
        Text(stringResource(R.string.photo_limit_title) + ": " + limit, Modifier.fillMaxWidth().clickable { rows(PhotoLimitAction) }, style = text)
        Text(stringResource(R.string.premium_filters), Modifier.fillMaxWidth().clickable { rows(FilterAction) }, style = text)
        Text(stringResource(R.string.up_to_guests, event.numberOfGuest), Modifier.fillMaxWidth().clickable { rows(GuestLimitAction) }, style = text)
        // The cover is sent as its URI string, or null when none was picked. The pop is launched
        // on the main dispatcher whatever thread runs the callback.
        Button({ viewModel.processAction(ImportPhotoAction(cover.value?.toString()) { scope.launch(Dispatchers.Main) { navController.popBackStack() } }) }, Modifier.fillMaxWidth()) {
            Text(stringResource(R.string.save))
        }
    }
}
