package co.garrebex.mlstorekit.model

import androidx.annotation.Keep
import com.android.billingclient.api.AccountIdentifiers
import com.android.billingclient.api.Purchase
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient

/**
 * Represents a successful or pending purchase transaction from the BillingClient.
 *
 * ## Stored
 * `MLPurchase` is [Serializable]; only the original purchase JSON and its signature
 * are serialized (as a wrapper around BillingClient's [Purchase]). All other values
 * are read from them when the object is created.
 *
 * ---
 *
 * @property jsonData Raw JSON payload returned by BillingClient.
 * @property signature Signature of the purchase for signature verification.
 */
@Serializable
@Keep
class MLPurchase(
    private val jsonData: String,
    val signature: String,
) {
    /**
     * Convenience constructor for passing a BillingClient's [Purchase] directly.
     *
     */
    constructor(purchase: Purchase) : this(
        jsonData = purchase.originalJson,
        signature = purchase.signature,
    )

    /**
     * A unique identifier for this purchase token.
     *
     * Maps to [Purchase.getPurchaseToken].
     */
    @Transient
    val purchaseToken: String = toPurchase().purchaseToken

    /**
     * The state of the purchase. Can be any of:
     * - [Purchase.PurchaseState.PENDING]
     * - [Purchase.PurchaseState.PURCHASED]
     * - [Purchase.PurchaseState.UNSPECIFIED_STATE]
     *
     * Maps to [Purchase.getPurchaseState].
     */
    @Transient
    val purchaseState: Int = toPurchase().purchaseState

    /**
     * The app package name of the application from which the purchase originated.
     *
     * Example: `"com.example.myapp"`
     *
     * Maps to [Purchase.getPackageName].
     */
    @Transient
    val packageName: String = toPurchase().packageName

    /**
     * IDs of the products included in this purchase.
     *
     * Maps to [Purchase.getProducts].
     */
    @Transient
    val productIds: List<String> = toPurchase().products

    /**
     * Optional account/profile identifiers. Can be obfuscated account ID and profile ID.
     *
     * If either is non-null, this will contain an instance of [AccountIdentifiers].
     *
     * Maps to [Purchase.getAccountIdentifiers].
     */
    @Transient
    val accountIdentifiers: AccountIdentifiers? = toPurchase().accountIdentifiers

    /**
     * The Google Play order ID associated with this purchase.
     *
     * Maps to [Purchase.getOrderId].
     */
    @Transient
    val orderId: String? = toPurchase().orderId

    /**
     * The quantity of the purchased item(s).
     *
     * If not explicitly provided, defaults to `1`.
     *
     */
    @Transient
    val quantity: Int = toPurchase().quantity

    /**
     * If present, the developer's payload string specified during the purchase request.
     *
     * Maps to [Purchase.getDeveloperPayload].
     */
    @Transient
    val developerPayload: String = toPurchase().developerPayload

    /**
     * Raw original JSON string from BillingClient.
     *
     * Maps to [Purchase.getOriginalJson].
     */
    @Transient
    val originalJson: String = toPurchase().originalJson

    /**
     * The timestamp (UTC milliseconds) when this purchase was made.
     *
     * Maps to [Purchase.getPurchaseTime].
     */
    @Transient
    val purchaseTime: Long = toPurchase().purchaseTime

    /**
     * Returns `true` if the purchase has been acknowledged already by this app.
     *
     * Maps to [Purchase.isAcknowledged].
     */
    @Transient
    val isAcknowledged: Boolean = toPurchase().isAcknowledged

    /**
     * Returns `true` if the purchase is set to auto-renewing (e.g., a subscription plan).
     *
     * Maps to [Purchase.isAutoRenewing].
     */
    @Transient
    val isAutoRenewing: Boolean = toPurchase().isAutoRenewing

    /**
     * Internally reconstructs this [MLPurchase] as a BillingClient [Purchase].
     */
    internal fun toPurchase(): Purchase {
        // Every transient property calls this, so a new Purchase is parsed from jsonData once per
        // property at construction; invalid JSON makes construction throw. Only jsonData and
        // signature are serialized, and after deserialization these properties are computed again
        // from them, so the two must stay unchanged together. Caching one Purchase would mean
        // keeping it out of serialization the same way, since it is not serializable.
        return Purchase(jsonData, signature)
    }
}
