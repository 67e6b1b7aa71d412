// Stands in for CameraX's androidx.camera.core.ImageCapture (camera-core), which isn't served here and needs a
// camera device. Only the members the app calls. Bound to a camera (ProcessCameraProvider), takePicture hands
// back the picture file the run names in the system property `camera.image`; without it, a plain solid-colour
// picture (`camera.image.size`, default 2560x1920) generated and written to a file in the temp dir.
package androidx.camera.core

import java.util.concurrent.Executor

class ImageCapture private constructor() : UseCase() {

    class Builder {
        // No flash unit here: the mode has nothing to act on.
        fun setFlashMode(flashMode: Int): Builder = this
        fun build(): ImageCapture = ImageCapture()
    }

    abstract class OnImageCapturedCallback {
        open fun onCaptureSuccess(image: ImageProxy) {}
        open fun onError(exception: ImageCaptureException) {}
    }

    fun takePicture(executor: Executor, callback: OnImageCapturedCallback) {
        executor.execute {
            val bitmap = CameraPicture.read()
            if (!bound) callback.onError(ImageCaptureException(ERROR_INVALID_CAMERA, "Not bound to a valid Camera", null))
            else if (bitmap == null) callback.onError(ImageCaptureException(ERROR_CAPTURE_FAILED, "Cannot read the picture", null))
            else callback.onCaptureSuccess(CameraPicture.Proxy(bitmap))
        }
    }

    companion object {
        const val ERROR_CAPTURE_FAILED = 2
        const val ERROR_INVALID_CAMERA = 4
    }
}
