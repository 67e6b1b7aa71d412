/*
 * Adds the signed-in user's uid to the event's participants array; arrayUnion keeps one copy of
 * each value.
 */
package app.cloud

import com.google.firebase.firestore.FieldValue
import kotlinx.coroutines.tasks.await

suspend fun CloudRepository.updateParticipants(
    eventId: String,
){
    firebase.firestore.collection("events").document(eventId).update("participants", FieldValue.arrayUnion(
        firebase.auth.currentUser?.uid
    )).await()
}
