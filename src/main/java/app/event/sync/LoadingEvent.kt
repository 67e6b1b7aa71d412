package app.event.sync

/**
 * Sets the store screen's loading flag (missing from the tree; PurchaseResultHandler names it
 * SetLoading).
 */
data class LoadingEvent(val isLoading: Boolean) : ViewModelArg()
