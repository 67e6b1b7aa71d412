package app.storage

import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.booleanPreferencesKey
import kotlin.coroutines.Continuation

/**
 * DataStore edit blocks, by kind (R8 merge index). Kind 2 (app.home.HomeInitCoroutine, right after
 * it read the first-open flag) marks the first open as done. The key it wrote is not in the tree.
 */
class PreferenceEdit(
    private val kind: Int,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<Unit>?,
) : suspend (MutablePreferences) -> Unit {
    override suspend fun invoke(preferences: MutablePreferences) {
        // Any other kind leaves the preferences unchanged.
        when (kind) {
            // Once this is stored, PreferenceFlow kind 7 reads false instead of its default of
            // true.
            2 -> preferences[booleanPreferencesKey("is_first_open")] = false
        }
    }
}
