package sheet

import actions.SheetLambdaInvokeTrue
import android.support.v4.media.session.b_2
import androidx.compose.foundation.a_2
import androidx.compose.foundation.layout.c_2
import androidx.compose.foundation.layout.d_2
import app.auth.ui.UiEventAction
import font.FontWeight
import functions.ComposeContentFunction
import functions.Function0
import functions.Function1
import helpers.CompositionHelpers
import image.ImageComposables
import launcher.ResultLauncher
import layout.Arrangement
import layout.ColumnLayouts
import layout.RowLayouts
import material.TextComposables
import measure.ContentScales
import node.ComposeNodeUpdaters
import painters.PainterResources
import resources.StringResources
import runtime.ComposeNodeApplier
import runtime.Composer
import runtime.ComposerEmptyHolder
import runtime.ComposerUtils
import runtime.IntState
import runtime.MutableState
import shapes.DimensionFactory
import app.gallery.AbstractState
import style.TextKeyboardOptions
import text.AnnotatedStringBuilder
import text.SpanStyle
import text.TextStyle
import theme.AppColors
import theme.AppTypography as AppTheme
import ui.AlignmentConstants
import ui.LayoutScope
import ui.ModifierComposition
import units.ColorFactory
import widgets.SheetUi

/**
 * Content lambdas of the bottom sheets; [kind] 0 draws the sheet with the progress button,
 * any other value draws the row with the two selectable labels.
 */
class SheetLambda private constructor(
    @JvmField val kind: Int,
    @JvmField val payload: Any?,
    @JvmField val extra: Any?,
    @JvmField val valueState: MutableState,
    @JvmField val progress: IntState
) : ComposeContentFunction {

    /**
     * Builds the kind-0 lambda: payload holds the result callback and extra holds the launcher,
     * both cast back in invoke.
     */
    constructor(onResult: Function1, launcher: ResultLauncher, valueState: MutableState, progress: IntState) :
        this(0, onResult, launcher, valueState, progress)

    /**
     * Builds the kind-1 lambda: payload holds the label state and extra holds the suffix string
     * appended after the label.
     */
    constructor(valueState: MutableState, progress: IntState, labelState: MutableState, suffix: String) :
        this(1, labelState, suffix, valueState, progress)

    /**
     * Dispatches on kind; every branch returns Unit, and the casts of payload and extra only hold
     * for the constructor that set that kind.
     */
    override fun invoke(scope: Any?, composerObject: Any?, changedObject: Any?): Any? {
        when (kind) {
            0 -> {
                val composer = composerObject as Composer
                val dirty = (changedObject as Number).toInt()
                // Skips only when the low dirty bits equal 16 and the composer allows skipping;
                // any other bit pattern redraws the whole sheet.
                if ((dirty and 0x11) == 16 && composer.getSkipping()) {
                    composer.skipToGroupEnd()
                } else {
                    val layoutScope = LayoutScope.INSTANCE
                    val fillWidth = d_2.a
                    val composed = a_2.b(fillWidth, AppColors.sheetBackground, DimensionFactory.roundedCorner(32f))
                    val padding = 24f
                    val scopedModifier = c_2.j(composed, padding)
                    val horizontalAlign = AlignmentConstants.centerHorizontally
                    val measurePolicy = ColumnLayouts.columnMeasurePolicy(Arrangement.top, horizontalAlign, composer, 48)
                    val keyHash = composer.realCompositeKeyHash
                    val localScope = composer.getCompositionLocalScope()
                    val applierModifier = ModifierComposition.materialize(scopedModifier, composer)
                    val factory = ComposeNodeUpdaters.AUTO_INSERT_EMIT
                    // Nodes can only be emitted into this applier type, so any other applier
                    // aborts before startNode opens a group.
                    if (composer.applier !is ComposeNodeApplier) {
                        ComposerUtils.invalidApplier()
                        throw NullPointerException()
                    }
                    composer.startNode()
                    // A new node is created only while inserting; on recomposition the existing
                    // node is reused and only its setters run.
                    if (composer.inserting) {
                        composer.emitNode(factory)
                    } else {
                        composer.rememberPendingState()
                    }
                    ComposerUtils.set(ComposeNodeUpdaters.SET_MEASURE_EMIT, measurePolicy, composer)
                    ComposerUtils.set(ComposeNodeUpdaters.SET_COMPOSITION_EMIT, localScope, composer)
                    val nodeUpdateBlock = ComposeNodeUpdaters.SET_COMPOSITE_MODIFIER_AND_CONTENT_EMIT
                    // The key hash is written only when it differs from the remembered one, so an
                    // unchanged hash skips the update block.
                    if (composer.inserting || composer.rememberedValue() != keyHash) {
                        CompositionHelpers.applyCompositeKeyHash(keyHash, composer, keyHash, nodeUpdateBlock)
                    }
                    ComposerUtils.set(ComposeNodeUpdaters.SET_APPLIER_EMIT, applierModifier, composer)
                    val painter = PainterResources.painterResource(R.drawable.app_logo, composer, 0)
                    val logoModifier = d_2.k(layoutScope, 90f)
                    val contentScale = ContentScales.fit
                    ImageComposables.image(painter, null, logoModifier, AlignmentConstants.center, contentScale, 0.0f, null, composer, 28080, 96)
                    val title = StringResources.stringResource(R.string.label_login, composer)
                    val titleBase = AppTheme.textStyle(AppTheme.typography().headline)
                    val textColor = AppColors.textPrimary
                    // The trailing mask tells copy which arguments were left at their defaults, so
                    // only the colour replaces the headline style value.
                    val textStyle = TextStyle.copy(titleBase, textColor, 0L, null, null, 0L, 0, 0L, null, null, 16777214)
                    TextComposables.text(title, c_2.m(layoutScope, 0.0f, padding, 0.0f, 0.0f, 13), 0L, 0L, null,
                        null, null, 0L, null, TextKeyboardOptions(3), 0L, 0, false, 0, 0, null, textStyle, composer, 48, 0, 65020)
                    val description = StringResources.stringResource(R.string.label_login_description, composer)
                    val textStyle2 = TextStyle.copy(AppTheme.inverseTextStyle(AppTheme.typography().body), textColor, 0L, null, null, 0L, 0, 0L, null, null, 16777214)
                    // Two nested padding calls: the inner one adds 2 above the description and the
                    // outer one adds the shared 24 below it.
                    TextComposables.text(description, c_2.m(c_2.m(layoutScope,
                        0.0f, 2f, 0.0f, 0.0f, 13), 0.0f, 0.0f, 0.0f, padding, 7), 0L, 0L, null, null, null, 0L, null,
                        TextKeyboardOptions(3), 0L, 0, false, 0, 0, null, textStyle2, composer, 48, 0, 65020)
                    val valueState = this.valueState
                    val value = valueState.getValue() as AbstractState
                    // Progress is stored as a whole percentage, so a value of 45 reaches the
                    // button as 0.45.
                    val progressFraction = this.progress.getIntValue() / 100.0f
                    val buttonModifier = CompositionHelpers.withGroupPadding(16f, d_2.d(fillWidth, 56f), composer, 1692982664)
                    val onResult = this.payload as Function1
                    val resultChanged = composer.changed(onResult)
                    val launcher = this.extra as ResultLauncher
                    // The click action is rebuilt when either the callback or the launcher
                    // instance changes, so a stale launcher is never invoked.
                    val changed = resultChanged or composer.changedInstance(launcher)
                    var remembered = composer.rememberedValue()
                    // The empty marker means nothing was remembered yet, so the first composition
                    // always creates the action.
                    if (changed || remembered === ComposerEmptyHolder.empty) {
                        remembered = UiEventAction(onResult, launcher, valueState, 8)
                        composer.updateRememberedValue(remembered)
                    }
                    val onClick = remembered as Function0
                    // Closes the group opened by withGroupPadding before the button is emitted,
                    // keeping the remembered slot inside that group.
                    composer.end(false)
                    SheetUi.progressButton(progressFraction, value, buttonModifier, 0.0f, 0, 0, null, onClick, composer, 0)
                    // Closes the column node opened by startNode.
                    composer.end(true)
                }
            }
            else -> {
                val composer = composerObject as Composer
                val layoutScope = LayoutScope.INSTANCE
                val fillWidth = d_2.a
                val verticalPadding = 12f
                // The outer row gets 16 horizontal and 12 vertical padding; the 12 is reused as
                // the inner padding of both labels.
                val composedModifier = c_2.k(fillWidth, 16f, verticalPadding)
                val horizontalArrangement = Arrangement.spaceBetween
                val verticalAlignment = AlignmentConstants.centerVertically
                val labelState = this.payload as MutableState
                val suffix = this.extra as String
                val measurePolicy = RowLayouts.rowMeasurePolicy(horizontalArrangement, verticalAlignment, composer, 54)
                val keyHash = composer.realCompositeKeyHash
                val localScope = composer.getCompositionLocalScope()
                val applierModifier = ModifierComposition.materialize(composedModifier, composer)
                val factory = ComposeNodeUpdaters.AUTO_INSERT_EMIT
                // Checked once and reused for the nested row, because both nodes are emitted
                // through the same composer.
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
                val title = StringResources.stringResource(R.string.label_success_login, composer)
                val titleBase = AppTheme.textStyle(AppTheme.typography().label)
                val successColor = AppColors.textSecondary
                val textStyle = TextStyle.copy(titleBase, successColor, 0L, null, null, 0L, 0, 0L, null, null, 16777214)
                // Limits the title to one line; the trailing masks select which arguments take
                // their defaults.
                TextComposables.text(title, null, 0L, 0L, null, null, null, 0L, null, TextKeyboardOptions(5), 0L, 2, false, 1, 0, null, textStyle, composer,
                    0, 3120, 54782)
                val spacing = 8f
                val measurePolicy2 = RowLayouts.rowMeasurePolicy(Arrangement.spacedBy(spacing), verticalAlignment, composer, 54)
                val keyHash2 = composer.realCompositeKeyHash
                val localScope2 = composer.getCompositionLocalScope()
                val applierModifier2 = ModifierComposition.materialize(layoutScope, composer)
                // Reuses the earlier check, so this branch only guards the nested row against the
                // same invalid applier.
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
                ComposerUtils.set(setMeasure, measurePolicy2, composer)
                ComposerUtils.set(setComposition, localScope2, composer)
                if (composer.inserting || composer.rememberedValue() != keyHash2) {
                    CompositionHelpers.applyCompositeKeyHash(keyHash2, composer, keyHash2, nodeUpdateBlock)
                }
                ComposerUtils.set(setApplier, applierModifier2, composer)
                val value = this.valueState.getValue() as String
                val textStyle2 = AppTheme.textStyle(AppTheme.typography().caption)
                val progress = this.progress
                // The first label is highlighted only while progress is 0; any other value shows
                // it muted.
                val firstStyle = TextStyle.copy(textStyle2, if (progress.getIntValue() == 0) AppColors.highlight else AppColors.muted, 0L, null, null, 0L, 0, 0L, null, null,
                    16777214)
                val buttonColor = AppColors.buttonBackground
                val firstModifier = CompositionHelpers.withGroupPadding(spacing, a_2.b(layoutScope, buttonColor, DimensionFactory.roundedCorner(spacing)), composer, -305195012)
                var firstRemembered = composer.rememberedValue()
                val empty = ComposerEmptyHolder.empty
                // The remembered click is created once and never rebuilt, since it only captures
                // progress, the same state object every time.
                if (firstRemembered === empty) {
                    // Selecting the first label sets progress to 0, matching the highlight test
                    // above.
                    firstRemembered = SheetLambdaInvokeTrue(progress, 0)
                    composer.updateRememberedValue(firstRemembered)
                }
                val firstClick = firstRemembered as Function0
                composer.end(false)
                TextComposables.text(value,
                    c_2.k(a_2.g(firstModifier, false, null,
                        firstClick, 7), verticalPadding, spacing), 0L, 0L, null, null, null, 0L, null, TextKeyboardOptions(3), 0L, 2, false, 1, 0,
                    null, firstStyle, composer, 0, 3120, 54780)
                val builder = AnnotatedStringBuilder()
                val fontFamily = StringResources.fontFamily(b_2.G(R.font.poppins_extra_bold))
                val fontWeight = FontWeight.bold
                val labelSize = ColorFactory.sp(16)
                val labelSpacing = ColorFactory.spOf(-0.5)
                // The second label is highlighted only while progress is 1, so progress values
                // other than 0 and 1 leave both labels muted.
                val labelColor = if (progress.getIntValue() == 1) AppColors.highlight else AppColors.muted
                val labelIndex = builder.pushStyle(SpanStyle(labelColor, labelSize, fontWeight, null, null, fontFamily, null, labelSpacing, null, null, null, 0L, null, null, 65368))
                // The pop sits in finally so the style stack stays balanced even if reading the
                // label state throws.
                try {
                    // Label text is appended followed by a space, so the smaller suffix never
                    // touches it.
                    builder.append(labelState.getValue() as String)
                    builder.append(" ")
                } finally {
                    builder.pop(labelIndex)
                }
                val suffixFamily = StringResources.fontFamily(b_2.G(R.font.poppins_extra_bold))
                val suffixSize = ColorFactory.sp(10)
                val suffixSpacing = ColorFactory.spOf(-0.5)
                // The suffix uses the secondary colour at 10 sp, smaller than the 16 sp label,
                // inside the same annotated string.
                val suffixIndex = builder.pushStyle(SpanStyle(successColor, suffixSize, fontWeight, null, null, suffixFamily, null, suffixSpacing, null, null, null, 0L, null, null,
                    65368))
                try {
                    builder.append(suffix)
                } finally {
                    builder.pop(suffixIndex)
                }
                val annotatedText = builder.toAnnotatedString()
                val textStyle3 = TextStyle.copy(AppTheme.textStyle(AppTheme.typography().caption), AppColors.muted, 0L, null, null, 0L, 0, 0L, null, null, 16777214)
                val secondModifier = CompositionHelpers.withGroupPadding(spacing, a_2.b(layoutScope, buttonColor, DimensionFactory.roundedCorner(spacing)), composer, -305122884)
                var secondRemembered = composer.rememberedValue()
                if (secondRemembered === empty) {
                    // Selecting the second label sets progress to 1.
                    secondRemembered = SheetLambdaInvokeTrue(progress, 1)
                    composer.updateRememberedValue(secondRemembered)
                }
                val secondClick = secondRemembered as Function0
                composer.end(false)
                TextComposables.annotatedText(annotatedText, c_2.k(a_2.g(secondModifier, false,
                    null, secondClick, 7), verticalPadding, spacing), 0L, 0L, null, null, null, 0L, null, TextKeyboardOptions(3), 0L, 2, false, 1,
                    0, null, null, textStyle3, composer, 0, 3120, 120316)
                // The first end closes the inner row of labels and the second closes the outer
                // row; the order must match the startNode calls.
                composer.end(true)
                composer.end(true)
            }
        }
        return Unit
    }
}
