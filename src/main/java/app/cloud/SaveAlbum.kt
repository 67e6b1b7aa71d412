/*
 * Writes an album to Firestore under its own id, replacing any existing document, and reports the
 * result through the callbacks.
 */
package app.cloud

import app.album.Album
import kotlinx.coroutines.tasks.await

suspend fun CloudRepository.saveAlbum(
    albumModel: Album,
    onError: (Throwable) -> Unit,
    onSuccess: () -> Unit,
) {

    val task = firebase.firestore.collection("albums").document(albumModel.id).set(albumModel)
        .addOnSuccessListener { onSuccess.invoke() }
        .addOnFailureListener { onError(it) }
    task.await()
}
