/*
 * Builds composable content for two list-style UIs: a full-screen intro pager page and the centred
 * items of a wheel picker. The file-level suppressions and opt-ins allow calls to Compose
 * internals such as maybeCachedBoxMeasurePolicy, invalidApplier and the node updaters. The fixed
 * branch and the data picked at construction decide how invoke reads its untyped arguments. Each
 * branch opens a layout node, sets its measure policy, composition locals, key hash and modifier,
 * emits its children and closes the node.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class, androidx.compose.ui.ExperimentalComposeUiApi::class)

package app.ui.home

import android.net.Uri
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScopeInstance
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.maybeCachedBoxMeasurePolicy
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.runtime.Applier
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.State
import androidx.compose.runtime.Updater
import androidx.compose.runtime.invalidApplier
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.materialize
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.readconsistency.NullableStringSerializer
import material.TextComposables
import androidx.compose.foundation.pager.PagerScope
import player.ContentComposables
import theme.AppColors
import androidx.compose.foundation.lazy.LazyItemScope
import photography.event.photo.sharing.R

// Composable content selected by branch: 0 renders one intro pager page,
// 1 renders a number item and any other value a string item of a wheel picker.
class IntroContentLambda : Function4<Any?, Any?, Any?, Any?, Any> {
    /**
     * Fixed at construction; the list constructor always sets it to 0.
     */
    val branch: Int
    /**
     * Scale for every size in invoke. For example, 400 gives a 238.4 dp gradient, a 57.6 dp bottom
     * text padding and 24 dp picker rows.
     */
    val maxWidth: Int
    /**
     * A List of IntroItem for branch 0, a State whose value is a List of numbers for branch 1, and
     * an Array of String for any other branch; a mismatch fails at the cast in invoke.
     */
    val data: Any?

    constructor(maxWidth: Int, data: Any?, branch: Int) {
        this.branch = branch
        this.maxWidth = maxWidth
        this.data = data
    }

    // Intro pager content with a list of intro items
    constructor(maxWidth: Int, data: List<*>) {
        this.branch = 0
        this.data = data
        this.maxWidth = maxWidth
    }

    /**
     * Arguments arrive untyped and are cast per branch, so scope must be a PagerScope for branch
     * 0 and a LazyItemScope otherwise. The return value is always Unit.
     */
    override fun invoke(scope: Any?, index: Any?, composerArg: Any?, changedArg: Any?): Any {
        when (branch) {
            0 -> {
                scope as PagerScope
                // Indexes data directly, so a page index outside the list throws
                // IndexOutOfBoundsException.
                val pageIndex = ((index as Number).toInt())
                val composer = composerArg as Composer
                (changedArg as Number).toInt()
                val page = data as List<*>
                val introItem = page[pageIndex] as IntroItem
                val modifier = Modifier
                // The page box and the video player share this modifier, so the video covers the
                // whole page.
                val fillMaxSize = Modifier.fillMaxSize()

                // Page container
                val measurePolicy = maybeCachedBoxMeasurePolicy(Alignment.TopStart, false)
                // Stored on the node below so the node carries the identity of its position in the
                // composition.
                val compositeKeyHash = composer.compoundKeyHash
                val localMap = composer.currentCompositionLocalMap
                // Resolves any composed modifiers in the chain against this composer before the
                // modifier is set on the node.
                val materialized = composer.materialize(fillMaxSize)
                val factory = ComposeUiNode.Constructor
                // invalidApplier throws when the composer is not driving an Applier, so nodes are
                // never created under a foreign applier.
                if (composer.applier !is Applier<*>) {
                    invalidApplier()
                }
                // On the first composition, inserting is true and a new node is created; on
                // recomposition the existing node is reused. Either way, this must be matched by
                // the endNode call at the end of the branch.
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(factory)
                } else {
                    composer.useNode()
                }
                // Updater.set writes the measure policy and locals to the node on insertion and
                // whenever the value differs from the one last set.
                Updater<ComposeUiNode>(composer).set(measurePolicy, ComposeUiNode.SetMeasurePolicy)
                Updater<ComposeUiNode>(composer).set(localMap, ComposeUiNode.SetResolvedCompositionLocals)
                val setCompositeKeyHash = ComposeUiNode.SetCompositeKeyHash
                // The key hash is kept in a remembered slot and reapplied only on insertion or
                // when it changes, which avoids redundant node updates.
                if (composer.inserting || composer.rememberedValue() != compositeKeyHash) {
                    composer.updateRememberedValue(compositeKeyHash)
                    composer.apply(compositeKeyHash, setCompositeKeyHash)
                }
                // The modifier is set after the measure policy and locals, so it is applied to a
                // node that is already configured.
                Updater<ComposeUiNode>(composer).set(materialized, ComposeUiNode.SetModifier)
                val boxScope = BoxScopeInstance

                // Video player
                val videoUri = Uri.parse(introItem.video)
                // Emitted first, so the gradient and the text below draw on top of the video
                // inside the box.
                ContentComposables.VideoPlayer(fillMaxSize, videoUri, null, composer, 6)

                // Bottom gradient
                val fillMaxWidth = Modifier.fillMaxWidth()
                // maxWidth is used as a dp count, so the gradient height of 0.596 × 400 gives
                // 238.4 dp.
                val size = maxWidth.toFloat()
                val gradientArea = fillMaxWidth.height((0.596f * size).dp)
                // Color(0) is fully transparent, so the gradient fades from clear at its top edge
                // to opaque black at the bottom of the page.
                val gradientBrush = Brush.verticalGradient(listOf(Color(0), Color(0xFF000000)))
                val gradientModifier = gradientArea.background(gradientBrush)
                val bottomCenter = Alignment.BottomCenter
                (@Composable { Box(with(boxScope) { gradientModifier.align(bottomCenter) }) } as (Composer, Int) -> Unit)(composer, 0)

                // Highlighted text
                NullableStringSerializer.HighlightedText(
                    with(boxScope) {
                        // The bottom padding of 0.144 × maxWidth (57.6 dp at 400) places the text
                        // inside the lower part of the gradient; fillMaxWidth comes after the
                        // padding, so the width is measured inside the 32 dp side margins.
                        modifier.padding(horizontal = 32.dp)
                            .padding(bottom = (size * 0.144f).dp)
                            .then(fillMaxWidth)
                            .align(bottomCenter)
                    },
                    introItem.title,
                    introItem.titleHighLight,
                    composer,
                    0
                )
                // Closes the page node opened by startReusableNode.
                composer.endNode()
            }

            // Picker row that shows the number at this index of an observed list.
            1 -> {
                scope as LazyItemScope
                val gradientIndex = ((index as Number).toInt())
                val composer = composerArg as Composer
                // When bits 0x30 of changed are clear, the caller gave no information about the
                // index, so it is compared against the last composition: 32 if it differs, 16 if
                // it is the same. For example, changed 0 with an unchanged index yields dirty 16.
                val changed = (changedArg as Number).toInt()
                val dirty = if ((changed and 0x30) == 0) {
                    changed or (if (composer.changed(gradientIndex)) 32 else 16)
                } else {
                    changed
                }
                // Skipping happens only while the composer allows it and dirty masked with 0x91
                // equals 0x90. A dirty of 0x90 skips; a dirty of 0x20 masks to 0 and recomposes.
                if ((dirty and 0x91) == 144 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // Row height is 0.06 × maxWidth, which is 24 dp at 400; the box centres its
                    // single child in that height.
                    val itemModifier = Modifier.height((maxWidth * 0.06).toFloat().dp)
                    val measurePolicy = maybeCachedBoxMeasurePolicy(Alignment.Center, false)
                    val compositeKeyHash = composer.compoundKeyHash
                    val localMap = composer.currentCompositionLocalMap
                    val materialized = composer.materialize(itemModifier)
                    val factory = ComposeUiNode.Constructor
                    if (composer.applier !is Applier<*>) {
                        invalidApplier()
                    }
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(factory)
                    } else {
                        composer.useNode()
                    }
                    Updater<ComposeUiNode>(composer).set(measurePolicy, ComposeUiNode.SetMeasurePolicy)
                    Updater<ComposeUiNode>(composer).set(localMap, ComposeUiNode.SetResolvedCompositionLocals)
                    val setCompositeKeyHash = ComposeUiNode.SetCompositeKeyHash
                    if (composer.inserting || composer.rememberedValue() != compositeKeyHash) {
                        composer.updateRememberedValue(compositeKeyHash)
                        composer.apply(compositeKeyHash, setCompositeKeyHash)
                    }
                    Updater<ComposeUiNode>(composer).set(materialized, ComposeUiNode.SetModifier)

                    // The State value is read during composition, so a change to it recomposes
                    // this row.
                    val observableState = data as State<*>
                    val gradientList = observableState.value as List<*>
                    val gradientValue = gradientList[gradientIndex]
                    // The value must be a Number and is truncated to an Int, so 3.7 shows as "3".
                    val text = (gradientValue as Number).toInt().toString()
                    val fontFamily = FontFamily(Font(R.font.poppins_regular))
                    val fontWeight = FontWeight.Normal
                    val style = TextStyle(
                        color = AppColors.pickerText,
                        fontSize = 24.sp,
                        fontWeight = fontWeight,
                        fontFamily = fontFamily,
                        letterSpacing = (-0.41).sp,
                        textAlign = TextAlign.Center,
                        lineHeight = 28.64.sp
                    )

                    // The text takes its font, colour, spacing and centring from style;
                    // wrapContentSize keeps it at its natural size so the centred box places it.
                    TextComposables.Text(
                        text = text,
                        modifier = Modifier.wrapContentSize(),
                        color = 0L,
                        fontSize = 0L,
                        fontStyle = null,
                        fontWeight = null,
                        fontFamily = null,
                        letterSpacing = 0L,
                        textDecoration = null,
                        textAlign = null,
                        lineHeight = 0L,
                        overflow = 0,
                        softWrap = false,
                        maxLines = 1,
                        minLines = 0,
                        onTextLayout = null,
                        style = style,
                        composer = composer,
                        changed = 0x30,
                        default = 0xC00,
                        default2 = 0xDFFC
                    )
                    // Closes the row node; this is skipped together with the rest of the row when
                    // the branch takes skipToGroupEnd.
                    composer.endNode()
                }
            }

            else -> {
                // Picker row that shows a fixed string; it uses the same skip rule and row layout
                // as branch 1.
                scope as LazyItemScope
                val textIndex = ((index as Number).toInt())
                val composer = composerArg as Composer
                val changed = (changedArg as Number).toInt()
                val dirty = if ((changed and 0x30) == 0) {
                    changed or (if (composer.changed(textIndex)) 32 else 16)
                } else {
                    changed
                }
                if ((dirty and 0x91) == 144 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    val itemModifier = Modifier.height((maxWidth * 0.06).toFloat().dp)
                    val measurePolicy = maybeCachedBoxMeasurePolicy(Alignment.Center, false)
                    val compositeKeyHash = composer.compoundKeyHash
                    val localMap = composer.currentCompositionLocalMap
                    val materialized = composer.materialize(itemModifier)
                    val factory = ComposeUiNode.Constructor
                    if (composer.applier !is Applier<*>) {
                        invalidApplier()
                    }
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(factory)
                    } else {
                        composer.useNode()
                    }
                    Updater<ComposeUiNode>(composer).set(measurePolicy, ComposeUiNode.SetMeasurePolicy)
                    Updater<ComposeUiNode>(composer).set(localMap, ComposeUiNode.SetResolvedCompositionLocals)
                    val setCompositeKeyHash = ComposeUiNode.SetCompositeKeyHash
                    if (composer.inserting || composer.rememberedValue() != compositeKeyHash) {
                        composer.updateRememberedValue(compositeKeyHash)
                        composer.apply(compositeKeyHash, setCompositeKeyHash)
                    }
                    Updater<ComposeUiNode>(composer).set(materialized, ComposeUiNode.SetModifier)

                    @Suppress("UNCHECKED_CAST")
                    val stringArray = data as Array<String>
                    // The array is read directly rather than through a State, so a change to its
                    // contents does not by itself recompose this row. An index past the end throws
                    // ArrayIndexOutOfBoundsException.
                    val textValue = stringArray[textIndex]
                    val fontFamily = FontFamily(Font(R.font.poppins_regular))
                    val fontWeight = FontWeight.Normal
                    val style = TextStyle(
                        color = AppColors.pickerText,
                        fontSize = 24.sp,
                        fontWeight = fontWeight,
                        fontFamily = fontFamily,
                        letterSpacing = (-0.41).sp,
                        textAlign = TextAlign.Center,
                        lineHeight = 28.64.sp
                    )

                    TextComposables.Text(
                        text = textValue,
                        modifier = Modifier.wrapContentSize(),
                        color = 0L,
                        fontSize = 0L,
                        fontStyle = null,
                        fontWeight = null,
                        fontFamily = null,
                        letterSpacing = 0L,
                        textDecoration = null,
                        textAlign = null,
                        lineHeight = 0L,
                        overflow = 0,
                        softWrap = false,
                        maxLines = 1,
                        minLines = 0,
                        onTextLayout = null,
                        style = style,
                        composer = composer,
                        changed = 0x30,
                        default = 0xC00,
                        default2 = 0xDFFC
                    )
                    // Closes the row node opened for the string item.
                    composer.endNode()
                }
            }
        }
        // Function4 is declared to return Any, so every branch ends by returning Unit.
        return Unit
    }
}
