/*
 * A cancellation callback for a mutex waiter. Kind 0 unlocks with the continuation's owner. Any
 * other kind first writes that owner through ownerUpdater, then unlocks.
 */
package semaphore

class CancelHandler(
    val mutex: MutexImpl,
    val continuation: CancellableContinuationWithOwner,
    val kind: Int
) : (Throwable) -> Unit {
    override fun invoke(cause: Throwable) {
        when (kind) {
            0 -> mutex.unlock(continuation.owner)
            else -> {
                MutexImpl.ownerUpdater.set(mutex, continuation.owner)
                mutex.unlock(continuation.owner)
            }
        }
    }
}
