package injection

import android.content.Context
import androidx.activity.contextaware.OnContextAvailableListener
import photography.event.photo.sharing.MainActivity

/**
 * Creates the activity's component once, as soon as the activity has a context.
 */
class ContextListener(val activity: MainActivity, val kind: Int) : OnContextAvailableListener {
    override fun onContextAvailable(context: Context) {
        if (!activity.injected) {
            // The flag is set before building, so a repeated context callback never builds the
            // component twice.
            activity.injected = true
            activity.generatedComponent()
        }
    }
}
