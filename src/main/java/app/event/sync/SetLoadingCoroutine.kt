package app.event.sync

/**
 * Replaces the loading flag in the store state (missing from the tree; StoreViewModel calls it).
 */
internal suspend fun StoreViewModel.setLoadingCoroutine(isLoading: Boolean) {
    // The copy keeps every other field of the state; only isLoading changes.
    processEvent(contentFlow.value.copy(isLoading = isLoading))
}
