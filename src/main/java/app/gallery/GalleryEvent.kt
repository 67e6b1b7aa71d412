package app.gallery

/**
 * Base of the events that GalleryViewModel.handleAction takes (loading and exporting flags).
 */
abstract class GalleryEvent
