@file:OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)

package app.home

import android.content.Context
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.navigation.NavHostController
import api.ApiService
import app.album.ExportEventJob
import app.auth.signin.optionsSheetContent
import app.event.EventViewModel
import app.event.InitCoroutine
import app.event.SetDocument
import app.event.card.EventCardContent
import app.event.model.EventModel
import app.navigation.Destination
import json.JsonUtils
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import photography.event.photo.sharing.core.utils.InstantBackground
import theme.SheetBackgroundColor
import transport.EventTransport

// Home's create-event panels, whose bodies are not in the tree: the pager's first panel (showFirstPanel) is the
// "Create event" chooser, its second (showSecondPanel) the instant-event sheet, and panelState the created instant
// event's card.

/**
 * The chooser (app.auth.signin.optionsSheetContent) while [show] is set: Scheduled runs ExportEventJob (the sheet
 * hides, then the scheduled form), Instant opens the instant-event sheet ([showInstant]) and closes this one.
 */
@Composable
fun CreateEventChooser(show: MutableState<Boolean>, showInstant: MutableState<Boolean>, navController: NavHostController, activeEventCount: Int, onNavigate: (Any?) -> Any?) {
    // Nothing is composed while show is false, so the sheet state and the count holder are created
    // anew each time the chooser opens.
    if (!show.value) return
    val context = LocalContext.current
    val scope = rememberCoroutineScope()
    // With skipPartiallyExpanded set, the sheet opens fully expanded, with no half-height stop.
    val sheet = rememberModalBottomSheetState(skipPartiallyExpanded = true)
    // The remembered holder gets the latest count on every recomposition, so the sheet's content
    // reads the current value through it.
    val count = remember { mutableIntStateOf(0) }.apply { intValue = activeEventCount }
    // The chooser's text is white: the sheet takes the app's dark sheet colour.
    ModalBottomSheet({ show.value = false }, sheetState = sheet, containerColor = SheetBackgroundColor, content = optionsSheetContent(
        context, { onNavigate(it) }, { scope.launch { ExportEventJob(sheet, navController)() } }, { showInstant.value = true }, { show.value = false }, count,
    ))
}

/**
 * The created instant event (the event view model's, which OnboardingActions' created-event branch sets) in the
 * first commit's card while [panelState] is set; this is the card's api.ApiService.
 */
class InstantEventCard(
    private val panelState: MutableState<Boolean>,
    private val eventViewModel: EventViewModel,
    private val navController: NavHostController,
    private val scope: CoroutineScope,
    private val context: Context,
) : ApiService {
    /**
     * Closing the card only clears panelState; no navigation happens here.
     */
    override fun popBackStack() {
        panelState.value = false
    }

    /**
     * The event is saved first (SetDocument: CreateEventCoroutine, with the new album whose id a shot needs); then
     * home hears of it (InitCoroutine's AddEvent), the card closes and the saved event's camera opens.
     */
    override fun openCamera(event: EventModel) = eventViewModel.processAction(SetDocument(context) {
        // The callback runs after the save; reading the state and navigating are moved to the main
        // thread.
        scope.launch(Dispatchers.Main) {
            // The camera opens on the view model's event, not on the event argument, which is
            // never read.
            val saved = eventViewModel.state.value.event
            InitCoroutine(eventViewModel, saved)
            panelState.value = false
            // The event travels as UTF-8 JSON from EventModel's serializer, so the receiving side
            // must decode it with the same serializer.
            EventTransport.send(navController, Destination.EVENT, JsonUtils.json.encodeToString(EventModel.serializer(), saved).toByteArray(Charsets.UTF_8))
        }
    })

    @Composable
    fun Show() {
        // Nothing is composed while panelState is false, so the background choice resets to
        // Instant1 each time the card reopens.
        if (!panelState.value) return
        val state = eventViewModel.state.collectAsState()
        val background = remember { mutableStateOf(InstantBackground.Instant1) }
        // The holder stays the same while its value follows the state's cover image on each
        // recomposition.
        val cover = rememberUpdatedState(state.value.event.coverImage)
        val height = LocalConfiguration.current.screenHeightDp
        ModalBottomSheet({ panelState.value = false }, sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)) {
            // EventCardContent gives a content block, which is invoked here with the sheet's
            // column scope.
            EventCardContent(state.value.event, false, this@InstantEventCard, height, background, cover)(this)
        }
    }
}
