package sheet

import androidx.compose.foundation.a_2
import androidx.compose.foundation.layout.c_2
import androidx.compose.foundation.layout.d_2
import functions.ComposeContentFunction
import functions.Function0
import helpers.CompositionHelpers
import lambdas.ComposedModifierLambda
import layout.Arrangement
import layout.BoxLayouts
import layout.RowLayouts
import material.TabIndicators
import material.TabPosition
import material.TextComposables
import photo.sharing.util.PhotoUtils
import node.ComposeNodeUpdaters
import resources.StringResources
import runtime.ComposeNodeApplier
import runtime.Composer
import runtime.ComposerEmptyHolder
import runtime.ComposerUtils
import scroll.ScrollScope
import shapes.DimensionFactory
import style.TextKeyboardOptions
import text.TextStyle
import theme.AppColors
import theme.AppTypography as AppTheme
import ui.AlignmentConstants
import ui.LayoutScope
import ui.ModifierComposition

/**
 * [kind] 0 draws a clickable row with a label and a count badge; any other value draws the
 * indicator under the tab of the current page.
 */
class PanelLambda(
    @JvmField val content: Any?,
    @JvmField val index: Int,
    @JvmField val kind: Int
) : ComposeContentFunction {

    /**
     * Kind 0 reads a click callback from content and draws the logout row; any other kind reads
     * content as the pager state and draws the tab indicator.
     */
    override fun invoke(scope: Any?, composerObject: Any?, changedObject: Any?): Any? {
        when (kind) {
            0 -> {
                val composer = composerObject as Composer
                val dirty = (changedObject as Number).toInt()
                // Same skip rule as the other content lambdas: only the bit pattern 16 with a
                // skipping composer avoids redrawing.
                if ((dirty and 0x11) == 16 && composer.getSkipping()) {
                    composer.skipToGroupEnd()
                } else {
                    val layoutScope = LayoutScope.INSTANCE
                    val topPadded = c_2.m(layoutScope, 0.0f, 16f, 0.0f, 0.0f, 13)
                    val cornerRadius = 8f
                    // The row is padded, stretched to full width, then clipped to 8 rounded
                    // corners before the click modifier is applied.
                    val modifier = PhotoUtils.clip(c_2.l(topPadded, cornerRadius, 0.0f, 2)
                        .then(d_2.a), DimensionFactory.roundedCorner(cornerRadius))
                    // The replace group keeps the remembered click slot stable apart from the
                    // surrounding layout.
                    composer.startReplaceGroup(-1583542128)
                    val onClick = this.content as Function0
                    val changed = composer.changed(onClick)
                    var remembered = composer.rememberedValue()
                    // The wrapper is rebuilt only when the passed callback changes or on first
                    // composition.
                    if (changed || remembered === ComposerEmptyHolder.empty) {
                        remembered = PanelLambdaInvokeTrue(onClick, 0)
                        composer.updateRememberedValue(remembered)
                    }
                    val clickAction = remembered as Function0
                    composer.end(false)
                    val modifier2 = a_2.g(modifier, false, null, clickAction, 7)
                    val verticalAlignment = AlignmentConstants.centerVertically
                    val measurePolicy = RowLayouts.rowMeasurePolicy(Arrangement.spaceBetween, verticalAlignment, composer, 54)
                    val keyHash = composer.realCompositeKeyHash
                    val localScope = composer.getCompositionLocalScope()
                    val applierModifier = ModifierComposition.materialize(modifier2, composer)
                    val factory = ComposeNodeUpdaters.AUTO_INSERT_EMIT
                    val isApplierValid = composer.applier is ComposeNodeApplier
                    if (!isApplierValid) {
                        ComposerUtils.invalidApplier()
                        throw NullPointerException()
                    }
                    composer.startNode()
                    if (composer.inserting) {
                        composer.emitNode(factory)
                    } else {
                        composer.rememberPendingState()
                    }
                    val setMeasure = ComposeNodeUpdaters.SET_MEASURE_EMIT
                    ComposerUtils.set(setMeasure, measurePolicy, composer)
                    val setComposition = ComposeNodeUpdaters.SET_COMPOSITION_EMIT
                    ComposerUtils.set(setComposition, localScope, composer)
                    val nodeUpdateBlock = ComposeNodeUpdaters.SET_COMPOSITE_MODIFIER_AND_CONTENT_EMIT
                    if (composer.inserting || composer.rememberedValue() != keyHash) {
                        CompositionHelpers.applyCompositeKeyHash(keyHash, composer, keyHash, nodeUpdateBlock)
                    }
                    val setApplier = ComposeNodeUpdaters.SET_APPLIER_EMIT
                    ComposerUtils.set(setApplier, applierModifier, composer)
                    val label = StringResources.stringResource(R.string.label_logout, composer)
                    val textStyle = TextStyle.copy(AppTheme.textStyle(AppTheme.typography().label), AppColors.muted, 0L, null, null, 0L, 0, 0L, null, null,
                        16777214)
                    TextComposables.text(label, c_2.l(layoutScope, 0.0f, 12f, 1), 0L, 0L, null, null, null, 0L,
                        null, null, 0L, 0, false, 0, 0, null, textStyle, composer, 48, 0, 65532)
                    // The badge is clipped to the same rounded shape as its background so the
                    // 36-square box has no square corners.
                    val badgeModifier = PhotoUtils.clip(a_2.b(d_2.k(layoutScope,
                        36f), AppColors.badgeBackground, DimensionFactory.roundedCorner(cornerRadius)), DimensionFactory.roundedCorner(cornerRadius))
                    val boxMeasurePolicy = BoxLayouts.boxMeasurePolicy(AlignmentConstants.center, false)
                    val keyHash2 = composer.realCompositeKeyHash
                    val localScope2 = composer.getCompositionLocalScope()
                    val applierModifier2 = ModifierComposition.materialize(badgeModifier, composer)
                    // Reuses the check made for the row, since the badge box is emitted through
                    // the same applier.
                    if (!isApplierValid) {
                        ComposerUtils.invalidApplier()
                        throw NullPointerException()
                    }
                    composer.startNode()
                    if (composer.inserting) {
                        composer.emitNode(factory)
                    } else {
                        composer.rememberPendingState()
                    }
                    ComposerUtils.set(setMeasure, boxMeasurePolicy, composer)
                    ComposerUtils.set(setComposition, localScope2, composer)
                    if (composer.inserting || composer.rememberedValue() != keyHash2) {
                        CompositionHelpers.applyCompositeKeyHash(keyHash2, composer, keyHash2, nodeUpdateBlock)
                    }
                    ComposerUtils.set(setApplier, applierModifier2, composer)
                    // The badge shows index as its number, so index must already be the count to
                    // display.
                    val count = index.toString()
                    val textStyle2 = TextStyle.copy(AppTheme.textStyle(AppTheme.typography().label), AppColors.textPrimary, 0L, null, null, 0L, 0, 0L, null, null,
                        16777214)
                    TextComposables.text(count, layoutScope, 0L, 0L, null, null, null, 0L, null, TextKeyboardOptions(3), 0L, 0, false, 0, 0, null, textStyle2,
                        composer, 48, 0, 65020)
                    // Closes the badge box first, then the row, matching the order of the
                    // startNode calls.
                    composer.end(true)
                    composer.end(true)
                }
            }
            else -> {
                val tabPositions = scope as List<*>
                val composer = composerObject as Composer
                val pagerState = this.content as ScrollScope
                // Draws nothing when the current page is outside the tab list, which prevents an
                // index error on an empty or shorter list.
                if (pagerState.currentIndex() < tabPositions.size) {
                    val indicators = TabIndicators.INSTANCE
                    val tabPosition = tabPositions[pagerState.currentIndex()] as TabPosition
                    val indicatorModifier = ModifierComposition.composed(LayoutScope.INSTANCE, ComposedModifierLambda(tabPosition, 10))
                    // The indicator offset grows by 0.219 per index, so index 2 gives 0.438.
                    indicators.indicator(index * 0.219f, 2f, 3456, AppColors.textPrimary, indicatorModifier, null, composer)
                }
            }
        }
        return Unit
    }
}
