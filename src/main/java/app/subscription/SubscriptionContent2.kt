/*
 * Draws the top bar for the subscription screens, with its look picked by an integer kind. Each
 * branch shows the same back drawable and calls popBackStack on the given NavController when
 * tapped, so the caller only chooses the style.
 */
package app.subscription

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController
import theme.AppColors
import theme.AppTypography
import photography.event.photo.sharing.R

@Composable
fun SubscriptionContent2(kind: Int, navController: NavController) {
    // Only 0 and 1 are matched; any other value, negative ones included, gets the last branch, a
    // bare 24 dp icon whose click shows no ripple because indication is null.
    when (kind) {
        // Padding is applied twice: 20 dp on top before fillMaxWidth, then 16 dp on each side
        // inside the full width, so the content sits 16 dp from the edges.
        0 -> Row(
            modifier = Modifier
                .padding(top = 20.dp)
                .fillMaxWidth()
                .padding(horizontal = 16.dp),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // The circle is painted before clip, so clip only bounds the click ripple; the 36 dp
            // button leaves 10 dp around its 16 dp icon.
            Box(
                modifier = Modifier
                    .padding(vertical = 8.dp)
                    .size(36.dp)
                    .background(AppColors.backButtonBackground, CircleShape)
                    .clip(CircleShape)
                    .clickable { navController.popBackStack() },
                contentAlignment = Alignment.Center,
            ) {
                Image(
                    painter = painterResource(R.drawable.ic_back),
                    contentDescription = null,
                    modifier = Modifier
                        .size(16.dp)
                        .align(Alignment.Center),
                    alignment = Alignment.Center,
                    contentScale = ContentScale.Fit,
                    colorFilter = ColorFilter.tint(AppColors.backButtonIcon),
                )
            }
            // With SpaceBetween the title sits between button and spacer; long titles wrap to
            // three lines, then end in an ellipsis.
            Text(
                text = stringResource(R.string.packages_title),
                modifier = Modifier.padding(horizontal = 16.dp),
                textAlign = TextAlign.Center,
                overflow = TextOverflow.Ellipsis,
                maxLines = 3,
                style = AppTypography.bold(AppTypography.typography().title).copy(color = AppColors.title),
            )
            // Empty placeholder of the back button's size keeps the title centered.
            Box(
                modifier = Modifier
                    .padding(vertical = 8.dp)
                    .size(36.dp)
                    .clip(CircleShape)
            )
        }

        // The header color spans the full width; its height is the 36 dp button plus 20 dp top and
        // 8 dp bottom padding, 64 dp in all.
        1 -> Box(
            modifier = Modifier
                .fillMaxWidth()
                .background(AppColors.headerBackground)
                .padding(start = 16.dp, top = 20.dp, bottom = 8.dp),
        ) {
            Box(
                modifier = Modifier
                    .size(36.dp)
                    .background(AppColors.closeButtonBackground, CircleShape)
                    .clip(CircleShape)
                    .align(Alignment.CenterStart)
                    .clickable { navController.popBackStack() },
            ) {
                // This icon is 20 dp and white, leaving 8 dp around it inside the 36 dp circle.
                Image(
                    painter = painterResource(R.drawable.ic_back),
                    contentDescription = null,
                    modifier = Modifier
                        .size(20.dp)
                        .align(Alignment.Center),
                    alignment = Alignment.Center,
                    contentScale = ContentScale.Fit,
                    colorFilter = ColorFilter.tint(Color.White),
                )
            }
        }

        else -> Image(
            painter = painterResource(R.drawable.ic_back),
            contentDescription = null,
            modifier = Modifier
                .size(24.dp)
                .clickable(
                    interactionSource = remember { MutableInteractionSource() },
                    indication = null,
                ) { navController.popBackStack() },
            alignment = Alignment.Center,
            contentScale = ContentScale.Fit,
            colorFilter = ColorFilter.tint(Color.White),
        )
    }
}
