package listeners

class ListenerForwarder(
    var target: Any? = null,
    val kind: Int = 0
) : ResultListener {

    // kind 0 forwards to a listener set later, kind 1 to a reporter,
    // any other kind to every pending listener registered under the target key.
    override fun onResult(result: Any?) {
        when (kind) {
            // A null target throws here instead of dropping the result.
            0 -> {
                (target as ResultListener? ?: throw NullPointerException("Listener is not set."))
                    .onResult(result)
            }

            1 -> {
                // A null result is reported as Response(-3).
                val response = result as Response? ?: Response(-3)
                (target as Reporter).report(response)
            }

            else -> {
                val response = result as Response?
                synchronized(ListenerRegistry.lock) {
                    // The list is taken and removed under the lock but notified outside it, so
                    // each list is notified at most once.
                    val listeners =
                        ListenerRegistry.pendingListeners[target as String] as ArrayList<ResultListener>?
                            ?: return
                    ListenerRegistry.pendingListeners.remove(target as String)
                    listeners
                }.forEach { listener: ResultListener ->
                    listener.onResult(response)
                }
            }
        }
    }
}
