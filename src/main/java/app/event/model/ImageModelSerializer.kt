/*
 * Reads and writes ImageModel through the GeneratedSerializer contract. That contract has three
 * parts that must agree: a descriptor of seven elements, a decode loop that fills one local per
 * element index, and a child-serializer array in the same order. Decoding takes fields in whatever
 * order the input presents them and builds the model only after the structure is closed. Encoding
 * passes this descriptor to ImageModel's write$Self to write the fields.
 */
package app.event.model

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import photography.event.photo.sharing.data.ImageModel
import photography.event.photo.sharing.data.SourceType

@OptIn(InternalSerializationApi::class)
object ImageModelSerializer : GeneratedSerializer<ImageModel> {
    /**
     * The element order below fixes the indices the decode loop switches on, from 0 for albumId to
     * 6 for sourceType. The third argument is that element count.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor(
        "photography.event.photo.sharing.data.ImageModel",
        this@ImageModelSerializer,
        7
    ).apply {
        // Passing true marks each element optional, so the decoder itself does not reject input
        // that omits one. A missing required field fails later at the construction step.
        addElement("albumId", true)
        addElement("createdTime", true)
        addElement("id", true)
        addElement("ownerId", true)
        addElement("ownerName", true)
        addElement("url", true)
        addElement("sourceType", true)
    }

    override fun deserialize(decoder: Decoder): ImageModel {
        var albumId: String? = null
        // createdTime starts at 0, so an absent value gives 0 rather than an error, unlike the
        // null-initialised locals.
        var createdTime: Long = 0L
        var id: String? = null
        var ownerId: String? = null
        var ownerName: String? = null
        var url: String? = null
        var sourceType: SourceType? = null
        decoder.beginStructure(descriptor).also { input ->
            while (true) {
                val index = input.decodeElementIndex(descriptor)
                if (CompositeDecoder.DECODE_DONE == index) break
                when (index) {
                    0 -> {
                        albumId = input.decodeStringElement(descriptor, 0)
                    }

                    1 -> {
                        createdTime = input.decodeLongElement(descriptor, 1)
                    }

                    2 -> {
                        id = input.decodeStringElement(descriptor, 2)
                    }

                    3 -> {
                        ownerId = input.decodeStringElement(descriptor, 3)
                    }

                    4 -> {
                        // ownerName is the only nullable field. The current local is passed as the
                        // previous value the decoder may build on.
                        ownerName = input.decodeNullableSerializableElement(
                            descriptor,
                            4,
                            String.serializer(),
                            ownerName
                        )
                    }

                    5 -> {
                        // url and sourceType go through their own serializers, the same ones
                        // childSerializers lists at indices 5 and 6.
                        url = input.decodeSerializableElement(
                            descriptor,
                            5,
                            RawStringSerializer,
                            url
                        )
                    }

                    6 -> {
                        sourceType = input.decodeSerializableElement(
                            descriptor,
                            6,
                            SourceTypeSerializer,
                            sourceType
                        )
                    }

                    else -> throw UnknownFieldException(index)
                }
            }
            input.endStructure(descriptor)
            // If albumId, id, ownerId, url or sourceType was absent, its local is still null and
            // !! throws NullPointerException. ownerName may stay null. This return leaves
            // deserialize directly from inside the also block.
            return ImageModel(
                albumId = albumId!!,
                createdTime = createdTime,
                id = id!!,
                ownerId = ownerId!!,
                ownerName = ownerName,
                url = url!!,
                sourceType = sourceType!!
            )
        }
    }

    /**
     * The array order mirrors the descriptor's element indices. The nullable String serializer at
     * index 4 matches the nullable ownerName.
     */
    override fun childSerializers(): Array<KSerializer<*>> {
        return arrayOf(
            String.serializer(),
            Long.serializer(),
            String.serializer(),
            String.serializer(),
            String.serializer().nullable,
            RawStringSerializer,
            SourceTypeSerializer
        )
    }

    /**
     * beginStructure and endStructure bracket the write$Self call, which receives the same
     * descriptor the decoder uses.
     */
    override fun serialize(encoder: Encoder, value: ImageModel) {
        encoder.beginStructure(descriptor).also { output ->
            ImageModel.`write$Self`(value, output, descriptor)
            output.endStructure(descriptor)
        }
    }
}
