package app.analytics

import analytics.AdjustCustomConfig
import analytics.AdjustHandler
import analytics.FacebookAnalyticsHandler
import analytics.PurchaseEvent
import analytics.QonVersionHandler
import analytics.QonVersionHandlerParams
import android.content.Context
import app.analytics.event.AnalyticsEvent
import app.config.RemoteConfigContract
import dto.AnalyticsDto
import java.util.concurrent.CopyOnWriteArrayList
import kotlinx.serialization.json.Json
import tracking.AnalyticsHandler

/**
 * Entry point for analytics: the splash sets it up with the services to use, and events and
 * purchases sent here go to every handler that is ready and accepts them. Other callers use the
 * names logEvent, log and track for [dispatch].
 */
object AnalyticsDispatcher {

    /** Reads purchase data JSON; unknown keys are skipped, since Play's purchase JSON has more. */
    val json = Json { ignoreUnknownKeys = true }

    /** Receives every dispatched event before the handlers do. */
    var listener: ((AnalyticsEvent) -> Unit)? = null

    /** The handlers built by setup, one per destination, in the order given. */
    val destinations: MutableList<AnalyticsHandler> = CopyOnWriteArrayList()

    /** The user's id for purchase flows; null until the app sets it. */
    var userId: String? = null

    /** Another name callers use for [userId]. */
    val accountId: String?
        get() = userId

    var context: Context? = null
        private set

    var remoteConfigContract: RemoteConfigContract? = null
        private set

    /** Keeps the application context. */
    fun initialize(context: Context) {
        this.context = context.applicationContext ?: context
    }

    /**
     * Replaces the handlers with one per destination and initialises each; a handler that throws
     * while initialising stops setup there. The app's Qonversion project key is not in the tree, so
     * the Qonversion handler gets an empty key.
     */
    fun setup(
        context: Context,
        config: AdjustCustomConfig,
        destinations: List<AnalyticsSource>,
        remoteConfigContract: RemoteConfigContract,
    ) {
        initialize(context)
        this.remoteConfigContract = remoteConfigContract
        this.destinations.clear()
        for (source in destinations) {
            val handler = when (source) {
                AnalyticsSource.FIREBASE -> FacebookAnalyticsHandler(1)
                AnalyticsSource.ADJUST -> AdjustHandler(config)
                AnalyticsSource.QON_VERSION -> QonVersionHandler(QonVersionHandlerParams(""))
            }
            handler.init(context)
            this.destinations += handler
        }
    }

    fun dispatch(event: AnalyticsEvent) {
        listener?.invoke(event)
        for (handler in destinations) {
            if (handler.isReady() && handler.supports(event)) {
                handler.trackEvent(event)
            }
        }
    }

    fun logEvent(event: AnalyticsEvent) = dispatch(event)

    fun log(event: AnalyticsEvent) = dispatch(event)

    fun track(event: AnalyticsEvent) = dispatch(event)

    /**
     * Sends a completed purchase to every ready handler. It counts as a subscription when a price
     * was found for it (only subscription packages have one); price and, when the event has none,
     * currency come from the purchase context.
     */
    fun track(event: PurchaseEvent, analyticsDto: AnalyticsDto) {
        val purchase = tracking.PurchaseEvent(
            isSubscription = event.amount.isNotEmpty(),
            data = event.fullReceipt,
            price = analyticsDto.price ?: 0.0,
            currency = event.currency.ifEmpty { analyticsDto.currency.orEmpty() },
            signature = event.transactionId,
            params = event.stickerParams,
        )
        for (handler in destinations) {
            if (handler.isReady()) {
                handler.trackPurchase(purchase)
            }
        }
    }
}
