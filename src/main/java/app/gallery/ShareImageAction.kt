/*
 * Holds a Context and a completion callback as an ImageAction; toString labels it ShareImage.
 */
package app.gallery

import android.content.Context

data class ShareImageAction(
    val context: Context,
    val onComplete: () -> Unit
) : ImageAction() {
    override fun toString(): String = "ShareImage(context=$context, onComplete=$onComplete)"
}
