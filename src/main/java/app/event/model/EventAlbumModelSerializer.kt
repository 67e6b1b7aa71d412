/*
 * Converts EventAlbumModel to and from a two-element structure, handing the event to
 * EventModelSerializer and the optional album to AlbumSerializer. deserialize accepts elements in
 * whatever order the decoder reports them, records each one in a bit mask, and builds the model at
 * DECODE_DONE. serialize writes the event and then writes the album only when needed. Indices 0
 * and 1 must stay in step across descriptor, childSerializers and both when branches.
 */
package app.event.model

import app.album.Album
import app.album.model.AlbumSerializer
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerializationException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.encoding.decodeStructure
import kotlinx.serialization.encoding.encodeStructure
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.throwMissingFieldException

@OptIn(kotlinx.serialization.InternalSerializationApi::class)
object EventAlbumModelSerializer : GeneratedSerializer<EventAlbumModel> {
    override val descriptor = PluginGeneratedSerialDescriptor(
        "photography.event.photo.sharing.data.EventAlbumModel",
        this, 2).apply {
        // The false and true flags mark eventModel as required and albumModel as optional for the
        // decoder.
        addElement("eventModel", false)
        addElement("albumModel", true)
    }

    override fun deserialize(decoder: Decoder): EventAlbumModel = decoder.decodeStructure(descriptor) {
        // one bit per element that was read
        var seen = 0
        var eventModel: EventModel? = null
        var albumModel: Album? = null
        while(true) {
            when(val index = decodeElementIndex(descriptor)) {
                0 -> {
                    eventModel = decodeSerializableElement(descriptor, 0, EventModelSerializer, eventModel)
                    seen = seen or 1
                }
                1 -> {
                    albumModel = decodeNullableSerializableElement(
                        descriptor, 1, AlbumSerializer, albumModel
                    )
                    seen = seen or 2
                }
                CompositeDecoder.DECODE_DONE -> break
                else -> throw SerializationException("An unknown field for index $index")
            }
        }
        // eventModel is required
        if ((seen and 1) != 1) throwMissingFieldException(seen, 1, descriptor)
        // The mask check above throws first when bit 1 is missing, so eventModel is set whenever
        // this !! runs, and albumModel stays null if the input lacked it.
        EventAlbumModel(eventModel!!, albumModel)
    }

    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(EventModelSerializer, AlbumSerializer.nullable)

    override fun serialize(encoder: Encoder, value: EventAlbumModel) = encoder.encodeStructure(descriptor) {
        encodeSerializableElement(descriptor, 0, EventModelSerializer, value.eventModel)
        // A null album is skipped unless the format asks for defaults, and decoding then restores
        // the same null.
        if(shouldEncodeElementDefault(descriptor, 1) || value.albumModel != null) encodeNullableSerializableElement(descriptor, 1, AlbumSerializer, value.albumModel)
    }
}
