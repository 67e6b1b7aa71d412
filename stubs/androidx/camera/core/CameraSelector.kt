// Stands in for CameraX's androidx.camera.core.CameraSelector (camera-core), which isn't served here. Only the
// members the app calls: the back and front camera selectors (app/auth/ui/StateSetter toggles between them).
package androidx.camera.core

class CameraSelector private constructor() {
    companion object {
        @JvmField val DEFAULT_FRONT_CAMERA = CameraSelector()
        @JvmField val DEFAULT_BACK_CAMERA = CameraSelector()
    }
}
