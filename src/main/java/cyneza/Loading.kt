package cyneza

/**
 * Products are not loaded yet; the state CynezaManager starts with.
 */
object Loading : PurchaseState()
