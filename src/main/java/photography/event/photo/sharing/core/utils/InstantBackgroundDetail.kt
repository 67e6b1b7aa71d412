package photography.event.photo.sharing.core.utils

import androidx.annotation.Keep

/**
 * Background options for instant events.
 *
 * @property value The background number (1-5).
 */
@Keep
enum class InstantBackgroundDetail(val value: Int) {
    /** Background option 1 */
    Instant1(1),

    /** Background option 2 */
    Instant2(2),

    /** Background option 3 */
    Instant3(3),

    /** Background option 4 */
    Instant4(4),

    /** Background option 5 */
    Instant5(5)
}
