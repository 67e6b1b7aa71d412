package util

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper

/**
 * The Activity behind a Context, unwrapping ContextWrappers (missing from the tree; sign-in and
 * purchase code call it on a composable's context). Throws when no Activity is found.
 */
fun Context.findActivity(): Activity {
    var context = this
    while (context is ContextWrapper) {
        if (context is Activity) return context
        context = context.baseContext
    }
    throw IllegalStateException("No Activity found for $this")
}
