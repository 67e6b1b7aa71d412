/*
 * Converts a store product with seven elements: four optional strings, a required product type, a
 * required list of subscription offers and a nullable one-time offer. Serializers for the product
 * type and the offer list come from the model's shared $childSerializers array by element index,
 * so that array and this descriptor must stay aligned. The one-time offer uses the nullable form
 * of its own serializer. Decoding fills one local per index and records each in a mask before
 * calling the model's constructor, while encoding is left to the model's write method.
 */
package store.serializers

import co.garrebex.mlstorekit.StoreProductType
import co.garrebex.mlstorekit.model.StoreOneTimeOfferDetails
import co.garrebex.mlstorekit.model.StoreProduct
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.StringSerializer

object StoreProductSerializer : GeneratedSerializer<StoreProduct> {
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("co.garrebex.mlstorekit.model.StoreProduct", this, 7).apply {
        // true marks an element that may be absent from the input; name, productId, title and
        // description are the four optional ones.
        addElement("name", true)
        addElement("productType", false)
        addElement("productId", true)
        addElement("title", true)
        addElement("description", true)
        addElement("subscriptionOfferDetails", false)
        addElement("oneTimeOfferDetails", false)
    }

    override fun childSerializers(): Array<KSerializer<*>> {
        // Only slots 1 and 5 of the shared array are used, and the !! requires both to be
        // non-null.
        val serializers = StoreProduct.`$childSerializers`
        // Slot 6 is wrapped with nullable so the one-time offer can be encoded or decoded as an
        // explicit null.
        return arrayOf(StringSerializer, serializers[1]!!, StringSerializer, StringSerializer, StringSerializer, serializers[5]!!, StoreOneTimeOfferDetailsSerializer.nullable)
    }

    override fun serialize(encoder: Encoder, value: StoreProduct) {
        val descriptor = descriptor
        val compositeEncoder = encoder.beginStructure(descriptor)
        StoreProduct.`write$Self$mlstorekit_release`(value, compositeEncoder, descriptor)
        compositeEncoder.endStructure(descriptor)
    }

    @Suppress("UNCHECKED_CAST")
    override fun deserialize(decoder: Decoder): StoreProduct {
        val descriptor = descriptor
        val compositeDecoder = decoder.beginStructure(descriptor)
        val serializers = StoreProduct.`$childSerializers`
        var isDecoding = true
        var seenMask = 0
        var name: String? = null
        var productType: StoreProductType? = null
        var productId: String? = null
        var title: String? = null
        var description: String? = null
        var list: List<SubscriptionOfferDetails>? = null
        var storeOneTimeOfferDetails: StoreOneTimeOfferDetails? = null
        while (isDecoding) {
            val decodeElementIndex = compositeDecoder.decodeElementIndex(descriptor)
            when (decodeElementIndex) {
                -1 -> isDecoding = false
                0 -> {
                    name = compositeDecoder.decodeStringElement(descriptor, 0)
                    seenMask = seenMask or 1
                }
                1 -> {
                    productType = compositeDecoder.decodeSerializableElement(descriptor, 1, serializers[1] as KSerializer<StoreProductType>, productType)
                    seenMask = seenMask or 2
                }
                2 -> {
                    productId = compositeDecoder.decodeStringElement(descriptor, 2)
                    seenMask = seenMask or 4
                }
                3 -> {
                    title = compositeDecoder.decodeStringElement(descriptor, 3)
                    seenMask = seenMask or 8
                }
                4 -> {
                    description = compositeDecoder.decodeStringElement(descriptor, 4)
                    seenMask = seenMask or 16
                }
                5 -> {
                    list = compositeDecoder.decodeSerializableElement(descriptor, 5, serializers[5] as KSerializer<List<SubscriptionOfferDetails>>, list)
                    seenMask = seenMask or 32
                }
                6 -> {
                    // An explicit null still sets bit 64, so a one-time offer that is present but
                    // null is told apart from one that is absent.
                    storeOneTimeOfferDetails = compositeDecoder.decodeNullableSerializableElement(descriptor, 6, StoreOneTimeOfferDetailsSerializer, storeOneTimeOfferDetails)
                    seenMask = seenMask or 64
                }
                else -> {
                    throw UnknownFieldException(decodeElementIndex)
                }
            }
        }
        compositeDecoder.endStructure(descriptor)
        // For example, input carrying only productType and subscriptionOfferDetails ends with
        // seenMask 2 or 32 = 34, leaving the optional strings unread.
        return StoreProduct(seenMask, name, productType, productId, title, description, list, storeOneTimeOfferDetails, null)
    }
}
