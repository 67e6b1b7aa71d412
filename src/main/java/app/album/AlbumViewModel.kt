package app.album

import androidx.lifecycle.viewModelScope
import base.BaseViewModel
import app.event.model.EventModel
import app.usecase.FirestoreUseCase
import storage.LocalStorage
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Routes album screen actions to small job objects that run off the main thread.
 */
class AlbumViewModel(
    val localStorage: LocalStorage,
    val firestoreUsecase: FirestoreUseCase,
) : BaseViewModel<ScanQRState, BaseEventState>() {

    /**
     * Starts with no loading, an empty event and an empty message.
     */
    override fun createInitialState(): ScanQRState {
        return ScanQRState(false, EventModel(), "")
    }

    /**
     * Each action launches its own job on the IO dispatcher, so jobs from different actions may
     * overlap.
     */
    override fun handleEvent(action: BaseEventState) {
        when (action) {
            is UpdateLoading -> {
                viewModelScope.launch(Dispatchers.IO) {
                    ShowHomeJob(
                        ctx = this@AlbumViewModel,
                        visible = action.isLoading
                    ).run()
                }
            }

            is UpdateToast -> {
                viewModelScope.launch(Dispatchers.IO) {
                    ShowToastJob(
                        ctx = this@AlbumViewModel,
                        message = action.toast
                    ).run()
                }
            }

            is UpdateValidateEvent -> {
                viewModelScope.launch(Dispatchers.IO) {
                    LoadEventJob(
                        eventModel = action.eventModel,
                        stateHolder = this@AlbumViewModel
                    )()
                }
            }
        }
    }

    fun updateState(state: ScanQRState) {
        contentFlow.value = state
    }

    /**
     * Result of HandleQrScanJob's fetch: the event goes through UpdateValidateEvent (LoadEventJob).
     */
    fun onEventFetched(event: EventModel) {
        processEvent(UpdateValidateEvent(event))
    }

    /**
     * A failed fetch ends loading and shows the message, like ScanWithTimeoutJob's timeout.
     */
    fun onEventFetchFailed(message: String) {
        processEvent(UpdateLoading(false))
        processEvent(UpdateToast(message))
    }

    /**
     * The scan sheet's own actions (ValidatedUrlEffect, DelayedRefreshEffect): after the event opened, and after
     * 10 s still loading, the scan starts over from the initial state.
     */
    fun onAction(action: ScanSheetAction) {
        when (action) {
            ValidatedUrlAction, is RefreshAction -> updateState(createInitialState())
        }
    }

    /**
     * Handles scanner callbacks separately from the generic action path.
     */
    fun handleScanAction(action: ShutterState) {
        when (action) {
            is ShutterStart -> {
                viewModelScope.launch(Dispatchers.IO) {
                    ShutterStartJob(this@AlbumViewModel).run()
                }
            }

            is ShutterStop -> {
                // Stopping the shutter only hides the home view, without launching any job.
                dispatchEvent(
                    UpdateLoading(
                        false
                    )
                )
            }

            is ValidateEvent -> {
                // Ignore new scans while a previous one is still loading
                if (!contentFlow.value.isLoading) {
                    updateState(contentFlow.value.copy(isLoading = true))
                    // Values are read from the action before launching, so the job captures
                    // exactly this scan's data.
                    val foundUrl = action.foundUrl
                    val eventCount = action.activeEventCount
                    viewModelScope.launch(Dispatchers.IO) {
                        // The loading flag is set before this launch, so a second quick scan
                        // fails the check.
                        ScanWithTimeoutJob(
                            url = foundUrl,
                            activeEventCount = eventCount,
                            stateHolder = this@AlbumViewModel
                        )()
                    }
                }
            }
        }
    }
}
