/*
 * Holds one store purchase's details for verification as a serializable value; every property has
 * a default, so decoding tolerates missing keys.
 */
package com.garrebex.mlanalysis.models

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

@Serializable
@Keep
class PurchaseVerificationData(
    val acknowledged: Boolean = false,
    val autoRenewing: Boolean = false,
    val obfuscatedAccountId: String = "",
    val orderId: String = "",
    val packageName: String = "",
    val productId: String = "",
    val purchaseState: Int = 0,
    val purchaseTime: Long = 0,
    val purchaseToken: String = "",
    val quantity: Int = 0,
)
