package app.camera3

import androidx.camera.core.Camera
import androidx.compose.runtime.State

/** Applies [fallbackZoom], capped at the limit from [zoomLimits], to the camera
 * unless [zoomRatioState] already holds that value. Does nothing while no limit
 * is known. */
suspend fun zoomApplyCoroutine(
    zoomLimits: FilterState,
    fallbackZoom: Float,
    cameraInfo: Camera,
    zoomRatioState: State<Float?>,
) {
    // getSize is read again below rather than once, so each read must return the same value for
    // the cap to hold.
    if (zoomLimits.getSize() == null) return
    val maxVal = zoomLimits.getSize()!!
    var clampedZoom = fallbackZoom
    // A requested zoom equal to or above the limit is replaced by the limit, e.g. limit 2 with a
    // request of 3 gives 2.
    if (!(maxVal > clampedZoom)) {
        clampedZoom = zoomLimits.getSize() ?: return
    }
    val current = zoomRatioState.value
    // Skips the camera call when the ratio already matches, avoiding a redundant zoom request.
    if (current == null || current != clampedZoom) {
        cameraInfo.cameraControl.setZoomRatio(clampedZoom)
    }
}
