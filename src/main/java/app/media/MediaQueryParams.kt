package app.media

import android.content.ContentResolver
import android.database.Cursor
import android.os.Bundle
import android.provider.MediaStore

/** A media query of MediaQuerySelector: its columns and ContentResolver query arguments. Written from its callers. */
sealed class MediaQueryParams(val projection: Array<String>, val queryArgs: Bundle?) {
    companion object {
        /**
         * This is one Bundle for every query that passes it, so a change made through one query
         * shows in all of them.
         */
        @JvmField val sharedQueryArgs = Bundle()
    }
}

class ImageQuery(projection: Array<String>, queryArgs: Bundle?) : MediaQueryParams(projection, queryArgs)

class VideoQuery(projection: Array<String>, queryArgs: Bundle?) : MediaQueryParams(projection, queryArgs)

class ProjectionOnlyQuery(projection: Array<String>, queryArgs: Bundle?) : MediaQueryParams(projection, queryArgs)

/** Runs the query over the device's media files. */
class CursorFetch(private val resolver: ContentResolver, private val params: MediaQueryParams) {
    /**
     * The whole external Files collection is queried, and the projection and arguments narrow it.
     * A null cursor from the provider throws here.
     */
    operator fun invoke(): Cursor = resolver.query(MediaStore.Files.getContentUri("external"), params.projection, params.queryArgs, null)!!
}
