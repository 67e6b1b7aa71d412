package tracking

import android.os.Bundle
import app.analytics.event.bundleOf

/**
 * A purchase as the handlers receive it: whether it is a subscription, the purchase JSON from Play
 * ([data]), price, currency, the purchase signature and extra parameters.
 */
class PurchaseEvent(
    val isSubscription: Boolean,
    val data: String,
    val price: Double,
    val currency: String,
    val signature: String,
    val params: Map<String, Any?>,
) {
    /**
     * Only params go into the bundle; price, currency, data and signature are left out.
     */
    fun toBundle(): Bundle = bundleOf(params)
}
