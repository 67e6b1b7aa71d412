package cyneza

/**
 * Purchase progress published by CynezaManager.uiState: Loading until products are loaded, then
 * Initialized, Purchased, CancelPurchase or Failed.
 */
sealed class PurchaseState
