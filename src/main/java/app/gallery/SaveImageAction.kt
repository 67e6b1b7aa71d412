package app.gallery

import android.content.Context
import app.auth.ui.SettingClickAction

public data class SaveImageAction(
    val context: Context,
    val onComplete: SettingClickAction
) : ImageAction() {
    /**
     * The toString includes the Context, so logging this prints the Context's own string form.
     */
    override fun toString(): String = "SaveImage(context=$context, onComplete=$onComplete)"
}
