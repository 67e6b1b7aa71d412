/*
 * Runs one of three share-sheet actions picked by kind. The fields first and second hold that
 * kind's arguments and are cast again on each invoke, so callers must pass matching types: a
 * Context and PNG bytes, a Context and an event, or a callback and a permission launcher.
 */
package app.ads

import android.Manifest
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import androidx.activity.result.ActivityResultLauncher
import androidx.core.content.FileProvider
import app.event.model.EventModel
import java.io.File
import java.io.FileOutputStream

// The share sheet's actions (moved out of ShareActionRunner, whose other kinds stay out): kind 0
// shares the QR image as a PNG, kind 1 the event's link as text, kind 2 asks for the camera.
class ShareAction(
    val kind: Int,
    val first: Any?,
    val second: Any?
) : () -> Unit {

    @Suppress("UNCHECKED_CAST")
    override operator fun invoke() {
        when (kind) {
            0 -> {
                // For kind 0, first is the Context and second the encoded image bytes.
                val preview: ByteArray = second as ByteArray
                val context: Context = first as Context

                var image_bitmap = BitmapFactory.decodeByteArray(preview, 0, preview.size)

                val cache_dir: File = File(context.getCacheDir(), "images")

                // mkdirs makes the folder on first use, so the file write below has a directory.
                if (!(cache_dir.exists())) {
                    cache_dir.mkdirs()
                }

                val share: Intent = Intent(Intent.ACTION_SEND)
                share.setType("image/png")

                val image_stream_file = File(cache_dir, "shared_image.png")
                // Each share overwrites the same cached file; the quality value 100 has no effect
                // because PNG is lossless.
                FileOutputStream(image_stream_file).use { stream -> image_bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream) }

                // The authority must match a FileProvider declared for this cache path, or
                // getUriForFile throws.
                val image_uri = FileProvider.getUriForFile(context, context.getPackageName() + ".provider", image_stream_file)

                share.putExtra(Intent.EXTRA_SUBJECT, "Subject Here")
                share.putExtra(Intent.EXTRA_TEXT, "Here is the image you requested.")

                share.putExtra(Intent.EXTRA_STREAM, image_uri)
                // Lets the receiving app read the content URI without a storage permission of its
                // own.
                share.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                context.startActivity(Intent.createChooser(share, "Share QR via Email"))
            }
            1 -> {
                val event_model = second as EventModel?
                val context = first as Context

                val link = "https://photoshare.example/qr/${event_model?.id}/"

                val share_intent = Intent().apply {
                    action = Intent.ACTION_SEND
                    putExtra(Intent.EXTRA_TEXT, link)
                    type = "text/plain"
                }
                // With no app to handle the intent, startActivity throws; the exception is printed
                // and the tap does nothing.
                try {
                    context.startActivity(share_intent)
                } catch (err: Exception) {
                    err.printStackTrace()
                }
            }
            // The callback runs first, then the camera permission is requested as a one-element
            // array.
            2 -> {
                (first as () -> Unit)()
                val permission_launcher = second as ActivityResultLauncher<Array<String>>
                permission_launcher.launch(arrayOf(Manifest.permission.CAMERA))
            }
        }
    }
}
