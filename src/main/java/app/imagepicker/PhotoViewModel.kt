package app.imagepicker

import androidx.lifecycle.viewModelScope
import app.base.BaseViewModel
import app.usecase.FirestoreUseCase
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
        val state = contentFlow.value
        when (event) {
            is UpdateImage -> setState(state.copy(image = event.image))
            is UpdateFilterImage -> setState(state.copy(filteredImage = event.image))
            is UpdateUploadState -> setState(state.copy(isUploading = event.isUploading))
            is ShowToast -> setState(state.copy(toast = event.toast))
            is ClearEvent -> setState(createInitialState())
        }
    }

    fun onEvent(event: ImagePickerEvent) = handleAction(event)

    override fun onAction(action: ConsentType) {
        if (action is UploadImage) viewModelScope.launch {
            @Suppress("UNCHECKED_CAST")
            uploadSelectedImagesCoroutine(this@PhotoViewModel, action.eventModel, action.context, action.images as List<Any>, action.onCompleted)
        }
    }

    fun upload(action: UploadImage) = onAction(action)

}
