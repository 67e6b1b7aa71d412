package app.storage.flow

import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.intPreferencesKey
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.map

/**
 * One stored value of storage.LocalStorage's preferences, by kind: 4 the session count (0 while
 * unset), 7 whether this is the first open (true until the home screen has opened once, see
 * app.storage.PreferenceEdit kind 2), 3 the home screen's isEnabled flag (false while unset; its
 * key name is not in the tree).
 */
class PreferenceFlow(val data: Flow<Preferences>, val kind: Int) : Flow<Any> {
    /**
     * The chosen key is mapped again on every emission of the store. Any kind other than 4 or 3
     * reads the first-open flag.
     */
    override suspend fun collect(collector: FlowCollector<Any>) = data.map { preferences ->
        when (kind) {
            // A missing key reads as its default, so an empty store gives 0, false or true.
            4 -> preferences[intPreferencesKey("session_count")] ?: 0
            3 -> preferences[booleanPreferencesKey("is_enabled")] ?: false
            else -> preferences[booleanPreferencesKey("is_first_open")] ?: true
        }
    }.collect(collector)
}
