package app.common

/**
 * Completion callback passed to app.home.HomeViewModel.updateItems (R8-merged no-op lambdas; kind
 * 4 is the only one used, by HomeInitLoaderCoroutine and ListEventHandler). It does nothing.
 */
class ItemTransform(@Suppress("unused") val kind: Int) : () -> Unit {
    /**
     * Empty on purpose: callers need a completion callback and nothing happens on completion.
     */
    override fun invoke() {}
}
