/*
 * Serializes and deserializes EventModel's 23 fields by fixed index, and leaves out any field that
 * still holds its default value. The descriptor, childSerializers, the when branches in
 * deserialize, the encode calls in serialize and the EventModel constructor call all use the same
 * index order. A field that is added or moved must therefore change in all five places. Every
 * element is optional. For that reason deserialize starts each field at the same default that
 * serialize compares against, so an omitted field comes back equal to what was written.
 */
package app.event.model

import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.BooleanSerializer
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.IntSerializer
import kotlinx.serialization.internal.LongSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.StringSerializer
import photography.event.photo.sharing.data.EventType
import photography.event.photo.sharing.data.FilterPhoto
import photography.event.photo.sharing.data.PreviewStyle
import photography.event.photo.sharing.data.RevealPhoto
import photography.event.photo.sharing.data.Status

object EventModelSerializer : GeneratedSerializer<EventModel> {
    /**
     * Passing this lets the descriptor take its element descriptors from childSerializers. The
     * count 23 must equal the number of addElement calls below, and each call's position is that
     * element's index.
     */
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("photography.event.photo.sharing.data.EventModel", this, 23).apply {
            // The true flag marks the element optional, so input may leave out any field without a
            // missing-field error.
            addElement("id", true)
            addElement("createdTimeInterval", true)
            addElement("expiredTimeInterval", true)
            addElement("adminId", true)
            addElement("participants", true)
            addElement("photoPerPerson", true)
            addElement("albumId", true)
            addElement("hosts", true)
            addElement("allowAdditionalUpload", true)
            addElement("guestCanViewGallery", true)
            addElement("numberOfGuest", true)
            addElement("type", true)
            addElement("title", true)
            addElement("subTitle", true)
            addElement("ctaTitle", true)
            addElement("allowLiveActivity", true)
            addElement("paidEvent", true)
            addElement("coverImage", true)
            addElement("previewStyle", true)
            addElement("filterType", true)
            addElement("revealPhoto", true)
            addElement("status", true)
            addElement("extraFilters", true)
        }

    override fun deserialize(decoder: Decoder): EventModel {
        val input = decoder.beginStructure(descriptor)
        // Looked up once. Slots 4 and 7 are used for participants and hosts, matching their
        // element indices.
        val serializers = EventModel.serializers

        // Fields absent from the input keep the model's default values
        var id = ""
        var createdTimeInterval = 0L
        var expiredTimeInterval = 0L
        var adminId = ""
        var participants = listOf<String>()
        var photoPerPerson = 0
        var albumId = ""
        var hosts = listOf<String>()
        var allowAdditionalUpload = true
        var guestCanViewGallery = false
        var numberOfGuest = 5
        var type = EventType.schedule
        var title = ""
        var subTitle = ""
        var ctaTitle = "Take photo"
        var allowLiveActivity = false
        var paidEvent = false
        var coverImage: String? = ""
        var previewStyle = PreviewStyle.none
        var filterType = FilterPhoto.none
        var revealPhoto = RevealPhoto.during
        var status = Status.active
        var extraFilters = listOf<FilterPhoto>()

        // The decoder reports elements in the order the input holds them, not by index. A repeated
        // element simply overwrites the earlier value, and -1 means no elements remain.
        loop@ while (true) {
            // Any index outside -1 and 0..22 ends decoding with UnknownFieldException.
            when (val i = input.decodeElementIndex(descriptor)) {
                -1 -> break@loop
                0 -> id = input.decodeStringElement(descriptor, 0)
                1 -> createdTimeInterval = input.decodeLongElement(descriptor, 1)
                2 -> expiredTimeInterval = input.decodeLongElement(descriptor, 2)
                3 -> adminId = input.decodeStringElement(descriptor, 3)
                // The current value is handed in as the previous value, so a missing list stays
                // empty rather than null.
                4 -> participants = input.decodeSerializableElement(descriptor, 4, serializers[4], participants)
                5 -> photoPerPerson = input.decodeIntElement(descriptor, 5)
                6 -> albumId = input.decodeStringElement(descriptor, 6)
                7 -> hosts = input.decodeSerializableElement(descriptor, 7, serializers[7], hosts)
                8 -> allowAdditionalUpload = input.decodeBooleanElement(descriptor, 8)
                9 -> guestCanViewGallery = input.decodeBooleanElement(descriptor, 9)
                10 -> numberOfGuest = input.decodeIntElement(descriptor, 10)
                // Enum-like fields each go through their own serializer; an absent type stays
                // EventType.schedule.
                11 -> type = input.decodeSerializableElement(descriptor, 11, EventTypeSerializer, type)
                12 -> title = input.decodeStringElement(descriptor, 12)
                13 -> subTitle = input.decodeStringElement(descriptor, 13)
                14 -> ctaTitle = input.decodeStringElement(descriptor, 14)
                15 -> allowLiveActivity = input.decodeBooleanElement(descriptor, 15)
                16 -> paidEvent = input.decodeBooleanElement(descriptor, 16)
                // Input may carry an explicit null here; it is replaced by an empty string when
                // the model is built below.
                17 -> coverImage = input.decodeSerializableElement(descriptor, 17, NullableStringSerializer, coverImage)
                18 -> previewStyle = input.decodeSerializableElement(descriptor, 18, PreviewStyleSerializer, previewStyle)
                19 -> filterType = input.decodeSerializableElement(descriptor, 19, FilterPhotoSerializer, filterType)
                20 -> revealPhoto = input.decodeSerializableElement(descriptor, 20, RevealPhotoSerializer, revealPhoto)
                21 -> status = input.decodeSerializableElement(descriptor, 21, StatusSerializer, status)
                22 -> extraFilters = input.decodeSerializableElement(descriptor, 22, FilterPhotoListSerializer, extraFilters)
                else -> throw UnknownFieldException(i)
            }
        }

        // The structure is closed before the model is built, so the format finishes reading the
        // object even if construction would fail.
        input.endStructure(descriptor)

        // Arguments are positional, so their order must match EventModel's constructor exactly,
        // not the descriptor names.
        return EventModel(
            id,
            createdTimeInterval,
            expiredTimeInterval,
            adminId,
            participants,
            photoPerPerson,
            albumId,
            hosts,
            allowAdditionalUpload,
            guestCanViewGallery,
            numberOfGuest,
            type,
            title,
            subTitle,
            ctaTitle,
            allowLiveActivity,
            paidEvent,
            coverImage ?: "",
            previewStyle,
            filterType,
            revealPhoto,
            status,
            extraFilters
        )
    }

    /**
     * Returns one serializer per element index in descriptor order. Entries 4 and 7 come from
     * EventModel.serializers, and the rest are fixed library or project serializers. The
     * descriptor relies on this array for its element descriptors, so a misordered entry mislabels
     * a field.
     */
    override fun childSerializers(): Array<KSerializer<*>> {
        val serializers = EventModel.serializers
        return arrayOf(
            StringSerializer,
            LongSerializer,
            LongSerializer,
            StringSerializer,
            serializers[4],
            IntSerializer,
            StringSerializer,
            serializers[7],
            BooleanSerializer,
            BooleanSerializer,
            IntSerializer,
            EventTypeSerializer,
            StringSerializer,
            StringSerializer,
            StringSerializer,
            BooleanSerializer,
            BooleanSerializer,
            NullableStringSerializer,
            PreviewStyleSerializer,
            FilterPhotoSerializer,
            RevealPhotoSerializer,
            StatusSerializer,
            FilterPhotoListSerializer
        )
    }

    /**
     * Each field is written only if it differs from the default that deserialize assumes, or if
     * the format asks for defaults. For example, numberOfGuest 5 is skipped and reads back as 5,
     * while 6 is written.
     */
    override fun serialize(encoder: Encoder, value: EventModel) {
        val output = encoder.beginStructure(descriptor)
        val serializers = EventModel.serializers

        // Fields still at their default value are written only when the format asks for defaults
        if (output.shouldEncodeElementDefault(descriptor, 0) || value.id != "") {
            output.encodeStringElement(descriptor, 0, value.id)
        }
        if (output.shouldEncodeElementDefault(descriptor, 1) || value.createdTimeInterval != 0L) {
            output.encodeLongElement(descriptor, 1, value.createdTimeInterval)
        }
        if (output.shouldEncodeElementDefault(descriptor, 2) || value.expiredTimeInterval != 0L) {
            output.encodeLongElement(descriptor, 2, value.expiredTimeInterval)
        }
        if (output.shouldEncodeElementDefault(descriptor, 3) || value.adminId != "") {
            output.encodeStringElement(descriptor, 3, value.adminId)
        }
        // Lists are compared with an empty list, so only non-empty lists are written unless
        // defaults are requested.
        if (output.shouldEncodeElementDefault(descriptor, 4) || value.participants != listOf<String>()) {
            output.encodeSerializableElement(descriptor, 4, serializers[4], value.participants)
        }
        if (output.shouldEncodeElementDefault(descriptor, 5) || value.photoPerPerson != 0) {
            output.encodeIntElement(descriptor, 5, value.photoPerPerson)
        }
        if (output.shouldEncodeElementDefault(descriptor, 6) || value.albumId != "") {
            output.encodeStringElement(descriptor, 6, value.albumId)
        }
        if (output.shouldEncodeElementDefault(descriptor, 7) || value.hosts != listOf<String>()) {
            output.encodeSerializableElement(descriptor, 7, serializers[7], value.hosts)
        }
        // allowAdditionalUpload defaults to true, so it is written only when false. The other
        // booleans default to false and are written only when true.
        if (output.shouldEncodeElementDefault(descriptor, 8) || !value.allowAdditionalUpload) {
            output.encodeBooleanElement(descriptor, 8, value.allowAdditionalUpload)
        }
        if (output.shouldEncodeElementDefault(descriptor, 9) || value.guestCanViewGallery) {
            output.encodeBooleanElement(descriptor, 9, value.guestCanViewGallery)
        }
        // The comparison value 5 must stay equal to the start value in deserialize, or an omitted
        // count would decode differently.
        if (output.shouldEncodeElementDefault(descriptor, 10) || value.numberOfGuest != 5) {
            output.encodeIntElement(descriptor, 10, value.numberOfGuest)
        }
        if (output.shouldEncodeElementDefault(descriptor, 11) || value.type != EventType.schedule) {
            output.encodeSerializableElement(descriptor, 11, EventTypeSerializer, value.type)
        }
        if (output.shouldEncodeElementDefault(descriptor, 12) || value.title != "") {
            output.encodeStringElement(descriptor, 12, value.title)
        }
        if (output.shouldEncodeElementDefault(descriptor, 13) || value.subTitle != "") {
            output.encodeStringElement(descriptor, 13, value.subTitle)
        }
        // ctaTitle is written only when it differs from "Take photo", the same string deserialize
        // starts from.
        if (output.shouldEncodeElementDefault(descriptor, 14) || value.ctaTitle != "Take photo") {
            output.encodeStringElement(descriptor, 14, value.ctaTitle)
        }
        if (output.shouldEncodeElementDefault(descriptor, 15) || value.allowLiveActivity) {
            output.encodeBooleanElement(descriptor, 15, value.allowLiveActivity)
        }
        if (output.shouldEncodeElementDefault(descriptor, 16) || value.paidEvent) {
            output.encodeBooleanElement(descriptor, 16, value.paidEvent)
        }
        // A null coverImage differs from the empty default, so it is written as null and decoded
        // back to an empty string.
        if (output.shouldEncodeElementDefault(descriptor, 17) || value.coverImage != "") {
            output.encodeSerializableElement(descriptor, 17, NullableStringSerializer, value.coverImage)
        }
        // The enum fields are compared with the same constants deserialize starts from: none,
        // none, during and active.
        if (output.shouldEncodeElementDefault(descriptor, 18) || value.previewStyle != PreviewStyle.none) {
            output.encodeSerializableElement(descriptor, 18, PreviewStyleSerializer, value.previewStyle)
        }
        if (output.shouldEncodeElementDefault(descriptor, 19) || value.filterType != FilterPhoto.none) {
            output.encodeSerializableElement(descriptor, 19, FilterPhotoSerializer, value.filterType)
        }
        if (output.shouldEncodeElementDefault(descriptor, 20) || value.revealPhoto != RevealPhoto.during) {
            output.encodeSerializableElement(descriptor, 20, RevealPhotoSerializer, value.revealPhoto)
        }
        if (output.shouldEncodeElementDefault(descriptor, 21) || value.status != Status.active) {
            output.encodeSerializableElement(descriptor, 21, StatusSerializer, value.status)
        }
        if (output.shouldEncodeElementDefault(descriptor, 22) || value.extraFilters != listOf<FilterPhoto>()) {
            output.encodeSerializableElement(descriptor, 22, FilterPhotoListSerializer, value.extraFilters)
        }
        // Closing the structure finishes the object in the output. Skipped fields leave no trace,
        // which is why every element in the descriptor is optional.
        output.endStructure(descriptor)
    }
}
