/*
 * Fetches the store id and then asks the repository for the current user's events. One callback
 * goes to InstantEventLoadedListener along with the query's collection path, and the other goes to
 * SaveResultListener.
 */
package app.instant

suspend fun InstantEventViewModel.loadInstantEventCoroutine(timestamp: Long) {
    val collectionId = firestoreUsecase.fetchStore()
    val successListener = InstantEventLoadedListener(this, collectionId, timestamp)
    val resultListener = SaveResultListener(this)
    val userActiveCollectionUID = firebaseConfigHandler.firebaseAuth.currentUser?.uid
    // With no signed-in user, the query gets an empty user id.
    val query = InstantEventQuery(userId = userActiveCollectionUID ?: "")
    firestoreUsecase.repository.fetchEvents(query, { successListener(it, query.collectionPath) }) {
        resultListener(it)
    }
}
