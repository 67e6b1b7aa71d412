/*
 * Runs the startup sequence and then the consent setup, in that order, within a scope the caller
 * supplies.
 */
package appinit

import app.splash.ConsentInitializer
import app.splash.AnalyticsInitCoroutine
import app.splash.RemoteConfigFetchCoroutine
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class ParallelStartup(
    private var scope: CoroutineScope,
    private val initializer: Analytics,
    private val mlAnalysis: AnalyticsInitCoroutine,
    private val cyneza: RemoteConfigFetchCoroutine,
    private val remoteConfig: ConsentInitializer
) {

    suspend fun run(): Job {

        val startupJob = scope.launch {
            StartupSequence(initializer, mlAnalysis, cyneza).run()
        }

        // Waiting here means ConsentInitCoroutine is launched only after every StartupSequence
        // step has returned; run itself does not wait for the Job it returns.
        startupJob.join()

        return scope.launch(
            Dispatchers.Main,
            block = ConsentInitCoroutine(remoteConfig, initializer)
        )
    }
}
