/*
 * Composable content for one lazy-list cell that draws an upload's image as a cropped, bordered
 * thumbnail, with 4-unit spacers before the first cell and after the last. The thumbnail width
 * comes from itemSize. The last index is taken from a list nested inside selectionState, not from
 * items, so the trailing spacer follows that list's size.
 */
package app.ads

import androidx.compose.foundation.border
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.key
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.dp
import app.ui.components.ImageComposables
import theme.AppColors
import app.upload.UploadItem
import coil.compose.AsyncImage

class LazyItemContent(val itemSize: Int, val items: List<UploadItem>, val selectionState: MutableState<Any?>) {
    @Composable
    operator fun LazyItemScope.invoke(index: Int) {
        val item = items[index]
        // Keying by index ties any remembered state inside this block to the position in the list,
        // not to the upload itself.
        key(index) {
            if (index == 0) {
                ImageComposables.Spacer(4)
            }
            // Width is itemSize * 0.155 * 0.57 dp, so an itemSize of 400 gives about 35.3 dp; the
            // height fills the row.
            AsyncImage(
                model = item.uri,
                contentDescription = null,
                modifier = Modifier
                    .width((itemSize * 0.155f * 0.57f).dp)
                    .fillMaxHeight()
                    .border(1.dp, AppColors.strokeColor, RectangleShape),
                alignment = Alignment.TopCenter,
                contentScale = ContentScale.Crop
            )
            // The selection state holds another state with the current list
            if (index == ((selectionState.value as MutableState<*>).value as List<*>).lastIndex) {
                ImageComposables.Spacer(4)
            }
        }
    }

}
