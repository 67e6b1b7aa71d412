/*
 * Album action that only carries one event model as its payload.
 */
package app.album

import app.event.model.EventModel

data class DeleteEvent(
    val event: EventModel
) : AlbumAction()
