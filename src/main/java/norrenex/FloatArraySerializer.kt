/*
 * Adapts FloatArray to the shared primitive-array serializer, handing each element to
 * FloatSerializer.
 */
package norrenex

import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.CompositeEncoder

internal object FloatArraySerializer :
    PrimitiveArraySerializer<Float, FloatArray, FloatArrayBuilder>(FloatSerializer) {

    override fun empty(): FloatArray = FloatArray(0)


    override fun FloatArray.sizeOf(): Int = size

    /**
     * Starts from the given array's contents; ensureCapacity(10) copies a 3-element array into a
     * 10-slot buffer but keeps an array of 10 or more as it is.
     */
    override fun FloatArray.toBuilder(): FloatArrayBuilder {
        val builder = FloatArrayBuilder()
        builder.values = this
        builder.size = this.size
        builder.ensureCapacity(10)
        return builder
    }

    override fun writeContent(encoder: CompositeEncoder, content: FloatArray, size: Int) {
        for (i in 0 until size)
            encoder.encodeFloatElement(descriptor, i, content[i])
    }

    override fun readElement(
        decoder: CompositeDecoder,
        index: Int,
        builder: FloatArrayBuilder,
        checkIndex: Boolean
    ) {
        val float = decoder.decodeFloatElement(descriptor, index)
        builder.checkSize()
        // Appends at size whatever the index, so elements land in decoding order.
        builder.values[builder.size++] = float
    }
}
