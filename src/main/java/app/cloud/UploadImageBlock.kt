/*
 * Adds a user to an event's participants after checking the stored event: it must exist, be active
 * and have room. Each rejection reports a message through onError and returns without writing. On
 * acceptance, the uid is merged into the Firestore participants array, and onSuccess receives a
 * local copy of the event with the uid appended.
 */
package app.cloud

import app.event.model.EventModel
import json.JsonUtils as JsonProvider
import com.google.firebase.firestore.FieldValue
import kotlinx.coroutines.tasks.await
import org.json.JSONObject
import photography.event.photo.sharing.data.Status

suspend fun CloudRepository.uploadImageBlock(
    eventId: String,
    userId: String,
    onSuccess: (EventModel) -> Unit,
    onError: (String) -> Unit,
){
    // A missing document (no data) counts as not found.
    val event = firebase
        .firestore.collection("events")
        .document(eventId)
        .get().await().data?.let { JSONObject(it).toString() }?.let {
            JsonProvider.json.decodeFromString(EventModel.serializer(), it)
        }

    if (event==null){
        onError.invoke("Event not found")
        return
    }
    if (event.status != Status.active){
        // Any non-active status other than completed is reported as deleted.
        if (event.status==Status.completed){
            onError.invoke("Event is completed")
        } else{
            onError.invoke("Event is deleted")
        }
        return
    }
    // With numberOfGuest 5, a joiner who finds 4 participants passes; one who finds 5 is rejected.
    if (event.participants.size >= event.numberOfGuest){
        onError.invoke("Number of participants is full")
        return
    }

    // The copy appends userId even if it is already listed, while arrayUnion on the server stores
    // it once.
    val updatedevent=event.copy(participants = event.participants + userId)
    val EventPath = firebase.firestore.collection("events").document(event.id)
    EventPath.update("participants", FieldValue.arrayUnion(userId)).addOnSuccessListener {
        onSuccess.invoke(updatedevent)
    }.addOnFailureListener {
        onError.invoke(it.message.toString())
    }.await()

}
