/*
 * Runs app startup under a 15-second limit, or goes straight to consent setup when disabled. The
 * ParallelStartup is built inside the timeout scope, so the consent coroutine it launches is a
 * child there and also counts against the limit.
 */
package appinit

import android.content.Context
import android.util.Log
import app.splash.AnalyticsInitCoroutine
import app.splash.ConsentCallback
import app.splash.ConsentInitializer
import app.splash.RemoteConfigFetchCoroutine
import kotlinx.coroutines.withTimeout

class Analytics(val context: Context) {

    var disabled = false

    suspend fun retryWithTimeout(
        mlAnalysis: AnalyticsInitCoroutine,
        cyneza: RemoteConfigFetchCoroutine,
        consentInitializer: ConsentInitializer,
        onError: ConsentCallback
    ) {

        if (disabled) {
            consentInitializer.invoke()
            return
        }

        try {
            // The whole startup gets 15 seconds before it is reported as failed.
            withTimeout(15000L) {

                ParallelStartup(
                    this,
                    this@Analytics,
                    mlAnalysis,
                    cyneza,
                    consentInitializer
                ).run()

            }
        } catch (ex: Exception) {
            // Any exception, including the timeout's cancellation, ends here; a null message skips
            // only the log, and onError still runs.
            ex.message?.let {
                Log.e("AppInitializer", it)
            }
            onError.invoke(ex)
        }
    }
}
