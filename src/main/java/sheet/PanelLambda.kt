/*
 * Draws one of two pieces of Compose content from a single function object, chosen by kind: a
 * clickable row with a logout label and a square badge showing index as text, or the indicator
 * under the selected tab of a pager. The caller passes the composer and the change bits as the
 * second and third arguments. Only the indicator branch reads the first argument, as the list of
 * tab positions. The row branch builds its layout nodes by hand: each is opened with
 * startReusableNode, filled through Updater, and closed with endNode, so the badge box must be
 * closed before the row that holds it.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class, androidx.compose.ui.ExperimentalComposeUiApi::class)

package sheet

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.maybeCachedBoxMeasurePolicy
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.TabPosition
import androidx.compose.material3.TabRowDefaults
import androidx.compose.runtime.Applier
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.Updater
import androidx.compose.runtime.invalidApplier
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.materialize
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import layout.RowLayouts
import material.TextComposables
import photography.event.photo.sharing.R
import theme.AppColors
import theme.AppTypography as AppTheme

/**
 * [kind] 0 draws a clickable row with a label and a count badge; any other value draws the
 * indicator under the tab of the current page.
 */
class PanelLambda(
    @JvmField val content: Any?,
    @JvmField val index: Int,
    @JvmField val kind: Int
) : (Any?, Any?, Any?) -> Any? {

    /**
     * Always returns Unit. content is read as a click callback in kind 0 and as a PagerState
     * otherwise, so the constructor argument must match kind or the cast throws.
     */
    override fun invoke(scope: Any?, composerObject: Any?, changedObject: Any?): Any? {
        when (kind) {
            0 -> {
                val composer = composerObject as Composer
                val dirty = (changedObject as Number).toInt()
                // Skips the whole row only when the masked change bits equal 16, that is 0x10 set
                // and 0x01 clear, and the composer allows skipping; any other bit pattern
                // recomposes the row.
                if ((dirty and 0x11) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    val layoutScope = Modifier
                    val topPadded = (layoutScope).padding(top = (16f).dp)
                    val cornerRadius = 8f
                    val modifier = ((topPadded).padding(horizontal = (cornerRadius).dp)
                        .then(Modifier.fillMaxWidth())).clip(RoundedCornerShape((cornerRadius).dp))
                    // The replace group keeps the remembered click wrapper in its own slot; the
                    // wrapper is rebuilt only when the composer reports a different onClick or the
                    // slot is still empty, so the clickable modifier keeps the same lambda across
                    // recompositions.
                    composer.startReplaceGroup(-1583542128)
                    val onClick = this.content as () -> Unit
                    val changed = composer.changed(onClick)
                    var remembered = composer.rememberedValue()
                    if (changed || remembered === Composer.Empty) {
                        remembered = { onClick() }
                        composer.updateRememberedValue(remembered)
                    }
                    val clickAction = remembered as () -> Unit
                    composer.endReplaceGroup()
                    val modifier2 = (modifier).clickable(onClick = clickAction)
                    val verticalAlignment = Alignment.CenterVertically
                    val measurePolicy = RowLayouts.rowMeasurePolicy(Arrangement.SpaceBetween, verticalAlignment, composer, 54)
                    val keyHash = composer.compoundKeyHash
                    val localScope = composer.currentCompositionLocalMap
                    val applierModifier = composer.materialize(modifier2)
                    val factory = ComposeUiNode.Constructor
                    // The applier check is computed once and reused before the badge node, because
                    // both nodes are attached through the same applier.
                    val isApplierValid = composer.applier is Applier<*>
                    if (!isApplierValid) {
                        invalidApplier()
                        throw NullPointerException()
                    }
                    // A new node is created only while the composer is inserting; on recomposition
                    // the existing node in that slot is reused and then updated below.
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(factory)
                    } else {
                        composer.useNode()
                    }
                    val setMeasure = ComposeUiNode.SetMeasurePolicy
                    Updater<ComposeUiNode>(composer).set(measurePolicy, setMeasure)
                    val setComposition = ComposeUiNode.SetResolvedCompositionLocals
                    Updater<ComposeUiNode>(composer).set(localScope, setComposition)
                    val nodeUpdateBlock = ComposeUiNode.SetCompositeKeyHash
                    // The compound key hash is pushed to the node only on insert or when it
                    // differs from the remembered one, which avoids an update on every pass.
                    if (composer.inserting || composer.rememberedValue() != keyHash) {
                        composer.updateRememberedValue(keyHash); composer.apply(keyHash, nodeUpdateBlock)
                    }
                    val setApplier = ComposeUiNode.SetModifier
                    Updater<ComposeUiNode>(composer).set(applierModifier, setApplier)
                    val label = (@Composable { stringResource(R.string.label_logout) } as (Composer, Int) -> String)(composer, 0)
                    val textStyle = (AppTheme.textStyle(AppTheme.typography().label)).copy(color = AppColors.muted)
                    // The label text sits directly in the row; SpaceBetween pushes it to the start
                    // and the badge to the end, and CenterVertically lines up their centres.
                    TextComposables.Text(label, (layoutScope).padding(vertical = (12f).dp), 0L, 0L, null, null, null, 0L,
                        null, null, 0L, 0, false, 0, 0, null, textStyle, composer, 48, 0, 65532)
                    // The badge is a 36 dp square whose background and clip share the 8 dp corner
                    // radius used for the row.
                    val badgeModifier = (((layoutScope).size((36f).dp)).background(AppColors.badgeBackground, RoundedCornerShape((cornerRadius).dp))).clip(RoundedCornerShape((cornerRadius).dp))
                    val boxMeasurePolicy = maybeCachedBoxMeasurePolicy(Alignment.Center, false)
                    val keyHash2 = composer.compoundKeyHash
                    val localScope2 = composer.currentCompositionLocalMap
                    val applierModifier2 = composer.materialize(badgeModifier)
                    if (!isApplierValid) {
                        invalidApplier()
                        throw NullPointerException()
                    }
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(factory)
                    } else {
                        composer.useNode()
                    }
                    Updater<ComposeUiNode>(composer).set(boxMeasurePolicy, setMeasure)
                    Updater<ComposeUiNode>(composer).set(localScope2, setComposition)
                    if (composer.inserting || composer.rememberedValue() != keyHash2) {
                        composer.updateRememberedValue(keyHash2); composer.apply(keyHash2, nodeUpdateBlock)
                    }
                    Updater<ComposeUiNode>(composer).set(applierModifier2, setApplier)
                    // In this branch index is shown as the badge text, so 3 is drawn as "3".
                    val count = index.toString()
                    val textStyle2 = (AppTheme.textStyle(AppTheme.typography().label)).copy(color = AppColors.textPrimary)
                    TextComposables.Text(count, layoutScope, 0L, 0L, null, null, null, 0L, null, TextAlign.Center, 0L, 0, false, 0, 0, null, textStyle2,
                        composer, 48, 0, 65020)
                    // The first endNode closes the badge box and the second closes the row, in the
                    // reverse order they were opened.
                    composer.endNode()
                    composer.endNode()
                }
            }
            else -> {
                // The first argument must be a list of TabPosition values, one per tab, indexed by
                // page number.
                val tabPositions = scope as List<*>
                val composer = composerObject as Composer
                val pagerState = this.content as PagerState
                // If the current page has no matching tab position, nothing is drawn instead of
                // indexing past the list.
                if (pagerState.currentPage < tabPositions.size) {
                    val tabPosition = tabPositions[pagerState.currentPage] as TabPosition
                    // The offset modifier places the indicator under the chosen tab; with index
                    // 100 the indicator is 21.9 dp wide and 2 dp tall.
                    val indicatorModifier = with(TabRowDefaults) { Modifier.tabIndicatorOffset(tabPosition) }
                    // The indicator's width is 0.219 of index.
                    (@Composable { TabRowDefaults.PrimaryIndicator(indicatorModifier, (index * 0.219f).dp, 2f.dp, AppColors.textPrimary) } as (Composer, Int) -> Unit)(composer, 0)
                }
            }
        }
        return Unit
    }
}
