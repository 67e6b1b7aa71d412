package components

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import backgrounds.InstantBackground1
import backgrounds.InstantBackground2
import backgrounds.InstantBackground3
import backgrounds.InstantBackground4
import backgrounds.InstantBackground5
import photography.event.photo.sharing.core.utils.InstantBackground
import photography.event.photo.sharing.R
import theme.AppColors
import theme.AppTypography

// The events list's small pieces, moved out of the R8 grab-bag common/StringResources.kt (CountBadge,
// EmptyState, InstantBackgroundView), which stays out of the build, into source form under the names
// the list's rows call.

/** A row's count (guests or photos) under its icon; a spinner while the count is null. */
@Composable
fun CountBadge(iconRes: Int, count: Int?, isMore: Boolean) {
    // A fixed 80 × 52 dp tile with the icon and count centred, 8 dp apart.
    Column(
        Modifier.height(80.dp).width(52.dp).background(Color(0xFF252525), RoundedCornerShape(8.dp)),
        Arrangement.spacedBy(8.dp, Alignment.CenterVertically),
        Alignment.CenterHorizontally,
    ) {
        // The tint colours the icon in the accent colour whatever the drawable's own colours are.
        Image(painterResource(iconRes), null, Modifier.size(20.dp), Alignment.Center, ContentScale.Fit, colorFilter = ColorFilter.tint(AppColors.accent))
        // Null means the count is still loading; zero is shown as "0".
        if (count == null) CircularProgressIndicator(Modifier.size(24.dp), AppColors.accent, 2.dp)
        else Text(count.toString(), maxLines = 1, style = AppTypography.applyFont(AppTypography.labelLarge.copy(color = AppColors.accent)))
    }
}

/** The no-events view (EmptyState): the empty-events picture over "No events yet". */
@Composable
fun NoEventsView() {
    // Height is 32.2 % of the screen height, e.g. 800 dp gives 257.6 dp.
    Column(
        Modifier.height((LocalConfiguration.current.screenHeightDp * 0.322).dp),
        Arrangement.Center,
        Alignment.CenterHorizontally,
    ) {
        Image(painterResource(R.drawable.img_empty_events), null, Modifier.size(120.dp), Alignment.Center, ContentScale.Fit)
        Text(
            stringResource(R.string.no_events), Modifier.padding(top = 16.dp), textAlign = TextAlign.Center, maxLines = 1,
            style = AppTypography.headlineSmall.copy(color = AppColors.secondaryText),
        )
    }
}

/** An instant event's thumbnail (InstantBackgroundView): its style's background in an 8 dp rounded shape; another style draws nothing. */
@Composable
fun InstantEventThumbnail(style: Int, modifier: Modifier) {
    val shape = RoundedCornerShape(8.dp)
    // A style matching none of the five values composes nothing, so the modifier takes no space.
    when (style) {
        InstantBackground.Instant1.value -> InstantBackground1(modifier, shape)
        InstantBackground.Instant2.value -> InstantBackground2(modifier, shape)
        InstantBackground.Instant3.value -> InstantBackground3(modifier, shape)
        InstantBackground.Instant4.value -> InstantBackground4(modifier, shape)
        InstantBackground.Instant5.value -> InstantBackground5(modifier, shape)
    }
}
