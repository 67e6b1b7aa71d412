/*
 * Event carrying a decoded UserProfile for the view model to apply.
 */
package app.auth.ui

import app.event.model.UserProfile

data class UpdateUserProfile(val userProfile: UserProfile) : UpdateEvent()
