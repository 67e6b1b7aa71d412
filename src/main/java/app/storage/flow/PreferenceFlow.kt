package app.storage.flow

import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.intPreferencesKey
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.map

/**
 * One stored value of storage.LocalStorage's preferences, by kind: 4 the session count (0 while
 * unset), 7 whether the user is premium (false while unset).
 */
class PreferenceFlow(val data: Flow<Preferences>, val kind: Int) : Flow<Any> {
    override suspend fun collect(collector: FlowCollector<Any>) = data.map { preferences ->
        when (kind) {
            4 -> preferences[intPreferencesKey("session_count")] ?: 0
            else -> preferences[booleanPreferencesKey("is_pro")] ?: false
        }
    }.collect(collector)
}
