/*
 * Holds the image picker's state, turns picker events into state updates and starts the upload
 * coroutine for upload actions. handleAction maps each event to a coroutine started undispatched
 * on the view model's scope, so it begins on the calling thread before handleAction returns.
 * onAction starts the upload only for UploadImage. onEvent and upload are the entry points that
 * forward to these two.
 */
package app.imagepicker

import androidx.lifecycle.viewModelScope
import app.base.BaseViewModel
import app.usecase.FirestoreUseCase
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.launch

/**
 * The image picker: the device's images, the filtered list, the upload flag and the toast of the
 * last failed upload. Uploads go through [firestore]: [upload] (app.ads.UploadAction's upload
 * button) runs uploadSelectedImagesCoroutine.
 */
class PhotoViewModel(val firestore: FirestoreUseCase) :
    BaseViewModel<ImagePickerEvent, ImagePickerState, ConsentType>() {

    /** The pager page the picker sheet shows. */
    data class State(val page: Int)

    /**
     * Nothing listed or available, no upload running, progress 0f and neither a toast nor a
     * result.
     */
    override fun createInitialState(): ImagePickerState = ImagePickerState(
        image = emptyList(),
        filteredImage = emptyList(),
        isUploading = false,
        progress = 0f,
        toast = null,
        uploadSuccess = null,
        availableImage = 0,
    )

    override fun handleAction(event: ImagePickerEvent) {
        /**
         * Events of any other type return here without launching anything.
         */
        val update = when (event) {
            is UpdateImage -> SetSelectedItemsCoroutine(this, event.image, null)
            is UpdateFilterImage -> SetAllItemsCoroutine(this, event.image, null)
            is UpdateUploadState -> SetEnabledCoroutine(this, event.isUploading, null)
            is ShowToast -> SetQueryCoroutine(this, event.toast, null)
            is ClearEvent -> ClearSelectionCoroutine(this, null)
            else -> return
        }
        @Suppress("UNCHECKED_CAST")
        viewModelScope.launch(start = CoroutineStart.UNDISPATCHED, block = update as suspend CoroutineScope.() -> Unit)
    }

    fun onEvent(event: ImagePickerEvent) = handleAction(event)

    override fun onAction(action: ConsentType) {
        // Other ConsentType subclasses are ignored; the upload runs on viewModelScope's
        // main-thread dispatcher.
        if (action is UploadImage) viewModelScope.launch {
            @Suppress("UNCHECKED_CAST")
            uploadSelectedImagesCoroutine(this@PhotoViewModel, action.eventModel, action.context, action.images as List<Any>, action.onCompleted)
        }
    }

    fun upload(action: UploadImage) = onAction(action)

}
