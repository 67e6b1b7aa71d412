/*
 * Reveal options, each pairing a label string resource with a value string that matches its
 * constant name; RevealPhotoSerializer handles encoding.
 */
package photography.event.photo.sharing.data

import app.event.model.RevealPhotoSerializer
import androidx.annotation.Keep
import kotlinx.serialization.Serializable
import photography.event.photo.sharing.R

@Serializable(with = RevealPhotoSerializer::class)
@Keep
enum class RevealPhoto(val stringRes: Int, val value: String) {
    /**
     * Declaration order sets each ordinal and the order of entries.
     */
    after(R.string.revealPhoto_after, "after"),
    during(R.string.revealPhoto_during, "during"),
    after12hours(R.string.revealPhoto_after12hours, "after12hours"),
    after24hours(R.string.revealPhoto_after24hours, "after24hours");
    companion object
}
