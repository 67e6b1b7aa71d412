package app.gallery

import android.content.Context
import android.os.Build
import java.net.URL

class SaveImageCoroutine(private val viewModel: ImageShareViewModel, private val onFinished: () -> Unit, private val context: Context) {
    suspend operator fun invoke() {
        viewModel.dispatchEvent(UpdateLoading(true))
        val imageModelDisplay = (viewModel.contentFlow.value as ImagePreviewState).imageModel
        // With no image, nothing is saved and onFinished doesn't run; loading is cleared.
        if (imageModelDisplay != null) {
            try {
                // Opening the stream can throw; the outer catch logs that failure, skipping
                // onFinished.
                val input = URL(imageModelDisplay.url).openStream()
                try {
                    // Android 10 (Q) and later save through MediaStore; older versions write to
                    // DCIM.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                        ImageShareViewModel.saveImageToMediaStore(
                            context = context,
                            imageModel = imageModelDisplay,
                            inputStream = input
                        )
                    } else {
                        ImageShareViewModel.saveImageToDcim(
                            context = context,
                            imageModel = imageModelDisplay,
                            inputStream = input
                        )
                    }
                    // onFinished runs only once the image is saved, before loading is cleared.
                    onFinished()
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        viewModel.dispatchEvent(UpdateLoading(false))

    }
}
