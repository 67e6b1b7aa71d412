package app.cloud

import kotlinx.coroutines.tasks.await

/** Waits until Firestore has written every change made so far (the background upload's work). */
suspend fun CloudRepository.uploadPending() {
    // Suspends until the task completes; a failed task throws here.
    firebase.firestore.waitForPendingWrites().await()
}
