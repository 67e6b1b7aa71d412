package app.ui.home


// Runs the storage collector over the local storage value of the intro view model
suspend fun StorageCheckCoroutine(introViewModel: IntroViewModel) {
    val localStorage = introViewModel.localStorage
    // Collection suspends the caller until the observed flow ends.
    // The observed key (localStorage.label) and the collector (storage.StorageCollector kind 2,
    // which captures nothing of the view model) are missing from the tree: the stored user profile
    // is observed here, and what the collector did with each value is not reproduced.
    localStorage.getUserProfile().collect { }
}
