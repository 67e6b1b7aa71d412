/*
 * Builds each wheel-picker row by emitting layout nodes straight through the Composer instead of
 * calling Row and Box. Three nodes nest: an outer row holding a leading spacer, an inner row whose
 * first child is a box with the guest count and whose second child is a price or status label, and
 * a trailing hint or spacer. Each of the three nodes is opened, configured in the same order
 * (measure policy, composition locals, key hash, modifier), filled with children and closed by
 * endNode, so opens and closes must stay paired and nested. Item data and the selection are read
 * from state during composition.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class, androidx.compose.ui.ExperimentalComposeUiApi::class)

package app.subscription

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.maybeCachedBoxMeasurePolicy
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.RowMeasurePolicy
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Applier
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.Updater
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.materialize
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import playback.fling.ItemRef
import theme.AppColors as ColorConstants
import theme.AppColors
import theme.AppTypography as AppTheme
import wheelpicker.WheelPickerContentScope as WheelPickerScope
import photography.event.photo.sharing.R

// Item content of the VerticalWheelPicker: a card with the guest count, its label and a hint for the selected item
class WheelPickerItemContent(
    val itemRef: ItemRef,
    itemsState: MutableState<List<SubscriptionItem>>,
    selectedIndexState: MutableState<Int>
) : (WheelPickerScope, Int, Composer, Int) -> Unit {
    /**
     * Stored as read-only State views of the constructor's mutable states; invoke only reads them.
     */
    val itemsState: State<List<SubscriptionItem>> = itemsState
    val selectedIndexState: State<Int> = selectedIndexState

    override fun invoke(scope: WheelPickerScope, index: Int, composer: Composer, changed: Int) {
        val modifier = Modifier
        val fillModifier = modifier.padding(horizontal = 32.dp).fillMaxWidth()
        val itemRef = this.itemRef
        // The item whose index equals itemRef's current index gets the selected card color; for
        // example, index state 2 selects item 2 but not item 3.
        val cardColor = if (itemRef.indexState.intValue == index) AppColors.selectedCard else ColorConstants.unselectedCard
        val corner = 16f
        // Background and clip use the same 16dp rounded shape, and the 16dp horizontal padding
        // comes after them, so the content sits inside the colored card.
        val cardModifier = fillModifier.background(cardColor, RoundedCornerShape(corner.dp))
            .clip(RoundedCornerShape(corner.dp)).padding(horizontal = corner.dp)
        val rowAlignment = Alignment.CenterVertically

        // Outer row
        val outerPolicy = RowMeasurePolicy(Arrangement.Start, rowAlignment)
        // Key hash, composition locals and the materialized modifier are captured at the
        // composer's current position before the node starts, then applied once the node is
        // created or reused.
        val outerKeyHash = composer.compoundKeyHash
        val outerLocals = composer.currentCompositionLocalMap
        val outerModifier = composer.materialize(cardModifier)
        val nodeFactory = ComposeUiNode.Constructor
        // Checked once here and reused by the inner row and the box, which run the same guard.
        val hasNodeApplier = composer.applier is Applier<*>
        if (!hasNodeApplier) {
            // Every node below needs an Applier; without one this reports an invalid applier
            // before any node is created.
            error("Invalid applier")
        }
        composer.startReusableNode()
        // While inserting, a fresh node is created; on recomposition the existing node at this
        // position is reused and only updated through the setters below.
        if (composer.inserting) {
            composer.createNode(nodeFactory)
        } else {
            composer.useNode()
        }
        val setMeasurePolicy = ComposeUiNode.SetMeasurePolicy
        Updater<ComposeUiNode>(composer).set(outerPolicy, setMeasurePolicy)
        val setLocals = ComposeUiNode.SetResolvedCompositionLocals
        Updater<ComposeUiNode>(composer).set(outerLocals, setLocals)
        val setKeyHash = ComposeUiNode.SetCompositeKeyHash
        // The key hash is pushed to the node only when inserting or when it differs from the
        // remembered value, so an unchanged hash costs no node update.
        if (composer.inserting || composer.rememberedValue() != outerKeyHash) {
            composer.updateRememberedValue(outerKeyHash); composer.apply(outerKeyHash, setKeyHash)
        }
        val setModifier = ComposeUiNode.SetModifier
        Updater<ComposeUiNode>(composer).set(outerModifier, setModifier)
        // The 1dp spacer emitted next is the outer row's first child, ahead of the inner row.
        val spacerSize = 1f
        (@Composable { Spacer(modifier.size(spacerSize.dp)) } as (Composer, Int) -> Unit)(composer, 6)

        // Inner row with the count and the label
        val innerPolicy = RowMeasurePolicy(
            Arrangement.spacedBy(10.dp, Alignment.CenterHorizontally), rowAlignment
        )
        val innerKeyHash = composer.compoundKeyHash
        val innerLocals = composer.currentCompositionLocalMap
        val innerModifier = composer.materialize(modifier)
        if (!hasNodeApplier) {
            error("Invalid applier")
        }
        composer.startReusableNode()
        if (composer.inserting) {
            composer.createNode(nodeFactory)
        } else {
            composer.useNode()
        }
        Updater<ComposeUiNode>(composer).set(innerPolicy, setMeasurePolicy)
        Updater<ComposeUiNode>(composer).set(innerLocals, setLocals)
        if (composer.inserting || composer.rememberedValue() != innerKeyHash) {
            composer.updateRememberedValue(innerKeyHash); composer.apply(innerKeyHash, setKeyHash)
        }
        Updater<ComposeUiNode>(composer).set(innerModifier, setModifier)

        // Box around the count
        val boxModifier = modifier.wrapContentSize()
        // Centers the count inside the box without propagating minimum constraints to it.
        val boxPolicy = maybeCachedBoxMeasurePolicy(Alignment.Center, false)
        val boxKeyHash = composer.compoundKeyHash
        val boxLocals = composer.currentCompositionLocalMap
        val materializedBoxModifier = composer.materialize(boxModifier)
        if (!hasNodeApplier) {
            error("Invalid applier")
        }
        composer.startReusableNode()
        if (composer.inserting) {
            composer.createNode(nodeFactory)
        } else {
            composer.useNode()
        }
        Updater<ComposeUiNode>(composer).set(boxPolicy, setMeasurePolicy)
        Updater<ComposeUiNode>(composer).set(boxLocals, setLocals)
        if (composer.inserting || composer.rememberedValue() != boxKeyHash) {
            composer.updateRememberedValue(boxKeyHash); composer.apply(boxKeyHash, setKeyHash)
        }
        Updater<ComposeUiNode>(composer).set(materializedBoxModifier, setModifier)

        val items = itemsState
        // Counts above 250 show as "250+": 300 gives "250+", while 250 is not above the limit and
        // shows "250".
        val subscriber = if (items.value[index].numberOfGuests > 250) {
            "250+"
        } else {
            items.value[index].numberOfGuests.toString()
        }
        val countFont = FontFamily(Font(R.font.poppins_regular))
        val countWeight = FontWeight.Bold
        val fontSize = 32.sp
        val lineHeight = 36.73.sp
        val letterSpacing = (-0.41).sp
        val countColor = AppColors.countText
        val countStyle = TextStyle(countColor, fontSize, countWeight, fontFamily = countFont, letterSpacing = letterSpacing, textAlign = TextAlign.Center, lineHeight = lineHeight)
        (@Composable { Text(subscriber, modifier.wrapContentSize(), maxLines = 1, style = countStyle) } as (Composer, Int) -> Unit)(composer, 48)
        // Closes the box, so the label text emitted next becomes the inner row's second child.
        composer.endNode()

        // The label compares the item's guest count with selectedIndexState's value. When they are
        // equal it shows "Free" or "Purchased" by isFree, otherwise the item's display price; for
        // example, a value of 50 and a non-free item of 50 guests gives "Purchased".
        val subCard = if (items.value[index].numberOfGuests == selectedIndexState.value) {
            if (items.value[index].isFree) "Free" else "Purchased"
        } else {
            items.value[index].displayPrice
        }
        val labelBaseStyle = AppTheme.textStyle(AppTheme.typography().labelFont)
        val selectedIndex = itemRef.indexState
        // The label's text color and its chip background both follow whether itemRef's index
        // matches this item.
        val labelStyle = labelBaseStyle.copy(
            if (selectedIndex.intValue == index) ColorConstants.selectedChipText else AppColors.chipText
        )
        (@Composable {
            Text(
                subCard,
                modifier.background(
                    if (selectedIndex.intValue == index) AppColors.selectedChip else AppColors.chip,
                    RoundedCornerShape(corner.dp)
                ).padding(corner.dp),
                maxLines = 1, style = labelStyle
            )
        } as (Composer, Int) -> Unit)(composer, 0)
        // Closes the inner row, so the hint or spacer that follows lands in the outer row after
        // it.
        composer.endNode()

        // Distinct replace-group keys keep the hint and the spacer in separate groups, so a change
        // of selection swaps one for the other instead of reusing the previous branch's slots.
        if (selectedIndex.intValue == index) {
            composer.startReplaceGroup(1163501070)
            val hintStyle = AppTheme.textStyle(AppTheme.typography().hintFont).copy(AppColors.hintText)
            (@Composable { Text(stringResource(R.string.guests), textAlign = TextAlign.End, maxLines = 1, style = hintStyle) } as (Composer, Int) -> Unit)(composer, 0)
            composer.endReplaceGroup()
        } else {
            composer.startReplaceGroup(1163978811)
            (@Composable { Spacer(modifier.size(spacerSize.dp)) } as (Composer, Int) -> Unit)(composer, 6)
            composer.endReplaceGroup()
        }
        // Closes the outer row, matching the first startReusableNode; each of the three nodes
        // opened here is closed exactly once.
        composer.endNode()
    }
}
