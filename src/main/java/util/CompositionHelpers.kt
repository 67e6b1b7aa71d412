package util

/** R8's outlines of data class hashCode steps (app.wheel.SelectorOptions): add the field's hash, then multiply. */
object CompositionHelpers {
    /**
     * The argument order differs in each helper, and Int overflow wraps. Example: hashBoolean(0,
     * 31, true) = (0 + 1231) × 31 = 38161.
     */
    @JvmStatic
    fun hashBoolean(hash: Int, multiplier: Int, value: Boolean) = (hash + value.hashCode()) * multiplier

    @JvmStatic
    fun hashLong(hash: Int, value: Long, multiplier: Int) = (hash + value.hashCode()) * multiplier

    @JvmStatic
    fun hashFloat(value: Float, hash: Int, multiplier: Int) = (hash + value.hashCode()) * multiplier
}
