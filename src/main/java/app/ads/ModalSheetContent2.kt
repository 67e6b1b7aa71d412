/*
 * Packs several unrelated sheet, list and indicator layouts into a single three-argument function
 * object, with the integer arity choosing which one runs. Each instance holds two captured values,
 * p1 and p2, whose types depend on arity and are cast when they are used. Of the call arguments,
 * only a1 is read, and only by two branches. Branch 2 returns a Modifier, and every other branch
 * emits UI and returns Unit. Click handlers and list builders are wrapped in remember, keyed on
 * their inputs, so they are rebuilt only when those inputs change.
 */
package app.ads

import androidx.compose.animation.core.AnimationSpec
import androidx.compose.animation.core.animateDpAsState
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.capture.CaptureController
import app.event.EventCreatePrompt
import app.graphics.gradientBrush
import app.lists.EntryListContent
import app.tabs.IndicatorPosition
import theme.AppColors
import theme.AppTypography as AppTheme
import app.util.stringResourceCompat
import java.util.Locale

/**
 * p1 and p2 are untyped, so a caller must pass the types the chosen arity branch expects; a
 * mismatched value throws ClassCastException at its cast when invoke runs.
 */
class ModalSheetContent2(
    @JvmField val arity: Int,
    @JvmField val p1: Any?,
    @JvmField val p2: Any?,
) : (Any?, Any?, Any?) -> Any? {

    /**
     * Builds the list variant. Arity 5 matches no explicit branch, so invoke takes the else path,
     * which reads onClick from p1 and items from p2, the reverse of this constructor's parameter
     * order.
     */
    constructor(items: List<*>, onClick: () -> Unit) : this(5, onClick, items)

    /**
     * a2 and a3 are never read. a1 is read only by arity 2, as a Modifier, and by arity 4, as
     * PaddingValues.
     */
    override fun invoke(a1: Any?, a2: Any?, a3: Any?): Any? {
        when (arity) {
            0 -> {
                // Bottom sheet body: title, description and two full-width buttons
                Column(
                    Modifier.fillMaxWidth()
                        .background(AppColors.sheetBackground, RoundedCornerShape(32.dp))
                        .padding(24.dp),
                    horizontalAlignment = Alignment.CenterHorizontally,
                ) {
                    Text(
                        stringResourceCompat(2131886650),
                        textAlign = TextAlign.Center,
                        softWrap = true,
                        maxLines = 2,
                        style = AppTheme.bold(AppTheme.typography.headline).copy(color = AppColors.sheetText),
                    )
                    Text(
                        stringResourceCompat(2131886651),
                        Modifier.padding(top = 8.dp, bottom = 16.dp),
                        textAlign = TextAlign.Center,
                        softWrap = true,
                        maxLines = 2,
                        style = AppTheme.regular(AppTheme.typography.body).copy(color = AppColors.sheetText),
                    )
                    // p1 is the secondary button's callback and p2 is the primary's. Each is
                    // wrapped in a ClickAction with its own second argument (0 or 1) and
                    // remembered per callback, so recomposing with the same callback reuses the
                    // same click lambda.
                    val onSecondaryClick = p1 as () -> Unit
                    // clip comes after background and border but before clickable, so the click
                    // indication is confined to the same rounded 16dp shape.
                    Box(
                        Modifier.fillMaxWidth()
                            .background(AppColors.secondaryButtonBackground, RoundedCornerShape(16.dp))
                            .border(1.dp, AppColors.secondaryButtonBorder, RoundedCornerShape(16.dp))
                            .clip(RoundedCornerShape(16.dp))
                            .clickable(onClick = remember(onSecondaryClick) { ClickAction(onSecondaryClick, 0) as () -> Unit }),
                    ) {
                        Text(
                            stringResourceCompat(2131886217),
                            Modifier.padding(vertical = 16.dp).align(Alignment.Center),
                            style = AppTheme.bold(AppTheme.typography.button).copy(color = AppColors.secondaryButtonText),
                        )
                    }
                    val onPrimaryClick = p2 as () -> Unit
                    Box(
                        Modifier.padding(top = 8.dp)
                            .fillMaxWidth()
                            .background(AppColors.primaryButtonBackground, RoundedCornerShape(16.dp))
                            .clip(RoundedCornerShape(16.dp))
                            .clickable(onClick = remember(onPrimaryClick) { ClickAction(onPrimaryClick, 1) as () -> Unit }),
                    ) {
                        Text(
                            stringResourceCompat(2131886149),
                            Modifier.padding(vertical = 16.dp).align(Alignment.Center),
                            style = AppTheme.bold(AppTheme.typography.button).copy(color = AppColors.primaryButtonText),
                        )
                    }
                }
            }
            2 -> {
                val modifier = a1 as Modifier
                val position = p1 as IndicatorPosition
                // Both animations share the AnimationSpec in p2 and retarget whenever the
                // IndicatorPosition in p1 changes, so width and left move together. For example,
                // going from left 0dp, width 60dp to left 120dp, width 80dp slides and widens the
                // bar under one spec.
                val indicatorWidth by animateDpAsState(position.width, p2 as AnimationSpec<Dp>, "")
                // fillMaxWidth followed by wrapContentSize lets the later width() take effect
                // inside a full-width slot instead of being forced to the row width. With left
                // 120dp and width 80dp, the bar is drawn 80dp wide and shifted 120dp, then
                // stretched to full height.
                val indicatorLeft by animateDpAsState(position.left, p2 as AnimationSpec<Dp>, "")
                // Spans the row, then places a bar of the animated width at the animated offset
                return modifier.fillMaxWidth()
                    .wrapContentSize(M0.b_2.X)
                    .offset(x = indicatorLeft)
                    .width(indicatorWidth)
                    .fillMaxHeight(1.0f)
            }
            // Delegates entirely to EventCreatePrompt, passing the MutableState<Boolean> from p1
            // and the CaptureController from p2.
            1 -> {
                EventCreatePrompt(
                    p1 as MutableState<Boolean>,
                    p2 as CaptureController,
                )
            }
            4 -> {
                // The padding from a1 is applied before fillMaxSize, so the column fills only the
                // area left inside that padding.
                val padding = a1 as PaddingValues
                Column(Modifier.padding(padding).fillMaxSize()) {
                    // Locale.ROOT keeps uppercasing independent of the device locale, so a
                    // lowercase i never becomes a dotted capital İ.
                    val text = stringResourceCompat(2131886619).uppercase(Locale.ROOT)
                    Text(
                        text,
                        Modifier.padding(start = 24.dp, top = 24.dp),
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1,
                        style = AppTheme.medium(AppTheme.typography.body).copy(color = AppColors.sectionHeader),
                    )
                    val items = p1 as List<*>
                    LazyColumn(
                        Modifier.padding(horizontal = 24.dp),
                        verticalArrangement = Arrangement.spacedBy(8.dp),
                        content = remember(items) {
                            // The builder is remembered on items only. The MutableState in p2 is
                            // not a key, so a different state object passed alongside the same
                            // items keeps the earlier builder.
                            EntryListContent(3, items, p2 as MutableState<*>) as LazyListScope.() -> Unit
                        },
                    )
                }
            }
            3 -> {
                // The two padding calls stack into an outer margin of 16dp at the sides, 16dp on
                // top and 12dp below. The background is a gradient of p1's colors, the 2dp border
                // uses p2's colors, and the final padding insets the text 16dp inside the card.
                Column(
                    Modifier.padding(horizontal = 16.dp)
                        .padding(top = 16.dp, bottom = 12.dp)
                        .fillMaxWidth()
                        .background(gradientBrush(p1 as List<Color>), RoundedCornerShape(12.dp))
                        .border(2.dp, gradientBrush(p2 as List<Color>), RoundedCornerShape(12.dp))
                        .clip(RoundedCornerShape(12.dp))
                        .padding(16.dp),
                ) {
                    Text(
                        stringResourceCompat(2131886114),
                        style = AppTheme.bold(AppTheme.typography.subtitle).copy(color = T0.u_2.d),
                    )
                    Text(
                        stringResourceCompat(2131886555),
                        style = AppTheme.regular(AppTheme.typography.caption).copy(color = AppColors.hintText),
                    )
                }
            }
            else -> {
                // Here p1 is the click callback and p2 is the items, matching the secondary
                // constructor. userScrollEnabled = false stops the list from scrolling by gesture.
                val items = p2 as List<*>
                val onClick = p1 as () -> Unit
                LazyColumn(
                    Modifier.padding(horizontal = 32.dp, vertical = 24.dp),
                    verticalArrangement = f0.l.d,
                    horizontalAlignment = Alignment.CenterHorizontally,
                    userScrollEnabled = false,
                    content = remember(items, onClick) {
                        // Keyed on both items and onClick, so a change to either one rebuilds the
                        // SheetListContent builder.
                        SheetListContent(15, items, onClick) as LazyListScope.() -> Unit
                    },
                )
            }
        }

        // Every branch except arity 2 falls through to here, so all the branches that emit UI
        // return Unit.
        return Unit
    }

}
