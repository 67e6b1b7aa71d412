package app.profile.holder

import app.event.model.UserProfile

/**
 * The signed-in user's profile for the whole process, stored by the splash once it is loaded.
 */
object UserProfileHolder {
    /**
     * The field is volatile, so a profile set on one thread is seen by reads on others. It stays
     * null until set.
     */
    @Volatile
    var profile: UserProfile? = null
}
