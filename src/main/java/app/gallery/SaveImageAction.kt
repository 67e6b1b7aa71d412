/*
 * Holds a Context and a completion callback as an ImageAction; toString labels it SaveImage.
 */
package app.gallery

import android.content.Context

public data class SaveImageAction(
    val context: Context,
    val onComplete: () -> Unit
) : ImageAction() {
    override fun toString(): String = "SaveImage(context=$context, onComplete=$onComplete)"
}
