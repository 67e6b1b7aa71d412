// Stands in for CameraX's androidx.camera.lifecycle.ProcessCameraProvider (camera-lifecycle, not served here):
// the process-wide provider that binds use cases to a camera (the QR sheet, the camera screen) and unbinds them
// (the sheet on closing, the screen on leaving; app/camera3/ReleaseCameraCoroutine all). Only the members the
// app calls; the "camera" is the picture CameraPicture reads, so the selector and the lifecycle owner choose nothing.
package androidx.camera.lifecycle

import android.content.Context
import androidx.camera.core.CameraSelector
import androidx.camera.core.UseCase
import androidx.lifecycle.LifecycleOwner

class ProcessCameraProvider private constructor() {
    private val bound = mutableSetOf<UseCase>()

    @Synchronized
    fun bindToLifecycle(owner: LifecycleOwner, selector: CameraSelector, vararg useCases: UseCase) {
        for (useCase in useCases) if (bound.add(useCase)) useCase.bound = true
    }

    @Synchronized
    fun unbind(vararg useCases: UseCase) {
        for (useCase in useCases) if (bound.remove(useCase)) useCase.bound = false
    }

    @Synchronized
    fun unbindAll() = unbind(*bound.toTypedArray())

    companion object {
        private val instance = ProcessCameraProvider()

        suspend fun awaitInstance(context: Context): ProcessCameraProvider = instance
    }
}
