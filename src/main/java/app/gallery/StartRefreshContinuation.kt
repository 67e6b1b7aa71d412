/*
 * Passes the event, album and user id unchanged to the given view model's loadImages.
 */
package app.gallery

import app.album.Album
import app.event.model.EventModel

internal suspend fun startRefresh(
    source: EventModel,
    album: Album,
    userId: String,
    viewModel: GalleryViewModel,
) {
    viewModel.loadImages(
        source,
        album,
        userId,
    )
}
