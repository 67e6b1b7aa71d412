package app.gallery

import android.content.Context
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

// Saves every image of the event while the export flag is set.
suspend fun ImageUrlCollector(viewModel: GalleryViewModel, context: Context) {
    // Assumes the state is already a DetailEventState; any other state throws a cast exception.
    val currentState = viewModel.contentFlow.value as DetailEventState
    val images = currentState.images
    val imageUrls = images.map { it.url }
    viewModel.dispatchEvent(UpdateExportState(true))
    // The loading flag is cleared only if the save returns normally; an exception leaves it set.
    withContext(Dispatchers.IO) { ImageSaveTask(ArrayList(imageUrls), ProgressCallback(viewModel), context).run() }
    viewModel.dispatchEvent(UpdateExportState(false))
}
