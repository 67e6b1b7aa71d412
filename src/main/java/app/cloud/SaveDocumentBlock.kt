/*
 * Runs two events queries at once, one matching adminId and one whose participants array contains
 * the ID. It waits for both, then merges the results, removes duplicates and decodes them into
 * EventModels for onSuccess. If any query fails, onError gets a message instead.
 */
package app.cloud

import json.JsonUtils as JsonProvider
import app.event.model.EventModel
import com.google.android.gms.tasks.Tasks
import com.google.firebase.firestore.DocumentSnapshot
import com.google.firebase.firestore.QuerySnapshot
import kotlinx.coroutines.tasks.await
import org.json.JSONObject
import timber.log.Timber

suspend fun saveDocumentBlock(
    dataSource: CloudRepository,
    eventId: String,
    onSuccess: (Any?) -> Unit,
    onError: (Any?) -> Unit,
) {
    val db = dataSource.firebase.firestore

    val tasks = listOf(
        db.collection("events")
            .whereEqualTo("adminId", eventId).get(),
        db.collection("events")
            .whereArrayContains("participants", eventId)
            .get()
    )

    // whenAllComplete succeeds even when inner tasks fail, so each query's own success is checked
    // too.
    Tasks.whenAllComplete(tasks)
        .addOnCompleteListener { task ->

            if (task.isSuccessful && tasks.all { it.isSuccessful }) {

                val eventArrayList = ArrayList<DocumentSnapshot>()
                tasks.forEach { task ->
                    val result = task.result as QuerySnapshot?
                    result?.documents?.let { docs ->
                        eventArrayList.addAll(docs)
                    }
                }

                // An ID that is both admin and participant returns the event twice; distinctBy
                // keeps the adminId query's copy.
                val eventModels =
                    (eventArrayList.distinctBy { it.id }).map {
                        JsonProvider.json.decodeFromString(
                            EventModel.serializer(),
                            JSONObject(it.data).toString()
                        )
                    }
                onSuccess(eventModels)
            } else {
                // When the combined task has no exception, the first failed query supplies it.
                val error = task.exception ?: tasks.firstOrNull { !it.isSuccessful }?.exception
                Timber.e(error, "Error getting documents: ")
                onError(error?.message ?: "Something went wrong")
            }
        }
        .await()
}
