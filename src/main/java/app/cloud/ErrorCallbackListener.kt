/*
 * Turns a task failure into one of three actions, chosen by kind. Kind 0 calls the callback with
 * the message, kind 1 calls it with the exception itself, and any other kind runs a rescheduling
 * step on the target object. The one-argument constructor uses kind 1.
 */
package app.cloud

import com.google.android.gms.tasks.OnFailureListener

class ErrorCallbackListener(private val target: Any?, private val kind: Int) : OnFailureListener {
    constructor(callback: (Any?) -> Unit) : this(callback, kind = kind1)

    override fun onFailure(exception: Exception) {
        // Both kind0 and kind1 cast target to a function, so target must be a lambda whenever
        // either kind is used.
        when (kind) {
            kind0 -> (target as (Any) -> Unit)(exception.message ?: "Something went wrong")
            kind1 -> (target as (Any) -> Unit)(exception)
            else -> {
                // backs off the token refresh delay and schedules the next attempt
                if (exception is j8.k) {
                    val logger = w8.g_2.f
                    logger.e("Failure to refresh token; scheduling refresh after failure")
                    val refresher = (target as o5.A_2).c as w8.g_2
                    val currentDelay = refresher.b.toInt()
                    // Worked sequence: 30, 60, 120, 240 and 480 each double, 960 stays at 960, and
                    // any other value restarts at 30.
                    refresher.b =
                        if (currentDelay == 30 || currentDelay == 60 || currentDelay == 120 || currentDelay == 240 || currentDelay == 480) {
                            2L * refresher.b
                        } // double the last delay
                        else if (currentDelay == 960) 960L else 30L
                    val currentTimeMillis = System.currentTimeMillis()
                    // The new value, times 1000, is added to the current time in milliseconds and
                    // used as the postDelayed delay.
                    refresher.a = currentTimeMillis + refresher.b * 1000L
                    logger.e("Scheduling refresh for " + refresher.a)
                    refresher.d.postDelayed(refresher.e, refresher.b * 1000L)
                }
            }
        }
    }

    companion object {
        const val kind0: Int = 0
        const val kind1: Int = 1
    }
}
