package app.event

/** The load event CameraDataLoader dispatches to CameraViewModel when the camera screen starts. */
object LoadAction : InstantCameraEvent()
