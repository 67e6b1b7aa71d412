/*
 * Bundles an EventModel with an optional Album as an ImageRequest; toString labels it InitArg.
 */
package app.gallery

import app.album.Album
import app.event.model.EventModel

data class InitAlbumEvent(
    val event: EventModel,
    val album: Album? = null
) : ImageRequest() {
    override fun toString(): String = "InitArg(event=$event, album=$album)"
}
