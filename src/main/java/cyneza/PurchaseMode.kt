package cyneza

/**
 * Where a purchase was started; screenName goes out with the purchase event.
 */
enum class PurchaseMode(val screenName: String) {
    /**
     * screenName is the exact text sent with the purchase event.
     */
    Normal("Normal"),
}
