/*
 * Reads the saved profile JSON from the preferences data store and decodes it into a UserProfile.
 * Its name then goes into the view model's content together with the given event.
 */
package app.event

import androidx.datastore.preferences.core.stringPreferencesKey
import app.event.model.EventModel
import app.event.model.UserProfile
import json.JsonUtils as JsonProvider
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map

suspend fun CoroutineScope.RestoreSettingsCoroutine(scope: EventViewModel, settingsId: EventModel) {
    val settingsJson = scope.localStorage.run {
        // first() takes only the value stored now, so collecting ends after one emission.
        dataStore(context).data.map { settings ->
            settings[stringPreferencesKey(profileKey)] ?: ""
        }
    }.first()
    val settings = JsonProvider.json.decodeFromString(UserProfile.serializer(), settingsJson)

    scope.updateContent(
        scope.contentFlow.value.copy(
            event = settingsId,
            userName = settings.name
        )
    )

}
