package app.cloud

import timber.log.Timber
import com.google.android.gms.tasks.OnFailureListener

/**
 * Helper class to forward errors from Firebase task failures to a callback
 */
class ErrorForwarder(val onError: (Nothing) -> Any?, val context: Int) : OnFailureListener {

    /**
     * Forwards a failed task to a callback whose argument type is picked by context.
     */
    override fun onFailure(exception: Exception) {
        // The callback takes an exception for contexts 0-3 and a message otherwise
        @Suppress("UNCHECKED_CAST")
        val callback = onError as (Any) -> Unit
        // Contexts 0 to 3 pass the exception itself, 4 and 5 the message, 6 an upload message, and
        // any other value a download-URL message.
        when (context) {
            0 -> callback(exception)
            1 -> callback(exception)
            2 -> callback(exception)
            3 -> callback(exception)
            // The cast removes type checks, so a context must match the callback's real argument
            // type or the call fails with ClassCastException.
            4 -> callback(exception.message ?: "Something went wrong")
            5 -> callback(exception.message ?: "Something went wrong")
            6 -> {
                Timber.e("Failed to upload: $exception")
                callback("Failed to upload: ${exception.message}")
            }

            else -> {
                Timber.e("Failed to get download URL: $exception")
                callback("Failed to get download URL: ${exception.message}")
            }
        }
    }
}
