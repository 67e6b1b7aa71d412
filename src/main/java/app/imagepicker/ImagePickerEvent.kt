package app.imagepicker

/**
 * Events of the image picker, handled by PhotoViewModel.handleAction (UpdateImage,
 * UpdateFilterImage, UpdateUploadState, ShowToast, ClearEvent).
 */
abstract class ImagePickerEvent

/**
 * Sent when an upload succeeded: the picker goes back to its initial state.
 */
object ClearEvent : ImagePickerEvent()

/**
 * User actions of the image picker (UploadImage).
 */
abstract class ConsentType
