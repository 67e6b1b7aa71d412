package app.event.model

import app.album.Album
import kotlinx.serialization.Serializable

/**
 * The serializer is the one the serialization plugin generates; albumModel may be absent.
 */
@Serializable
data class EventAlbumModel(
    val eventModel: EventModel,
    val albumModel: Album? = null)
