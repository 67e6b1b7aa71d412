// Stands in for CameraX's androidx.camera.core.ImageCapture (camera-core), which isn't served here and needs a
// camera device. Only the members the app calls. takePicture hands back the picture file the run names in the
// system property `camera.image`; without it, a plain solid-colour picture (`camera.image.size`, default
// 2560x1920) generated and written to a file in the temp dir.
package androidx.camera.core

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import java.io.File
import java.util.concurrent.Executor

class ImageCapture private constructor() {

    class Builder {
        fun build(): ImageCapture = ImageCapture()
    }

    abstract class OnImageCapturedCallback {
        open fun onCaptureSuccess(image: ImageProxy) {}
        open fun onError(exception: ImageCaptureException) {}
    }

    fun takePicture(executor: Executor, callback: OnImageCapturedCallback) {
        executor.execute {
            val file = System.getProperty("camera.image")?.let(::File) ?: defaultPicture()
            val bitmap = BitmapFactory.decodeFile(file.path)
            if (bitmap == null) callback.onError(ImageCaptureException(ERROR_CAPTURE_FAILED, "Cannot read $file", null))
            else callback.onCaptureSuccess(BitmapImageProxy(bitmap))
        }
    }

    private fun defaultPicture(): File {
        val (w, h) = (System.getProperty("camera.image.size") ?: "2560x1920").split('x').map(String::toInt)
        val bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.rgb(90, 120, 160)) }
        return File.createTempFile("capture", ".png").also { f -> f.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) } }
    }

    private class BitmapImageProxy(private val bitmap: Bitmap) : ImageProxy {
        override fun getWidth(): Int = bitmap.width
        override fun getHeight(): Int = bitmap.height
        override fun toBitmap(): Bitmap = bitmap
        override fun close() {}
    }

    companion object {
        const val ERROR_CAPTURE_FAILED = 2
    }
}
