// Stands in for CameraX's androidx.camera.core.Camera, CameraControl, CameraInfo and ZoomState (camera-core, not
// served here): the interfaces a bound camera answers through, with only the members the app calls (the camera
// screen's zoom pieces, app/camera3). No camera device is bound here, so nothing implements them.
package androidx.camera.core

import androidx.lifecycle.LiveData

interface Camera {
    val cameraControl: CameraControl
    val cameraInfo: CameraInfo
}

interface CameraControl {
    // CameraX answers a ListenableFuture, which isn't on the app's classpath; the app ignores the answer.
    fun setZoomRatio(ratio: Float)
}

interface CameraInfo {
    val zoomState: LiveData<ZoomState>
}

interface ZoomState {
    val minZoomRatio: Float
    val maxZoomRatio: Float
}
