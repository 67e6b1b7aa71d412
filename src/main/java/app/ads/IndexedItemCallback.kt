/*
 * Turns a numeric argument into an index and calls block with that index and the item at it.
 */
package app.ads

class IndexedItemCallback(val kind: Int, val block: (Int, Any?) -> Any?, val items: List<*>) : (Any?) -> Any? {
    override fun invoke(value: Any?): Any? {
        val index: Int = (value as Number).toInt()
        return block(index, items[index])
    }

}
