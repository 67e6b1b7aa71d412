/*
 * Copies another ExtrasBase's extras into its own at construction; the Int constructor copies from
 * Empty.
 */
package app.extras

class AdExtras constructor(initialExtras: ExtrasBase) : ExtrasBase() {

    constructor(
        unused: Int,
    ) : this(
        initialExtras = Empty,
    )

    init {
        extras.putAll(initialExtras.extras)
    }
}
