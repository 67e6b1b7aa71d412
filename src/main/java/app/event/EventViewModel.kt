/*
 * Keeps the event editor's state and maps each user or loading action to a coroutine on the IO
 * dispatcher. handleAction takes EventAction loading flags. processAction takes ViewAction changes
 * such as title, date, reveal time, guest count, cover image, save and delete. Each branch
 * launches its own job in viewModelScope, so jobs can overlap and finish in any order. saveEvent
 * and uploadImage are suspend helpers that write the event into state around a FirestoreUseCase
 * call. uploadImage reads the album id from state, which saveEvent sets, so an event saved first
 * gives the upload its album.
 */
package app.event

import android.content.Context
import android.net.Uri
import androidx.lifecycle.viewModelScope
import app.event.model.EventModel
import app.usecase.FirestoreUseCase
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import storage.LocalStorage
import app.album.Album
import app.base.BaseViewModel
import java.util.Calendar
import java.util.TimeZone

class EventViewModel(
    val  localStorage: LocalStorage,
    val firestoreUsecase: FirestoreUseCase
) : BaseViewModel<EventAction, UpdateEventState, ViewAction>() {
    /**
     * Most fields start null, meaning "not chosen yet"; only isLoading and userName have
     * concrete defaults.
     */
    override fun createInitialState(): UpdateEventState = UpdateEventState(
        event = EventModel(),
        eventUpdate = null,
        readyEvent = null,
        cameraName = null,
        selectedDate = null,
        selectedTime = null,
        numberOfGuest = null,
        revealPhoto = null,
        filter = null,
        limitPhotos = null,
        allowUpload = null,
        isLoading = false,
        userName = "",
        image = null,
        subTitle = null,
        guestCanViewGallery = null,
        eventSuccess = null
    )

    /**
     * Runs the album-creation coroutine on the IO dispatcher and suspends the caller until it
     * finishes, returning its result.
     */
    internal suspend fun loadUserData() = withContext(Dispatchers.IO){
        createAlbumCoroutine()
    }

    internal suspend fun saveEvent(eve: EventModel, alb: Album){
        // The saved copy carries the album's id, which links the event to its album. State takes
        // this copy before the repository call starts.
        val eveSID = eve.copy(albumId = alb.id)
        setState(
            state.value.copy(
                event = eveSID
            )
        )
        // Success and failure callbacks are passed in that order. The success callback gets the
        // same linked copy that was put into state.
        firestoreUsecase.repository.saveEvent(
            eveSID,
            { onEventSaved(eveSID) },
            { onEventSaveFailed() },
        )
    }

    /**
     * Uploads the file behind the uri into the current event's album. It then records the returned
     * url as the event's cover and as state.image, and hands the url back to the caller.
     */
    internal  suspend fun uploadImage(context: Context, uri: String) : String {
        val uriv = Uri.parse(uri)
        val imageUrl = firestoreUsecase.upload(context,state.value.event.albumId,uriv)
        // One setState for both fields, so the event's cover and the image change together.
        setState(state.value.copy(event = state.value.event.copy(coverImage = imageUrl),image = imageUrl))
        return  imageUrl
    }

    /**
     * Each loading action is applied in its own IO coroutine, so two quick toggles may land in
     * either order.
     */
    override fun handleAction(action: EventAction) {
        when(action){
            is UpdateLoading -> {
                with(action){
                    viewModelScope.launch(Dispatchers.IO) {
                        loadingStateUpdater(isLoading)
                    }
                }
            }
            is LoadingFlag -> {
                with(action){
                    viewModelScope.launch(Dispatchers.IO) {
                        loadingFlagUpdater(bool)
                    }
                }
            }
        }
    }

    /**
     * Every ViewAction runs as a separate IO job and nothing here serialises them. For example, an
     * UpdateEvent sent right after UpdateDate is not sure to see the new date.
     */
    fun processAction(action: ViewAction) {
        when(action){
            is UpdateEventName ->{
                with(action){
                    viewModelScope.launch(Dispatchers.IO) {
                        updateEventTitle(name)
                    }
                }
            }
            is DeleteEvent -> {
                with(action){
                    viewModelScope.launch(Dispatchers.IO) {
                        deleteEvent(onDelete)
                    }
                }
            }
            is InitEvent ->{
                with(action){
                    viewModelScope.launch(Dispatchers.IO) {
                        restoreSettingsCoroutine(  event)
                    }
                }
            }
            is UpdateDate -> {
                with(action){
                    viewModelScope.launch(Dispatchers.IO) {
                        updateDate(date)
                    }
                }
            }
            is UpdateSelectedDate -> viewModelScope.launch(Dispatchers.IO) { updateSelectedDate(action.timeInMillis) }
            is UpdateRevealPhotoAction ->{
                with(action){
                    viewModelScope.launch(Dispatchers.IO) {
                        updateRevealPhoto(value = value)
                    }
                }
            }
            is RevealPhotoAction -> {
                with(action){
                    viewModelScope.launch(Dispatchers.IO) {
                        val currentEvent = state.value.event
                        // selectedDate, time and createdTimeInterval are in seconds, and any
                        // missing one falls back to the event's creation time. For example, a
                        // selectedDate of 100 becomes 100000 ms.
                        val dateMillis = (state.value.selectedDate ?: currentEvent.createdTimeInterval) * 1000L
                        val timeMillis = (time ?: currentEvent.createdTimeInterval) * 1000L
                        // The calendar starts at the picked instant. Its date fields are then
                        // overwritten from dateMillis and its clock fields from the action.
                        val revealCalendar = Calendar.getInstance()
                        revealCalendar.timeInMillis = timeMillis
                        revealCalendar.timeZone = TimeZone.getDefault()
                        // Day comes from the selected date, time of day from the picker
                        revealCalendar.set(
                            Calendar.YEAR,
                            Calendar.getInstance().apply {
                                timeInMillis = dateMillis
                                timeZone = TimeZone.getDefault()
                            }.get(Calendar.YEAR)
                        )
                        revealCalendar.set(
                            Calendar.MONTH,
                            Calendar.getInstance().apply {
                                timeInMillis = dateMillis
                                timeZone = TimeZone.getDefault()
                            }.get(Calendar.MONTH)
                        )
                        revealCalendar.set(
                            Calendar.DAY_OF_MONTH,
                            Calendar.getInstance().apply {
                                timeInMillis = dateMillis
                                timeZone = TimeZone.getDefault()
                            }.get(Calendar.DAY_OF_MONTH)
                        )
                        // Seconds and milliseconds are cleared so the result lands on a whole
                        // minute and divides exactly into seconds below.
                        revealCalendar.set(Calendar.SECOND, 0)
                        revealCalendar.set(Calendar.MILLISECOND, 0)
                        revealCalendar.set(Calendar.MINUTE, minute)
                        // Maps a 12-hour clock to 24 hours: 5 PM gives 17, 12 AM gives 0, and 12
                        // PM gives 12.
                        revealCalendar.set(Calendar.HOUR_OF_DAY, hour % 12 + (if (ampm == "AM") 0 else 12))
                        // Only a reveal time in the future is accepted
                        if (revealCalendar.timeInMillis >= System.currentTimeMillis()) {
                            // Stored in seconds, the unit the inputs arrive in. A time before now
                            // leaves selectedTime as it was, and the caller gets no signal.
                            setState(state.value.copy(selectedTime = revealCalendar.timeInMillis / 1000))
                        }
                    }
                }
            }
            is SetDocument -> {
                with(action){
                    viewModelScope.launch(Dispatchers.IO) {
                        // onDone is passed straight to the document write, which decides when to
                        // call it.
                        setDocumentEvent(context, onDone)
                    }
                }
            }
            is UpdateEvent -> {
                with(action){
                    viewModelScope.launch(Dispatchers.IO) {
                        // imageUrl may be null. It and the success callback go through unchanged
                        // to updateEvent2.
                        updateEvent2(context, imageUrl, isUpdateSuccess)
                    }
                }
            }
            is ImportPhotoAction -> {
                with(action){
                    viewModelScope.launch(Dispatchers.IO) {
                        // The picked photo arrives as a uri string and is passed on unparsed,
                        // together with its completion callback.
                        importPhoto(uriString,onDone)
                    }
                }
            }
            is UpdateCount -> {
                with(action){
                    viewModelScope.launch(Dispatchers.IO) {
                        // The count is forwarded as given. Nothing here checks its range.
                        updateCount(count)
                    }
                }
            }
            is UpdateText -> {
                with(action){
                    viewModelScope.launch(Dispatchers.IO) {
                        updateText(text)
                    }
                }
            }
            is UpdateGuestCanViewGallery -> {
                with(action){
                    viewModelScope.launch(Dispatchers.IO) {
                        updateGuestCanViewGallery(canView)
                    }
                }
            }
            is Refresh -> {
                viewModelScope.launch(Dispatchers.IO) {
                    // Carries no payload. The refresh works only from the current state.
                    refresh()
                }
            }
            is StopLoading -> {
                viewModelScope.launch(Dispatchers.IO) {
                    // Same effect as an UpdateLoading action carrying false.
                    loadingStateUpdater(false)
                }
            }
        }
    }


    /**
     * Child tasks are launched at construction in viewModelScope, so they stop when the ViewModel
     * is cleared.
     */
    init {
        viewModelScope.launch(Dispatchers.IO) {
            launchChildrenCoroutine()
        }
    }
}
