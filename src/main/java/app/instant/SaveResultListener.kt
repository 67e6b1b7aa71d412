package app.instant

/**
 * Failure callback of loadInstantEventCoroutine: the repository passes false when the read failed.
 * Loading ends and the state's event is left as it was.
 */
class SaveResultListener(private val viewModel: InstantEventViewModel) {
    operator fun invoke(success: Boolean) {
        // success is not read, so either outcome only ends loading.
        viewModel.processEvent(viewModel.contentFlow.value.copy(isLoading = false))
    }
}
