/*
 * Renders one filter label as a page item of a horizontal pager and handles taps on it. Each item
 * reads its label from the filter's string resource. A tap writes the index into the shared
 * selection state, then a coroutine on the given scope animates the pager to that page. The
 * selected item is drawn in yellow and the others in white.
 */
package app.event

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.pager.PagerScope
import theme.AppTypography
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import photography.event.photo.sharing.data.FilterPhoto
import photography.event.photo.sharing.R

class FilterWheelItem(private val filters: List<FilterPhoto>, private val scope: CoroutineScope, private val pager: PagerState, private val selection: MutableIntState) {
    @Composable
    operator fun PagerScope.invoke(index: Int) {
        val text = stringResource(filters[index].stringRes)

        // The lambda is remembered per index, scope and pager, so recompositions reuse it.
        // Selection is not a key because the lambda reads it only when it is invoked.
        val click = remember<() -> Unit>(index, scope, pager) {
            {
                // Update the actual selection, then animate the pager to the new page
                selection.intValue = index
                // animateScrollToPage suspends, so it runs in a launched coroutine instead of
                // inside the click callback.
                scope.launch {
                    pager.animateScrollToPage(index)
                }
            }
        }
        Text(
            text = text,
            modifier = Modifier.wrapContentSize().clickable(onClick = click),
            textAlign = TextAlign.Center,
            maxLines = 1,
            style = AppTypography.bodyMedium.copy(
                color = if (selection.intValue == index) Color(0xFFFFCD1A)
                else Color.White,
                fontWeight = FontWeight.Normal,
                fontFamily = FontFamily(Font(R.font.poppins_regular))
            )
        )
    }
}
