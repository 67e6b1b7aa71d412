/*
 * Draws one entry of a list: a remote image cropped to a rounded rectangle, an optional premium
 * badge in its top-right corner, and a text label below. Sizes come from screenHeight, so tiles
 * scale with the display. The first and last entries get 16 dp of extra outer padding. The badge
 * appears only when the item is premium and the shared hideBadge state is false.
 */
package app.premium

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import image.RemoteImage
import theme.AppColors
import theme.AppTypography
import photography.event.photo.sharing.R

class EventListItem(
    private val items: List<FilterModelView>,
    private val screenHeight: Int,
    private val listState: MutableState<List<FilterModelView>>,
    private val hideBadge: MutableState<Boolean>,
) {
    @Composable
    fun Item(index: Int) {
        // index must be valid for items. The end padding instead checks listState's last index, so
        // it lands on the last tile only when both lists have the same length.
        val item = this.items[index]
        val padding = if (index == 0) 16.dp else 0.dp
        val endPadding = if (index == this.listState.value.lastIndex) 16.dp else 0.dp
        // Example: a screenHeight of 812 gives a tile width of about 140 dp, a height of about 92
        // dp with the 0.657 ratio, and vertical padding of about 16 dp.
        val imageWidth = this.screenHeight * 0.1724f

        Column(modifier = Modifier
            .padding(start = padding, end = endPadding)
            .padding(vertical = (this.screenHeight * 0.0197f).dp)
            .wrapContentSize()
            .padding(4.dp),
            verticalArrangement = Arrangement.spacedBy(12.dp),
            horizontalAlignment = Alignment.CenterHorizontally) {
            // The Box stacks the badge over the image, which lets the badge align to TopEnd.
            Box {
                RemoteImage(
                    item.image,
                    Modifier
                        .width(imageWidth.dp)
                        .height((imageWidth * 0.657f).dp)
                        .clip(RoundedCornerShape(8)),
                    Alignment.Center,
                    ContentScale.Crop,
                )

                // Reading hideBadge.value during composition makes the item recompose when the
                // shared flag changes.
                if (item.isPremium && !this@EventListItem.hideBadge.value) {
                    Image(
                        painter = painterResource(R.drawable.ic_premium),
                        contentDescription = null,
                        modifier = Modifier
                            .padding(top = 1.dp, end = 3.dp)
                            .size(16.dp)
                            .align(Alignment.TopEnd),
                        contentScale = ContentScale.Crop,
                    )
                }
            }

            Text(text = stringResource(item.title),
                style = AppTypography.scaled(AppTypography.styles().small)
                    .copy(color = AppColors.textSecondary))
        }
    }
}
