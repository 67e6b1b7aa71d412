/*
 * Builds query parameters for the configured media type, choosing the projection columns and a
 * mime-type selection. It then runs a loader on the IO dispatcher and returns its date-sorted
 * media items. The photo and video queries put their selection into the shared query-args bundle,
 * while the combined query passes no arguments at all.
 */
package app.media

import android.content.ContentResolver
import app.model.MediaType
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import media.MediaFile as MediaItem

class MediaQuerySelector {
    /**
     * Fixed to PHOTOS, so with this value invoke always builds the image query.
     */
    private val mediaType = MediaType.PHOTOS
    suspend operator fun invoke(resolver: ContentResolver): List<MediaItem> {
        // The when is exhaustive over MediaType, so adding a type requires a new branch here.
        val queryParams = when (mediaType) {
            MediaType.PHOTOS -> ImageQuery(
                projection = arrayOf(
                    "_id",
                    "_data",
                    "relative_path",
                    "_display_name",
                    "bucket_id",
                    "date_modified",
                    "datetaken",
                    "bucket_display_name",
                    "duration",
                    "mime_type",
                    "is_trashed"
                ),
                queryArgs = MediaQueryParams.sharedQueryArgs.apply {
                    // The LIKE pattern bound as the single argument keeps rows whose mime_type
                    // starts with image, so image/jpeg matches and video/mp4 does not. apply
                    // writes these keys into the shared bundle itself and returns it.
                    putString("android:query-arg-sql-selection", "mime_type like ?")
                    putStringArray(
                        "android:query-arg-sql-selection-args",
                        arrayOf("image%")
                    )
                }
            )
            
            // The video projection adds orientation and leaves out datetaken, compared with the
            // photo projection.
            MediaType.VIDEOS -> VideoQuery(
                projection = arrayOf(
                    "_id",
                    "_data",
                    "relative_path",
                    "_display_name",
                    "bucket_id",
                    "date_modified",
                    "bucket_display_name",
                    "duration",
                    "mime_type",
                    "orientation",
                    "is_trashed"
                ),
                queryArgs = MediaQueryParams.sharedQueryArgs.apply {
                    // Same prefix match as the photo branch but for video, so video/mp4 matches
                    // and image/png does not.
                    putString("android:query-arg-sql-selection", "mime_type LIKE ?")
                    putStringArray(
                        "android:query-arg-sql-selection-args",
                        arrayOf("video%")
                    )
                }
            )
            
            // No query arguments are passed, so no mime-type selection is set by this branch.
            MediaType.PHOTOS_VIDEOS -> ProjectionOnlyQuery(
                projection = arrayOf(
                    "_id",
                    "_data",
                    "relative_path",
                    "_display_name",
                    "bucket_id",
                    "date_modified",
                    "datetaken",
                    "bucket_display_name",
                    "duration",
                    "mime_type",
                    "is_trashed"
                ),
                queryArgs = null
            )
        }
        val observerJob = MediaSyncState.observerJob

        // The loader already does its cursor work on IO; this outer switch keeps the sorting there
        // too.
        return withContext(Dispatchers.IO) {
            MediaQueryLoader(resolver = resolver, params = queryParams).invoke()
        }
    }
}
