package dialogs

/** An action that does nothing (missing from the tree, written from its caller). */
class EmptyAction(private val kind: Int) : () -> Unit {
    /**
     * Does nothing for every kind; kind is never read.
     */
    override fun invoke() {}
}
