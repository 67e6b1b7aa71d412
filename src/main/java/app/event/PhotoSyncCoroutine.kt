/*
 * Passes a string to the view model's localStorage save call.
 */
package app.event

suspend fun PhotoSyncCoroutine(viewModel: CameraViewModel) {
    viewModel.localStorage.save("")
}
