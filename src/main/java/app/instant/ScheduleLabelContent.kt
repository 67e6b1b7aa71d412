/*
 * Draws one tab label of a two-page pager: a text and, while its page is the pager's current one,
 * a tinted icon beside it. It reads the pager's current page during composition, so it recomposes
 * and switches between accent and inactive colors whenever the page changes. The kind picks both
 * the page it watches and the string resource it shows.
 */
package app.instant

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.pager.PagerState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import photography.event.photo.sharing.R
import theme.AppColors
import theme.appTypography
import theme.themedStyle

class ScheduleLabelContent(
    private val pagerState: PagerState,
    private val kind: Int
) {
    @Composable
    fun Content() {
        // Kind 0 labels the first page, any other kind the second one.
        val page = if (kind == 0) 0 else 1
        Row(
            horizontalArrangement = Arrangement.spacedBy(4.dp, Alignment.CenterHorizontally),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The text color and the icon test currentPage against the same page, so the text
            // turns accent exactly when the icon appears.
            Text(
                text = stringResource(if (kind == 0) R.string.tap_to_select else R.string.select_date),
                style = themedStyle(appTypography().labelStyle).copy(
                    color = if (pagerState.currentPage == page) AppColors.Accent else AppColors.Inactive
                )
            )
            if (pagerState.currentPage == page) {
                // The icon is decorative, with no content description, and SrcIn tints only its
                // shape with the accent color. Its 16dp padding makes the row taller and wider
                // than the 4dp spacing alone.
                Image(
                    painter = painterResource(R.drawable.ic_clear_day),
                    contentDescription = null,
                    modifier = Modifier.padding(16.dp),
                    alignment = Alignment.Center,
                    contentScale = ContentScale.Fit,
                    colorFilter = ColorFilter.tint(AppColors.Accent, BlendMode.SrcIn)
                )
            }
        }
    }
}
