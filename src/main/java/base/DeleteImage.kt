package base

import photography.event.photo.sharing.data.ImageModel
import event.UiEvent

/**
 * UI event asking to delete the given image.
 */
data class DeleteImage(val imageModel: ImageModel) : UiEvent()
