/*
 * Converts UserProfile to and from five string elements, all of them optional. deserialize starts
 * every field at the empty string and overwrites only the ones the decoder reports, so it keeps no
 * bit mask and never throws for a missing field. serialize leaves out each field that is still
 * empty unless the format asks for defaults. Because both directions use the same empty-string
 * default, an encode followed by a decode gives an equal profile.
 */
package app.event.model

import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerializationException
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.encoding.decodeStructure
import kotlinx.serialization.encoding.encodeStructure
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

@OptIn(kotlinx.serialization.InternalSerializationApi::class)
object UserProfileSerializer : GeneratedSerializer<UserProfile> {
    override val descriptor = PluginGeneratedSerialDescriptor(
        "photography.event.photo.sharing.data.UserProfile",
        this, 5).apply {
        // Every element is marked optional, so an empty structure decodes to a profile of five
        // empty strings.
        addElement("id", true)
        addElement("image", true)
        addElement("name", true)
        addElement("phone", true)
        addElement("email", true)
    }

    override fun deserialize(decoder: Decoder): UserProfile = decoder.decodeStructure(descriptor) {
        // These start values must match the data class defaults, or fields omitted by serialize
        // would decode differently.
        var id = ""
        var image = ""
        var name = ""
        var phone = ""
        var email = ""
        while(true) {
            when(val index = decodeElementIndex(descriptor)) {
                // If an index appears twice in the input, the later value overwrites the earlier
                // one.
                0 -> id = decodeStringElement(descriptor, 0)
                1 -> image = decodeStringElement(descriptor, 1)
                2 -> name = decodeStringElement(descriptor, 2)
                3 -> phone = decodeStringElement(descriptor, 3)
                4 -> email = decodeStringElement(descriptor, 4)
                CompositeDecoder.DECODE_DONE -> break
                else -> throw SerializationException("An unknown field for index $index")
            }
        }
        UserProfile(id, image, name, phone, email)
    }

    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(String.serializer(), String.serializer(), String.serializer(), String.serializer(), String.serializer())

    override fun serialize(encoder: Encoder, value: UserProfile) = encoder.encodeStructure(descriptor) {
        // For example, UserProfile(id = "7") writes only element 0, and decoding that output
        // restores the other four fields as empty strings.
        if(shouldEncodeElementDefault(descriptor, 0) || value.id != "") encodeStringElement(descriptor, 0, value.id)
        if(shouldEncodeElementDefault(descriptor, 1) || value.image != "") encodeStringElement(descriptor, 1, value.image)
        if(shouldEncodeElementDefault(descriptor, 2) || value.name != "") encodeStringElement(descriptor, 2, value.name)
        if(shouldEncodeElementDefault(descriptor, 3) || value.phone != "") encodeStringElement(descriptor, 3, value.phone)
        if(shouldEncodeElementDefault(descriptor, 4) || value.email != "") encodeStringElement(descriptor, 4, value.email)
    }
}
