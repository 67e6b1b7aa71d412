/*
 * Image request carrying a context, a displayed image and a completion callback.
 */
package app.gallery

import android.content.Context

data class ShareImage(
    val context: Context,
    val imageModel: ImageModelDisplay,
    val onComplete: () -> Unit
) : ImageRequest()
