/*
 * A serializable record that pairs one image owner's id and name with that owner's images, all
 * defaulting to empty values.
 */
package app.gallery

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import photography.event.photo.sharing.data.ImageModel

@Serializable
@SerialName("photography.event.photo.sharing.core.ui.features.detail.ParticipantImageInfoModel")
data class ParticipantImageInfoModel(
    val id: String = "",
    val name: String = "",
    val imageList: List<ImageModel> = emptyList()
)
