package photography.event.photo.sharing.core.utils

import app.tabs.InstantBackgroundSerializer
import androidx.annotation.Keep
import kotlinx.serialization.Serializable

/**
 * Background options for instant events.
 *
 * @property value The background number (1-5).
 */
@Serializable(with = InstantBackgroundSerializer::class)
@Keep
enum class InstantBackground(val value: Int) {
    /** Background option 1 */
    Instant1(1),

    /** Background option 2 */
    Instant2(2),

    /** Background option 3 */
    Instant3(3),

    /** Background option 4 */
    Instant4(4),

    /** Background option 5 */
    Instant5(5);
    /**
     * The empty companion object gives a target for extension functions declared elsewhere, such
     * as lookups by value.
     */
    companion object
}
