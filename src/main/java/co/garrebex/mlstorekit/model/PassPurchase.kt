package co.garrebex.mlstorekit.model

import androidx.annotation.Keep
import co.garrebex.mlstorekit.StoreProductType
import com.android.billingclient.api.Purchase

/**
 * Represents a confirmed purchase returned from Google Play Billing.
 *
 * This class wraps the raw [Purchase] objects obtained from Play Billing and aligns them
 * with the [StoreProductType] they represent.
 *
 * See also:
 * - [Purchase]
 * - [StoreProductType]
 *
 */
@Keep
data class PassPurchase(
    /**
     * The type of product associated with this purchase.
     *
     * One of [StoreProductType.ONETIME] or [StoreProductType.SUBSCRIPTION].
     */
    val productType: StoreProductType,

    /**
     * List of purchase details returned by the Play Billing system.
     *
     * Each [Purchase] within this list contains transaction metadata such as
     * order ID, signature, and token.
     */
    val purchases: List<Purchase>
)
