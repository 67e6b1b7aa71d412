/*
 * Immutable state holding the avatar, user and profile models, and the forced-login and loading
 * flags.
 */
package app.auth.ui

import app.event.model.ProfileModel
import app.event.model.UserProfile

data class SettingState(
    val avatar: String?,
    val userProfile: UserProfile?,
    val profile: ProfileModel?,
    val forceLogin: Boolean,
    val isLoadings: Boolean
) : ComposeBase()
