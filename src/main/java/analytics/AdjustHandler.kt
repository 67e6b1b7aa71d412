/*
 * Forwards app analytics to the Adjust SDK. init reads the params as an AdjustCustomConfig, starts
 * the SDK and only then marks the handler ready. Subscription purchases are decoded from their
 * JSON payload and sent as Play Store subscriptions, then echoed through AnalyticsDispatcher as a
 * separate event. One-time purchases go out as revenue events. Other events are forwarded only
 * when the config maps their name to an Adjust event token.
 */
package analytics

import tracking.AnalyticsHandlerParams
import android.content.Context
import com.adjust.sdk.Adjust
import com.adjust.sdk.AdjustConfig
import com.adjust.sdk.AdjustEvent
import com.adjust.sdk.AdjustPlayStoreSubscription
import com.garrebex.mlanalysis.models.PurchaseVerificationData
import app.analytics.AnalyticsDispatcher
import app.analytics.event.AnalyticsEvent
import tracking.AnalyticsHandler
import tracking.PurchaseEvent
import timber.log.Timber

/**
 * Adjust analytics handler
 */
class AdjustHandler(val params: AnalyticsHandlerParams) : AnalyticsHandler() {


    /**
     * Set by init and read by trackEvent, so calling trackEvent before init throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var config: AdjustCustomConfig
    private var initialized = false
    private val eventTokens = mutableMapOf<String, String>()

    override fun init(context: Context) {
        // Throws ClassCastException if the handler was built with any other params type.
        config = params as AdjustCustomConfig
        val adjustConfig = AdjustConfig(context, "", "production")

        adjustConfig.setOnEventTrackingFailedListener { adjustEventFailure ->

        }
        adjustConfig.setOnEventTrackingSucceededListener {
        }
        adjustConfig.setOnSessionTrackingFailedListener { adjustSessionFailure ->
        }
        adjustConfig.setOnSessionTrackingSucceededListener {
        }

        // Lets the SDK keep sending tracked data while the app is in the background.
        adjustConfig.sendInBackground = true

        Adjust.onCreate(adjustConfig)
        // Timber.tag applies only to the next log call, which is why it is repeated before each
        // message.
        Timber.tag("Adjust")
        Timber.d("initialized")
        initialized = true
    }

    override fun isReady() = initialized

    override fun trackPurchase(event: PurchaseEvent) {
        if (event.isSubscription) {
            // event.data must be JSON matching PurchaseVerificationData; a malformed payload makes
            // decodeFromString throw before anything reaches Adjust.
            val data = AnalyticsDispatcher.json.decodeFromString(
                PurchaseVerificationData.serializer(),
                event.data
            )
            // toLong drops any fractional part of the price, so 4990000.0 becomes 4990000.
            val adjustPlayStoreSubscription = AdjustPlayStoreSubscription(
                event.price.toLong(),
                event.currency,
                data.productId,
                data.orderId,
                event.signature,
                data.purchaseToken
            )
            adjustPlayStoreSubscription.purchaseTime = data.purchaseTime

            Adjust.trackPlayStoreSubscription(adjustPlayStoreSubscription)

            // Values are read back from the subscription object, so the echoed event carries what
            // Adjust received, in this key order.
            val props = linkedMapOf<String, Any?>(
                "price" to adjustPlayStoreSubscription.price,
                "currency" to adjustPlayStoreSubscription.currency,
                "sku" to adjustPlayStoreSubscription.sku,
                "orderId" to adjustPlayStoreSubscription.orderId,
                "signature" to adjustPlayStoreSubscription.signature,
                "purchaseToken" to adjustPlayStoreSubscription.purchaseToken
            )
            AnalyticsDispatcher.dispatch(AnalyticsEvent("adjust_track_subscription", props))

            Timber.tag("Adjust")
            Timber.d("purchase sent")
        } else {
            // With no token stored under this key, the one-time purchase is not reported.
            eventTokens["purchase_success_onetime"]?.let { eventToken ->
                val adjustEvent = AdjustEvent(eventToken)
                adjustEvent.setRevenue(event.price, event.currency)
                Adjust.trackEvent(adjustEvent)
                Timber.tag("Adjust")
                Timber.d("purchase sent")
            }
        }

    }

    override fun trackEvent(event: AnalyticsEvent) {
        val eventName = event.name
        if (config.eventTokens.containsKey(eventName)) {
            val eventToken = config.eventTokens.getValue(eventName).toString()
            val adjustEvent = AdjustEvent(eventToken)
            // Each param value is sent as its toString text.
            event.params?.forEach { (key, value) ->
                adjustEvent.addPartnerParameter(key, value.toString())
            }
            Adjust.trackEvent(adjustEvent)
            Timber.tag("Adjust")
            Timber.d("sent: %s", eventName)
        }
    }
}
