/*
 * Completion listener for a combined task. On success it reads the query results of its own task
 * list, drops documents with repeated IDs, decodes each into an EventModel and passes the list to
 * onSuccess. The caller owns the results list, which is appended to but never cleared here.
 */
package app.cloud

import json.JsonUtils as JsonProvider
import app.event.model.EventModel
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.google.firebase.firestore.DocumentSnapshot
import com.google.firebase.firestore.QuerySnapshot
import org.json.JSONObject
import timber.log.Timber

class DocumentsCompleteListener(
    private val tasks: List<Task<*>>,
    private val results: ArrayList<Any?>,
    private val onSuccess: (Any?) -> Unit,
    private val onError: (Any?) -> Unit,
) : OnCompleteListener<Any?> {

    override fun onComplete(task: Task<Any?>) {
        if (task.isSuccessful) {
            tasks.forEach { task ->
                val result = task.result as QuerySnapshot?
                result?.documents?.let { docs ->
                    results.addAll(docs)
                }
            }
            // distinctBy keeps the first snapshot for each document ID, so an event returned by
            // two queries appears only once in the output.
            val eventModels =
                (results.distinctBy {
                    (it as DocumentSnapshot).id
                } as ArrayList<DocumentSnapshot>).map {
                    JsonProvider.json
                        .decodeFromString(
                            EventModel.serializer(),
                            JSONObject(it.data).toString()
                        )
                }
            onSuccess(eventModels)
        } else {
            Timber.e(
                task.exception,
                "Error getting documents: "
            )
            onError(task.exception?.message ?: "Something went wrong")
        }
    }
}
