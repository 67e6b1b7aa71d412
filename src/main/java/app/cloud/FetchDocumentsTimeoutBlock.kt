/*
 * Queries the events collection for documents whose adminId matches. Each one is decoded into an
 * EventModel by turning its field map into JSON text first.
 */
package app.cloud

import json.JsonUtils as JsonProvider
import app.event.model.EventModel
import com.google.firebase.firestore.DocumentSnapshot
import kotlinx.coroutines.tasks.await
import org.json.JSONObject

suspend fun fetchDocumentsTimeoutBlock(
    dataSource: CloudRepository,
    adminId: String,
): List<EventModel> {
    val listOfDocs = mutableListOf<DocumentSnapshot>()
    dataSource.firebase.firestore.collection("events").whereEqualTo("adminId", adminId)
        .get().await().let {
            listOfDocs.addAll(it.documents)
        }
    return listOfDocs
        .distinctBy { it.id }
        .map {
            // A document whose fields do not fit EventModel makes decoding throw, and the
            // exception leaves this function.
            JsonProvider.json.decodeFromString(
                EventModel.serializer(),
                JSONObject(it.data).toString()
            )
        }
}
