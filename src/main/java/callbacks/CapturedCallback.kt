package callbacks

import java.util.concurrent.ExecutorService

/** Cancellation handler of a capture (CapturePhotoJob): shuts down the capture's executor. */
class CapturedCallback(private val executor: ExecutorService, private val kind: Int) : (Throwable?) -> Unit {
    override fun invoke(cause: Throwable?) {
        // Already queued tasks may still finish, but the executor accepts no new ones.
        executor.shutdown()
    }
}
