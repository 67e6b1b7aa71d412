/*
 * Photo filters a user can pick, each pairing a label string resource, a preview drawable and a
 * value string equal to its constant name, with encoding and decoding handed to
 * FilterPhotoSerializer.
 */
package photography.event.photo.sharing.data

import app.event.model.FilterPhotoSerializer
import androidx.annotation.Keep
import kotlinx.serialization.Serializable
import photography.event.photo.sharing.R

// Filter values for photos
@Serializable(with = FilterPhotoSerializer::class)
@Keep
enum class FilterPhoto(val stringRes: Int, val previewImage: Int, val value: String) {
    // No filter applied
    none(
        R.string.photo_filter_none,
        R.drawable.ic_preview_image,
        "none"
    ),

    /**
     * Every entry uses ic_preview_image as its preview, so the entries differ only by label and
     * value.
     */
    disposable(
        R.string.revealPhoto_disposable,
        R.drawable.ic_preview_image,
        "disposable"
    ),

    blackWhite(
        R.string.revealPhoto_blackWhite,
        R.drawable.ic_preview_image,
        "blackWhite"
    ),

    vintage(
        R.string.revealPhoto_vintage,
        R.drawable.ic_preview_image,
        "vintage"
    ),

    film(
        R.string.revealPhoto_film,
        R.drawable.ic_preview_image,
        "film"
    ),

    polaroid(
        R.string.revealPhoto_polaroid,
        R.drawable.ic_preview_image,
        "polaroid"
    );
    /**
     * Empty, but Kotlin needs a companion declared before companion extension functions can be
     * added.
     */
    companion object
}
