/*
 * Draws a sheet body as one rounded panel. From top to bottom it holds a header with a close
 * button and a title, a tab row, a hint strip, a paged content area and a confirm button. The
 * class keeps only the states and callbacks it is given and forwards them into
 * TabIndicatorContent, SheetTabsContent, SelectionHintContent, PagerContent and
 * ScheduleConfirmAction. tabPagerState ties the parts together: it picks the highlighted tab,
 * decides whether the hint shows and sets which page the pager draws. uiState is read while
 * composing to show a spinner in the confirm button while loading.
 */
package app.instant

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.DatePickerState
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.TabRow
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.picker.WheelPickerState
import sheet.SheetLambda as SelectionHintContent
import sheet.PanelLambda as TabIndicatorContent
import androidx.compose.material3.TabPosition
import app.tabs.SheetTabsContent
import theme.AppColors
import theme.AppColors as AppPalette
import theme.AppTypography as AppTextStyles
import app.instant.InstantEventViewModel as ScheduleViewModel
import app.instant.InstantEventState as ScheduleUiState
import photography.event.photo.sharing.R

/**
 * Every property is supplied by the caller, and invoke reads all of them. The PagerState, picker
 * states and MutableState holders are therefore shared with the code that created them and with
 * each helper they are passed to. A change made through any of them is seen everywhere that holds
 * the same object.
 */
@OptIn(ExperimentalFoundationApi::class, ExperimentalMaterial3Api::class)
class BottomSheetContent(
    val tabPagerState: PagerState,
    val uiState: MutableState<ScheduleUiState>,
    val viewModel: ScheduleViewModel,
    val datePagerState: PagerState,
    val firstPickerItems: State<List<*>>,
    val firstPickerState: WheelPickerState,
    val secondPickerLabels: Array<String>,
    val secondPickerState: WheelPickerState,
    val listener: ScheduleListener,
    val datePickerState: DatePickerState,
    val onDismiss: () -> Unit,
    val tabCount: Int,
    val hintState: MutableState<*>,
    val dayState: MutableIntState,
    val dateState: MutableState<*>,
    val hintText: String,
    val screenHeight: Int,
    val monthState: MutableIntState,
    val yearState: MutableIntState,
    val errorState: MutableState<*>
) {

    /**
     * Composes the whole panel. Children of the outer Column appear in source order, so moving a
     * block here moves it on screen.
     */
    @Composable
    operator fun invoke(scope: ColumnScope) {
        // Padding comes before background, so the 8dp side and bottom margins stay outside the
        // rounded panel. Clip after background keeps all content, the pager pages included, inside
        // the 32dp corners.
        Column(
            modifier = Modifier
                .padding(horizontal = 8.dp)
                .padding(bottom = 8.dp)
                .fillMaxWidth()
                .background(AppColors.sheetBackground, RoundedCornerShape(32.dp))
                .clip(RoundedCornerShape(32.dp)),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // SpaceBetween pushes the two 32dp buttons to the edges. Because both are the same
            // width, the title stays centred between them.
            Row(
                modifier = Modifier
                    .padding(horizontal = 16.dp, vertical = 16.dp)
                    .fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // Clickable comes after clip, so the press ripple is confined to the 32dp circle.
                // A tap calls onDismiss.
                Box(
                    modifier = Modifier
                        .size(32.dp)
                        .background(AppColors.closeButtonBackground, CircleShape)
                        .clip(CircleShape)
                        .clickable { onDismiss() },
                    contentAlignment = Alignment.Center
                ) {
                    // The SrcIn tint repaints the icon's opaque pixels in closeIcon and keeps its
                    // shape.
                    Image(
                        painter = painterResource(R.drawable.ic_close),
                        contentDescription = null,
                        modifier = Modifier
                            .size(16.dp)
                            .align(Alignment.Center),
                        alignment = Alignment.Center,
                        contentScale = ContentScale.Fit,
                        colorFilter = ColorFilter.tint(AppColors.closeIcon, BlendMode.SrcIn)
                    )
                }
                // One line with an ellipsis keeps a long title from wrapping and making the header
                // taller.
                Text(
                    text = stringResource(R.string.instant_event),
                    textAlign = TextAlign.Center,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                    style = AppTextStyles.titleStyle(AppTextStyles.current().fontFamily)
                        .copy(color = AppColors.titleText)
                )
                Box(
                    modifier = Modifier
                        .size(32.dp)
                        .background(AppColors.secondaryBackground, CircleShape)
                        .clip(CircleShape)
                        .clickable { },
                    contentAlignment = Alignment.Center
                ) {
                    Image(
                        painter = painterResource(R.drawable.ic_edit_event),
                        contentDescription = null,
                        modifier = Modifier.size(16.dp),
                        alignment = Alignment.Center,
                        contentScale = ContentScale.Fit
                    )
                }
            }
            // selectedTabIndex follows targetPage rather than currentPage, so the highlighted tab
            // moves to where the pager is heading, not only where it has settled. The indicator
            // object is cast to a composable function type and then called. If it is not of that
            // type, the cast throws ClassCastException during composition. The indicator and the
            // tabs both receive the same tabPagerState, which ties their selection to the pager
            // below.
            TabRow(
                selectedTabIndex = tabPagerState.targetPage,
                modifier = Modifier
                    .padding(top = 16.dp)
                    .padding(horizontal = 16.dp)
                    .fillMaxWidth(),
                containerColor = Color.Transparent,
                contentColor = Color.Transparent,
                indicator = { tabPositions ->
                    (TabIndicatorContent(tabPagerState, tabCount, 1) as @Composable (List<TabPosition>) -> Unit)(tabPositions)
                },
                divider = {},
                tabs = {
                    SheetTabsContent(3, tabPagerState, viewModel)()
                }
            )
            // Shown only while page 1 is the current page. It uses currentPage where the tab row
            // uses targetPage, so the hint and the highlighted tab can disagree during a page
            // change. The hint object is cast to a composable function and called with this
            // AnimatedVisibilityScope.
            AnimatedVisibility(visible = tabPagerState.currentPage == 1) {
                (SelectionHintContent(hintState, dayState, dateState, hintText) as @Composable (Any?) -> Unit)(this)
            }
            HorizontalDivider(
                modifier = Modifier.fillMaxWidth(),
                thickness = 1.dp,
                color = Color(0xFF252525)
            )
            // Swiping is off, so the page changes only when tabPagerState is moved in code. Each
            // page builds a PagerContent from the same state holders and passes it the page index.
            // Picker and date selections live in these shared objects, so they persist when the
            // user switches pages.
            HorizontalPager(
                state = tabPagerState,
                modifier = Modifier
                    .padding(horizontal = 16.dp)
                    .padding(top = 16.dp)
                    .fillMaxWidth(),
                userScrollEnabled = false
            ) { page ->
                PagerContent(
                    screenHeight,
                    firstPickerState,
                    secondPickerLabels,
                    secondPickerState,
                    firstPickerItems,
                    datePagerState,
                    datePickerState,
                    dayState,
                    dateState,
                    monthState,
                    yearState,
                    errorState
                )(this, page)
            }
            // Padding is applied before background and clickable, so the 16dp side and 24dp
            // vertical margins are neither coloured nor tappable. Only the accent area reacts to
            // touch. The click handler is built inside remember, so it is rebuilt only when one of
            // the listed key objects is replaced.
            Row(
                modifier = Modifier
                    .padding(horizontal = 16.dp, vertical = 24.dp)
                    .fillMaxWidth()
                    .background(AppColors.accent, RoundedCornerShape(16.dp))
                    .clip(RoundedCornerShape(16.dp))
                    .clickable(
                        onClick = remember(
                            uiState,
                            viewModel,
                            datePagerState,
                            firstPickerItems,
                            firstPickerState,
                            secondPickerLabels,
                            secondPickerState,
                            listener,
                            datePickerState
                        ) {
                            // The remembered ScheduleConfirmAction is itself the onClick value, so
                            // it is used as a no-argument function. It receives the view model,
                            // the pager and picker states, the listener and the date, month, year
                            // and error holders. Whatever it does on a tap therefore works on the
                            // same objects the pages display.
                            ScheduleConfirmAction(
                                viewModel,
                                uiState,
                                datePagerState,
                                firstPickerState,
                                secondPickerLabels,
                                secondPickerState,
                                listener,
                                datePickerState,
                                firstPickerItems,
                                monthState,
                                yearState,
                                errorState
                            )
                        }
                    ),
                horizontalArrangement = Arrangement.spacedBy(4.dp, Alignment.CenterHorizontally),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // isLoading is read from uiState.value during composition, so changing it
                // recomposes the button. A 24dp white spinner then appears before the label, and
                // spacedBy keeps the pair centred with 4dp between them.
                if (uiState.value.isLoading) {
                    CircularProgressIndicator(
                        modifier = Modifier.size(24.dp),
                        color = Color.White
                    )
                }
                Text(
                    text = stringResource(R.string.next),
                    modifier = Modifier.padding(vertical = 16.dp),
                    textAlign = TextAlign.Center,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                    style = AppTextStyles.buttonStyle(AppTextStyles.current().fontFamily)
                        .copy(color = AppPalette.onAccent, fontSize = 16.sp)
                )
            }
        }
    }
}
