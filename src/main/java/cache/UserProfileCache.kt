package cache

import app.event.model.UserProfile

/**
 * The signed-in user's profile, kept for the process after sign-in (missing from the tree;
 * SignInViewModel sets it).
 */
object UserProfileCache {
    /**
     * Null until sign-in sets it, and gone when the process ends.
     */
    var profile: UserProfile? = null
}
