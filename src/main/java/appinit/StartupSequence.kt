/*
 * Initializes Firebase, then RemoteConfigInitializer, mlAnalysis and cyneza one after another,
 * each suspending before the next begins. Only the RemoteConfigInitializer block moves to
 * Dispatchers.IO; the rest runs on the caller's dispatcher.
 */
package appinit

import com.google.firebase.FirebaseApp
import app.config.RemoteConfigInitializer
import app.splash.AnalyticsInitCoroutine
import app.splash.RemoteConfigFetchCoroutine
import android.util.Log
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class StartupSequence(
    private val initializer: Analytics,
    private val mlAnalysis: AnalyticsInitCoroutine,
    private val cyneza: RemoteConfigFetchCoroutine
) {

    suspend fun run() {
        // Each step logs Start and Done under AppInitializer, so a Start with no matching Done
        // shows which step stalled or threw.
        Log.d("AppInitializer", "init Firebase -> Start")
        FirebaseApp.initializeApp(initializer.context)
        Log.d("AppInitializer", "init Firebase -> Done")

        Log.d("AppInitializer", "init RemoteConfig -> Start")
        withContext(
            Dispatchers.IO,
            RemoteConfigInitializer(2)
        )
        Log.d("AppInitializer", "init RemoteConfig -> Done")

        Log.d("AppInitializer", "init MLAnalysis -> Start")
        mlAnalysis(initializer.context)
        Log.d("AppInitializer", "init MLAnalysis -> Done")

        Log.d("AppInitializer", "init cynezaManager -> Start")
        cyneza()
        Log.d("AppInitializer", "init cynezaManager -> Done")
    }
}
