/*
 * Reads the first stored profile JSON value, decodes it into a UserProfile and dispatches it to
 * the view model; an empty string dispatches nothing.
 */
package app.auth.ui

import app.event.model.UserProfile
import json.JsonUtils as JsonProvider
import kotlinx.coroutines.flow.first

class LoadUserProfileCoroutine(private val viewModel: CaptureViewModel) {
    suspend fun run() {
        val profileJson = viewModel.localStorage.getData().first()
        if (profileJson.isNotEmpty()) {
            val decoded = JsonProvider.json
                .decodeFromString(UserProfile.serializer(), profileJson)
            viewModel.dispatchEvent(UpdateUserProfile(decoded))
        }
    }
}
