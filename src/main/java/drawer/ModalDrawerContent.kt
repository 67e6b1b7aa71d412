/*
 * Builds the modal drawer inside a BoxWithConstraints: a full-size Box holding the main content
 * and a scrim, followed by the sheet Surface. The scrim shows while the drawer is heading anywhere
 * other than Hidden, judged by the running animation target or else the anchor computed from the
 * current offset. The sheet is placed through OffsetLambda, and its measured height goes into
 * remembered state. Only once that height exists are anchors built and the swipeable modifier
 * attached, so the first frames carry no swipe handling.
 */
package drawer

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.offset
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.Dp
import app.ads.ActionLambda
import app.ads.ItemMapper
import app.ads.SetValueCallback
import app.tabs.ScreenComposer
import kotlinx.coroutines.CoroutineScope
import kotlin.math.max

/**
 * Modal drawer layout content: the main content with its scrim, and the swipeable sheet surface.
 */
class ModalDrawerContent(
    val drawerState: DrawerStateHolder,
    val gesturesEnabled: Boolean,
    val scope: CoroutineScope,
    val shape: Shape,
    val color: Color,
    val contentColor: Color,
    val elevation: Dp,
    val content: @Composable () -> Unit,
    val scrimColor: Color,
    val sheetContent: @Composable ColumnScope.() -> Unit
) : @Composable BoxWithConstraintsScope.() -> Unit {

    @Composable
    override fun invoke(boxScope: BoxWithConstraintsScope) {
        val fullHeight = boxScope.constraints.maxHeight.toFloat()
        // This is remembered without keys, so the height survives recomposition. It stays null
        // until the positioning callback has been given a chance to set it.
        val sheetHeight = remember { mutableStateOf<Float?>(null) }

        Box(Modifier.fillMaxSize()) {
            content()
            // Keyed on the state and scope, so a new dismiss action is built only when either of
            // them changes.
            val onDismiss = remember(drawerState, scope) { DrawerAction(drawerState, scope, 2) }
            // Running animation target, or the anchor the current offset would settle on
            val targetOffset = drawerState.animationValue.value ?: computeTarget(
                drawerState.offset.value,
                offsetOf(drawerState.currentValue, drawerState.anchors) ?: drawerState.offset.value,
                drawerState.anchors.keys,
                drawerState.thresholds,
                0f,
                Float.POSITIVE_INFINITY
            )
            // If the target offset is not an anchor key, this falls back to the settled
            // currentValue.
            val targetValue = drawerState.anchors[targetOffset] ?: drawerState.currentValue
            Scrim(scrimColor, onDismiss, targetValue != DrawerValue.Hidden, gesturesEnabled)
        }

        val scrolled = Modifier
            .fillMaxWidth()
            .nestedScroll(DrawerNestedScrollConnection(gesturesEnabled, drawerState))
        // Keyed on fullHeight, so new constraints rebuild the lambda with the new fallback offset.
        val offsetBlock = remember(drawerState, fullHeight) { OffsetLambda(drawerState, fullHeight) }
        // The lambda form of offset reads the state during placement, so offset changes move the
        // sheet without recomposing.
        val offsetModifier = scrolled.offset(offsetBlock)

        val height = sheetHeight.value
        val swipeModifier = if (height != null) {
            // With fullHeight 1000 and height 1200 (and skipHalfExpanded false), this branch puts
            // Expanded at max(0, -200) = 0. With height 300, the else branch puts Expanded at 700.
            val anchors = if (!(height < fullHeight / 2) && !drawerState.skipHalfExpanded) {
                mapOf(
                    fullHeight to DrawerValue.Hidden,
                    max(0f, fullHeight - height) to DrawerValue.Expanded
                )
            } else {
                mapOf(
                    fullHeight to DrawerValue.Hidden,
                    fullHeight - height to DrawerValue.Expanded
                )
            }
            // Swiping is enabled only while the drawer is not Hidden.
            val enabled = drawerState.currentValue != DrawerValue.Hidden
            Modifier.composed(
                factory = SwipeableModifierFactory(
                    anchors,
                    drawerState,
                    null,
                    ActionLambda(3),
                    DrawerDefaults.VelocityThreshold,
                    gesturesEnabled,
                    enabled,
                    null,
                    false
                )
            )
        } else {
            Modifier
        }

        // The callback is remembered once and receives the sheetHeight state it fills.
        val onPositioned = remember { SetValueCallback(sheetHeight, 7) }
        val semanticsBlock = remember(drawerState, scope) { ItemMapper(4, drawerState, scope) }

        Surface(
            modifier = offsetModifier
                .then(swipeModifier)
                .onGloballyPositioned(onPositioned)
                .semantics(mergeDescendants = false, properties = semanticsBlock),
            shape = shape,
            color = color,
            contentColor = contentColor,
            tonalElevation = elevation,
            content = ScreenComposer(sheetContent, 1)
        )
    }
}
