package app.event

import app.album.Album
import app.event.model.EventModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch
import androidx.lifecycle.viewModelScope
import photography.event.photo.sharing.data.RevealPhoto

// EventViewModel's action handlers. The state copies follow the job classes of the same purpose
// (LoadingFlagUpdater, UpdateEventTitle, UpdateRevealPhoto, UpdateCountState, ...).

/** Runs one of the lowered state updates at once, on the calling thread. */
@Suppress("UNCHECKED_CAST")
private fun EventViewModel.runUpdate(update: Any) =
    viewModelScope.launch(start = CoroutineStart.UNDISPATCHED, block = update as suspend CoroutineScope.() -> Unit)

/**
 * LoadingState and LoadingFlag both end up in this one updater and set the same flag.
 */
internal fun EventViewModel.loadingStateUpdater(bool: Boolean) = runUpdate(LoadingFlagUpdater(this, bool, null))

internal fun EventViewModel.loadingFlagUpdater(bool: Boolean) = runUpdate(LoadingFlagUpdater(this, bool, null))

/**
 * The nested copy changes only the title and keeps the other fields of the event.
 */
internal fun EventViewModel.updateEventTitle(name: String) =
    setState(state.value.copy(event = state.value.event.copy(title = name)))

/**
 * Replaces only revealPhoto; the other state fields are kept.
 */
internal fun EventViewModel.updateRevealPhoto(value: RevealPhoto) = setState(state.value.copy(revealPhoto = value))

/**
 * The date is in seconds, as UpdateDate carries it.
 */
internal fun EventViewModel.updateDate(date: Long) = setState(state.value.copy(selectedDate = date))

/** The picked day (milliseconds) with the event's end time of day; its label goes with it (UpdateRevealDate). */
@Suppress("UNCHECKED_CAST")
internal suspend fun EventViewModel.updateSelectedDate(timeInMillis: Long) =
    coroutineScope { (UpdateRevealDate(this@updateSelectedDate, timeInMillis, null) as suspend CoroutineScope.() -> Unit).invoke(this) }

/**
 * Runs undispatched, so the count is set before this call returns unless the update suspends.
 */
internal fun EventViewModel.updateCount(count: Int) = runUpdate(UpdateCountState(this, count, null))

internal fun EventViewModel.updateText(text: String) = setState(state.value.copy(subTitle = text))

/** LoadingStateUpdater's copy sets guestCanViewGallery (its mask keeps every other field). */
internal fun EventViewModel.updateGuestCanViewGallery(canView: Boolean) = runUpdate(LoadingStateUpdater(this, canView, null))

/**
 * Copies the event's settings into the state.
 */
internal suspend fun EventViewModel.restoreSettingsCoroutine(event: EventModel) =
    coroutineScope { RestoreSettingsCoroutine(this@restoreSettingsCoroutine, event) }

internal suspend fun EventViewModel.createAlbumCoroutine(): Result<Album?> =
    coroutineScope { CreateAlbumCoroutine(this@createAlbumCoroutine) }

/** The saved event becomes the state's eventSuccess (CreateEventCoroutine ends the loading). */
internal fun EventViewModel.onEventSaved(event: EventModel) = runUpdate(EventStateUpdater(this, event, null))

/**
 * A failed save only clears the loading flag.
 */
internal fun EventViewModel.onEventSaveFailed() = runUpdate(LoadingFlagUpdater(this, false, null))

/** Deletes the current event; on success home hears of it (WarmUpCoroutine) and onDelete gets null, else the failure's message. */
internal suspend fun EventViewModel.deleteEvent(onDelete: (String?) -> Unit) =
    app.cloud.deleteEventAction(state.value.event.id, { onDelete((it as? Throwable)?.message ?: it.toString()) }, firestoreUsecase.cloudRepository,
        { viewModelScope.launch { WarmUpCoroutine(this@deleteEvent) }; onDelete(null) })

/**
 * onDone is handed to CreateEventCoroutine as its completion callback.
 */
internal suspend fun EventViewModel.setDocumentEvent(context: android.content.Context, onDone: () -> Unit) =
    CreateEventCoroutine(this, context) { onDone() }

/** Without a new image URL the event keeps its cover. */
internal suspend fun EventViewModel.updateEvent2(context: android.content.Context, imageUrl: String?, isUpdateSuccess: (Boolean) -> Unit) =
    EventUpdateCoroutine(this, imageUrl ?: state.value.event.coverImage) { isUpdateSuccess(true) }

/** A picked cover (uriString) is uploaded with the app's context, which LocalStorage holds. */
internal suspend fun EventViewModel.importPhoto(uriString: String?, onDone: (EventModel) -> Unit) =
    ImportPhoto(this, uriString, localStorage.context, onDone).run()

/** Fetches the current event again (RequestCoroutine, under TimeoutCoroutine's loading flag and timeout). */
internal suspend fun EventViewModel.refresh() =
    coroutineScope { TimeoutCoroutine(this@refresh) {} }

/**
 * The job class is itself the suspend block, run in the current scope.
 */
@Suppress("UNCHECKED_CAST")
internal suspend fun EventViewModel.launchChildrenCoroutine() =
    coroutineScope { (LaunchChildrenCoroutine(null, this@launchChildrenCoroutine) as suspend CoroutineScope.() -> Unit).invoke(this) }
