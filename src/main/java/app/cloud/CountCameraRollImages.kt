package app.cloud

import com.google.firebase.firestore.AggregateSource
import kotlinx.coroutines.tasks.await
import timber.log.Timber

suspend fun CloudRepository.countCameraRollImages(
    albumId: String,
    userId: String,
    totalImages: Int
): Int {
    return try {
        val firestore = firebase.firestore
        // The signed-in user's uid takes precedence, so userId only applies when nobody is signed
        // in.
        val currentUserId = firebase.auth.currentUser?.uid ?: userId // Fall back to the given user id when signed out

        // Define the query
        val query = firestore.collection("images")
            .whereEqualTo("albumId", albumId)
            .whereEqualTo("sourceType", "cameraRoll")
            .whereEqualTo("ownerId", currentUserId)

        // Execute the query
        val snapshot = query.count().get(AggregateSource.SERVER).await()

        // Count the number of documents from the query
        val count = snapshot.count.toInt()

        Timber.tag("FirestoreRepositoryImpl")
        Timber.d("count: %d", count)

        // Calculate the remaining images
        val remainingImages = totalImages - count
        // E.g. totalImages 10 with 3 camera-roll images returns 7. If there are more images than
        // totalImages, the result is negative. Any failure returns 0.
        remainingImages
    } catch (e: Exception) {
        // Log the exception with its stack trace for better debugging
        e.printStackTrace()

        // Log the failure case
        Timber.tag("FirestoreRepositoryImpl")
        Timber.e(e)

        // Return 0 in case of error
        0
    }
}
