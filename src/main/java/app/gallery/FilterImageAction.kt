/*
 * Carries an integer type and an optional ParticipantImageInfoModel, null by default, as an
 * ImageRequest.
 */
package app.gallery

public data class FilterImageAction(
    val type: Int,
    val participantImageInfoModel: ParticipantImageInfoModel? = null,
) : ImageRequest() {
    override fun toString(): String =
        "FilterImage(type=$type, participantImageInfoModel=$participantImageInfoModel)"
}
