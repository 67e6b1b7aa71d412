package app.cloud

import com.google.firebase.firestore.AggregateSource
import kotlinx.coroutines.tasks.await
import timber.log.Timber

/**
 * Returns totalImages minus the server count of this user's captured images in the album. Any
 * failure returns 0.
 */
suspend fun CloudRepository.countCapturedImages(
    albumId: String,
    userId: String,
    totalImages: Int
): Int {
    return try {
        val firestore = firebase.firestore

        // Define the query
        val query = firestore.collection("images")
            .whereEqualTo("albumId", albumId)
            .whereEqualTo("sourceType", "capture")
            .whereEqualTo("ownerId", userId)

        // Execute the query
        val snapshot = query.count().get(AggregateSource.SERVER).await()

        // Count the number of documents from the query
        val count = snapshot.count.toInt()

        // Log the successful query execution
        Timber.tag("FirestoreRepositoryImpl")
        Timber.d("count: %d", count)

        // Calculate the remaining images
        val remainingImages = totalImages - count
        // E.g. totalImages 20 with 5 captured gives 15; more captures than totalImages gives a
        // negative result.
        remainingImages
    } catch (e: Exception) {
        // Log the exception
        Timber.tag("FirestoreRepositoryImpl")
        Timber.e(e)

        // Return 0 in case of error
        0
    }
}
