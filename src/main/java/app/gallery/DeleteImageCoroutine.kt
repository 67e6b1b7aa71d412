/*
 * Deletes the previewed photo through the view model's firestore usecase, broadcasts a DeleteImage
 * event, then marks the page deleted and calls onDone, with loading shown the whole time.
 */
package app.gallery

import base.DeleteImage
import base.EventSender

class DeleteImageCoroutine(private val viewModel: ImageShareViewModel, private val onDone: () -> Unit) {
    suspend operator fun invoke() {
        viewModel.dispatchEvent(UpdateLoading(true))
        val model = (viewModel.contentFlow.value as ImagePreviewState).imageModel
        // With no image, the delete and broadcast are skipped, yet the page is still marked
        // deleted and onDone still runs.
        if (model != null) {
            // A failed delete keeps the photo and its page; only loading is cleared.
            if (runCatching { viewModel.firestoreUsecase.deleteImage(model) }.isFailure) {
                viewModel.dispatchEvent(UpdateLoading(false))
                return
            }
            EventSender.send(
                DeleteImage(
                    imageModel = model
                )
            )
        }
        viewModel.dispatchEvent(UpdateDeleted())
        onDone()
        viewModel.dispatchEvent(UpdateLoading(false))
    }
}
