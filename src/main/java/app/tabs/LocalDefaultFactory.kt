package app.tabs

import androidx.activity.OnBackPressedDispatcher

/**
 * Default of the back dispatcher local: none until an activity provides one; kind only tells the
 * merged factories apart.
 */
class LocalDefaultFactory(val kind: Int) : () -> OnBackPressedDispatcher? {
    /**
     * Null means no dispatcher, so readers must cope with its absence outside an activity.
     */
    override fun invoke(): OnBackPressedDispatcher? = null
}
