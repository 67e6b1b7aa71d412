/*
 * Holds the instant-camera screen's state and turns incoming actions into background work.
 * InstantCameraEvent actions come in through handleAction and EditorEvent actions through
 * processAction. Each one is dispatched to a fresh IO coroutine in viewModelScope, so two actions
 * may finish in either order, and all of them are cancelled when the ViewModel is cleared. A
 * background task starts as soon as the instance is built.
 */
package app.event

import androidx.lifecycle.viewModelScope
import app.event.model.EventModel
import app.usecase.FirestoreUseCase
import storage.LocalStorage
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.album.Album
import app.base.BaseViewModel
import app.event.EditorEvent.UpdateCameraName
import app.event.EditorEvent.UpdateCaption

class CameraViewModel(
    val firestoreUsecase: FirestoreUseCase,
    val localStorage: LocalStorage,
) : BaseViewModel<InstantCameraEvent, InstantCameraState, EditorEvent>() {

    /**
     * Starts with an empty event and album, a placeholder camera name, the default lock state and
     * no caption.
     */
    override fun createInitialState(): InstantCameraState = InstantCameraState(
        event = EventModel(),
        album = Album(),
        cameraName = "Camera Name",
        lockState = LockState.DEFAULT,
        caption = "",
    )

    override fun handleAction(action: InstantCameraEvent) {
        when (action) {

            is UpdateUri -> {
                // The bitmap is saved off the main thread, so the caller returns before the image
                // is stored.
                viewModelScope.launch(Dispatchers.IO) {
                    saveCapturedImage(action.bitmap)
                }
            }
        }
    }

    fun processAction(action: EditorEvent) {
        when (action) {
            is UpdateCaption -> {
                with(action) {
                    viewModelScope.launch(Dispatchers.IO) {
                        updateCaption(value)
                    }
                }
            }
            is UpdateCameraName -> {
                with(action) {
                    viewModelScope.launch(Dispatchers.IO) {
                        updateCameraName(value)
                    }
                }
            }
        }
    }

    /**
     * Launched at construction, so this task runs without waiting for any action and lives as long
     * as viewModelScope.
     */
    init {
        viewModelScope.launch(Dispatchers.IO) {
            backgroundTaskCoroutine()
        }
    }
}
