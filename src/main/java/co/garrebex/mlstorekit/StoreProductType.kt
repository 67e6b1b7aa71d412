package co.garrebex.mlstorekit

import androidx.annotation.Keep
import com.android.billingclient.api.BillingClient.ProductType
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Represents the type of product to be purchased or queried.
 *
 *
 * @property SUBSCRIPTION Represents a **subscription-based** product.
 * @property ONETIME Represents a **one-time** (in-app) product.
 */
@Serializable
@Keep
enum class StoreProductType(val type: String) {
    /**
     * The serialized names match the BillingClient product type strings carried in type, so stored
     * and wire values agree.
     */
    @SerialName("subs")
    SUBSCRIPTION(ProductType.SUBS),

    /**
     * Renaming an entry does not change its stored form; changing a SerialName breaks reading data
     * already stored.
     */
    @SerialName("inapp")
    ONETIME(ProductType.INAPP)
}
