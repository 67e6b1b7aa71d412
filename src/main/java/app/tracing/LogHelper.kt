package app.tracing

import timber.log.Timber

/**
 * R8 outline of the debug log call that follows Timber.tag("HomeViewModel") in
 * app.home.HomeInitCoroutine; the logged text is not in the tree.
 */
object LogHelper {
    fun logInit() {
        // Timber's tag applies only to the next log call, so this logs under the tag set just
        // before it.
        Timber.d("init")
    }
}
