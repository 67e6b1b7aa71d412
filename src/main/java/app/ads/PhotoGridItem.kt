package app.ads

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.dp
import app.upload.UploadItem
import coil.compose.AsyncImage
import theme.AppColors

/**
 * One cell of the picker's grid (PhotoListContent2), missing from the tree and written from that caller: the
 * device image, and a tap that runs the first commit's SelectionToggle over the picker state ([pickerState]), the
 * selection and the most that may still be picked ([maxSelection]); a picked image shows its place in the
 * selection. The two ints the grid hands on are kept as given: nothing in the tree says what the cell does with them.
 */
class PhotoGridItem(
    private val pickerState: MutableState<Any?>,
    private val maxSelection: Int,
    private val onItemClick: (Any?) -> Any?,
    private val selection: MutableState<Any?>,
    private val startIndex: Int,
    private val endIndex: Int,
) : (Any?, Composer, Int) -> Any? {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(item: Any?, composer: Composer, changed: Int): Any? {
        (@Composable {
            // The cast throws for any item that is not an UploadItem.
            val image = item as UploadItem
            // Keyed on the image and the limit, so the toggle is rebuilt when either one changes.
            val toggle = remember(image, maxSelection) { SelectionToggle(onItemClick, pickerState, selection, image, maxSelection) }
            // indexOf gives -1 for an unpicked image, so place is 0 and no badge shows. The first
            // picked image shows 1, the third shows 3.
            val place = (selection.value as List<*>).indexOf(image) + 1
            // The whole cell is the tap target. aspectRatio(1f) keeps its height equal to its
            // width.
            Box(Modifier.aspectRatio(1f).clickable { toggle.invoke() }) {
                AsyncImage(image.uri, null, Modifier.fillMaxSize(), contentScale = ContentScale.Crop)
                // The background sits between the two paddings: the circle lies 4 dp inside the
                // corner and reaches 6 dp past the number on each side.
                if (place > 0) Text("$place", Modifier.align(Alignment.TopEnd).padding(4.dp).background(AppColors.Accent, CircleShape).padding(horizontal = 6.dp), Color.White)
            }
        } as (Composer, Int) -> Unit)(composer, changed)
        return Unit
    }
}
