/*
 * Fetches the caption from the use case and writes it into the view model state.
 */
package app.event

class UpdateCaption(private val viewModel: CameraViewModel) {
    suspend fun run() {
        val caption = viewModel.firestoreUsecase.fetchCaption()
        viewModel.processEvent(viewModel.contentFlow.value.copy(caption = caption))
    }
}
