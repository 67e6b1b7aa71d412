/*
 * Draws the subscription screen as a Compose column: a row of package cards faded at both edges, a
 * one-line title and description, and a vertical wheel picker whose pages show the items in
 * packagesState. Sizes are fractions of the height and maxWidth fields, so the layout scales with
 * the screen values passed in. The row moves only through listState and the wheel through
 * pagerState, both held by the caller; scrolling the wheel is blocked whenever subscriptionState
 * reports loading. stateHolder is passed through to each wheel item.
 */
package app.subscription

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import playback.fling.ItemRef as CarouselState
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.res.stringResource
import photography.event.photo.sharing.R as Res
import pickers.VerticalWheelPicker as ItemListContent
import theme.AppColors
import theme.AppTypography as AppTheme

/**
 * height and maxWidth are plain numbers that the layout multiplies and then treats as dp.
 */
class SubscriptionContent(
    private val height: Int,
    private val pagerState: CarouselState,
    private val maxWidth: Int,
    private val listState: LazyListState,
    private val packages: List<SubscriptionPackage>,
    private val packagesState: MutableState<List<SubscriptionItem>>,
    private val subscriptionState: MutableState<SubscriptionState>,
    private val stateHolder: MutableState<Int>
) {

    @Composable
    operator fun invoke(innerPadding: PaddingValues) {
        Column(
            modifier = Modifier.padding(innerPadding).fillMaxSize(),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // The Box stacks the gradient overlay on top of the row; matchParentSize sizes the
            // overlay to the row without enlarging the Box.
            Box {
                // With userScrollEnabled false the row moves only when listState is scrolled from
                // code; it is 29.5% of height tall and 65% of maxWidth wide, so height 800 gives
                // 236 dp and maxWidth 400 gives 260 dp.
                LazyRow(
                    modifier = Modifier
                        .padding(top = 16.dp)
                        .padding(horizontal = 16.dp)
                        .height((0.295f * height).dp)
                        .width((maxWidth * 0.65f).dp)
                        .wrapContentWidth(),
                    state = listState,
                    horizontalArrangement = Arrangement.spacedBy(12.dp),
                    verticalAlignment = Alignment.CenterVertically,
                    userScrollEnabled = false
                ) {
                    subscriptionPackageItems(packages)
                }
                // Fades the row out towards both edges
                Box(
                    Modifier
                        .matchParentSize()
                        .background(
                            Brush.horizontalGradient(
                                listOf(
                                    AppColors.background,
                                    AppColors.background.copy(alpha = 0.7f),
                                    Color.Transparent,
                                    Color.Transparent,
                                    Color.Transparent,
                                    Color.Transparent,
                                    Color.Transparent,
                                    AppColors.background.copy(alpha = 0.7f),
                                    AppColors.background
                                )
                            )
                        )
                )
            }
            // Title and description are each cut to a single line with an ellipsis, so longer
            // translations are clipped rather than wrapped.
            Text(
                text = stringResource(Res.string.guest_penalty_title),
                textAlign = TextAlign.Center,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style = AppTheme.typography.displaySmall.copy(color = AppColors.text)
            )
            Text(
                text = stringResource(Res.string.guest_penalty_desc),
                modifier = Modifier,
                textAlign = TextAlign.Center,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style = AppTheme.emphasized(AppTheme.typography.bodyMedium.copy(color = AppColors.text))
            )
            // The wheel takes 28.1% of height and each row a fifth of that: height 800 gives 224.8
            // dp and rows of 44.96 dp.
            val indicatorHeight = height * 0.281f
            // count comes from packagesState rather than packages, so the wheel and the row each
            // follow their own list; the background is a faint white band that is fully
            // transparent at both edges, and each page is drawn by a WheelPickerItemContent built
            // from pagerState, packagesState and stateHolder and called with the page index.
            ItemListContent(
                modifier = Modifier
                    .padding(vertical = 20.dp)
                    .fillMaxWidth()
                    .height(indicatorHeight.dp)
                    .background(
                        Brush.horizontalGradient(
                            listOf(Color(0x00FFFFFF), Color(0x0DFFFFFF), Color(0x00FFFFFF))
                        )
                    ),
                count = packagesState.value.size,
                state = pagerState,
                itemHeight = (indicatorHeight / 5f).dp,
                unfocusedCount = 2,
                // Paging is locked while a request is running
                userScrollEnabled = !subscriptionState.value.isLoading,
                focus = { SelectionFrame() },
                content = { page -> WheelPickerItemContent(pagerState, packagesState, stateHolder)(this, page, currentComposer, 0) }
            )
        }
    }
}
