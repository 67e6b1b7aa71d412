package app.color

import android.app.Activity
import android.content.Context
import android.view.inputmethod.InputMethodManager

/**
 * The static helper that ContextAction kinds 1 and 2 call with a context before their callback.
 * Written from its callers: ui/RequestFocusAction calls the same helper class (there
 * helpers.ColorFactory.hideKeyboard(context)), so [prepare] hides the soft keyboard of the activity.
 */
object ColorFactory {
    /**
     * Java callers can write ColorFactory.prepare(context) without going through INSTANCE.
     */
    @JvmStatic
    fun prepare(context: Context) {
        // Only an Activity with a focused view has a keyboard to hide; any other context does
        // nothing.
        val view = (context as? Activity)?.currentFocus ?: return
        (context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager).hideSoftInputFromWindow(view.windowToken, 0)
    }
}
