/*
 * Deletes an image in two stages. First its file in Firebase Storage goes. Then one Firestore
 * batch deletes its image document and removes its ID from the album's images array. Any failure
 * is logged and rethrown to the caller.
 */
package app.cloud

import com.google.firebase.firestore.FieldValue
import kotlinx.coroutines.tasks.await
import timber.log.Timber
import photography.event.photo.sharing.data.ImageModel

suspend fun deleteImageAction(image: ImageModel, dataSource: CloudRepository) {
    // All three fields are used below, so bad data fails before anything is deleted.
    if (image.url.isNullOrBlank() || image.id.isNullOrBlank() || image.albumId.isNullOrBlank()) {
        throw IllegalArgumentException("Invalid image model data: URL, ID, or album ID is null or empty.")
    }
 try {
     val storageRef = dataSource.firebase.storage.getReferenceFromUrl(image.url!!)
     val db = dataSource.firebase.firestore
     storageRef.delete().await()
     val batch = db.batch()
     val imageRef = db.collection("images").document(image.id!!)
     val albumRef = db.collection("albums").document(image.albumId!!)
     batch.delete(imageRef)
     // removes the image id from the album document
     batch.update(albumRef, "images", FieldValue.arrayRemove(image.id))
     batch.commit().await()
 }catch (ex:Throwable){
    Timber.e(ex)
    throw ex
 }
}
