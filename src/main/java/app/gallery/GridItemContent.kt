/*
 * Renders one gallery grid cell: a remote image cropped to a fixed height with a shared-element
 * transition, and a bar along its bottom edge holding the owner's name and a "more" icon. A
 * GridItemContent instance holds the settings shared by all cells, and invoke is called once per
 * item. Tapping the image runs PhotoSendTask with the navigator. Tapping the icon runs
 * SetValueAction, which is given the shared imageClick state. Both handlers receive the same
 * action kind, which is derived from variant.
 */
package app.gallery

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.animation.ExperimentalSharedTransitionApi
import androidx.compose.animation.SharedTransitionScope
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.navigation.NavHostController
import image.RemoteImage
import theme.AppColors
import theme.AppTypography as AppTheme
import photography.event.photo.sharing.R

/**
 * Holds the transition scopes, screen width, navigator, shared selection state and layout variant,
 * so each cell needs only its item. The operator invoke lets an instance be called like a
 * composable function.
 */
@OptIn(ExperimentalSharedTransitionApi::class)
class GridItemContent(
    val scope: SharedTransitionScope,
    val pageState: AnimatedContentScope,
    val width: Int,
    val navigator: NavHostController,
    val imageClick: MutableState<ImageModelDisplay?>,
    val variant: Int
) {

    /**
     * actionKind is 0 when variant is 0 and 1 for any other value, and it goes to both click
     * handlers.
     */
    @Composable
    operator fun invoke(gridScope: Any, item: ImageModelDisplay) {
        // Variant 0 wraps the trailing icon in a clickable circle; any other variant makes the icon itself clickable
        val actionKind = if (variant == 0) 0 else 1

        Box {
            // The key comes from the item's string form, so another shared element is paired with
            // this image only if it builds the same string.
            val imageKey = "image-$item"
            // Clip and border use one shape so that the border follows the rounded corners.
            val cornerShape = RoundedCornerShape(3.dp)

            // The handler is rebuilt only when the item or the navigator changes.
            val openClick = remember(item, navigator) { PhotoSendTask(actionKind, item, navigator) }
            // The width is used directly as a dp count, so a width of 1000 gives a height of 358
            // dp. Clip comes before clickable, so the ripple stays inside the rounded corners.
            RemoteImage(
                item.url,
                with(scope) { Modifier.sharedElement(rememberSharedContentState(imageKey), pageState) }
                    .height((width * 0.358).dp)
                    .fillMaxWidth()
                    .clip(cornerShape)
                    .border(1.dp, AppColors.imageBorder, cornerShape)
                    .clickable(onClick = openClick),
                Alignment.TopCenter,
                ContentScale.Crop
            )

            // Name bar with a gradient scrim at the bottom of the image
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .align(Alignment.BottomCenter)
                    .background(Brush.verticalGradient(listOf(Color.Transparent, AppColors.overlayScrim))),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // A null owner name is shown as "No Name".
                val images = item.ownerName ?: "No Name"
                // The theme style keeps its font settings but takes the overlay colour so the text
                // stays readable on the scrim.
                val textStyle = AppTheme.typography(AppTheme.colors().bodyText).copy(color = AppColors.overlayContent)
                Text(
                    text = images,
                    modifier = Modifier.padding(8.dp),
                    maxLines = 1,
                    style = textStyle
                )

                // Both icon branches use this tint.
                val iconTint = ColorFilter.tint(AppColors.overlayContent)
                if (variant == 0) {
                    val selectClick = remember(item) { SetValueAction(item, imageClick, actionKind) }
                    // Clip comes before clickable, so the ripple is circular. The 8 dp padding
                    // inside makes the touch area 16 + 2 × 8 = 32 dp.
                    Box(
                        modifier = Modifier.clip(CircleShape).clickable(onClick = selectClick)
                    ) {
                        Image(
                            painter = painterResource(R.drawable.ic_more),
                            contentDescription = null,
                            modifier = Modifier.padding(8.dp).size(16.dp).clip(CircleShape),
                            contentScale = ContentScale.Fit,
                            colorFilter = iconTint
                        )
                    }
                } else {
                    val painter = painterResource(R.drawable.ic_more)
                    val selectClick = remember(item) { SetValueAction(item, imageClick, actionKind) }
                    // Here clickable follows the padding, so only the 16 dp icon area responds,
                    // not the 32 dp that variant 0 gives.
                    Image(
                        painter = painter,
                        contentDescription = null,
                        modifier = Modifier.padding(8.dp).size(16.dp).clip(CircleShape).clickable(onClick = selectClick),
                        contentScale = ContentScale.Fit,
                        colorFilter = iconTint
                    )
                }
            }
        }
    }
}
