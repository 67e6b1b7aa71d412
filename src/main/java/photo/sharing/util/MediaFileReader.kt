/*
 * Builds one MediaFile from the cursor's current row, finding each MediaStore column by name.
 * Columns read without a try throw through getColumnIndexOrThrow when absent. Bucket name, date
 * taken, duration and expiry each sit in their own try, so a missing column gives a fallback
 * instead of failing the row.
 */
package photo.sharing.util

import android.content.ContentUris
import android.database.Cursor
import android.net.Uri
import android.os.Build
import android.provider.MediaStore
import media.MediaFile

// Moved out of PhotoUtils.kt (a merged file that doesn't build).

fun readMediaFile(cursor: Cursor): MediaFile {
    val id = cursor.getLong(cursor.getColumnIndexOrThrow("_id"))
    val path: String = cursor.getString(cursor.getColumnIndexOrThrow("_data"))
    val relativePath: String = cursor.getString(cursor.getColumnIndexOrThrow("relative_path"))
    val displayName: String = cursor.getString(cursor.getColumnIndexOrThrow("_display_name"))
    val bucketId = cursor.getLong(cursor.getColumnIndexOrThrow("bucket_id"))
    // A missing or unreadable bucket column yields the device's model name, not null.
    val bucketName: String? = try {
        cursor.getString(cursor.getColumnIndexOrThrow("bucket_display_name"))
    } catch (e: Exception) {
        Build.MODEL
    }
    // Missing date columns give null rather than zero, so callers can tell "absent" from a real
    // timestamp.
    val dateTaken: Long? = try {
        cursor.getLong(cursor.getColumnIndexOrThrow("datetaken"))
    } catch (e: Exception) {
        null
    }
    val dateModified = cursor.getLong(cursor.getColumnIndexOrThrow("date_modified"))
    val duration: String? = try {
        cursor.getString(cursor.getColumnIndexOrThrow("duration"))
    } catch (e: Exception) {
        null
    }
    val mimeType: String = cursor.getString(cursor.getColumnIndexOrThrow("mime_type"))
    val dateExpires: Long? = try {
        cursor.getLong(cursor.getColumnIndexOrThrow("date_expires"))
    } catch (e: Exception) {
        null
    }
    // Any MIME type containing "image", e.g. "image/jpeg", puts the id on the images collection
    // URI. Everything else, e.g. "video/mp4", uses the video collection.
    val uri: Uri = ContentUris.withAppendedId(
        if (mimeType.contains("image")) MediaStore.Images.Media.EXTERNAL_CONTENT_URI
        else MediaStore.Video.Media.EXTERNAL_CONTENT_URI,
        id
    )
    return MediaFile(
        id, displayName, uri, path, relativePath, bucketId, bucketName,
        dateModified, dateExpires, dateTaken, mimeType, duration
    )
}
