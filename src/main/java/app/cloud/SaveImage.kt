/*
 * Stores an image's metadata as a document keyed by imageId in the images collection, replacing
 * any document with that id. The source argument is saved as ownerName.
 */
package app.cloud

import kotlinx.coroutines.tasks.await
import photography.event.photo.sharing.data.ImageModel
import photography.event.photo.sharing.data.SourceType

suspend fun CloudRepository.saveImage(
    albumId: String,
    imageId: String,
    urlToImage: String,
    userId: String,
    source: String,
    sourceType: SourceType,
    onError: (Throwable) -> Unit,
    onSuccess: () -> Unit,
) {
    val firestore = firebase.firestore
    // The second constructor parameter keeps its default value
    val imageListModel = ImageModel(
        albumId = albumId,
        id = imageId,
        url = urlToImage,
        ownerId = userId,
        ownerName = source,
        sourceType = sourceType
    )

    // Keying the document by imageId means a repeat save overwrites the image record instead of
    // adding a second one.
    val task = firestore.collection("images").document(imageId).set(imageListModel)
        .addOnSuccessListener { onSuccess() }
        .addOnFailureListener { onError(it) }

    task.await()
}
