package app.gallery

/**
 * Base of the image preview intents that ImageShareViewModel.handleIntent takes (share, init,
 * save, delete).
 */
abstract class ImageAction : UiEvent()
