/*
 * Holds the picker's image lists, upload progress and flags, pending toast text and remaining
 * upload allowance as one immutable value that is replaced wholesale on each change.
 */
package app.imagepicker

data class ImagePickerState(
    val image: List<Any>,
    val filteredImage: List<Any>,
    val isUploading: Boolean,
    val progress: Float,
    val toast: String?,
    val uploadSuccess: Boolean?,
    val availableImage: Int
) {
    /**
     * Worked mask example: mask 63 sets bits 1 through 32 and keeps every field except
     * availableImage. A clear bit on image or filteredImage with a null argument throws at the
     * non-null assertion.
     */
    companion object {
        /** copy as the lowered coroutines call it: each set bit of [mask] keeps that field's current value. */
        @JvmStatic
        fun copy(
            state: ImagePickerState, image: List<Any>?, filteredImage: List<Any>?, isUploading: Boolean, progress: Float,
            toast: String?, uploadSuccess: Boolean?, availableImage: Int, mask: Int,
        ) = ImagePickerState(
            if (mask and 1 != 0) state.image else image!!,
            if (mask and 2 != 0) state.filteredImage else filteredImage!!,
            if (mask and 4 != 0) state.isUploading else isUploading,
            if (mask and 8 != 0) state.progress else progress,
            if (mask and 16 != 0) state.toast else toast,
            if (mask and 32 != 0) state.uploadSuccess else uploadSuccess,
            if (mask and 64 != 0) state.availableImage else availableImage,
        )
    }
}
