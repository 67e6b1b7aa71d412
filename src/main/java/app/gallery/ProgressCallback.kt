package app.gallery

/**
 * Export progress (0..100) of ImageSaveTask, written into the gallery state.
 */
class ProgressCallback(private val viewModel: GalleryViewModel) : (Int) -> Unit {
    override fun invoke(progress: Int) {
        // The latest state is copied, so only progress changes and every other field keeps its
        // current value.
        viewModel.processEvent(viewModel.contentFlow.value.copy(progress = progress))
    }
}
