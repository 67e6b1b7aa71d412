package photography.suggest.ui

/**
 * Upload status of the photo suggestion list, as DateFormatter (variant 0) picks it: Empty for an
 * empty list, else Success, Uploading or Default. Written from that caller; only its entries.
 */
enum class SuggestState {
    /**
     * Empty applies to an empty list, before any upload status is looked at.
     */
    Empty,
    Success,
    Uploading,
    Default,
}
