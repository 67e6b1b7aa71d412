package A0

import z0.B0_2
import z0.e_2

/**
 * Base of all node operations.
 */
abstract class G_2(
    @JvmField val a: Int = 0,
    @JvmField val b: Int = 0
) {
    /**
     * Applies this operation to the node, using the applier, the state and the update callback.
     */
    abstract fun a(
        node: H_2,
        applier: e_2,
        state: B0_2,
        updateNode: D8.a_2
    )

    /**
     * Label for an int parameter.
     */
    open fun b(i: Int): String = "IntParameter($i)"

    /**
     * Label for an object parameter.
     */
    open fun c(i: Int): String = "ObjectParameter($i)"

    /**
     * Final, so every operation is labelled by its own class name; an anonymous class gives an
     * empty string.
     */
    final override fun toString(): String = this::class.simpleName.orEmpty()
}
