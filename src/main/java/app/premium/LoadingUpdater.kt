package app.premium

/**
 * Replaces the loading flag in the filter state (missing from the tree; FilterViewModel runs it).
 */
internal class LoadingUpdater(
    private val viewModel: FilterViewModel,
    private val isLoading: Boolean,
) {
    suspend fun run() {
        // Only isLoading changes, and every other field of the current state is copied as is.
        viewModel.processEvent(viewModel.contentFlow.value.copy(isLoading = isLoading))
    }
}
