/*
 * Reads and writes PurchaseModel as a three-element structure: one guest count and two purchase
 * flags. The descriptor fixes element names and indices. The decode loop fills locals by index and
 * records each key it saw in a bit mask. It hands that mask and the values to PurchaseModel.
 * Encoding writes an element only when the format wants defaults or the value differs from 0 or
 * false.
 */
package app.event.model

import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.BooleanSerializer
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.IntSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

object PurchaseModelSerializer : GeneratedSerializer<PurchaseModel> {
    /**
     * Every element is registered as optional, so input missing any of these keys still decodes
     * instead of failing.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("photography.event.photo.sharing.data.PurchaseModel", this, 3).apply {
        addElement("numberOfGuest", true)
        addElement("isPurchasedUnlimitedPhotos", true)
        addElement("isPurchasedPremiumFilter", true)
    }

    override fun deserialize(decoder: Decoder): PurchaseModel {
        val composite = decoder.beginStructure(descriptor)
        // Bit 1, 2 and 4 mark indices 0, 1 and 2; e.g. input with only
        // isPurchasedPremiumFilter=true ends with mask 4, local0 0 and local1 false.
        var mask0 = 0
        var local0: Int = 0
        var local1: Boolean = false
        var local2: Boolean= false

        var done = false
        while (!done) {
            // Key order in the input is irrelevant because each returned index picks the element
            // to read.
            val index = composite.decodeElementIndex(descriptor)
            when (index) {
                0 -> {
                    local0 = composite.decodeIntElement(descriptor, 0)
                    mask0 = mask0 or 1
                }
                1 -> {
                    local1 = composite.decodeBooleanElement(descriptor, 1)
                    mask0 = mask0 or 2
                }
                2 -> {
                    local2 = composite.decodeBooleanElement(descriptor, 2)
                    mask0 = mask0 or 4
                }
                // Any index other than 0 to 2 or the done marker throws, so an unexpected element
                // aborts decoding.
                CompositeDecoder.DECODE_DONE -> done = true
                else -> throw UnknownFieldException(index)
            }
        }
        composite.endStructure(descriptor)
        // Absent fields reach the constructor as 0 or false with their mask bit clear.
        return PurchaseModel(mask0, local0, local1, local2)
    }

    /**
     * Order must match the descriptor indices: Int at 0, then the two Booleans.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
        IntSerializer,  BooleanSerializer, BooleanSerializer
    )

    override fun serialize(encoder: Encoder, value: PurchaseModel) {
        val composite = encoder.beginStructure(descriptor)
        // With defaults not encoded, numberOfGuest 0 is omitted; e.g. {0, true, false} writes only
        // isPurchasedUnlimitedPhotos.
        if (composite.shouldEncodeElementDefault(this.descriptor, 0) || value.numberOfGuest != 0) {
            composite.encodeIntElement(this.descriptor, 0, value.numberOfGuest)
        }
        if (composite.shouldEncodeElementDefault(this.descriptor, 1) || value.isPurchasedUnlimitedPhotos) {
            composite.encodeBooleanElement(this.descriptor, 1, value.isPurchasedUnlimitedPhotos)
        }
        if (composite.shouldEncodeElementDefault(this.descriptor, 2) || value.isPurchasedPremiumFilter) {
            composite.encodeBooleanElement(this.descriptor, 2, value.isPurchasedPremiumFilter)
        }
        composite.endStructure(descriptor)
    }
}
