package app.ads2

/**
 * What AdLifecycleObserver.adController holds: ClickHandler kind 16 calls setActive(false) on it
 * when an ad is closed or failed. Nothing in the tree implements it or sets adController.
 */
interface AdController {
    /**
     * Implementations get only the new flag, with no ad type or unit id.
     */
    fun setActive(active: Boolean)
}
