package storage

import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.stringPreferencesKey

/**
 * DataStore edit block of app.home.SaveEventsTask: stores the event list JSON under "events", the
 * key LocalStorage.readString reads the cached list from.
 */
class SaveEventsBlock(private val eventsJson: String) : suspend (MutablePreferences) -> Unit {
    override suspend fun invoke(preferences: MutablePreferences) {
        // The key name must stay "events", the same as LocalStorage's eventsKey, or readString
        // returns "".
        preferences[stringPreferencesKey("events")] = eventsJson
    }
}
