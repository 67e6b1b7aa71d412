/*
 * Downloads each URL in the list and saves its bytes as a JPEG in shared storage under
 * DCIM/CameraEvents, reporting progress as a percentage after each URL that succeeds. run works
 * through the URLs in order on the calling thread and blocks on network and file I/O. On API 29
 * and above it writes through a new MediaStore record; below that it writes a file directly and
 * then registers it with MediaStore. A failure is logged and the loop moves on to the next URL,
 * and the result is false if any URL failed.
 */
package app.gallery

import android.content.ContentValues
import android.content.Context
import android.os.Build
import android.os.Environment
import android.provider.MediaStore
import timber.log.Timber
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.net.URL

class ImageSaveTask(
    val urls: ArrayList<String>,
    val onProgress: (progress: Int) -> Unit,
    val context: Context
) {
    /**
     * Returns true only when no URL threw; an empty list returns true after a single
     * onProgress(100).
     */
    fun run(): Boolean {
        val totalUrls = urls.size
        // Any failure clears this and nothing sets it back, so one bad URL makes the whole run
        // report false.
        var allSucceeded = true
        urls.forEachIndexed { index, urlString ->
            try {
                // A malformed URL string throws here, and the catch below handles it like any
                // other failure.
                val url = URL(urlString)
                url.openStream().use { stream ->
                    // API 29+ writes through MediaStore; older versions write into the public DCIM folder and register the file
                    if (Build.VERSION.SDK_INT >= 29) {
                        // The display name comes from the current millisecond, so two images saved
                        // in the same millisecond get the same name.
                        val values = ContentValues().apply {
                            put(
                                MediaStore.MediaColumns.DISPLAY_NAME,
                                "IMG_${System.currentTimeMillis()}.jpg"
                            )
                            put(MediaStore.MediaColumns.MIME_TYPE, "image/jpeg")
                            put(MediaStore.MediaColumns.RELATIVE_PATH, "DCIM/CameraEvents")
                        }
                        // insert returns null when no record can be created, and that case throws
                        // so the URL counts as failed.
                        val uri = context.contentResolver
                            .insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values)
                        if (uri != null) {
                            // openOutputStream can return null, and use accepts a nullable stream,
                            // so the null check happens inside the block.
                            context.contentResolver.openOutputStream(uri)
                                .use { out ->
                                    if (out != null) stream.copyTo(out)
                                    else throw IOException("Failed to get output stream")
                                }
                        } else {
                            throw IOException("Failed to create new MediaStore record.")
                        }
                    } else {
                        val directory = File(
                            Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM),
                            "CameraEvents"
                        )
                        // On first use this creates DCIM/CameraEvents and any missing parent
                        // folders.
                        if (!directory.exists()) {
                            directory.mkdirs()
                        }
                        val fileName = "IMG_${System.currentTimeMillis()}.jpg"
                        val targetFile = File(directory, fileName)
                        FileOutputStream(targetFile).use { out ->
                            stream.copyTo(out)
                        }
                        val values = ContentValues().apply {
                            put(MediaStore.MediaColumns.DISPLAY_NAME, fileName)
                            put(MediaStore.MediaColumns.MIME_TYPE, "image/jpeg")
                            // DATA passes the absolute path of the file already written, so the
                            // existing file is registered rather than copied again; the returned
                            // URI is not used.
                            put(MediaStore.MediaColumns.DATA, targetFile.absolutePath)
                        }
                        context.contentResolver.insert(
                            MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                            values
                        )
                    }
                }
                // Float division keeps early steps from truncating to 0. For example, with 4 URLs,
                // index 2 gives (3/4)*100 = 75. Failed URLs skip this call, so progress can jump.
                val progress = (((index + 1).toFloat() / totalUrls) * 100).toInt()
                onProgress(progress)
            } catch (e: Exception) {
                Timber.e(e)
                allSucceeded = false
            }
        }
        // Sends a final 100 even when the last URLs failed and their progress calls were skipped.
        onProgress(100)
        return allSucceeded
    }
}
