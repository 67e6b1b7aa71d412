/*
 * Loads albums in the order given by albumIds. It awaits each Firestore read before starting the
 * next and decodes every existing document into an Album.
 */
package app.cloud

import json.JsonUtils as JsonProvider
import app.album.Album
import kotlinx.coroutines.tasks.await
import org.json.JSONObject

suspend fun fetchAlbumsTimeoutBlock(
    dataSource: CloudRepository,
    albumIds: List<String>,
): List<Album> {
    val db = dataSource.firebase.firestore
    val result = mutableListOf<Album>()
    albumIds.forEach { id ->
        db.collection("albums").document(id)
            .get()
            .await()
            .let {
                // Missing documents are skipped, so the result can be shorter than albumIds, and
                // empty input gives an empty list.
                if (it.exists()) {
                    result.add(
                        JsonProvider.json.decodeFromString(
                            Album.serializer(),
                            JSONObject(it.data).toString()
                        )
                    )
                }
            }
    }
    return result
}
