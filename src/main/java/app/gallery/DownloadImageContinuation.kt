/*
 * Downloads the image described by an ImageModelDisplay and saves it to device storage, sending a
 * loading event before the work and another after it. Any exception is printed and not rethrown,
 * so the callback and the loading reset still run.
 */
package app.gallery

import android.content.Context
import android.os.Build
import app.mapper.toImageModel
import java.net.URL

internal suspend fun downloadImage(
    source: GalleryViewModel,
    stateFlow: Context,
    event: ImageModelDisplay,
    callback: () -> Unit,
) {
    source.dispatchEvent(
        UpdateGalleryLoading(true),
    )
    val currentImage = event.toImageModel()
    try {
        val stream = URL(currentImage.url).openStream()
        // Android 10 (Q, API 29) and later save through the MediaStore path; older versions use
        // the legacy save.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            GalleryViewModel.saveImageToMediaStore(
                stateFlow,
                currentImage,
                stream,
            )
        } else {
            GalleryViewModel.saveImageLegacy(
                stateFlow,
                currentImage,
                stream,
            )
        }
    } catch (e: Exception) {
        e.printStackTrace()
    }
    callback.invoke()
    source.dispatchEvent(
        UpdateGalleryLoading(false),
    )
}
