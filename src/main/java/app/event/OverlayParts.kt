package app.event

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.launch
import theme.AppColors

/**
 * The camera overlay's small app composables whose bodies aren't in the tree (EventScreenContent calls them under
 * the short names z4.r_2.b, s4.h_2.a, r5.g_2.d), written from that caller.
 */
@Suppress("UNCHECKED_CAST")
object OverlayParts {
    /** The shots left, under the shutter. */
    fun ShotCounter(count: Int, composer: Composer, changed: Int) =
        (@Composable { Text(count.toString(), color = Color.White) } as (Composer, Int) -> Unit)(composer, changed)

    /** A chip of the bottom bar: its text (or text resource) and its action. */
    fun Chip(text: String?, textRes: Int, onClick: () -> Unit, composer: Composer, changed: Int) =
        (@Composable {
            // A non-null text wins; the resource is read only when text is null.
            val label = text ?: stringResource(textRes)
            // An empty label draws nothing, so it also leaves no click target.
            if (label.isNotEmpty()) {
                Text(label, Modifier.background(AppColors.ChipBackground, RoundedCornerShape(8.dp)).clickable(onClick = onClick).padding(horizontal = 10.dp, vertical = 8.dp), color = Color.White)
            }
        } as (Composer, Int) -> Unit)(composer, changed)

    /** The row of tags, each scrolling the pager to its page. */
    fun TagRow(pager: PagerState, tags: List<*>, composer: Composer, changed: Int) =
        (@Composable {
            // This scope belongs to the composition, so scrolls still running stop when the row
            // leaves.
            val scope = rememberCoroutineScope()
            Row {
                // The index is the page number, so the tags must be in the pager's page order.
                tags.forEachIndexed { i, tag ->
                    Text(tag.toString(), Modifier.clickable { scope.launch { pager.animateScrollToPage(i) } }.padding(8.dp), color = Color.White)
                }
            }
        } as (Composer, Int) -> Unit)(composer, changed)
}
