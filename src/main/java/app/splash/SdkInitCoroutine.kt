/*
 * When invoked, it hands the stored context to AnalyticsDispatcher.initialize.
 */
package app.splash

import android.content.Context
import app.analytics.AnalyticsDispatcher

class SdkInitCoroutine(
    private val context: Context
) {

    suspend operator fun invoke() {
        AnalyticsDispatcher.initialize(context)
    }

}
