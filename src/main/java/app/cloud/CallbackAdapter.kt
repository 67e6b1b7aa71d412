package app.cloud

/** A failure handed on to [callback] as its message (kind: the caller's merge index). */
class CallbackAdapter(private val callback: Function1<*, *>, private val kind: Int) : (Throwable) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(error: Throwable) {
        (callback as (Any?) -> Any?)(error.message ?: "Something went wrong")
    }
}
