package app.premium

/**
 * FilterViewModel's event: the loading flag to show (missing from the tree).
 */
data class FilterEvent(val isLoading: Boolean)
