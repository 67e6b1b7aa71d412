package app.gallery

import app.ads.ShareActionRunner

/**
 * The custom toString labels this action DeleteImage rather than the class name.
 */
public data class DeleteImageAction(
    val onComplete: ShareActionRunner
) : ImageAction() {
    override fun toString(): String = "DeleteImage(onComplete=$onComplete)"
}
