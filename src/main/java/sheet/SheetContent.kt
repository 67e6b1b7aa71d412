/*
 * Renders a rounded panel whose height comes from a pixel count. The panel holds a scrollable list
 * built by sheetItems, with a fading strip laid over its bottom that carries a circular close
 * control. The constructor captures every value and callback, and invoke draws them inside a Box,
 * where later children paint over earlier ones. Item clicks and dismissal are handed to
 * sheetItems, while the close control calls onClose directly.
 */
package sheet

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import theme.AppColors

// Sheet body: a list of items with a close button on a gradient strip over the bottom.
class SheetContent(
    private val heightPx: Int,
    private val onDismiss: () -> Unit,
    private val color: Int,
    private val items: List<CanvasElement>,
    private val onItemClick: (CanvasElement) -> Unit,
    private val onClose: () -> Unit,
) {

    @Composable
    operator fun invoke(columnScope: ColumnScope) {
        // heightPx is scaled by 0.7 and used as dp with no density conversion, so a value of 1000
        // gives a 700.dp panel.
        Box(
            modifier = Modifier
                .height((heightPx * 0.7).dp)
                .background(AppColors.surface, RoundedCornerShape(32.dp))
        ) {
            // The outer 100.dp bottom padding matches the strip height, so the list stops above
            // the strip. With the inner 24.dp inset as well, the list sits 124.dp from the bottom
            // and 24.dp from each side.
            LazyColumn(
                modifier = Modifier
                    .padding(bottom = 100.dp)
                    .fillMaxWidth()
                    .padding(24.dp)
            ) {
                // Runs in the LazyColumn content block and receives the same colour, items and two
                // callbacks that the constructor captured.
                sheetItems(color, items, onDismiss, onItemClick)
            }
            // Declared after the list, so it draws on top of it. The gradient runs from opaque
            // surface colour at its top edge to transparent at its bottom edge.
            Box(
                modifier = Modifier
                    .height(100.dp)
                    .fillMaxWidth()
                    .align(Alignment.BottomCenter)
                    .background(Brush.verticalGradient(listOf(AppColors.surface, Color.Transparent)))
            ) {
                // clip is applied before clickable, so the press feedback stays inside the 36.dp
                // circle.
                Box(
                    modifier = Modifier
                        .size(36.dp)
                        .align(Alignment.Center)
                        .background(AppColors.outline, CircleShape)
                        .border(1.dp, AppColors.outlineVariant, CircleShape)
                        .clip(CircleShape)
                        .clickable { onClose() }
                ) {
                    // The 20.dp icon is centred in the 36.dp circle and tinted white. With a null
                    // contentDescription, accessibility services get no label for the control.
                    Image(
                        painter = painterResource(R.drawable.close),
                        contentDescription = null,
                        modifier = Modifier
                            .size(20.dp)
                            .align(Alignment.Center),
                        alignment = Alignment.Center,
                        contentScale = ContentScale.Fit,
                        colorFilter = ColorFilter.tint(Color.White)
                    )
                }
            }
        }
    }
}
