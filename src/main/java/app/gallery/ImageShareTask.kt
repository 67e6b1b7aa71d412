package app.gallery

import android.content.Context
import java.io.File
import java.io.FileOutputStream
import java.net.HttpURLConnection
import java.net.URL

// Kind 21 of app.dispatch3.TaskRunnable, the class R8 merged it into: download the image at
// firstArg into the cache and share it (ImageShareViewModel's share). The other kinds there are
// library code that can't be built here, so ExportImageCoroutine runs this kind from this class.
// Kind 20 is the same for GalleryViewModel (from SaveCoroutine).
class ImageShareTask(
    @JvmField val firstArg: Any?,
    @JvmField val secondArg: Any?,
    @JvmField val thirdArg: Any?,
    @JvmField val taskType: Int
) : Runnable {

    override fun run() {
        when (taskType) {
            21 -> {
                val lmSocialGrid = firstArg as String
                val thisFragment = secondArg as Context
                try {
                    with (URL(lmSocialGrid).openConnection() as HttpURLConnection) {
                        doInput = true
                        connect()
                        inputStream.let {
                            val cacheDir = thisFragment.cacheDir
                            val sharedDir = File(cacheDir, "CameraEvents")
                            // The cache subfolder is created on first use.
                            if (!sharedDir.exists()) {
                                sharedDir.mkdirs()
                            }
                            val timestamp = System.currentTimeMillis()
                            // The millisecond timestamp gives each downloaded image a distinct
                            // name unless two downloads start in the same millisecond.
                            val imageFile = File(sharedDir, "shared_image_$timestamp.jpg")

                            val output = FileOutputStream(imageFile)
                            it.copyTo(output)
                            output.close()
                            it.close()
                            ImageShareViewModel.shareImageFile(thisFragment, imageFile)
                        }
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                } catch (e: Throwable) {
                    e.printStackTrace()
                }
            }
            20 -> {
                val url = firstArg as String
                val context = secondArg as Context
                try {
                    with (URL(url).openConnection() as HttpURLConnection) {
                        doInput = true
                        connect()
                        inputStream.let {
                            val sharedDir = File(context.cacheDir, "CameraEvents")
                            if (!sharedDir.exists()) {
                                sharedDir.mkdirs()
                            }
                            val imageFile = File(sharedDir, "shared_image_${System.currentTimeMillis()}.jpg")
                            val output = FileOutputStream(imageFile)
                            it.copyTo(output)
                            output.close()
                            it.close()
                            GalleryViewModel.shareImage(context, imageFile)
                        }
                    }
                } catch (e: Throwable) {
                    e.printStackTrace()
                }
            }
        }
    }
}
