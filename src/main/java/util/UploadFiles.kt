package util

import android.content.Context
import android.net.Uri
import java.io.File

/**
 * Copies the content at uri into a new file under cacheDir/<folder> and returns that file's uri
 * for upload, or null when the content can't be read.
 */
fun createUploadUri(context: Context, uri: Uri, folder: String): Uri? = try {
    val dir = File(context.cacheDir, folder).apply { mkdirs() }
    // Two copies made in the same millisecond get the same name, so the second overwrites the
    // first. The name ends in .jpg whatever the content.
    val file = File(dir, "upload_${System.currentTimeMillis()}.jpg")
    val input = context.contentResolver.openInputStream(uri)
    if (input == null) null else {
        input.use { stream -> file.outputStream().use { stream.copyTo(it) } }
        Uri.fromFile(file)
    }
} catch (e: Exception) {
    e.printStackTrace()
    null
}
