/*
 * Draws one page of the sheet's tab pager, chosen by the page index it is given. Page 0 places two
 * wheel pickers side by side, one over firstPickerItems and one over secondPickerLabels, with a
 * highlight band laid across both. Page 1 hosts a nested pager driven by datePagerState, whose
 * pages come from DatePageContent. All sizes on page 0 are fractions of screenHeight. Every state
 * object is forwarded unchanged, so selections stay in the caller's holders.
 */
package app.instant

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.PagerScope
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.DatePickerState
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import app.picker.WheelPickerState
import theme.AppColors
import app.wheel.WheelPicker
import app.wheelitems.PickerItemContent

/**
 * Stores the caller's states in properties and holds nothing else. A new instance is built for
 * each page the outer pager composes.
 */
@OptIn(ExperimentalFoundationApi::class, ExperimentalMaterial3Api::class)
class PagerContent(
    val screenHeight: Int,
    val firstPickerState: WheelPickerState,
    val secondPickerLabels: Array<String>,
    val secondPickerState: WheelPickerState,
    val firstPickerItems: State<List<*>>,
    val datePagerState: PagerState,
    val datePickerState: DatePickerState,
    val dayState: MutableIntState,
    val dateState: MutableState<*>,
    val monthState: MutableIntState,
    val yearState: MutableIntState,
    val errorState: MutableState<*>
) {

    @Composable
    operator fun invoke(scope: PagerScope, page: Int) {
        // Page indexes other than 0 and 1 fall through to else and draw nothing.
        when (page) {
            0 -> {
                // screenHeight is used as a dp count. With 800, the box is 0.3 × 800 = 240dp and
                // each picker row is 0.06 × 800 = 48dp, so the box is exactly five rows tall.
                val height = screenHeight.toFloat()
                // The highlight band is this Box's later child, so it is drawn over both pickers.
                // It is one row height tall (0.06 × screenHeight) and centred vertically in the
                // box.
                Box(modifier = Modifier.height((0.3f * height).dp)) {
                    // The Row fills the box, and weight(1f) on each picker splits its width evenly
                    // between them.
                    Row(modifier = Modifier.fillMaxSize()) {
                        // Both pickers fade into the sheet background at their top and bottom edges
                        WheelPicker(
                            modifier = Modifier
                                .weight(1f)
                                .fillMaxHeight()
                                .background(
                                    Brush.verticalGradient(
                                        listOf(
                                            AppColors.sheetBackground,
                                            Color(0x00FFFFFF),
                                            Color.Transparent,
                                            Color(0x00FFFFFF),
                                            AppColors.sheetBackground
                                        )
                                    )
                                ),
                            count = firstPickerItems.value.size,
                            state = firstPickerState,
                            itemHeight = (screenHeight * 0.06).dp,
                            sideItemCount = 2,
                            selectorColor = AppColors.sheetBackground,
                            isLooping = false
                        ) { index ->
                            PickerItemContent(screenHeight, firstPickerItems, 1)(index)
                        }
                        // Matches the first picker in size and look. Its count comes from a fixed
                        // array, while the first reads firstPickerItems.value during composition,
                        // so only the first picker recounts when that list state changes.
                        WheelPicker(
                            modifier = Modifier
                                .weight(1f)
                                .fillMaxHeight()
                                .background(
                                    Brush.verticalGradient(
                                        listOf(
                                            AppColors.sheetBackground,
                                            Color(0x00FFFFFF),
                                            Color.Transparent,
                                            Color(0x00FFFFFF),
                                            AppColors.sheetBackground
                                        )
                                    )
                                ),
                            count = secondPickerLabels.size,
                            state = secondPickerState,
                            itemHeight = (screenHeight * 0.06).dp,
                            sideItemCount = 2,
                            selectorColor = AppColors.sheetBackground,
                            isLooping = false
                        ) { index ->
                            PickerItemContent(screenHeight, secondPickerLabels, 2)(index)
                        }
                    }
                    // Highlight band over the selected row
                    Box(
                        modifier = Modifier
                            .fillMaxWidth()
                            .height((0.06f * height).dp)
                            .background(AppColors.secondaryBackground, RoundedCornerShape(12))
                            .align(Alignment.Center)
                    )
                }
            }

            // wrapContentHeight lets this page take the height of the date page being shown,
            // unlike the fixed fraction used on page 0.
            1 -> {
                Column(modifier = Modifier.fillMaxWidth().wrapContentHeight()) {
                    // Swiping is off, as in the outer pager, so date pages change only when
                    // datePagerState is moved in code. Each date page builds a DatePageContent
                    // from the shared day, date, month, year and error holders and receives its
                    // own index.
                    HorizontalPager(
                        state = datePagerState,
                        modifier = Modifier.fillMaxWidth(),
                        userScrollEnabled = false
                    ) { datePage ->
                        DatePageContent(datePickerState, dayState, dateState, monthState, yearState, errorState)(
                            this,
                            datePage
                        )
                    }
                }
            }

            else -> {}
        }
    }
}
