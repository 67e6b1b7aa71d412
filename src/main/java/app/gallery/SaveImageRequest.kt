/*
 * Holds a Context, an ImageModelDisplay and a completion callback as an ImageRequest; toString
 * shares SaveImageAction's SaveImage label.
 */
package app.gallery

import android.content.Context

data class SaveImageRequest(
    val context: Context,
    val imageModel: ImageModelDisplay,
    val onComplete: () -> Unit
) : ImageRequest() {
    override fun toString(): String =
        "SaveImage(context=$context, imageModel=$imageModel, onComplete=$onComplete)"
}
