/*
 * View model for the photo-per-person store screen. On creation it copies the manager's current
 * package and past purchase into state, resets the manager's UI state, and starts three collectors
 * on IO. collectFlowJob then copies those two fields again on every manager emission. Actions and
 * store events each launch an extension coroutine on IO: loading changes, purchases, event loads,
 * and notices that clear loading.
 */
package app.event.sync

import androidx.lifecycle.viewModelScope
import app.base.BaseViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import storage.LocalStorage
import cyneza.CynezaManager
import app.event.model.EventModel
import app.album.Album

class StoreViewModel(
    val cynezaManager: CynezaManager,
    val localStorage: LocalStorage
) : BaseViewModel<ViewModelArg, PhotoPerPersonState, Any>() {

    /**
     * Seeding from publicState.value fills the state at once, before any collector has run.
     */
    init {
        processEvent(
            contentFlow.value.copy(
                unlimitedPhotoPackage = cynezaManager.publicState.value.unlimitedPhotoPackage,
                pastPurchase = cynezaManager.publicState.value.purchased
            )
        )
        cynezaManager.resetUiState()

        viewModelScope.launch(Dispatchers.IO) { collectFlowJob() }
        viewModelScope.launch(Dispatchers.IO) { CollectFlowJob(this@StoreViewModel)() }
        viewModelScope.launch(Dispatchers.IO) { CollectAlbumJob(this@StoreViewModel)() }
    }
    
    private suspend fun collectAlbumJob() {
    }
    
    /**
     * Suspends while collecting and ends only when viewModelScope is cancelled.
     */
    private suspend fun collectFlowJob() {
        cynezaManager.publicState.collect { state ->
            processEvent(
                contentFlow.value.copy(
                    unlimitedPhotoPackage = state.unlimitedPhotoPackage,
                    pastPurchase = state.purchased
                )
            )
        }
    }

    override fun createInitialState(): PhotoPerPersonState {
        return PhotoPerPersonState(
            isLoading = false,
            unlimitedPhotoPackage = null,
            pastPurchase = null,
            album =Album() ,
            event = EventModel()
        )
    }

    /**
     * Only LoadingEvent is acted on, and any other argument is ignored.
     */
    override fun handleAction(event: ViewModelArg) {
        when (event) {
            is LoadingEvent -> viewModelScope.launch(Dispatchers.IO) { setLoadingCoroutine(event.isLoading) }
        }
    }

    /**
     * Handles store events: purchase requests, event updates and notices.
     * 
     * @param event The event to be handled
     */
    fun handleStoreEvent(event: EventArg) {
        // Each branch launches its own coroutine, so events that arrive close together can run at
        // the same time.
        when (event) {
            is Purchase -> viewModelScope.launch(Dispatchers.IO) {
                purchaseCoroutine(event.activity)
            }

            is UpdateArg -> viewModelScope.launch(Dispatchers.IO) {
                loadProductCoroutine(event.event)
            }

            is Notice -> viewModelScope.launch(Dispatchers.IO) {
                setLoadingCoroutine(false)
            }
        }
    }
}
