/*
 * Runs the cursor query on the IO dispatcher and converts each row to a media item. It sorts the
 * list by modification date in the direction set by the shared media order, then logs the elapsed
 * time.
 */
package app.media

import android.content.ContentResolver
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import media.MediaFile as MediaItem
import photo.sharing.util.readMediaFile

class MediaQueryLoader(
    private val resolver: ContentResolver,
    private val params: MediaQueryParams
) {

    /**
     * The order object is captured when the loader is built, and its orderType is read during
     * invoke.
     */
    private val filter = MediaSyncState.mediaOrder
    
    suspend operator fun invoke(): List<MediaItem> {
        val startTime = System.currentTimeMillis()

        val result = mutableListOf<MediaItem>()
        withContext(Dispatchers.IO) { 
            // use closes the cursor after the loop, even if an exception escapes it.
            CursorFetch(resolver = resolver, params = params).invoke()
        }.use { cursor ->
            while (cursor.moveToNext()) {
                // A row that fails to parse is logged and skipped, so one bad row doesn't abort
                // the whole load.
                try {
                    result += readMediaFile(cursor)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }

        // Both sorts are stable and return new lists. For example, dates 5, 2, 9 become 2, 5, 9
        // ascending or 9, 5, 2 descending.
        val filteredResult = when (filter.orderType) {
            AscendingOrder -> {
                result.sortedBy { it.dateModified }
            }
            DescendingOrder -> {
                result.sortedByDescending { it.dateModified }
            }
        }
        val time = System.currentTimeMillis() - startTime
        println("Media parsing took: ${time}ms")

        return filteredResult
    }
}
