// Part of the CameraX stand-in (no camera device here): what the camera sees is the picture file the run names in
// the system property `camera.image`; without it, a plain solid-colour picture (`camera.image.size`, default
// 2560x1920). ImageCapture takes it, ImageAnalysis hands it to its analyzer as frames.
package androidx.camera.core

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import java.io.File

internal object CameraPicture {
    fun read(): Bitmap? = BitmapFactory.decodeFile((System.getProperty("camera.image")?.let(::File) ?: plain()).path)

    private fun plain(): File {
        val (w, h) = (System.getProperty("camera.image.size") ?: "2560x1920").split('x').map(String::toInt)
        val bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.rgb(90, 120, 160)) }
        return File.createTempFile("capture", ".png").also { f -> f.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) } }
    }

    class Proxy(private val bitmap: Bitmap, private val onClose: () -> Unit = {}) : ImageProxy {
        override fun getWidth(): Int = bitmap.width
        override fun getHeight(): Int = bitmap.height
        override fun toBitmap(): Bitmap = bitmap
        override fun close() = onClose()
    }
}
