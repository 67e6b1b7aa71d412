/*
 * Source of an image, cameraRoll or capture; ImageModel defaults sourceType to capture.
 */
package photography.event.photo.sharing.data

import app.event.model.SourceTypeSerializer
import androidx.annotation.Keep
import kotlinx.serialization.Serializable

@Serializable(with = SourceTypeSerializer::class)
@Keep
enum class SourceType {
    cameraRoll,
    capture;
    companion object
}
