package app.utils

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper

/**
 * The activity this context belongs to, found through its base contexts.
 */
fun Context.findActivity(): Activity {
    var context = this
    // An Activity is itself a ContextWrapper, so each level is checked before unwrapping; a
    // non-wrapper context ends the search and throws.
    while (context is ContextWrapper) {
        if (context is Activity) return context
        context = context.baseContext
    }
    throw IllegalStateException("No activity in this context")
}
