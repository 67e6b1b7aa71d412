/*
 * Encodes and decodes CreateScheduleArg as a two-element structure: an optional EventModel at
 * index 0 and an Int state at index 1. Both directions share one descriptor, whose element order
 * must match the indices used in childSerializers, deserialize and serialize.
 */
package app.imagepicker

import app.event.model.EventModel
import app.event.model.EventModelSerializer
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

public object CreateScheduleArgSerializer : GeneratedSerializer<CreateScheduleArg> {
  /**
   * Serializers are listed in descriptor index order. The EventModel serializer is wrapped as
   * nullable because the field may be null.
   */
  override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
      EventModelSerializer.nullable,
      Int.serializer(),
  )

  override fun deserialize(decoder: Decoder): CreateScheduleArg {
    val descriptor = this.descriptor
    val struct = decoder.beginStructure(descriptor)
    var bitMask0 = 0
    var local0: EventModel? = null
    var local1: Int = 0
    var done = false
    // Elements are read in whatever order the format yields them, until DECODE_DONE. An element
    // that never appears keeps its default, so an empty structure gives eventModel null and state
    // 0.
    while (!done) {
      val index = struct.decodeElementIndex(descriptor)
      when (index) {
        CompositeDecoder.DECODE_DONE -> done = true
        0 -> {
          local0 = struct.decodeNullableSerializableElement(descriptor, 0, EventModelSerializer,
  local0)
          bitMask0 = bitMask0 or 0b1
        }
        1 -> {
          local1 = struct.decodeIntElement(descriptor, 1)
          bitMask0 = bitMask0 or 0b10
        }
        else -> throw UnknownFieldException(index)
      }
    }
    struct.endStructure(descriptor)
    return CreateScheduleArg(
        eventModel = local0,
        state = local1,
    )
  }

  override fun serialize(encoder: Encoder, `value`: CreateScheduleArg) {
    val descriptor = this.descriptor
    val struct = encoder.beginStructure(descriptor)
    // Each element is written only if the format asks for defaults or the value differs from its
    // default. For example, state 0 with defaults off is omitted, and decoding restores it as 0.
    val hasDefaults = struct.shouldEncodeElementDefault(descriptor, 0)
    if (hasDefaults || `value`.eventModel != null) {
      struct.encodeNullableSerializableElement(descriptor, 0, EventModelSerializer,
          `value`.eventModel)
    }
    val hasDefaults_1 = struct.shouldEncodeElementDefault(descriptor, 1)
    if (hasDefaults_1 || `value`.state != 0) {
      struct.encodeIntElement(descriptor, 1, `value`.state)
    }
    struct.endStructure(descriptor)
  }

  /**
   * Both elements are added as optional, so decoders accept input that lacks either one.
   */
  override val descriptor: SerialDescriptor =
      PluginGeneratedSerialDescriptor("photography.event.photo.sharing.core.ui.features.createschedule.CreateScheduleArg",
      this, 2).apply {
    addElement("eventModel", true)
    addElement("state", true)
  }
}
