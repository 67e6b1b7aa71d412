package app.event

/**
 * State of the camera's shutter button: DEFAULT (ready), PRESSED (capture running) and LOCKED
 * (capture not allowed).
 */
enum class LockState { DEFAULT, PRESSED, LOCKED }

/** CapturePhotoJob's name for [LockState]. */
typealias ShutterState = LockState
