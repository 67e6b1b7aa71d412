package app.gallery

/** Own base class of MusicSection, missing from the tree; written from that subclass (no members). */
abstract class GallerySection
