// Part of the CameraX stand-in (camera-core, not served here): the use cases ProcessCameraProvider binds to a camera.
// A use case works only while bound: ImageAnalysis gets frames, ImageCapture takes pictures.
package androidx.camera.core

abstract class UseCase {
    @Volatile internal var bound = false
}
