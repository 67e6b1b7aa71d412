package app.event

/**
 * Events handled by CameraViewModel.handleAction (InitArg, UpdateUri).
 */
abstract class InstantCameraEvent
