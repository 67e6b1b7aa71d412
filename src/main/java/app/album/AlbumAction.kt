package app.album

/**
 * Own base class of the album actions (DeleteEvent, FetchAlbum), missing from the tree; written
 * from its subclasses, which are all it needs to be.
 */
abstract class AlbumAction
