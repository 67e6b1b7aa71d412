package storage

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.intPreferencesKey
import androidx.datastore.preferences.core.stringPreferencesKey
import androidx.datastore.preferences.preferencesDataStore
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map

// One preferences file for the whole app; the delegate keeps a single DataStore per process.
private val Context.appPreferences: DataStore<Preferences> by preferencesDataStore(name = "local_storage")

/**
 * The app's local key-value store (Preferences DataStore): session count, premium flag, user ids,
 * token, profile, cached events, current event id, subscription status and the stored purchases.
 * String values read as "" while unset; encrypted or JSON values are stored as the callers give
 * them.
 */
class LocalStorage(val context: Context) {

    // Public, unlike the other keys: no method here reads or writes the session count, so it is
    // used through dataStore directly.
    val sessionCountKey = intPreferencesKey("session_count")
    private val isProKey = booleanPreferencesKey("is_pro")
    private val userIdKey = stringPreferencesKey("user_id")
    private val tokenKey = stringPreferencesKey("token")
    private val userProfileKey = stringPreferencesKey("user_profile")
    // The name of the profile entry, for callers that read the store directly.
    val profileKey: String get() = userProfileKey.name
    private val eventsKey = stringPreferencesKey("events")
    private val eventIdKey = stringPreferencesKey("event_id")
    private val subscriptionStatusKey = stringPreferencesKey("subscription_status")
    private val filterKey = stringPreferencesKey("filter_purchase")
    private val purchaseKey = stringPreferencesKey("purchase")

    // The context argument only picks the file; the delegate hands back the same store for any
    // context in the process.
    fun dataStore(context: Context): DataStore<Preferences> = context.appPreferences

    // Same store as dataStore.
    fun dataStoreOf(context: Context): DataStore<Preferences> = dataStore(context)

    // An unset key and a saved empty string both read as "". The flow emits again on every edit of
    // the file, edits of other keys included.
    private fun read(key: Preferences.Key<String>): Flow<String> =
        dataStore(context).data.map { preferences -> preferences[key] ?: "" }

    // edit is one atomic read-modify-write and returns once the file is written.
    private suspend fun write(key: Preferences.Key<String>, value: String) {
        dataStore(context).edit { preferences -> preferences[key] = value }
    }

    // No method of this class reads the premium flag back.
    suspend fun setPremium(isPro: Boolean) {
        dataStore(context).edit { preferences -> preferences[isProKey] = isPro }
    }

    fun getUserId(): Flow<String> = read(userIdKey)

    // The signed-in user's id, which the home screen fetches events for.
    fun idFlow(): Flow<String> = getUserId()

    suspend fun saveUserId(userId: String) = write(userIdKey, userId)

    // The Facebook sign-in and the account's deletion name the same id so.
    suspend fun saveUid(uid: String) = saveUserId(uid)

    fun userFlow(): Flow<String> = getUserId()

    // Nothing in this class reads tokenKey.
    suspend fun saveToken(token: String) = write(tokenKey, token)

    /** The user profile as JSON. */
    fun getUserProfile(): Flow<String> = read(userProfileKey)

    fun getData(): Flow<String> = getUserProfile()

    suspend fun saveUserProfile(json: String) = write(userProfileKey, json)

    suspend fun save(json: String) = saveUserProfile(json)

    /** The cached event list as JSON. */
    suspend fun readString(): String = read(eventsKey).first()

    suspend fun setEventId(eventId: String) = write(eventIdKey, eventId)

    fun getSubscriptionStatus(): Flow<String> = read(subscriptionStatusKey)

    fun jsonState(): Flow<String> = getSubscriptionStatus()

    /** The subscription status, encrypted. */
    suspend fun saveState(json: String) = write(subscriptionStatusKey, json)

    /** The premium filter purchase, encrypted. */
    fun observeFilter(): Flow<String> = read(filterKey)

    suspend fun saveFilter(json: String) = write(filterKey, json)

    /** The unlimited-photo purchase, encrypted. */
    fun observePurchase(): Flow<String> = read(purchaseKey)

    // Reads the purchase entry, not tokenKey.
    val accessTokenFlow: Flow<String> get() = observePurchase()

    suspend fun saveString(json: String) = write(purchaseKey, json)
}
