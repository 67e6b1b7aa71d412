/*
 * Adds an image id to a Firestore album, updating the album document if it exists or creating one
 * if it does not, and reports the outcome only through the callbacks.
 */
package app.cloud

import com.google.firebase.firestore.FieldValue
import kotlinx.coroutines.tasks.await

suspend fun CloudRepository.addImageToAlbum(
    albumId: String,
    imageId: String,
    onError: (Throwable) -> Unit,
    onSuccess: () -> Unit,
) {
    try {
        val albumRef = firebase.firestore.collection("albums").document(albumId)
        val snapshot = albumRef.get().await()
        if (snapshot.exists()) {
            // arrayUnion skips an id already in the list, and lastUpdated is stored in whole
            // seconds, so 2500 ms becomes 2.
            val updateData = mapOf(
                "images" to FieldValue.arrayUnion(imageId),
                "lastUpdated" to System.currentTimeMillis() / 1000
            )
            val updateTask = albumRef.update(updateData)
                .addOnSuccessListener { onSuccess() }
                .addOnFailureListener { onError(it) }
            updateTask.await()
        } else {
            // A new album document gets only the images field, with no lastUpdated.
            val setData = mapOf("images" to mutableListOf(imageId))
            val setTask = albumRef.set(setData)
                .addOnSuccessListener { onSuccess() }
                .addOnFailureListener { onError(it) }
            setTask.await()
        }
    } catch (e: Exception) {
        println("Exception occurred: ${e.message}")
        onError(e)
    }
}
