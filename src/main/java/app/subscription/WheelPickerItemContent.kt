package app.subscription

import app.ads.ItemRef
import app.ads.WheelPickerScope
import app.draw.Clipping
import app.fonts.FontWeights
import theme.AppColors as ColorConstants
import app.keys.KeyHashes
import app.layout.Arrangements
import app.layout.LayoutPrimitives
import app.layout.RowPolicies
import app.node.NodeCallbacks
import app.resources.StringResources
import app.runtime.ComposeContext
import app.runtime.ComposerHelpers
import app.runtime.MutableValueState
import app.runtime.NodeApplier
import app.runtime.ObservableState
import app.shapes.Shapes
import app.textalign.TextAlignment
import app.textstyle.TextStyleSpec
import theme.AppColors
import theme.AppTypography as AppTheme
import app.ui.AlignmentConstants
import app.ui.EmptyModifier
import app.ui.ModifierMaterializer
import app.ui.helpers.TextComposables
import app.units.TextUnits

// Item content of the VerticalWheelPicker: a card with the guest count, its label and a hint for the selected item
class WheelPickerItemContent(
    val itemRef: ItemRef,
    itemsState: MutableValueState<List<SubscriptionItem>>,
    selectedIndexState: MutableValueState<Int>
) : (WheelPickerScope, Int, ComposeContext, Int) -> Unit {
    val itemsState: ObservableState<List<SubscriptionItem>> = itemsState
    val selectedIndexState: ObservableState<Int> = selectedIndexState

    override fun invoke(scope: WheelPickerScope, index: Int, composer: ComposeContext, changed: Int) {
        val modifier = EmptyModifier
        val fillModifier = androidx.compose.foundation.layout.c_2.l(modifier, 32f, 0.0f, 2)
            .then(androidx.compose.foundation.layout.d_2.a)
        val itemRef = this.itemRef
        // The card colour changes only for the index equal to itemRef's selected index.
        val cardColor = if (itemRef.selectedIndex.intValue() == index) AppColors.selectedCard else ColorConstants.unselectedCard
        val corner = 16f
        val cardModifier = androidx.compose.foundation.layout.c_2.l(
            Clipping.clip(
                androidx.compose.foundation.a_2.b(fillModifier, cardColor, Shapes.rounded(corner)),
                Shapes.rounded(corner)
            ),
            corner, 0.0f, 2
        )
        val rowAlignment = AlignmentConstants.rowAlignment

        // Outer row
        val outerPolicy = RowPolicies.rowMeasurePolicy(Arrangements.rowArrangement, rowAlignment, composer, 54)
        val outerKeyHash = composer.compoundKeyHash
        val outerLocals = composer.currentLocals()
        val outerModifier = ModifierMaterializer.materialize(cardModifier, composer)
        val nodeFactory = NodeCallbacks.nodeFactory
        val hasNodeApplier = composer.applier is NodeApplier
        if (!hasNodeApplier) {
            // Every node below needs a NodeApplier; without one this reports an invalid applier
            // before any node is created.
            ComposerHelpers.invalidApplier()
        }
        composer.startReusableNode()
        // On first composition a node is created, on recomposition the existing node is reused.
        if (composer.inserting) {
            composer.createNode(nodeFactory)
        } else {
            composer.useNode()
        }
        val setMeasurePolicy = NodeCallbacks.setMeasurePolicy
        ComposerHelpers.update(setMeasurePolicy, outerPolicy, composer)
        val setLocals = NodeCallbacks.setLocals
        ComposerHelpers.update(setLocals, outerLocals, composer)
        val setKeyHash = NodeCallbacks.setKeyHash
        // The key hash is written only when inserting or when it differs from the remembered
        // value, which avoids redundant updates.
        if (composer.inserting || composer.rememberedValue() != outerKeyHash) {
            KeyHashes.updateKeyHash(outerKeyHash, composer, outerKeyHash, setKeyHash)
        }
        val setModifier = NodeCallbacks.setModifier
        ComposerHelpers.update(setModifier, outerModifier, composer)
        val spacerSize = 1f
        LayoutPrimitives.spacer(androidx.compose.foundation.layout.d_2.k(modifier, spacerSize), composer, 6)

        // Inner row with the count and the label
        val innerPolicy = RowPolicies.rowMeasurePolicy(
            Arrangements.spacedBy(10f, AlignmentConstants.spacingAlignment), rowAlignment, composer, 54
        )
        val innerKeyHash = composer.compoundKeyHash
        val innerLocals = composer.currentLocals()
        val innerModifier = ModifierMaterializer.materialize(modifier, composer)
        if (!hasNodeApplier) {
            ComposerHelpers.invalidApplier()
        }
        composer.startReusableNode()
        if (composer.inserting) {
            composer.createNode(nodeFactory)
        } else {
            composer.useNode()
        }
        ComposerHelpers.update(setMeasurePolicy, innerPolicy, composer)
        ComposerHelpers.update(setLocals, innerLocals, composer)
        // Same node setup as the outer row, nested inside it.
        if (composer.inserting || composer.rememberedValue() != innerKeyHash) {
            KeyHashes.updateKeyHash(innerKeyHash, composer, innerKeyHash, setKeyHash)
        }
        ComposerHelpers.update(setModifier, innerModifier, composer)

        // Box around the count
        val boxModifier = androidx.compose.foundation.layout.d_2.b(modifier, 1.0f)
        val boxPolicy = LayoutPrimitives.boxMeasurePolicy(AlignmentConstants.boxAlignment, false)
        val boxKeyHash = composer.compoundKeyHash
        val boxLocals = composer.currentLocals()
        val materializedBoxModifier = ModifierMaterializer.materialize(boxModifier, composer)
        if (!hasNodeApplier) {
            ComposerHelpers.invalidApplier()
        }
        composer.startReusableNode()
        if (composer.inserting) {
            composer.createNode(nodeFactory)
        } else {
            composer.useNode()
        }
        ComposerHelpers.update(setMeasurePolicy, boxPolicy, composer)
        ComposerHelpers.update(setLocals, boxLocals, composer)
        if (composer.inserting || composer.rememberedValue() != boxKeyHash) {
            KeyHashes.updateKeyHash(boxKeyHash, composer, boxKeyHash, setKeyHash)
        }
        ComposerHelpers.update(setModifier, materializedBoxModifier, composer)

        val items = itemsState
        // Counts above 250 show as "250+", so 251 and 400 look identical; exactly 250 shows "250".
        val subscriber = if (items.value[index].numberOfGuests > 250) {
            "250+"
        } else {
            items.value[index].numberOfGuests.toString()
        }
        val countFont = StringResources.fontFamily(android.support.v4.media.session.b_2.G(2131296261))
        val countWeight = FontWeights.countWeight
        val fontSize = TextUnits.spOfInt(32)
        val lineHeight = TextUnits.spOfDouble(36.73)
        val letterSpacing = TextUnits.spOfDouble(-0.41)
        val countColor = AppColors.countText
        val countStyle = TextStyleSpec(countColor, fontSize, countWeight, countFont, letterSpacing, 3, lineHeight, 16613208)
        TextComposables.text(
            subscriber, androidx.compose.foundation.layout.d_2.q(modifier), 0L, 0L, null, null, null, 0L, null,
            null, 0L, 0, false, 1, 0, null, countStyle, composer, 48, 3072, 57340
        )
        // Closes the count box node.
        composer.end(true)

        // This compares the guest count with selectedIndexState's value, not the item index, so
        // the Free or Purchased label appears on the item whose count equals that state value.
        val subCard = if (items.value[index].numberOfGuests == selectedIndexState.value) {
            if (items.value[index].free) "Free" else "Purchased"
        } else {
            items.value[index].label
        }
        val labelBaseStyle = AppTheme.textStyle(AppTheme.typography().labelFont)
        val selectedIndex = itemRef.selectedIndex
        val labelStyle = TextStyleSpec.copyWith(
            labelBaseStyle,
            if (selectedIndex.intValue() == index) ColorConstants.selectedChipText else AppColors.chipText,
            0L, null, null, 0L, 0, 0L, null, null, 16777214
        )
        TextComposables.text(
            subCard,
            androidx.compose.foundation.layout.c_2.k(
                androidx.compose.foundation.a_2.b(
                    modifier,
                    if (selectedIndex.intValue() == index) AppColors.selectedChip else AppColors.chip,
                    Shapes.rounded(corner)
                ),
                corner, 6
            ),
            0L, 0L, null, null, null, 0L, null, null, 0L, 2, false, 1, 0, null, labelStyle, composer, 0, 3120, 55292
        )
        // Closes the inner row; the outer row stays open for the hint or spacer.
        composer.end(true)

        // Only the selected item shows the hint; the others get a spacer of the same 1f size as
        // the leading one.
        if (selectedIndex.intValue() == index) {
            // The two branches use distinct replace-group keys so switching selection swaps the
            // group instead of mixing their slots.
            composer.startReplaceGroup(1163501070)
            val hint = StringResources.string(2131886320, composer)
            val hintStyle = TextStyleSpec.copyWith(
                AppTheme.textStyle(AppTheme.typography().hintFont), AppColors.hintText,
                0L, null, null, 0L, 0, 0L, null, null, 16777214
            )
            TextComposables.text(
                hint, null, 0L, 0L, null, null, null, 0L, null, TextAlignment(6), 0L, 2, false, 1, 0, null,
                hintStyle, composer, 0, 3120, 54782
            )
            composer.end(false)
        } else {
            composer.startReplaceGroup(1163978811)
            LayoutPrimitives.spacer(androidx.compose.foundation.layout.d_2.k(modifier, spacerSize), composer, 6)
            composer.end(false)
        }
        // Closes the outer row opened at startReusableNode near the top; each start above must be
        // matched by exactly one end in this order.
        composer.end(true)
    }
}
