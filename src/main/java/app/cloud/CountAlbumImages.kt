package app.cloud

import com.google.firebase.firestore.AggregateSource
import kotlinx.coroutines.tasks.await
import timber.log.Timber

/**
 * Counts every image in the album, whatever its owner or source type. The server does the
 * counting, and any failure returns 0.
 */
suspend fun CloudRepository.countAlbumImages(
    albumId: String
): Int {
    return try {
        val firestore = firebase.firestore

        // Define the query
        val query = firestore.collection("images")
            .whereEqualTo("albumId", albumId)

        // Execute the query
        val snapshot = query.count().get(AggregateSource.SERVER).await()

        // Count the number of documents from the query
        val count = snapshot.count.toInt()

        // Log the successful query execution
        Timber.tag("FirestoreRepositoryImpl")
        Timber.d("count: %d", count)

        // Return the count of images
        count
    } catch (e: Exception) {
        // Log the exception
        Timber.tag("FirestoreRepositoryImpl")
        Timber.e(e)

        // Return 0 in case of error
        0
    }
}
