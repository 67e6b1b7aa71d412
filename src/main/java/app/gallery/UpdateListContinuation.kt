/*
 * Stores the event and album in the view model's content state. If the album has images, it then
 * updates the selection over all image ids.
 */
package app.gallery

import app.album.Album
import app.event.model.EventModel

internal fun updateList(
    event: GalleryViewModel,
    source: EventModel,
    album: Album,
    userId: String,
) {
    event.processEvent(
        event.contentFlow.value.copy(
            event = source,
            album = album,
        ),
    )
    // An empty album skips updateSelection entirely.
    if (album.imageIds.isNotEmpty()) {
        val isGuest = userId != source.adminId
        val images = album.imageIds
        // The flag is true only for a non-admin when the event bars guests from the gallery.
        if (isGuest && !source.guestCanViewGallery) {
            event.updateSelection(
                images,
                true,
            )
        } else {
            event.updateSelection(
                images,
                false,
            )
        }
    }
}
