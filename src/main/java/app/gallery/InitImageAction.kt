/*
 * Carries an ImageModel as an ImageAction; toString shares InitAlbumEvent's InitArg label.
 */
package app.gallery

import photography.event.photo.sharing.data.ImageModel

data class InitImageAction(
    val imageModel: ImageModel
) : ImageAction() {
    override fun toString(): String = "InitArg(imageModel=$imageModel)"
}
