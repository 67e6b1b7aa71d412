/*
 * Builds a composable that overlays a full-width transparent-to-black gradient and places a
 * fixed-size picker at its top centre, wiring picks to the selected index, the expanded flag and
 * the pager.
 */
package app.home

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import i7.e_2
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Gradient panel holding the event picker; nothing is drawn while [hidden] is set.
 */
@Composable
fun EventPageContentLambda(
    hidden: Boolean,
    eventIds: List<Int>,
    scope: CoroutineScope,
    pagerState: PagerState,
    selectedEventIndex: MutableIntState,
    expanded: MutableState<Boolean>,
): @Composable () -> Unit = {
    if (!hidden) {
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .background(Brush.verticalGradient(listOf(Color.Transparent, Color.Black))),
        ) {
            // Padding sits outside the fixed size, so the picker takes 64 by 200 dp: 8 + 172 + 20.
            val pickerModifier = Modifier
                .padding(top = 8.dp, bottom = 20.dp)
                .width(64.dp)
                .height(172.dp)
                .align(Alignment.TopCenter)
            // Requires selectedEventIndex to be a valid index of eventIds; an empty list throws
            // here.
            val eventId = eventIds[selectedEventIndex.intValue]
            val onSelect = remember(scope, pagerState) {
                { index: Int ->
                    expanded.value = false
                    selectedEventIndex.intValue = index
                    // scrollToPage jumps without animation; picking 2, for example, collapses,
                    // stores 2, then moves the pager to page 2.
                    scope.launch { pagerState.scrollToPage(index) }
                    // Makes the lambda return Unit instead of the Job from launch.
                    Unit
                }
            }
            e_2.a(eventIds, eventId, onSelect, pickerModifier, Color.Transparent, Color.Transparent, null)
        }
    }
}
