package app.gallery

public data class FilterImageAction(
    val type: Int,
    val participantImageInfoModel: ParticipantImageInfo? = null,
) : ImageRequest() {
    override fun toString(): String =
        "FilterImage(type=$type, participantImageInfoModel=$participantImageInfoModel)"
}
