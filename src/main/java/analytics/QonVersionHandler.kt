/*
 * Starts Qonversion in analytics mode with the API key from QonVersionHandlerParams. Each purchase
 * only asks the SDK to sync purchases; the event's contents are ignored. The handler reports ready
 * right after initialize. supports returns false for every event, and trackEvent does nothing.
 */
package analytics

import tracking.AnalyticsHandlerParams
import android.content.Context
import com.qonversion.android.sdk.Qonversion
import com.qonversion.android.sdk.QonversionConfig
import com.qonversion.android.sdk.dto.QLaunchMode
import com.qonversion.android.sdk.dto.QUser
import com.qonversion.android.sdk.dto.QonversionError
import com.qonversion.android.sdk.listeners.QonversionUserCallback
import timber.log.Timber
import app.analytics.event.AnalyticsEvent
import tracking.AnalyticsHandler
import tracking.PurchaseEvent
import tracking.SyncableHandler

/**
 * Qonversion analytics handler
 */
class QonVersionHandler(private val params: AnalyticsHandlerParams) : AnalyticsHandler(), SyncableHandler {


    private var userId: String? = null
    private var initialized = false

    override fun init(context: Context) {
        // Throws ClassCastException when the handler was built with any other params type.
        val qonParams = params as QonVersionHandlerParams
        val launchMode = QLaunchMode.Analytics
        val config: QonversionConfig = QonversionConfig.Builder(
            context,
            qonParams.apiKey,
            launchMode
        ).build()
        Qonversion.initialize(config)
        // Keeps the Qonversion user id once it is known; an error leaves it unset.
        Qonversion.shared.userInfo(object : QonversionUserCallback {
            // userId is set only here, so it may still be null after init returns.
            override fun onSuccess(user: QUser) { userId = user.qonversionId }

            override fun onError(error: QonversionError) {}
        })
        Timber.tag("QonVersion")
        Timber.d("initialized")
        initialized = true
    }

    override fun isReady() = initialized

    override fun trackPurchase(event: PurchaseEvent) {
        Qonversion.shared.syncPurchases()
    }

    override fun trackEvent(event: AnalyticsEvent) {
    }

    override fun supports(event: AnalyticsEvent) = false
}
