/*
 * Reads items[index] and discards the value, returning null for every kind; an index outside 0
 * until items.size throws ArrayIndexOutOfBoundsException.
 */
package app.ads

class ArrayIndexLambda(
    val items: Array<Any?>,
    val kind: Int,
) : (Int) -> Any? {
    override operator fun invoke(index: Int): Any? {
        when (this.kind) {
            0 -> {
                this.items[index]
                return null
            }
            else -> {
                this.items[index]
                return null
            }
        }
    }
}
