package handlers

import androidx.activity.result.ActivityResultLauncher
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import app.album.ProfileState
import app.ads.ShareAction
import app.event.model.EventModel
import androidx.navigation.NavHostController

/**
 * What home's row of event cards (app.album.EventListItem, EventRowContent) hands each card
 * (app.album.EventItemContent) beside its event: missing from the tree, written from those callers.
 */
class EventsHandler(
    val launcher: ActivityResultLauncher<String>,
    val selectedEvent: MutableState<EventModel?>,
    val navController: NavHostController,
    val onQrClick: (EventModel) -> Unit,
    val onEditClick: (EventModel) -> Unit,
    val profileState: State<ProfileState>,
    val deleteDialogState: MutableState<Boolean>,
    val photoCounts: List<Pair<String, Int>>,
    val defaultSubtitle: String,
)

/**
 * The card's share icon calls kind 0 of app/album's EventActionLambda (left out: an R8 merge with
 * kotlin-reflect copies), the event's link sent as text: that is the share sheet's ShareAction kind 1.
 */
@Suppress("UNUSED_PARAMETER")
fun EventActionLambda(kind: Int, context: Any?, event: Any?): () -> Unit = ShareAction(1, context, event)
