/*
 * Updates the existing "events" document with the event's JSON fields. Unlike set, update fails
 * when no document has that id.
 */
package app.cloud

import app.event.model.EventModel
import kotlinx.coroutines.tasks.await

suspend fun CloudRepository.removeEvent(
    event: EventModel,
    onSuccess: () -> Unit,
    onError: (String) -> Unit,
) {
    try {
        firebase.firestore.collection("events").document(event.id).update(event.asJson)
            .addOnSuccessListener {
                onSuccess.invoke()
            }
            .addOnFailureListener {
                onError.invoke(it.message.toString())
            }
            .await()
    } catch (e: Throwable) {
        onError.invoke(e.message ?: "An unexpected error occurred")
    }
}
