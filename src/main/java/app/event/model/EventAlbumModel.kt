package app.event.model

import app.album.Album
import kotlinx.serialization.Serializable

/**
 * The serializer is bound explicitly; property changes need matching edits in
 * EventAlbumModelSerializer.
 */
@Serializable(EventAlbumModelSerializer::class)
data class EventAlbumModel(
    val eventModel: EventModel,
    val albumModel: Album? = null)
