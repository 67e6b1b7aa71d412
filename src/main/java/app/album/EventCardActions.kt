package app.album

import androidx.activity.result.ActivityResultLauncher
import android.Manifest
import android.content.Context
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import app.event.InstantCameraState
import app.event.LockState
import app.event.UpdateEventState
import app.event.model.EventModel
import app.ui.home.EventActionLambda as GalleryGate
import com.google.firebase.auth.FirebaseAuth
import handlers.EventsHandler
import androidx.navigation.NavHostController
import search.ui.ApiService

// The event card's (EventItemContent) and its row's (EventListItem) missing pieces, written from those callers.

/** The card's view of the signed-in user: the owner's icons (edit, delete) show when [userId] is the event's adminId. */
data class ProfileState(val userId: String)

// The card's names for the event's fields.
val EventModel.name get() = title
val EventModel.subtitle get() = subTitle
val EventModel.coverUrl get() = coverImage
val EventModel.ownerId get() = adminId

/**
 * The card's tap: the event is picked and the camera permission asked for; its launcher opens the
 * picked event's camera once granted. The delete icon's form picks the event and asks for the
 * confirmation (deleteDialogState). These are kinds 0 and 1 of the left-out
 * PermissionRequestAction.java, whose kind 2 needs kotlin-reflect internals.
 */
class EventCardAction private constructor(
    private val event: EventModel,
    private val selectedEvent: MutableState<EventModel?>,
    private val launcher: ActivityResultLauncher<String>?,
    private val deleteDialogState: MutableState<Boolean>?,
) : () -> Unit {
    /**
     * The argument order tells the forms apart: here the launcher comes second; in the delete form
     * the picked-event state does.
     */
    constructor(event: EventModel, launcher: ActivityResultLauncher<String>, selectedEvent: MutableState<EventModel?>) : this(event, selectedEvent, launcher, null)
    constructor(event: EventModel, selectedEvent: MutableState<EventModel?>, deleteDialogState: MutableState<Boolean>) : this(event, selectedEvent, null, deleteDialogState)

    override fun invoke() {
        // The event is picked first, so the permission result and the delete dialog both find it
        // set.
        selectedEvent.value = event
        // Only the delete form has no launcher, and it always passes a dialog state, so the !!
        // holds for every instance these constructors make.
        if (launcher != null) launcher.launch(Manifest.permission.CAMERA) else deleteDialogState!!.value = true
    }
}

/**
 * The card's first icon (and a row's tap): a running event's camera as the card's tap opens it; once
 * the event has ended (endsAt, in seconds), its album through the gallery gate
 * (app.ui.home.EventActionLambda's last kind: the host, or a guest once the reveal allows it; else
 * the no-permission toast).
 */
class EventNavigationAction(
    private val event: EventModel,
    private val navController: NavHostController,
    private val launcher: ActivityResultLauncher<String>,
    private val selectedEvent: MutableState<EventModel?>,
) : () -> Unit {
    override fun invoke() {
        // endsAt is in seconds, so the time is divided to match: 1,700,000,000,500 ms compares as
        // 1,700,000,000. Before the end, the tap acts like the card's tap.
        if (System.currentTimeMillis() / 1000 < event.endsAt) return EventCardAction(event, launcher, selectedEvent)()
        // With no signed-in user the id is empty.
        val userId = FirebaseAuth.getInstance().currentUser?.uid ?: ""
        // A camera state built just for the gate: an empty album, no name or caption, and the
        // default lock.
        val camera = InstantCameraState(event = event, album = Album(), cameraName = "", lockState = LockState.DEFAULT, userId = userId, caption = "")
        val update = UpdateEventState(event, null, null, null, null, null, null, null, null, null, null, false, "", null, null, null, null)
        // All three states are new on each tap, so nothing the gate writes into them outlives the
        // call.
        GalleryGate(navController, mutableStateOf(event), mutableStateOf(camera), mutableStateOf(update), navController.context)()
    }
}

/**
 * EventListItem's row: one card (EventItemContent) per event, three quarters as wide as the row is tall, with what
 * the handler holds. The other states are taken as EventListItem passes them.
 */
@Suppress("UNUSED_PARAMETER")
fun EventRowContent(
    eventsState: State<List<EventModel>>,
    events: List<EventModel>,
    rowHeightFraction: Double,
    eventsHandler: EventsHandler,
    completedEventsState: State<EventModel?>,
    stateProvider: ApiService,
    onEventClick: (EventModel) -> Unit,
    context: Context,
    onAlbumClick: (String) -> Unit,
    activeEventState: State<EventModel?>,
    albumsState: State<List<String>>,
    userId: String?,
): LazyListScope.() -> Unit = {
    val card = with(eventsHandler) {
        // The card gets 1.5 times the row fraction, so 0.2 becomes 0.3. items(events.size) then
        // draws one card per index.
        EventItemContent(
            events, photoCounts, rowHeightFraction * 1.5, eventsState, launcher, selectedEvent, navController, onQrClick,
            context, onEditClick, profileState, deleteDialogState, defaultSubtitle,
        )
    }
    items(events.size) { card(this, it) }
}
