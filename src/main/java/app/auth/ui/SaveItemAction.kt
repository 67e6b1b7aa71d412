/*
 * Turns a UserProfile into a ProfileModel and stores both in the next state.
 */
package app.auth.ui

import app.event.model.ProfileModel
import app.event.model.UserProfile

suspend fun CaptureViewModel.saveItemAction(item: UserProfile) {
    val newProfile = ProfileModel(
        avatar = item.image,
        name = item.name,
        alias = when {
            item.email.isNotEmpty() -> item.email.split('@').first()
            else -> item.name.lowercase()
        },
        email = item.email
    )
    processEvent(
        state.value.copy(
            userProfile = item,
            profile = newProfile
        )
    )
}
