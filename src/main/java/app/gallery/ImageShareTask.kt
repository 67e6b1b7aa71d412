/*
 * Downloads the image at a URL into a CameraEvents folder under the app's cache directory and
 * hands the saved file to a share helper; taskType picks which view model's helper gets it.
 * firstArg must be the URL string and secondArg a Context. Both branches run the same steps in
 * order: open the connection, create the folder if it is absent, stream the body into a file named
 * by the current time, close both streams, then share. Failures after the casts are printed and
 * not rethrown, so a failed download simply shares nothing.
 */
package app.gallery

import android.content.Context
import java.io.File
import java.io.FileOutputStream
import java.net.HttpURLConnection
import java.net.URL

// Kinds 21 and 20, moved out of app.dispatch3.TaskRunnable (an R8 merge whose other kinds are
// library code): download the image at firstArg into the cache and share it, for
// ImageShareViewModel (21, ExportImageCoroutine) and GalleryViewModel (20, SaveCoroutine).
class ImageShareTask(
    @JvmField val firstArg: Any?,
    @JvmField val secondArg: Any?,
    @JvmField val thirdArg: Any?,
    @JvmField val taskType: Int
) : Runnable {

    /**
     * Any taskType other than 21 or 20 makes run do nothing.
     */
    override fun run() {
        when (taskType) {
            21 -> {
                // The casts sit outside the try, so a wrong argument type throws out of run
                // instead of being printed.
                val url = firstArg as String
                val context = secondArg as Context
                try {
                    // with makes the connection the receiver, so doInput, connect and inputStream
                    // below all act on it.
                    with (URL(url).openConnection() as HttpURLConnection) {
                        doInput = true
                        connect()
                        inputStream.let {
                            val cacheDir = context.cacheDir
                            val sharedDir = File(cacheDir, "CameraEvents")
                            if (!sharedDir.exists()) {
                                // The result of mkdirs is not checked; a folder that cannot be
                                // made shows up as the FileOutputStream failure below, which the
                                // catch blocks take.
                                sharedDir.mkdirs()
                            }
                            val timestamp = System.currentTimeMillis()
                            // Example: a time of 1234 ms gives shared_image_1234.jpg; two
                            // downloads in the same millisecond write to the same file.
                            val imageFile = File(sharedDir, "shared_image_$timestamp.jpg")

                            val output = FileOutputStream(imageFile)
                            it.copyTo(output)
                            output.close()
                            it.close()
                            // Reached only after both streams are closed, so the shared file is
                            // fully written.
                            ImageShareViewModel.shareImageFile(context, imageFile)
                        }
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                } catch (e: Throwable) {
                    // Exception is caught first; this clause takes errors such as
                    // OutOfMemoryError, so nothing thrown inside the try leaves run.
                    e.printStackTrace()
                }
            }
            // Same download as kind 21; only the final share call differs.
            20 -> {
                var url = firstArg as String
                var context = secondArg as Context

                try {
                    with (URL(url).openConnection() as HttpURLConnection) {
                        doInput = true
                        connect()
                        inputStream.let {
                            val cacheDir = context.cacheDir
                            val sharedDir = File(cacheDir, "CameraEvents")
                            if (!sharedDir.exists()) {
                                sharedDir.mkdirs()
                            }
                            val timestamp = System.currentTimeMillis()
                            val imageFile = File(sharedDir, "shared_image_$timestamp.jpg")

                            val output = FileOutputStream(imageFile)
                            it.copyTo(output)
                            output.close()
                            it.close()
                            // Hands the file to GalleryViewModel's share helper instead of
                            // ImageShareViewModel's.
                            GalleryViewModel.shareImage(context, imageFile)
                        }
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                } catch (e: Throwable) {
                    e.printStackTrace()
                }
            }
        }
    }
}
