/*
 * Sets up analytics for the splash screen. First it registers an AnalyticsListener on
 * AnalyticsDispatcher. Then it runs the dispatcher setup on the IO dispatcher for Firebase, Adjust
 * and Qon destinations. Finally it refreshes the Adjust handler's parameters from the remote
 * defaults.
 */
package app.splash

import android.content.Context
import app.analytics.AnalyticsDispatcher
import app.analytics.AnalyticsSource
import analytics.AdjustCustomConfig
import analytics.AdjustHandler
import app.callbacks.AnalyticsListener
import app.config.RemoteConfigContract
import app.config.remote.CompositionHelpers
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class AnalyticsInitCoroutine(
    private val viewModel: SplashViewModel
) {
    suspend operator fun invoke(context: Context) {
        val analyticsConfig = AdjustCustomConfig(CompositionHelpers.defaultMap())

        val analyticsDestinations = arrayListOf(
            AnalyticsSource.FIREBASE,
            AnalyticsSource.ADJUST,
            AnalyticsSource.QON_VERSION
        )

        // Built from the context and the number 5, then handed to AnalyticsDispatcher.setup.
        val remoteConfig =
            RemoteConfigContract(
                context,
                5
            )


        // Immediately register the handler
        AnalyticsDispatcher.listener = AnalyticsListener(viewModel, context, 6)

        // The coroutine suspends here until setup finishes, so the destinations loop below sees
        // the handlers that setup registered.
        withContext(Dispatchers.IO) {
            // Setup everything
            AnalyticsDispatcher.setup(
                context = context,
                config = analyticsConfig,
                destinations = analyticsDestinations,
                remoteConfigContract = remoteConfig,

            )
        }

        // A fresh defaultMap replaces the parameters of the first AdjustHandler found. The break
        // leaves any later AdjustHandler untouched, and nothing changes if none is present.
        val params = CompositionHelpers.defaultMap()
        for (handler in AnalyticsDispatcher.destinations) {
            if (handler is AdjustHandler) {
                handler.params.clear()
                handler.params.putAll(params)
                break
            }
        }


    }
}
