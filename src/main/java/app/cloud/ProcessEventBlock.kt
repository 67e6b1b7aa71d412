/*
 * Writes the whole event to the "events" document keyed by its id, replacing existing fields. The
 * outcome is reported through the callbacks.
 */
package app.cloud

import app.event.model.EventModel
import kotlinx.coroutines.tasks.await

suspend fun CloudRepository.processEvent(
    event: EventModel,
    onSuccess: () -> Unit,
    onError: (String) ->Unit,
){
    firebase.firestore
        .collection("events")
        .document(event.id)
        .set(event.asJson).addOnSuccessListener {
        onSuccess.invoke()
    }.addOnFailureListener {
        // await also rethrows the task's failure to the caller after onError runs.
        onError.invoke(it.message.toString())
    }.await()
}
