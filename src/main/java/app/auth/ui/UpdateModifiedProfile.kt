/*
 * Carries a profile's new name, optional image string and a Context as a UiEvent.
 */
package app.auth.ui

import android.content.Context

data class UpdateModifiedProfile(
    val context: Context,
    val image: String?,
    val name: String,
) : UiEvent()
