/*
 * Pairs a result with a cancellation handler; two instances are equal only when both the results
 * and the handlers compare equal, and hashCode combines the same two fields.
 */
package coroutine.context

class CompletedWithCancellation(
    @JvmField val onCancellation: (cause: Throwable) -> Unit,
    @JvmField val result: Any?
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CompletedWithCancellation) return false
        if (result != other.result) return false
        return onCancellation == other.onCancellation
    }

    override fun hashCode(): Int = (result?.hashCode() ?: 0) * 31 + onCancellation.hashCode()

    override fun toString(): String = "CompletedWithCancellation(result=$result, onCancellation=$onCancellation)"
}
