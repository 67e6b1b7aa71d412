package app.gallery

import android.content.Context
import app.tabs.TabClickAction

data class ShareImageAction(
    val context: Context,
    val onComplete: TabClickAction
) : ImageAction() {
    /**
     * The toString includes the Context, so logging prints its string form.
     */
    override fun toString(): String = "ShareImage(context=$context, onComplete=$onComplete)"
}
