package tabs

/**
 * What the photo preview runs once its share has started (DeferredActionFactory, kind 4). It gets
 * neither a context nor a view model, so it has nothing to show or update: it does nothing. `kind`
 * is R8's merge index.
 */
class TabClickAction(private val kind: Int) : () -> Unit {
    /**
     * Does nothing for every kind; kind is never read.
     */
    override fun invoke() {}
}
