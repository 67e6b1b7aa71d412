package app.ui.home

import app.ui.helpers.UiHelpers
import storage.StorageCollector

// Runs the storage collector over the local storage value of the intro view model
suspend fun StorageCheckCoroutine(introViewModel: IntroViewModel) {
    val localStorage = introViewModel.localStorage
    // Collection suspends the caller until the observed flow ends.
    UiHelpers.executeSuspending(localStorage.observe(localStorage.label), StorageCollector(2, null))
}
