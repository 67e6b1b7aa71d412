package app.tabs

import androidx.compose.foundation.pager.PagerState
import androidx.compose.material3.Tab
import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberCoroutineScope
import app.instant.FirstItemCollector
import app.instant.InstantEventViewModel
import app.instant.ScheduleLabelContent
import app.instant.SecondItemCollector
import kotlinx.coroutines.launch

/**
 * The instant sheet's two tabs (app.instant.BottomSheetContent), written from its call: each tab
 * shows its page's label (ScheduleLabelContent) and a click moves the sheet's pager to its page
 * (FirstItemCollector, SecondItemCollector). [kind] is the caller's merge index; the view model is
 * taken as the caller passes it.
 */
@Suppress("UNUSED_PARAMETER")
class SheetTabsContent(val kind: Int, val pagerState: PagerState, val viewModel: InstantEventViewModel) {
    @Composable
    operator fun invoke() {
        // The scope is tied to the composition, so a page move still running is cancelled when the
        // tabs leave it.
        val scope = rememberCoroutineScope()
        // Tab 0 is selected only while the current page is 0. A click launches the move and does
        // not wait for it.
        Tab(pagerState.currentPage == 0, { scope.launch { FirstItemCollector(pagerState)(this) } }) { ScheduleLabelContent(pagerState, 0).Content() }
        // Any current page other than 0 or 1 leaves both tabs unselected.
        Tab(pagerState.currentPage == 1, { scope.launch { SecondItemCollector(pagerState)(this) } }) { ScheduleLabelContent(pagerState, 1).Content() }
    }
}
