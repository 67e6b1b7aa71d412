package analytics

import android.app.Application

/**
 * One per process, created by the first activity with the application; kind only tells the merged
 * holders apart.
 */
class FacebookEventsLogger(val application: Application, val kind: Int) {
    companion object {
        @JvmStatic
        var instance: FacebookEventsLogger? = null
    }
}
