/*
 * Deletes one document from the events Firestore collection and reports the outcome through
 * callbacks instead of a return value. A blank ID is rejected before any network call.
 */
package app.cloud

import kotlinx.coroutines.tasks.await

suspend fun deleteEventAction(
    eventId: String,
    onError: (Any?) -> Unit,
    dataSource: CloudRepository,
    onSuccess: () -> Unit,
) {
    try {
        if (eventId.isBlank()) {
            onError("Invalid event ID")
            return
        }
        dataSource.firebase.firestore.collection("events").document(eventId)
            .delete().addOnSuccessListener { onSuccess() }.addOnFailureListener { error ->
                onError(error)
            }.await()
    } catch (e: Exception) {
        // Exceptions with no message fall back to fixed text, so onError gets a String here.
        onError(e.message ?: "Something went wrong")
    } catch (e: Throwable) {
        onError(e.message ?: "Cannot delete, please try later")
    }
}
