/*
 * Converts SubscriptionEventNavModel to and from a four-element structure: the event through
 * EventModelSerializer, then a boolean and two strings. deserialize takes elements in any order
 * the decoder reports. It sets one mask bit for each element read and demands the three required
 * bits before building the model. serialize always writes the event and both names, but writes
 * isUpdate only when it is true or the format asks for defaults. Element indices 0 to 3 must match
 * across descriptor, childSerializers and both directions.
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
import kotlinx.serialization.internal.throwMissingFieldException

@OptIn(kotlinx.serialization.InternalSerializationApi::class)
object SubscriptionEventNavModelSerializer : GeneratedSerializer<SubscriptionEventNavModel> {
    override val descriptor = PluginGeneratedSerialDescriptor(
        "photography.event.photo.sharing.data.SubscriptionEventNavModel",
        this, 4).apply {
        addElement("eventModel", false)
        // Only isUpdate is optional, so it is the one element that may be missing from input
        // without an error.
        addElement("isUpdate", true)
        addElement("screenName", false)
        addElement("sourceName", false)
    }

    override fun deserialize(decoder: Decoder): SubscriptionEventNavModel = decoder.decodeStructure(descriptor) {
        // one bit per element that was read
        var seen = 0
        var eventModel: EventModel? = null
        // isUpdate starts at the data class default, so input without it yields false, and its
        // mask bit 2 is recorded but never checked.
        var isUpdate: Boolean = false
        var screenName: String? = null
        var sourceName: String? = null
        while(true) {
            when(val index = decodeElementIndex(descriptor)) {
                0 -> {
                    eventModel = decodeSerializableElement(descriptor, 0, EventModelSerializer, eventModel)
                    seen = seen or 1
                }
                1 -> {
                    isUpdate = decodeBooleanElement(descriptor, 1)
                    seen = seen or 2
                }
                2 -> {
                    screenName = decodeStringElement(descriptor, 2)
                    seen = seen or 4
                }
                3 -> {
                    sourceName = decodeStringElement(descriptor, 3)
                    seen = seen or 8
                }
                CompositeDecoder.DECODE_DONE -> break
                else -> throw SerializationException("An unknown field for index $index")
            }
        }
        // eventModel, screenName and sourceName are required
        if ((seen and 13) != 13) throwMissingFieldException(seen, 13, descriptor)
        // The mask 13 is 1 + 4 + 8, covering eventModel, screenName and sourceName. For example,
        // input with only eventModel and screenName gives seen = 5, and 5 and 13 = 5 ≠ 13, so the
        // check throws before these !! run.
        SubscriptionEventNavModel(eventModel!!, isUpdate, screenName!!, sourceName!!)
    }

    /**
     * This order gives the child serializers for indices 0 to 3 and must follow the addElement
     * order above.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(EventModelSerializer, Boolean.serializer(), String.serializer(), String.serializer())

    override fun serialize(encoder: Encoder, value: SubscriptionEventNavModel) = encoder.encodeStructure(descriptor) {
        encodeSerializableElement(descriptor, 0, EventModelSerializer, value.eventModel)
        // Leaving out a false isUpdate matches the optional flag on element 1 and the false start
        // value in deserialize, so the round trip keeps the value.
        if(shouldEncodeElementDefault(descriptor, 1) || value.isUpdate) encodeBooleanElement(descriptor, 1, value.isUpdate)
        encodeStringElement(descriptor, 2, value.screenName)
        encodeStringElement(descriptor, 3, value.sourceName)
    }
}
