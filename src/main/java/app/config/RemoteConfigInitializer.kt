package app.config

import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import kotlinx.coroutines.CoroutineScope

/**
 * Startup block run with withContext; R8 merged several blocks into one class told apart by kind.
 * Kind 2 (the only one called) sets up Remote Config: it takes the shared instance, which answers
 * from the in-app defaults (RemoteConfigDefaults).
 */
class RemoteConfigInitializer(private val kind: Int) : suspend (CoroutineScope) -> Unit {
    /**
     * The kind is not read. This only obtains the instance; nothing is fetched or activated here.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        FirebaseRemoteConfig.getInstance()
    }
}
