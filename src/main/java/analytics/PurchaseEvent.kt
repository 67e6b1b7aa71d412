package analytics

/**
 * A completed purchase as reported to analytics: transaction id (the purchase signature), the
 * full receipt JSON, price and currency, the product id and extra parameters.
 */
data class PurchaseEvent(
    val transactionId: String,
    val fullReceipt: String,
    val currency: String,
    val amount: String,
    val iapName: String,
    val stickerParams: Map<String, String?>,
)
