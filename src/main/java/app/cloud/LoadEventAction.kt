/*
 * Reads one event and decodes it, turning every failure into null instead of an exception.
 */
package app.cloud

import json.JsonUtils as JsonProvider
import app.event.model.EventModel
import kotlinx.coroutines.tasks.await
import org.json.JSONObject

suspend fun loadEventAction(
    dataSource: CloudRepository,
    eventId: String,
): EventModel? {
   return try {
        dataSource.firebase.firestore.collection("events").document(eventId)
            .get().await()
    }catch (ex:Exception){
        null
    }.let { docSnap ->
        docSnap?.data?.let { data ->
            try{
                JsonProvider.json
                    .decodeFromString(EventModel.serializer(),JSONObject(data).toString())
            }catch (ex:Exception){null}
        }
    }
}
