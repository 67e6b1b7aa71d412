/*
 * Converts SubscriptionArg to and from its three fields with kotlinx.serialization, written by
 * hand in the plugin's generated style. The descriptor marks every element optional. serialize
 * leaves out a field that equals its default unless the format asks for defaults, and deserialize
 * fills in any missing field with that same default. The defaults ("HOME", "USER_ACTION", false)
 * must therefore stay the same in both methods.
 */
package app.subscription

import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

object SubscriptionArgSerializer : GeneratedSerializer<SubscriptionArg> {
    /**
     * Element indices 0 to 2 declared here are the indices used by serialize, deserialize and
     * childSerializers.
     */
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("photography.event.photo.sharing.ui.features.subscription.SubscriptionArg", this, 3)
            .apply {
                addElement("screenName", true)
                addElement("sourceName", true)
                addElement("isUpdate", true)
            }

    /**
     * The order must match the descriptor indices: two strings, then a boolean.
     */
    override fun childSerializers(): Array<KSerializer<*>> {
        return arrayOf(
            String.serializer(),
            String.serializer(),
            Boolean.serializer()
        )
    }

    override fun serialize(encoder: Encoder, value: SubscriptionArg) {
        val serialDesc = descriptor
        encoder.beginStructure(serialDesc).apply {
            // For example, a screenName of "HOME" is skipped by default, and any other value is
            // written.
            if (shouldEncodeElementDefault(serialDesc, 0) || value.screenName != "HOME")  {
                encodeStringElement(serialDesc, 0, value.screenName)
            }
            if (shouldEncodeElementDefault(serialDesc, 1) || value.sourceName != "USER_ACTION")  {
                encodeStringElement(serialDesc, 1, value.sourceName)
            }
            // false is the default, so by default only true is written.
            if (shouldEncodeElementDefault(serialDesc, 2) || value.isUpdate)  {
                encodeBooleanElement(serialDesc, 2, value.isUpdate)
            }
        }.endStructure(serialDesc)
    }

    override fun deserialize(decoder: Decoder): SubscriptionArg {
        // Bitmask of the elements actually read: 0x1 is screenName, 0x2 is sourceName, 0x4 is
        // isUpdate. Input holding only sourceName gives op 0x2, so screenName falls back to
        // "HOME".
        var op = 0
        val serialDesc = descriptor
        var property0: String? = null
        var property1: String? = null
        // Starts at its default false, so isUpdate needs no bit check when it is built.
        var property2: Boolean = false
        var isDone = false
        val input = decoder.beginStructure(serialDesc)
        while (!isDone) {
            // Elements can arrive in any order. DECODE_DONE ends the loop, and any index other
            // than 0 to 2 throws UnknownFieldException.
            when (val i = input.decodeElementIndex(serialDesc)) {
                CompositeDecoder.DECODE_DONE -> isDone = true
                0 -> {
                    property0 = input.decodeStringElement(serialDesc, 0); op = op or 0x1
                }
                1 -> {
                    property1 = input.decodeStringElement(serialDesc, 1); op = op or 0x2
                }
                2 -> {
                    property2 = input.decodeBooleanElement(serialDesc, 2); op = op or 0x4
                }
                else -> throw UnknownFieldException(i)
            }
        }
        input.endStructure(serialDesc)
        // The !! cannot fail, because a bit is set only right after a decoded string has been
        // assigned.
        return SubscriptionArg(
            screenName = if (op and 0x1 != 0) property0!! else "HOME",
            sourceName = if (op and 0x2 != 0) property1!! else "USER_ACTION",
            isUpdate = property2
        )
    }
}
