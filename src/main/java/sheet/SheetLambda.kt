/*
 * Supplies the content of two bottom sheets as one function object whose kind is fixed by the
 * constructor used. Kind 0 lays out a column with a logo, a title, a description and a progress
 * button whose click action wraps the result callback, the activity launcher and the value state.
 * Kind 1 lays out a row with a success label and two clickable labels; progress holds which of
 * them is selected, and clicking one writes 0 or 1 into it. payload and extra change meaning with
 * kind, so each branch casts them to the types its constructor put there. Both branches open
 * layout nodes by hand and must close them with endNode in reverse order.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class, androidx.compose.ui.ExperimentalComposeUiApi::class)

package sheet

import androidx.activity.result.ActivityResultLauncher
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Applier
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.Updater
import androidx.compose.runtime.invalidApplier
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.materialize
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.auth.ui.UiEventAction
import app.gallery.AbstractState
import layout.ColumnLayouts
import layout.RowLayouts
import material.TextComposables
import photography.event.photo.sharing.R
import theme.AppColors
import theme.AppTypography as AppTheme
import widgets.SheetUi

/**
 * Content lambdas of the bottom sheets; [kind] 0 draws the sheet with the progress button,
 * any other value draws the row with the two selectable labels.
 */
class SheetLambda private constructor(
    @JvmField val kind: Int,
    @JvmField val payload: Any?,
    @JvmField val extra: Any?,
    @JvmField val valueState: MutableState<Any?>,
    @JvmField val progress: MutableIntState
) : (Any?, Any?, Any?) -> Any? {

    /**
     * Builds the kind 0 variant: payload holds the result callback and extra holds the launcher,
     * both later passed to the button's click action.
     */
    constructor(onResult: (Any?) -> Unit, launcher: ActivityResultLauncher<*>, valueState: MutableState<Any?>, progress: MutableIntState) :
        this(0, onResult, launcher, valueState, progress)

    /**
     * Builds the kind 1 variant: payload holds the state whose text forms the second label and
     * extra holds the suffix drawn after it in a smaller size.
     */
    constructor(valueState: MutableState<*>, progress: MutableIntState, labelState: MutableState<*>, suffix: String) :
        this(1, labelState, suffix, valueState as MutableState<Any?>, progress)

    /**
     * Always returns Unit; the first argument is not read by either branch.
     */
    override fun invoke(scope: Any?, composerObject: Any?, changedObject: Any?): Any? {
        when (kind) {
            0 -> {
                val composer = composerObject as Composer
                val dirty = (changedObject as Number).toInt()
                // The sheet is skipped only when the change bits masked with 0x11 equal 16 and the
                // composer allows skipping; otherwise the whole column is emitted again.
                if ((dirty and 0x11) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    val layoutScope = Modifier
                    val fillWidth = Modifier.fillMaxWidth()
                    val composed = (fillWidth).background(AppColors.sheetBackground, RoundedCornerShape((32f).dp))
                    val padding = 24f
                    // The same 24 dp value is reused below as the title's top padding and the
                    // description's bottom padding, so changing it moves all three spacings.
                    val scopedModifier = (composed).padding((padding).dp)
                    val horizontalAlign = Alignment.CenterHorizontally
                    val measurePolicy = ColumnLayouts.columnMeasurePolicy(Arrangement.Top, horizontalAlign, composer, 48)
                    val keyHash = composer.compoundKeyHash
                    val localScope = composer.currentCompositionLocalMap
                    val applierModifier = composer.materialize(scopedModifier)
                    val factory = ComposeUiNode.Constructor
                    // An applier of the wrong type stops composition here before any node is
                    // created.
                    if (composer.applier !is Applier<*>) {
                        invalidApplier()
                        throw NullPointerException()
                    }
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(factory)
                    } else {
                        composer.useNode()
                    }
                    Updater<ComposeUiNode>(composer).set(measurePolicy, ComposeUiNode.SetMeasurePolicy)
                    Updater<ComposeUiNode>(composer).set(localScope, ComposeUiNode.SetResolvedCompositionLocals)
                    val nodeUpdateBlock = ComposeUiNode.SetCompositeKeyHash
                    // The key hash is written to the node only on insert or when it changed since
                    // the last remembered value.
                    if (composer.inserting || composer.rememberedValue() != keyHash) {
                        composer.updateRememberedValue(keyHash); composer.apply(keyHash, nodeUpdateBlock)
                    }
                    Updater<ComposeUiNode>(composer).set(applierModifier, ComposeUiNode.SetModifier)
                    // The logo is drawn at 90 dp with Fit scaling and no content description.
                    val painter = (@Composable { painterResource(R.drawable.app_logo) } as (Composer, Int) -> Painter)(composer, 0)
                    val logoModifier = (layoutScope).size((90f).dp)
                    val contentScale = ContentScale.Fit
                    (@Composable { Image(painter, null, logoModifier, Alignment.Center, contentScale) } as (Composer, Int) -> Unit)(composer, 0)
                    val title = (@Composable { stringResource(R.string.label_login) } as (Composer, Int) -> String)(composer, 0)
                    val titleBase = AppTheme.textStyle(AppTheme.typography().headline)
                    val textColor = AppColors.textPrimary
                    val textStyle = (titleBase).copy(color = textColor)
                    TextComposables.Text(title, (layoutScope).padding(top = (padding).dp), 0L, 0L, null,
                        null, null, 0L, null, TextAlign.Center, 0L, 0, false, 0, 0, null, textStyle, composer, 48, 0, 65020)
                    // The description sits 2 dp below the title and 24 dp above the button,
                    // centred like the title.
                    val description = (@Composable { stringResource(R.string.label_login_description) } as (Composer, Int) -> String)(composer, 0)
                    val textStyle2 = (AppTheme.inverseTextStyle(AppTheme.typography().body)).copy(color = textColor)
                    TextComposables.Text(description, ((layoutScope).padding(top = (2f).dp)).padding(bottom = (padding).dp), 0L, 0L, null, null, null, 0L, null,
                        TextAlign.Center, 0L, 0, false, 0, 0, null, textStyle2, composer, 48, 0, 65020)
                    val valueState = this.valueState
                    // The state value must be an AbstractState, since progressButton receives it
                    // directly; any other value makes the cast throw.
                    val value = valueState.value as AbstractState
                    // progress is read as a percentage and turned into a fraction, so 45 becomes
                    // 0.45 and 100 becomes 1.0.
                    val progressFraction = this.progress.intValue / 100.0f
                    // The replace group starts only after the button modifier is built, so it
                    // holds nothing but the remembered click action.
                    val buttonModifier = ((fillWidth).height((56f).dp)).clip(RoundedCornerShape((16f).dp)).also { composer.startReplaceGroup(1692982664) }
                    val onResult = this.payload as (Any?) -> Unit
                    val resultChanged = composer.changed(onResult)
                    val launcher = this.extra as ActivityResultLauncher<*>
                    // The click action is rebuilt when the callback changes by equality or the
                    // launcher changes by instance, or when the slot is still empty.
                    val changed = resultChanged or composer.changedInstance(launcher)
                    var remembered = composer.rememberedValue()
                    if (changed || remembered === Composer.Empty) {
                        // The new click action wraps the callback, the launcher and the value
                        // state, so the button uses whichever of them was current when it was last
                        // rebuilt.
                        remembered = UiEventAction(onResult, launcher, valueState, 8)
                        composer.updateRememberedValue(remembered)
                    }
                    val onClick = remembered as () -> Unit
                    composer.endReplaceGroup()
                    // The button gets the 56 dp tall, full-width modifier with 16 dp rounded
                    // corners, plus the progress fraction, the state value and the remembered
                    // click action.
                    SheetUi.progressButton(progressFraction, value, buttonModifier, 0.0f, 0, 0, null, onClick, composer, 0)
                    // Closes the single column node opened at the start of this branch.
                    composer.endNode()
                }
            }
            else -> {
                // This branch has no skip check, so it emits the full row each time it is invoked.
                val composer = composerObject as Composer
                val layoutScope = Modifier
                val fillWidth = Modifier.fillMaxWidth()
                val verticalPadding = 12f
                val composedModifier = (fillWidth).padding(horizontal = (16f).dp, vertical = (verticalPadding).dp)
                val horizontalArrangement = Arrangement.SpaceBetween
                val verticalAlignment = Alignment.CenterVertically
                // payload and extra are cast to the types the kind 1 constructor stored, a state
                // and a String.
                val labelState = this.payload as MutableState<*>
                val suffix = this.extra as String
                val measurePolicy = RowLayouts.rowMeasurePolicy(horizontalArrangement, verticalAlignment, composer, 54)
                val keyHash = composer.compoundKeyHash
                val localScope = composer.currentCompositionLocalMap
                val applierModifier = composer.materialize(composedModifier)
                val factory = ComposeUiNode.Constructor
                val isApplierValid = composer.applier is Applier<*>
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
                val setMeasure = ComposeUiNode.SetMeasurePolicy
                Updater<ComposeUiNode>(composer).set(measurePolicy, setMeasure)
                val setComposition = ComposeUiNode.SetResolvedCompositionLocals
                Updater<ComposeUiNode>(composer).set(localScope, setComposition)
                val nodeUpdateBlock = ComposeUiNode.SetCompositeKeyHash
                if (composer.inserting || composer.rememberedValue() != keyHash) {
                    composer.updateRememberedValue(keyHash); composer.apply(keyHash, nodeUpdateBlock)
                }
                val setApplier = ComposeUiNode.SetModifier
                Updater<ComposeUiNode>(composer).set(applierModifier, setApplier)
                // The success label comes first in the outer row; SpaceBetween puts the pair of
                // selectable labels at the far end.
                val title = (@Composable { stringResource(R.string.label_success_login) } as (Composer, Int) -> String)(composer, 0)
                val titleBase = AppTheme.textStyle(AppTheme.typography().label)
                val successColor = AppColors.textSecondary
                val textStyle = (titleBase).copy(color = successColor)
                TextComposables.Text(title, null, 0L, 0L, null, null, null, 0L, null, TextAlign.Start, 0L, 2, false, 1, 0, null, textStyle, composer,
                    0, 3120, 54782)
                val spacing = 8f
                // The inner row holds the two selectable labels with 8 dp between them and takes
                // no modifier of its own.
                val measurePolicy2 = RowLayouts.rowMeasurePolicy(Arrangement.spacedBy((spacing).dp), verticalAlignment, composer, 54)
                val keyHash2 = composer.compoundKeyHash
                val localScope2 = composer.currentCompositionLocalMap
                // The inner row is a second node opened before the outer row is closed, so it
                // nests inside the outer row.
                val applierModifier2 = composer.materialize(layoutScope)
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
                Updater<ComposeUiNode>(composer).set(measurePolicy2, setMeasure)
                Updater<ComposeUiNode>(composer).set(localScope2, setComposition)
                if (composer.inserting || composer.rememberedValue() != keyHash2) {
                    composer.updateRememberedValue(keyHash2); composer.apply(keyHash2, nodeUpdateBlock)
                }
                Updater<ComposeUiNode>(composer).set(applierModifier2, setApplier)
                // The first label shows the value state as text, so that state must hold a String
                // here even though kind 0 stores an AbstractState in the same field.
                val value = this.valueState.value as String
                val textStyle2 = AppTheme.textStyle(AppTheme.typography().caption)
                val progress = this.progress
                // progress acts as the selected index here: 0 highlights the first label, any
                // other value mutes it.
                val firstStyle = (textStyle2).copy(color = if (progress.intValue == 0) AppColors.highlight else AppColors.muted)
                val buttonColor = AppColors.buttonBackground
                val firstModifier = ((layoutScope).background(buttonColor, RoundedCornerShape((spacing).dp))).clip(RoundedCornerShape((spacing).dp)).also { composer.startReplaceGroup(-305195012) }
                var firstRemembered = composer.rememberedValue()
                val empty = Composer.Empty
                // The first click action is stored only when the slot is empty, and later passes
                // reuse it; it captures progress, so clicking writes 0 into that state.
                if (firstRemembered === empty) {
                    firstRemembered = { progress.intValue = 0 }
                    composer.updateRememberedValue(firstRemembered)
                }
                val firstClick = firstRemembered as () -> Unit
                composer.endReplaceGroup()
                TextComposables.Text(value,
                    ((firstModifier).clickable(onClick = firstClick)).padding(horizontal = (verticalPadding).dp, vertical = (spacing).dp), 0L, 0L, null, null, null, 0L, null, TextAlign.Center, 0L, 2, false, 1, 0,
                    null, firstStyle, composer, 0, 3120, 54780)
                // The second label is built as styled text so the label state and the suffix can
                // carry different sizes and colours.
                val builder = AnnotatedString.Builder()
                val fontFamily = FontFamily(Font(R.font.poppins_extra_bold))
                val fontWeight = FontWeight.Bold
                val labelSize = (16).sp
                val labelSpacing = (-0.5).sp
                // With progress at 1 the label part is highlighted; at 0 the first label is
                // highlighted instead, so at most one of the two is highlighted.
                val labelColor = if (progress.intValue == 1) AppColors.highlight else AppColors.muted
                val labelIndex = builder.pushStyle(SpanStyle(color = labelColor, fontSize = labelSize, fontWeight = fontWeight, fontFamily = fontFamily, letterSpacing = labelSpacing))
                // The style is popped in finally so the builder's style stack stays balanced even
                // if the cast to String throws.
                try {
                    builder.append(labelState.value as String)
                    builder.append(" ")
                } finally {
                    builder.pop(labelIndex)
                }
                val suffixFamily = FontFamily(Font(R.font.poppins_extra_bold))
                val suffixSize = (10).sp
                val suffixSpacing = (-0.5).sp
                // The suffix span is 10 sp in the same colour as the success label, smaller than
                // the 16 sp label part before it.
                val suffixIndex = builder.pushStyle(SpanStyle(color = successColor, fontSize = suffixSize, fontWeight = fontWeight, fontFamily = suffixFamily, letterSpacing = suffixSpacing))
                try {
                    builder.append(suffix)
                } finally {
                    builder.pop(suffixIndex)
                }
                val annotatedText = builder.toAnnotatedString()
                // The muted colour of this base style is overridden by the span colours wherever
                // spans cover the text.
                val textStyle3 = (AppTheme.textStyle(AppTheme.typography().caption)).copy(color = AppColors.muted)
                val secondModifier = ((layoutScope).background(buttonColor, RoundedCornerShape((spacing).dp))).clip(RoundedCornerShape((spacing).dp)).also { composer.startReplaceGroup(-305122884) }
                var secondRemembered = composer.rememberedValue()
                if (secondRemembered === empty) {
                    // Like the first, this action is stored once per slot and sets progress to 1,
                    // which highlights the second label on the next composition.
                    secondRemembered = { progress.intValue = 1 }
                    composer.updateRememberedValue(secondRemembered)
                }
                val secondClick = secondRemembered as () -> Unit
                composer.endReplaceGroup()
                (@Composable { Text(annotatedText, ((secondModifier).clickable(onClick = secondClick)).padding(horizontal = (verticalPadding).dp, vertical = (spacing).dp), textAlign = TextAlign.Center, overflow = TextOverflow.Ellipsis, maxLines = 1, style = textStyle3) } as (Composer, Int) -> Unit)(composer, 0)
                // The first endNode closes the inner row and the second the outer row, in reverse
                // order of opening.
                composer.endNode()
                composer.endNode()
            }
        }
        // Both branches end here with Unit; a kind value other than 0 always takes the
        // selectable-label branch.
        return Unit
    }
}
