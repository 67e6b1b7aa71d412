/*
 * Pairs an ImageModelDisplay with a completion callback as an ImageRequest; toString shares
 * DeleteImageAction's DeleteImage label.
 */
package app.gallery

data class DeleteImageRequest(
    val imageModel: ImageModelDisplay,
    val onComplete: () -> Unit
) : ImageRequest() {
    override fun toString(): String = "DeleteImage(imageModel=$imageModel, onComplete=$onComplete)"
}
