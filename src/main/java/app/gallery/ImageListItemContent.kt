/*
 * Emits one vertical spacer inside a lazy list item, sized by kind.
 */
package app.gallery

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import components.VerticalSpacer

public class ImageListItemContent(
    private val kind: Int
) {
    @Composable
    public fun LazyItemScope.Content() {
        // Kind 0 gives 16; every other value gives 70.
        when(kind) {
            0 -> VerticalSpacer(16)

            else -> VerticalSpacer(70)
        }
    }

    /**
     * itemContentOne takes the 16 branch, and itemContentTwo takes the 70 branch.
     */
    public companion object {
        public val itemContentOne: ImageListItemContent =
            ImageListItemContent(
                kind = 0
            )

        public val itemContentTwo: ImageListItemContent = ImageListItemContent(kind = 1)
    }
}
