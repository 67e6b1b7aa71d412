/*
 * Renders one of three list-item layouts, selected by modeId, into a lazy list through the
 * low-level composer protocol. Mode 0 draws an uppercase header and then two tappable card rows
 * split by a divider. Each row has an icon, a label, a flexible spacer and a chevron. Mode 1 draws
 * a centred column with a footer built from both string states. Any other mode adds a note above
 * that same footer. The two ValueState fields are the only shared state: mode 0 wraps them into
 * remembered click actions, and the other modes read their values while composing.
 */
package app.auth.ui

import androidx.compose.foundation.FoundationModifiers
import androidx.compose.foundation.layout.PaddingKt
import androidx.compose.foundation.layout.SizeKt
import androidx.compose.foundation.lazy.LazyItemScope
import composition.CompositionHelpers
import functions.Action
import functions.ComposeContentFunction
import graphics.ColorFactory
import images.ImageComposables
import java.util.Locale
import layout.Arrangements
import layout.ColumnMeasurePolicy
import layout.RowMeasurePolicy
import layout.Spacers
import layout.WeightModifiers
import material.DividerComposables
import material.TextComposables
import node.ComposeNodeUpdaters
import photo.sharing.util.PhotoUtils
import resources.PainterResources
import runtime.ComposeNodeApplier
import runtime.ComposerEmptyHolder
import runtime.ComposerUtils
import runtime.UiComposer
import runtime.ValueState
import scale.ContentScales
import shapes.DimensionFactory
import strings.StringResources
import text.TextAppearance
import theme.AppColors
import theme.AppTypography as AppTheme
import tint.TintFilters
import ui.AlignmentConstants
import ui.LayoutScope
import ui.ModifierComposition

class LazyItemContent(
    @JvmField val modeId: Int,
    @JvmField val firstState: ValueState<String>,
    @JvmField val secondState: ValueState<String>
) : ComposeContentFunction {
    /**
     * Casts its untyped arguments to the lazy item scope, the composer and an Int change mask. A
     * composer or scope of another type, or a changed argument that is not a Number, throws
     * ClassCastException before anything is emitted.
     */
    override fun invoke(scopeArg: Any?, composerArg: Any?, changedArg: Any?): Any? {
        // modeId never changes for an instance, so each instance takes the same branch on every
        // recomposition. Any value other than 0 or 1 falls into the else branch.
        when (modeId) {
            0 -> {
                // The cast result is unused; it only checks the scope type, so a wrong caller
                // fails here.
                scopeArg as LazyItemScope
                val composer = composerArg as UiComposer
                // The skip test below passes only when bit 0x10 is set and bit 0x01 is clear. For
                // example, changed = 16 gives 16 and 0x11 = 16, so the item may skip, while
                // changed = 17 gives 17 and the item recomposes. Skipping also needs
                // composer.isSkipping().
                val changed = (changedArg as Number).toInt()
                // Nothing changed since the last composition: skip this item
                if ((changed and 0x11) == 16 && composer.isSkipping()) {
                    // Skipping leaves the previously emitted nodes in place, so no state is read
                    // and no node is touched.
                    composer.skipToGroupEnd()
                } else {
                    // Uppercasing with Locale.ROOT keeps the header text the same whatever the
                    // device locale is.
                    val header = StringResources.string(2131886111, composer).uppercase(Locale.ROOT)
                    val baseHeaderStyle = AppTheme.toHeaderStyle(AppTheme.typography().header)
                    val primary = AppColors.primary
                    // The theme header style is recoloured to the primary colour. The item, note
                    // and footer styles below are built with the same copyWith pattern.
                    val headerTextStyle = TextAppearance.copyWith(baseHeaderStyle, primary, 0L, null, null, 0L, 0, 0L, null, null, 16777214)
                    val emptyModifier = LayoutScope.empty
                    val topSpacing = 8f
                    // Only the top edge gets a value here (8); the other edges stay zero.
                    val headerTop = PaddingKt.paddingEdges(emptyModifier, 0.0f, topSpacing, 0.0f, 0.0f, 13)
                    val horizontalSpacing = 20f
                    // The header is indented 20 from the start, the same horizontal padding the
                    // card rows and divider use, so their edges line up.
                    TextComposables.text(header, PaddingKt.paddingEdges(headerTop, horizontalSpacing, 0.0f, 0.0f, 0.0f, 14), 0L, 0L, null,
                            null, null, 0L, null, null, 0L, 2, false, 1, 0, null, headerTextStyle, composer, 48, 3120, 55292)
                    // The first row gets 8 on top and 20 on both sides, and then fills the
                    // available width.
                    val firstRowBase = PaddingKt.paddingSymmetricDefaults(PaddingKt.paddingEdges(emptyModifier,
                            0.0f, topSpacing, 0.0f, 0.0f, 13), horizontalSpacing, 0.0f, 2)
                    val fillMaxWidth = SizeKt.fillMaxWidthElement
                    val firstRowWidth = firstRowBase.then(fillMaxWidth)
                    val cardBackground = AppColors.cardBackground
                    val cornerRadius = 12f
                    // Only the top corners are rounded, with radius 12, while the second row
                    // rounds only its bottom corners. The two rows therefore form a single card.
                    // The same shape is passed both to the background and to
                    // PhotoUtils.withDefaultGraphicsLayer.
                    val firstRowClipped = PhotoUtils.withDefaultGraphicsLayer(FoundationModifiers.background(firstRowWidth, cardBackground,
                            DimensionFactory.roundedShape(cornerRadius, cornerRadius, 0.0f, 0.0f, 12)), DimensionFactory.roundedShape(cornerRadius, cornerRadius, 0.0f, 0.0f, 12))
                    // The group gives the remembered click action a fixed slot. startGroup and
                    // end(false) must stay paired, or later slot reads go out of step.
                    composer.startGroup(-201551365)
                    var firstClickAction = composer.rememberedValue()
                    val emptySlot = ComposerEmptyHolder.empty
                    // The empty sentinel means nothing has been stored at this slot yet. In that
                    // case a StateSetter is built from firstState and 3 and stored. Later
                    // compositions get back the same instance, so clickable sees an unchanged
                    // action.
                    if (firstClickAction == emptySlot) {
                        firstClickAction = StateSetter(firstState, 3)
                        composer.updateRememberedValue(firstClickAction)
                    }
                    val firstClick = firstClickAction as Action
                    composer.end(false)
                    // Because clickable is applied to the background modifier, the tap area covers
                    // the whole card row. The 16 horizontal and 14 vertical padding added after it
                    // lies inside that area.
                    val firstRowClickable = FoundationModifiers.clickable(firstRowClipped, false, null, firstClick, 7)
                    val rowVerticalPadding = 14f
                    val rowHorizontalPadding = 16f
                    val firstRowModifier = PaddingKt.paddingSymmetric(firstRowClickable, rowHorizontalPadding, rowVerticalPadding)
                    val centerVertically = AlignmentConstants.centerVertically
                    val rowArrangement = Arrangements.rowArrangement
                    // Row children are centred vertically and placed by rowArrangement.
                    val firstRowPolicy = RowMeasurePolicy.rowMeasurePolicy(rowArrangement, centerVertically, composer, 48)
                    // The key hash, local map and materialized modifier are taken before the node
                    // starts, because they describe the current composition position and are
                    // applied to the node created or reused below.
                    val firstKeyHash = composer.compoundKeyHash
                    val firstLocalMap = composer.currentLocalMap()
                    val firstMaterialized = ModifierComposition.materialize(firstRowModifier, composer)
                    val nodeFactory = ComposeNodeUpdaters.createNode
                    // This check is computed once and reused for the second row; any other applier
                    // type leads to invalidApplier.
                    val hasApplier = composer.applier is ComposeNodeApplier
                    if (!hasApplier) {
                        ComposerUtils.invalidApplier()
                    }
                    // While inserting, a new node is created from nodeFactory. Otherwise the node
                    // already at this position is reused and only updated.
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(nodeFactory)
                    } else {
                        composer.useNode()
                    }
                    val setMeasurePolicy = ComposeNodeUpdaters.setMeasurePolicy
                    ComposerUtils.applyUpdate(setMeasurePolicy, firstRowPolicy, composer)
                    val setScope = ComposeNodeUpdaters.setScope
                    ComposerUtils.applyUpdate(setScope, firstLocalMap, composer)
                    val setNodeKey = ComposeNodeUpdaters.setNodeKey
                    // The key hash is written only on insertion or when the remembered value
                    // differs from it, so an unchanged row is not updated on every recomposition.
                    if (composer.inserting || composer.rememberedValue() != firstKeyHash) {
                        CompositionHelpers.updateKeyHash(firstKeyHash, composer, firstKeyHash, setNodeKey)
                    }
                    val setModifier = ComposeNodeUpdaters.setModifier
                    ComposerUtils.applyUpdate(setModifier, firstMaterialized, composer)
                    // The leading icon is 24 square and tinted with the primary colour.
                    val firstIcon = PainterResources.painter(2131231030, composer, 0)
                    val iconSize = 24f
                    val iconModifier = SizeKt.size(emptyModifier, iconSize)
                    val primaryTint = TintFilters.tint(primary)
                    val crop = ContentScales.crop
                    val center = AlignmentConstants.center
                    ImageComposables.image(firstIcon, null, iconModifier, center, crop, 0.0f, primaryTint, composer, 1600944, 32)
                    val firstLabel = StringResources.string(2131886218, composer)
                    val baseItemStyle = AppTheme.toItemStyle(AppTheme.typography().item)
                    val itemText = AppColors.itemText
                    val firstLabelStyle = TextAppearance.copyWith(baseItemStyle, itemText, 0L, null, null, 0L, 0, 0L, null, null, 16777214)
                    TextComposables.text(firstLabel, PaddingKt.paddingSymmetricDefaults(emptyModifier, rowHorizontalPadding, 0.0f, 2), 0L, 0L, null, null, null, 0L,
                            null, null, 0L, 2, false, 1, 0, null, firstLabelStyle, composer, 48, 3120, 55292)
                    val thinSize = 1f
                    // A weight of 1 makes the 1-high spacer take whatever width the icon, label
                    // and chevron leave. This pushes the chevron to the end edge whatever the
                    // label length.
                    Spacers.spacer(WeightModifiers.weight(SizeKt.height(emptyModifier, thinSize), 1.0f), composer)
                    val firstChevron = PainterResources.painter(2131231006, composer, 0)
                    val chevronTint = AppColors.chevronTint
                    val firstChevronTint = TintFilters.tint(chevronTint)
                    // The chevron is 16 square, reusing the row padding value as its size, and is
                    // tinted with chevronTint.
                    ImageComposables.image(firstChevron, null, SizeKt.size(emptyModifier, rowHorizontalPadding), center, crop, 0.0f, firstChevronTint, composer,
                            1600944, 32)
                    // end(true) closes the row node opened by startReusableNode. It must come
                    // after the chevron, or the chevron would not be a child of this row.
                    composer.end(true)
                    // The divider is 1 thick and has the same 20 side padding as the cards, so it
                    // spans exactly the card width between the two rows.
                    DividerComposables.divider(PaddingKt.paddingSymmetricDefaults(emptyModifier, horizontalSpacing, 0.0f, 2).then(fillMaxWidth), thinSize,
                            ColorFactory.color(4280624421L), composer, 438, 0)
                    // The second row has no top padding and rounds only its bottom corners,
                    // mirroring the first row.
                    val secondRowClipped = PhotoUtils.withDefaultGraphicsLayer(FoundationModifiers.background(PaddingKt.paddingSymmetricDefaults(emptyModifier,
                            horizontalSpacing, 0.0f, 2).then(fillMaxWidth), cardBackground, DimensionFactory.roundedShape(0.0f, 0.0f, cornerRadius, cornerRadius, 3)),
                            DimensionFactory.roundedShape(0.0f, 0.0f, cornerRadius, cornerRadius, 3))
                    // This group key differs from the first row's, so the two actions occupy
                    // separate slots. This action is built from secondState and 4.
                    composer.startGroup(-201481740)
                    var secondClickAction = composer.rememberedValue()
                    if (secondClickAction == emptySlot) {
                        secondClickAction = StateSetter(secondState, 4)
                        composer.updateRememberedValue(secondClickAction)
                    }
                    val secondClick = secondClickAction as Action
                    composer.end(false)
                    val secondRowModifier = PaddingKt.paddingSymmetric(FoundationModifiers.clickable(secondRowClipped,
                            false, null, secondClick, 7), rowHorizontalPadding, rowVerticalPadding)
                    val secondRowPolicy = RowMeasurePolicy.rowMeasurePolicy(rowArrangement, centerVertically, composer, 48)
                    val secondKeyHash = composer.compoundKeyHash
                    val secondLocalMap = composer.currentLocalMap()
                    val secondMaterialized = ModifierComposition.materialize(secondRowModifier, composer)
                    // The applier does not change within one invocation, so the earlier check
                    // result is reused.
                    if (!hasApplier) {
                        ComposerUtils.invalidApplier()
                    }
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(nodeFactory)
                    } else {
                        composer.useNode()
                    }
                    ComposerUtils.applyUpdate(setMeasurePolicy, secondRowPolicy, composer)
                    ComposerUtils.applyUpdate(setScope, secondLocalMap, composer)
                    if (composer.inserting || composer.rememberedValue() != secondKeyHash) {
                        CompositionHelpers.updateKeyHash(secondKeyHash, composer, secondKeyHash, setNodeKey)
                    }
                    ComposerUtils.applyUpdate(setModifier, secondMaterialized, composer)
                    // The children repeat the first row's layout with a different icon and label;
                    // the chevron painter is the same resource as in the first row.
                    ImageComposables.image(PainterResources.painter(2131231045, composer, 0), null, SizeKt.size(emptyModifier, iconSize), center,
                            crop, 0.0f, TintFilters.tint(primary), composer, 1600944, 32)
                    val secondLabel = StringResources.string(2131886344, composer)
                    val secondLabelStyle = TextAppearance.copyWith(AppTheme.toItemStyle(AppTheme.typography().item), itemText, 0L, null, null, 0L, 0, 0L, null, null,
                            16777214)
                    TextComposables.text(secondLabel, PaddingKt.paddingSymmetricDefaults(emptyModifier, rowHorizontalPadding, 0.0f, 2), 0L, 0L, null, null, null, 0L,
                            null, null, 0L, 2, false, 1, 0, null, secondLabelStyle, composer, 48, 3120, 55292)
                    Spacers.spacer(WeightModifiers.weight(SizeKt.height(emptyModifier, thinSize), 1.0f), composer)
                    val secondChevron = PainterResources.painter(2131231006, composer, 0)
                    val secondChevronTint = TintFilters.tint(chevronTint)
                    ImageComposables.image(secondChevron, null, SizeKt.size(emptyModifier, rowHorizontalPadding), center, crop, 0.0f, secondChevronTint, composer,
                            1600944, 32)
                    // Closes the second row node; mode 0 emits nothing after it.
                    composer.end(true)
                }
            }
            1 -> {
                scopeArg as LazyItemScope
                val composer = composerArg as UiComposer
                val changed = (changedArg as Number).toInt()
                if ((changed and 0x11) == 16 && composer.isSkipping()) {
                    composer.skipToGroupEnd()
                } else {
                    // The column fills the width, has 16 padding on every side, and centres its
                    // children horizontally.
                    val columnModifier = PaddingKt.paddingAll(LayoutScope.empty, 16f)
                            .then(SizeKt.fillMaxWidthElement)
                    val centerHorizontally = AlignmentConstants.centerHorizontally
                    val columnPolicy = ColumnMeasurePolicy.columnMeasurePolicy(Arrangements.columnArrangement, centerHorizontally, composer, 54)
                    val keyHash = composer.compoundKeyHash
                    val localMap = composer.currentLocalMap()
                    val materialized = ModifierComposition.materialize(columnModifier, composer)
                    val nodeFactory = ComposeNodeUpdaters.createNode
                    // Same applier check and node creation or reuse as the rows in mode 0.
                    if (composer.applier !is ComposeNodeApplier) {
                        ComposerUtils.invalidApplier()
                    }
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(nodeFactory)
                    } else {
                        composer.useNode()
                    }
                    ComposerUtils.applyUpdate(ComposeNodeUpdaters.setMeasurePolicy, columnPolicy, composer)
                    ComposerUtils.applyUpdate(ComposeNodeUpdaters.setScope, localMap, composer)
                    val setNodeKey = ComposeNodeUpdaters.setNodeKey
                    if (composer.inserting || composer.rememberedValue() != keyHash) {
                        CompositionHelpers.updateKeyHash(keyHash, composer, keyHash, setNodeKey)
                    }
                    ComposerUtils.applyUpdate(ComposeNodeUpdaters.setModifier, materialized, composer)
                    // Reading firstState.value and secondState.value here ties this item's
                    // recomposition to both states. Both values are passed as format arguments to
                    // the string resource.
                    TextComposables.text(StringResources.formattedString(2131886211, arrayOf<Any>(firstState.value, secondState.value), composer), null,
                            0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                            TextAppearance.copyWith(AppTheme.toBodyStyle(AppTheme.typography().footer), AppColors.primary, 0L, null, null, 0L, 0, 0L, null, null,
                            16777214), composer, 0, 0, 65534)
                    // Closes the column node; the footer is its only child in this mode.
                    composer.end(true)
                }
            }
            else -> {
                // Builds the same column as mode 1 and adds one extra text ahead of the footer.
                scopeArg as LazyItemScope
                val composer = composerArg as UiComposer
                val changed = (changedArg as Number).toInt()
                if ((changed and 0x11) == 16 && composer.isSkipping()) {
                    composer.skipToGroupEnd()
                } else {
                    val columnModifier = PaddingKt.paddingAll(LayoutScope.empty, 16f)
                            .then(SizeKt.fillMaxWidthElement)
                    val centerHorizontally = AlignmentConstants.centerHorizontally
                    val columnPolicy = ColumnMeasurePolicy.columnMeasurePolicy(Arrangements.columnArrangement, centerHorizontally, composer, 54)
                    val keyHash = composer.compoundKeyHash
                    val localMap = composer.currentLocalMap()
                    val materialized = ModifierComposition.materialize(columnModifier, composer)
                    val nodeFactory = ComposeNodeUpdaters.createNode
                    if (composer.applier !is ComposeNodeApplier) {
                        ComposerUtils.invalidApplier()
                    }
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(nodeFactory)
                    } else {
                        composer.useNode()
                    }
                    ComposerUtils.applyUpdate(ComposeNodeUpdaters.setMeasurePolicy, columnPolicy, composer)
                    ComposerUtils.applyUpdate(ComposeNodeUpdaters.setScope, localMap, composer)
                    val setNodeKey = ComposeNodeUpdaters.setNodeKey
                    if (composer.inserting || composer.rememberedValue() != keyHash) {
                        CompositionHelpers.updateKeyHash(keyHash, composer, keyHash, setNodeKey)
                    }
                    ComposerUtils.applyUpdate(ComposeNodeUpdaters.setModifier, materialized, composer)
                    // The note uses the note style and noteText colour, and the column centres it
                    // above the footer.
                    TextComposables.text(StringResources.string(2131886148, composer), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0,
                            0, null,
                            TextAppearance.copyWith(AppTheme.toBodyStyle(AppTheme.typography().note), AppColors.noteText, 0L, null, null, 0L, 0, 0L, null, null,
                            16777214), composer, 0, 0, 65534)
                    // The footer is built exactly as in mode 1, so both modes show the same text
                    // whenever the two state values are equal.
                    val footer = StringResources.formattedString(2131886211, arrayOf<Any>(firstState.value, secondState.value), composer)
                    val footerStyle = TextAppearance.copyWith(AppTheme.toBodyStyle(AppTheme.typography().footer), AppColors.primary, 0L, null, null, 0L, 0, 0L, null, null,
                            16777214)
                    TextComposables.text(footer, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, footerStyle, composer, 0, 0,
                            65534)
                    // Closes the column after both texts, so the note and the footer are its two
                    // children.
                    composer.end(true)
                }
            }
        }
        // Every branch, skipped or not, ends here; callers get only Unit back.
        return Unit
    }
}
