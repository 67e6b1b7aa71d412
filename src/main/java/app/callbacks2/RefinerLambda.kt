/*
 * A callback whose kind is set by the constructor used. Either kind calls owner.j() and returns
 * null, ignoring its input.
 */
package app.callbacks2

import kotlin.jvm.internal.Lambda
import app.callbacks2.H_2
import app.callbacks2.L_2

class RefinerLambda private constructor(
    val kind: Int,
    val owner: L_2,
    val items: List<*>,
) : Lambda<Any?>(1), Function1<Any?, Any?> {
    /**
     * The context and flag arguments are accepted but not stored.
     */
    constructor(items: List<*>, context: H_2, owner: L_2, flag: Boolean) : this(0, owner, items)
    constructor(scope: ec.n_2, items: List<*>, context: H_2, owner: L_2, flag: Boolean) : this(1, owner, items)

    override fun invoke(input: Any?): Any? {
        when (kind) {
            0 -> owner.j()
            else -> owner.j()
        }
        return null
    }
}
