package app.gallery

/**
 * Base of the user actions that GalleryViewModel.dispatchAction takes (init, filter, export,
 * share, save, delete, refresh).
 */
abstract class ImageRequest
