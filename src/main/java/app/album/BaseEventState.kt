package app.album

/**
 * Base of the events AlbumViewModel.handleEvent takes (UpdateLoading, UpdateToast,
 * UpdateValidateEvent).
 */
abstract class BaseEventState
