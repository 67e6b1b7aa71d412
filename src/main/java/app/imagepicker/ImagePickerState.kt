package app.imagepicker

/**
 * availableImage holds the count returned by uploadedCount for the album.
 */
data class ImagePickerState(
    val image: List<Any>,
    val filteredImage: List<Any>,
    val isUploading: Boolean,
    val progress: Float,
    val toast: String?,
    val uploadSuccess: Boolean?,
    val availableImage: Int
)
