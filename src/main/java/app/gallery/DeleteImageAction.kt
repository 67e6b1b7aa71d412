/*
 * Carries a completion callback as an ImageAction; toString labels it DeleteImage.
 */
package app.gallery


public data class DeleteImageAction(
    val onComplete: () -> Unit
) : ImageAction() {
    override fun toString(): String = "DeleteImage(onComplete=$onComplete)"
}
