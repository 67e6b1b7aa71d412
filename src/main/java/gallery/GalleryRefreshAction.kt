package gallery

import app.gallery.ImageRequest

/**
 * Gallery action without data: reloads the event's album (pull to refresh).
 */
object GalleryRefreshAction : ImageRequest()
