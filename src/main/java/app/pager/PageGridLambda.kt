/*
 * Implements one two-argument function whose behavior is chosen by kind, with the three
 * constructor values reinterpreted in each branch. Kind 0 launches a settle step for a float
 * offset. Kind 2 dispatches the not-yet-applied part of a scroll target and accumulates what was
 * applied. Kind 3 splits the available width into three grid columns and their positions. Kinds 1
 * and 4 and the fallback are composable bodies that either emit content or skip when Compose
 * reports nothing changed. The scroll branch keeps its progress in a shared float reference, so
 * each call sees the total applied by earlier calls.
 */
package app.pager

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.LayoutDirection
import androidx.navigation.NavBackStackEntry
import kotlin.jvm.internal.Lambda
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import search.ui.PagerState
import search.ui.compose.rememberContentLambda
import search.ui.container.ContainerState
import search.ui.container.PageGridContainer
import search.ui.content.ContainerContent
import search.ui.geometry.MeasuredSize
import search.ui.gesture.FlingDensity
import search.ui.gesture.GestureContent
import search.ui.gesture.ViewAction
import search.ui.griditem.GridItemLayout
import search.ui.griditem.GridItemState
import search.ui.griditem.PageGridItem
import search.ui.layout.materialize
import search.ui.lazygrid.GridSlots
import search.ui.material.ContainerDrawer
import search.ui.materialize.ContentApplier
import search.ui.node.NodeSetters
import search.ui.outline.NodeUpdates

class PageGridLambda(
    private val scope: Any?,
    private val pagerState: Any?,
    private val page: Any?,
    private val kind: Int,
) : Lambda<Any?>(2), Function2<Any?, Any?, Any?> {

    override fun invoke(o: Any?, o2: Any?): Any? {
        when (kind) {
            0 -> {
                val v = (o as Number).toFloat()
                (o2 as Number).toFloat()
                (scope as CoroutineScope).launch { PageSettleEffect(v, pagerState as PagerState, page as NavBackStackEntry) }
                return Unit
            }
            1 -> {
                val composer = o as Composer
                val changed = (o2 as Number).toInt()
                // The body runs unless the low two bits of changed equal 2 and the composer is
                // skipping, which is the usual Compose test for unchanged inputs; in that case the
                // whole group is skipped.
                if ((changed and 0x3) != 0x2 || !composer.skipping) {
                    val state = scope as ContainerState
                    // pagerState is cast to a Modifier and page to the gesture content here, and
                    // the same container state feeds both the container and its content.
                    PageGridContainer(
                        state,
                        pagerState as Modifier,
                        rememberContentLambda(1156688164, ContainerContent(4, page as GestureContent, state), composer),
                        composer,
                        (384),
                    )
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            2 -> {
                val v = (o as Number).toFloat()
                (o2 as Number).toFloat()
                // Only the difference between the new target and the amount already applied is
                // dispatched. With 30 applied and a target of 50, 20 is sent.
                val remaining = v - (scope as Ref.FloatRef).element
                val logic = pagerState as FlingDensity
                // The float is turned into an offset and possibly reversed before dispatch, and
                // the applied result is converted back to a float along a single axis.
                val next = logic.reverseIfNeeded(logic.toOffset(remaining))
                val output = (page as ViewAction).scrollLogic
                val applied = logic.toFloat(
                    logic.singleAxis(
                        FlingDensity.dispatchScroll(
                            output,
                            output.scrollScope,
                            next,
                            1,
                        )
                    )
                )
                // The reference grows by the amount actually applied, not the amount requested,
                // which keeps the next remainder right. If only 15 of the 20 was applied, it
                // becomes 45, and a later target of 50 sends 5.
                scope.element = scope.element + applied
                return Unit
            }
            3 -> {
                val density = o as Density
                val constraints = o2 as Constraints
                val maxWidth = constraints.maxWidth
                // An unbounded width (Int.MAX_VALUE) cannot be split into columns, so it is
                // rejected.
                if (!(maxWidth != Int.MAX_VALUE)) {
                    throw IllegalArgumentException(("LazyVerticalGrid's width should be bound by parent."))
                }
                // The width left after the padding and two spacers is split into three columns;
                // the remainder goes one pixel each to the first columns.
                val ltr = LayoutDirection.Ltr
                val resolvedHorizontal = (scope as PaddingValues)
                val start = androidx.compose.foundation.layout.c_2.e(resolvedHorizontal, ltr)
                val end = androidx.compose.foundation.layout.c_2.d(resolvedHorizontal, ltr)
                val totalHorizontalPadding = end + start
                // Padding is resolved as if left-to-right and rounded to whole pixels before it is
                // subtracted from the width.
                val totalHorizontalPaddingPx = with(density) { totalHorizontalPadding.roundToPx() }
                val horizontalSpacePx = constraints.maxWidth - totalHorizontalPaddingPx
                val arrangement = (page as Arrangement.Horizontal)
                val spacerSize = with(density) { arrangement.spacing.roundToPx() }
                val spacesSum = 2 * spacerSize
                val remaining = horizontalSpacePx - spacesSum
                // With maxWidth 1000, 40 px padding and 10 px spacing, 960 is left, then 940 after
                // the two spacers. 940 / 3 is 313 with remainder 1, which gives columns of 314,
                // 313 and 313.
                val baseCellSize = remaining / 3
                val remainder = remaining % 3
                val columns = IntArray(3) { index ->
                    baseCellSize + if (index < remainder) 1 else 0
                }
                val positions = IntArray(columns.size) { 0 }
                with(arrangement) {
                    // The arrangement writes each column's start offset into positions across the
                    // width left after padding, using its own spacing between columns.
                    density.arrange(horizontalSpacePx, columns, ltr, positions)
                }
                // The column sizes and their start positions are returned together as the grid's
                // slots.
                val slots = GridSlots(columns, positions)
                return slots
            }
            4 -> {
                val composable = o as Composer
                val result = (o2 as Number).toInt()
                // Uses the same skip test as above; the item is built from the state, layout and
                // content lambda held in the three fields.
                if ((result and 0x3) != 0x2 || !composable.skipping) {
                    PageGridItem(
                        scope as GridItemState,
                        pagerState as GridItemLayout,
                        page as Function2<Composer, Int, Unit>,
                        composable,
                        (0),
                    )
                } else {
                    composable.skipToGroupEnd()
                }
                return Unit
            }
            else -> {
                val composer = o as Composer
                val changed = (o2 as Number).toInt()
                if ((changed and 0x3) != 0x2 || !composer.skipping) {
                    val container = androidx.compose.ui.layout.a_2.c(Modifier, "Container")
                    // The measured size is read from the state during composition, and its packed
                    // value goes to the drawer together with the padding.
                    val size = ((scope as MutableState<*>).value as MeasuredSize).packedValue
                    val background = androidx.compose.ui.draw.a_2.c(
                        container,
                        ContainerDrawer(size, pagerState as PaddingValues, 1),
                    )
                    // Emits a single layout node holding the content, one group per level.
                    composer.startReplaceableGroup(733328855)
                    val measurePolicy = f0.p_2.f(M0.b_2.a, true, composer, 48)
                    composer.startReplaceableGroup(-1323940314)
                    val compositeKeyHash = composer.compoundKeyHash
                    val localMap = composer.currentCompositionLocalMap
                    val factory = NodeSetters.factory
                    val materializer = materialize(background)
                    if (composer.applier !is z0.e_2) {
                        z0.d_2.K()
                    }
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(factory)
                    } else {
                        composer.useNode()
                    }
                    z0.d_2.X(NodeSetters.setMeasurePolicy, measurePolicy, composer)
                    z0.d_2.X(NodeSetters.setLocals, localMap, composer)
                    val setKeyHash = NodeSetters.setKeyHash
                    // The key hash is written on first insertion, or whenever the remembered value
                    // differs from the current compound key hash.
                    if (composer.inserting || composer.rememberedValue() != compositeKeyHash) {
                        NodeUpdates.updateKeyHash(compositeKeyHash, composer, compositeKeyHash, setKeyHash)
                    }
                    ContentApplier.apply(0, materializer, z0.x0_2(composer), composer, 2058660585)
                    (page as Function2<Composer, Int, Unit>).invoke(composer, (0))
                    // These end calls close the node and groups opened above. Their count and
                    // order must match the starts, or the composer's group structure is corrupted.
                    composer.endReplaceableGroup()
                    composer.endNode()
                    composer.endReplaceableGroup()
                    composer.endReplaceableGroup()
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
        }
    }
}
