/*
 * Builds the event camera overlay by driving a Compose Composer directly: the instance is a
 * four-argument function whose invoke takes a camera view, an optional ImageCapture and the
 * current Composer, and emits a top column (header row plus subtitle) and a bottom box (thumbnail
 * pager, action row, tag row, bottom bar). Constructor parameters carry the screen's state
 * holders, pager states, launcher, navigation and context, and invoke reads them on every call.
 * Each layout node is opened with startReusableNode and closed by exactly one endNode in strict
 * nesting order. Click handlers are cached in remembered slots inside keyed replace groups, so the
 * sequence of node starts, group keys and remembered reads must stay the same from one call to the
 * next.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class, androidx.compose.ui.ExperimentalComposeUiApi::class)

package app.event

import app.ui.home.EventActionLambda as EventActions
import android.content.Context
import android.graphics.Bitmap
import android.graphics.ColorFilter
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.os.Build
import androidx.activity.result.ActivityResultLauncher
import androidx.camera.core.ImageCapture
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScopeInstance
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.maybeCachedBoxMeasurePolicy
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Applier
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.Updater
import androidx.compose.runtime.internal.composableLambda
import androidx.compose.runtime.invalidApplier
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.asComposeColorFilter
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.materialize
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.navigation.NavHostController
import layout.ColumnLayouts
import layout.RowLayouts
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.PageSize
import app.event.model.EventModel
import theme.AppColors
import theme.AppTypography as AppTheme
import photo.PhotoRef as GlCameraView
import dialogs.EmptyAction
import edit.EditEventAction
import header.BackButtonContent
import pager.PagerItemContent
import photography.event.photo.sharing.data.EventType
import app.album.RequestMediaPermissionAction as LaunchPickerAction
import kotlinx.coroutines.CoroutineScope
import toggles.ToggleStateAction
import material.TextComposables as p3
import photography.event.photo.sharing.R

/**
 * Holds everything invoke needs across compositions. height is used only to cap the caption width
 * at half its value in dp. thumbnailContent drives the thumbnail pager, gridContent is handed to
 * OverlayParts.TagRow, pickerLauncher backs the upload button, and the other holders are read
 * directly or passed into the click actions built in invoke. Callers invoke the instance with a
 * camera view, a nullable ImageCapture, a Composer and a changed value that invoke never reads.
 */
class EventScreenContent(
    val height: Int,
    eventState: MutableState<*>,
    selectedState: MutableState<*>,
    val callbacks: NavHostController,
    captionState: MutableState<*>,
    titleText: MutableState<*>,
    val secondaryState: MutableState<*>,
    val subtitleState: MutableState<*>,
    val thumbnailContent: PagerState,
    val gridContent: PagerState,
    val itemsState: MutableState<*>,
    val pickerLauncher: ActivityResultLauncher<*>,
    val iconResId: Int,
    val progressState: MutableIntState,
    val navigator: CoroutineScope,
    val thumbnailState: MutableState<*>,
    val previewState: MutableState<*>,
    val deleteState: MutableState<*>,
    val tagsState: MutableState<*>,
    val countState: MutableIntState,
    flagState: MutableState<*>,
    val context: Context,
    val shareState: MutableState<*>,
    val errorState: MutableState<*>
) : Function4<Any?, Any?, Any?, Any?, Any?> {
    /**
     * When true, invoke replaces the back button with a 24 dp box on instant events, hides the
     * edit icon, and replaces the upload button with a 48 dp box.
     */
    val isDisabled: Boolean = false
    /**
     * These five arguments are stored as read-only State views. invoke casts them back to
     * MutableState when it reads them or passes them to actions, which holds because the
     * constructor accepts only MutableState.
     */
    val eventState: State<*> = eventState
    val selectedState: State<*> = selectedState
    val captionState: State<*> = captionState
    val titleText: State<*> = titleText
    val flagState: State<*> = flagState

    /**
     * Emits the whole overlay in one pass. The arguments are cast first, so a wrong view, scope or
     * composer type fails with ClassCastException before any node is started. The changed argument
     * is ignored, so nothing is skipped. Every call re-reads the states and re-emits each node.
     */
    override fun invoke(view: Any?, scope: Any?, composerArg: Any?, changed: Any?): Any? {
        val glCameraView = view as GlCameraView
        val captureScope = scope as ImageCapture?
        val composer = composerArg as Composer
        val horizontalCenter = Alignment.CenterHorizontally
        val baseModifier = Modifier
        val topCenter = Alignment.TopCenter
        val boxScope = BoxScopeInstance
        // The alignment comes from BoxScopeInstance, so it takes effect only when the enclosing
        // layout is a Box. The bottom section later uses BottomCenter the same way, which places
        // the two halves at opposite edges.
        val alignedModifier = with(boxScope) { baseModifier.align(topCenter) }
        val topArrangement = Arrangement.Top
        // This column stacks its children from the top and centers them horizontally. Its policy,
        // key hash, composition locals and materialized modifier are all captured before the node
        // is started.
        val columnPolicy = ColumnLayouts.columnMeasurePolicy(topArrangement, horizontalCenter, composer, 48)
        val columnHash = composer.compoundKeyHash
        val columnLocals = composer.currentCompositionLocalMap
        val columnModifier = composer.materialize(alignedModifier)
        val nodeFactory = ComposeUiNode.Constructor
        // The applier is read once and rechecked before every node below.
        val applier = composer.applier
        // invalidApplier() reports a wrong applier type. The throw after it stops execution if
        // that call returns, so no node is started on a bad applier. The same guard comes before
        // each node in this method.
        if (applier !is Applier<*>) {
            invalidApplier()
            throw NullPointerException()
        }
        // This pattern repeats for every layout below. startReusableNode runs first. createNode
        // runs on first composition (inserting), and useNode reattaches the existing node on
        // recomposition. The setters follow. Each start is later paired with one endNode, and an
        // unpaired start or end moves every later node under the wrong parent.
        composer.startReusableNode()
        if (composer.inserting) {
            composer.createNode(nodeFactory)
        } else {
            composer.useNode()
        }
        val setMeasurePolicy = ComposeUiNode.SetMeasurePolicy
        // Updater.set applies a value only when inserting or when it differs from the remembered
        // one, so repeated identical policies or locals cause no node update.
        Updater<ComposeUiNode>(composer).set(columnPolicy, setMeasurePolicy)
        val setLocals = ComposeUiNode.SetResolvedCompositionLocals
        Updater<ComposeUiNode>(composer).set(columnLocals, setLocals)
        val setCompositeHash = ComposeUiNode.SetCompositeKeyHash
        // The compound key hash gets its own remembered slot and is applied only on insertion or
        // when it changes. This read takes up a slot, so it must keep its position among the other
        // remembered reads.
        if (composer.inserting || composer.rememberedValue() != columnHash) {
            composer.updateRememberedValue(columnHash); composer.apply(columnHash, setCompositeHash)
        }
        val setModifier = ComposeUiNode.SetModifier
        Updater<ComposeUiNode>(composer).set(columnModifier, setModifier)
        val horizontalPadding = 16f
        // The header row has 16 dp side padding, 20 dp top padding and full width. SpaceBetween
        // places the left control, the caption and the right control at the start, middle and end.
        val headerPadding = baseModifier.padding(horizontal = horizontalPadding.dp).padding(top = 20f.dp)
        val fillWidth: Modifier = Modifier.fillMaxWidth()
        val headerModifier = headerPadding.then(fillWidth)
        val verticalCenter = Alignment.CenterVertically
        val spaceBetween = Arrangement.SpaceBetween
        val headerPolicy = RowLayouts.rowMeasurePolicy(spaceBetween, verticalCenter, composer, 54)
        val headerHash = composer.compoundKeyHash
        val headerLocals = composer.currentCompositionLocalMap
        val headerMaterialized = composer.materialize(headerModifier)
        if (applier !is Applier<*>) {
            invalidApplier()
            throw NullPointerException()
        }
        composer.startReusableNode()
        if (composer.inserting) {
            composer.createNode(nodeFactory)
        } else {
            composer.useNode()
        }
        Updater<ComposeUiNode>(composer).set(headerPolicy, setMeasurePolicy)
        Updater<ComposeUiNode>(composer).set(headerLocals, setLocals)
        if (composer.inserting || composer.rememberedValue() != headerHash) {
            composer.updateRememberedValue(headerHash); composer.apply(headerHash, setCompositeHash)
        }
        Updater<ComposeUiNode>(composer).set(headerMaterialized, setModifier)
        val navigation = callbacks
        // The back button content is wrapped under a fixed key on every call, but it is only
        // invoked in the else branch below.
        val backButton = composableLambda(composer, -384313036, true, BackButtonContent(navigation, 2))
        val disabled = isDisabled
        // The back button is replaced by a 24 dp box only when the screen is disabled and the
        // event type is instant. The box keeps the SpaceBetween row balanced so the caption stays
        // centered. The two branches use different group keys, so switching between them drops the
        // other branch's slots instead of reusing them.
        if (disabled && ((eventState as MutableState<*>).value as EventModel).type == EventType.instant) {
            composer.startReplaceGroup(-1313342597)
            (@Composable { Box(baseModifier.size(24f.dp)) } as (Composer, Int) -> Unit)(composer, 0)
            composer.endReplaceGroup()
        } else {
            composer.startReplaceGroup(-1313254092)
            backButton.invoke(composer, 6)
            composer.endReplaceGroup()
        }
        // The caption comes from captionState and is styled as titleLarge in AppColors.TitleText.
        val caption = (captionState as MutableState<*>).value as String
        val typography = AppTheme.typography()
        val titleColor = AppColors.TitleText
        val captionStyle = AppTheme.primaryStyle(
            typography.titleLarge.copy(color = titleColor)
        )
        // The caption width is capped at half of height in dp, so a height of 640 gives a 320 dp
        // limit. The background and clip share the 8 dp rounded shape, and the padding applied
        // after them sits inside the drawn background.
        val captionWidth = baseModifier.widthIn(max = (height * 0.5f).dp)
        val captionBackground = AppColors.TitleBackground
        val cornerRadius = 8f
        p3.Text(
            caption,
            captionWidth.background(captionBackground, RoundedCornerShape(cornerRadius.dp)).clip(RoundedCornerShape(cornerRadius.dp)).padding(horizontal = horizontalPadding.dp, vertical = cornerRadius.dp),
            0L, 0L, null, null, null, 0L, null, TextAlign.Center, 0L, 2, false, 2,
            0, null, captionStyle, composer, 0, 3120, 54780
        )
        // The edit icon appears only when the string in titleText equals the event's adminId and
        // the screen is not disabled. Otherwise a 24 dp box holds its place.
        val titleValue = (titleText as MutableState<*>).value as String
        val event = eventState as MutableState<*>
        val isOwner = titleValue == (event.value as EventModel).adminId
        val center = Alignment.Center
        val fit = ContentScale.Fit
        val empty = Composer.Empty
        val selected = selectedState
        if (isOwner && !disabled) {
            composer.startReplaceGroup(-1312314699)
            val editIcon = (@Composable { painterResource(R.drawable.ic_edit_event) } as (Composer, Int) -> Painter)(composer, 0)
            val editModifier = baseModifier.size(24f.dp).clip(CircleShape)
            // The edit action is rebuilt only when eventState, selectedState or the
            // NavHostController instance changes, or on first composition while the slot still
            // holds Composer.Empty. Otherwise the same lambda instance is reused.
            composer.startReplaceGroup(1343151520)
            val editChanged = composer.changed(eventState) or composer.changed(selected) or composer.changedInstance(navigation)
            var editAction: Any? = composer.rememberedValue()
            if (editChanged || editAction === empty) {
                editAction = EditEventAction(navigation, event, secondaryState, selected as MutableState<*>, 6)
                composer.updateRememberedValue(editAction)
            }
            val onEdit = editAction as () -> Unit
            composer.endReplaceGroup()
            (@Composable { Image(editIcon, null, editModifier.clickable(onClick = onEdit), alignment = center, contentScale = fit) } as (Composer, Int) -> Unit)(composer, 0)
            composer.endReplaceGroup()
        } else {
            composer.startReplaceGroup(-1310897317)
            (@Composable { Box(baseModifier.size(24f.dp)) } as (Composer, Int) -> Unit)(composer, 0)
            composer.endReplaceGroup()
        }
        // This closes the header row. The subtitle below goes into the outer column, beneath the
        // header.
        composer.endNode()
        composer.startReplaceGroup(40588789)
        val subtitle = subtitleState.value as String
        // An empty subtitle falls back to the camera_default_subtitle resource. That conditional
        // stringResource call sits inside a group that is entered on both paths, so whether it
        // runs does not shift later slots.
        val subtitleText = if (subtitle.length == 0) (@Composable { stringResource(R.string.camera_default_subtitle) } as (Composer, Int) -> String)(composer, 0) else subtitle
        composer.endReplaceGroup()
        val subtitleStyle = AppTheme.secondaryStyle(AppTheme.typography().bodySmall).copy(color = AppColors.SubtitleText)
        p3.Text(
            subtitleText, null, 0L, 0L, null, null, null, 0L, null, TextAlign.Center, 0L, 0, false, 0, 0, null,
            subtitleStyle, composer, 0, 0, 65022
        )
        // This closes the top column. The bottom section is a separate Box aligned BottomCenter in
        // the same parent.
        composer.endNode()
        val bottomAligned = with(boxScope) { baseModifier.align(Alignment.BottomCenter) }
        val topStart = Alignment.TopStart
        // A Box policy with TopStart alignment that does not propagate minimum constraints. It
        // holds a single column.
        val bottomBoxPolicy = maybeCachedBoxMeasurePolicy(topStart, false)
        val bottomBoxHash = composer.compoundKeyHash
        val bottomBoxLocals = composer.currentCompositionLocalMap
        val bottomBoxModifier = composer.materialize(bottomAligned)
        if (applier !is Applier<*>) {
            invalidApplier()
            throw NullPointerException()
        }
        composer.startReusableNode()
        if (composer.inserting) {
            composer.createNode(nodeFactory)
        } else {
            composer.useNode()
        }
        Updater<ComposeUiNode>(composer).set(bottomBoxPolicy, setMeasurePolicy)
        Updater<ComposeUiNode>(composer).set(bottomBoxLocals, setLocals)
        if (composer.inserting || composer.rememberedValue() != bottomBoxHash) {
            composer.updateRememberedValue(bottomBoxHash); composer.apply(bottomBoxHash, setCompositeHash)
        }
        Updater<ComposeUiNode>(composer).set(bottomBoxModifier, setModifier)
        // The inner bottom column stacks, from top to bottom: the optional thumbnail pager, the
        // action row, the tag row and the bottom bar.
        val bottomColumnPolicy = ColumnLayouts.columnMeasurePolicy(topArrangement, horizontalCenter, composer, 48)
        val bottomColumnHash = composer.compoundKeyHash
        val bottomColumnLocals = composer.currentCompositionLocalMap
        val bottomColumnModifier = composer.materialize(baseModifier)
        if (applier !is Applier<*>) {
            invalidApplier()
            throw NullPointerException()
        }
        composer.startReusableNode()
        if (composer.inserting) {
            composer.createNode(nodeFactory)
        } else {
            composer.useNode()
        }
        Updater<ComposeUiNode>(composer).set(bottomColumnPolicy, setMeasurePolicy)
        Updater<ComposeUiNode>(composer).set(bottomColumnLocals, setLocals)
        if (composer.inserting || composer.rememberedValue() != bottomColumnHash) {
            composer.updateRememberedValue(bottomColumnHash); composer.apply(bottomColumnHash, setCompositeHash)
        }
        Updater<ComposeUiNode>(composer).set(bottomColumnModifier, setModifier)
        // This group is always entered, so the pager appearing or disappearing does not shift the
        // slots of the action row after it.
        composer.startReplaceGroup(1343208670)
        val items = itemsState
        // The pager shows only for more than one item, so a list of 0 or 1 skips it. It sits in a
        // 30 dp tall pill (75 dp corners, Accent fill, 16 dp bottom padding) with fixed 96 dp
        // pages, driven by thumbnailContent. PagerItemContent receives that same state plus
        // itemsState.
        if ((items.value as List<*>).size > 1) {
            val indicatorSize = baseModifier.padding(bottom = horizontalPadding.dp).height(30f.dp)
            val indicatorBackground = AppColors.Accent
            val pillRadius = 75f
            val indicatorModifier = indicatorSize.background(indicatorBackground, RoundedCornerShape(pillRadius.dp)).clip(RoundedCornerShape(pillRadius.dp)).padding(horizontal = 6f.dp, vertical = 3f.dp)
            val transparent = Color.Transparent
            val pageCount = (items.value as List<*>).size
            val pagerState = this.thumbnailContent
            val wheelItem = composableLambda(composer, 667178391, true, PagerItemContent(pagerState, items, 1))
            (@Composable { HorizontalPager(pagerState, indicatorModifier, pageSize = PageSize.Fixed(96.dp)) { wheelItem(this, it, currentComposer, 0) } } as (Composer, Int) -> Unit)(composer, 0)
        }
        composer.endReplaceGroup()
        // The action row has 16 dp side padding and full width. SpaceBetween puts the upload slot,
        // the capture button and the toggle button at left, center and right.
        val actionsModifier = baseModifier.padding(horizontal = horizontalPadding.dp).then(fillWidth)
        val actionsPolicy = RowLayouts.rowMeasurePolicy(spaceBetween, verticalCenter, composer, 54)
        val actionsHash = composer.compoundKeyHash
        val actionsLocals = composer.currentCompositionLocalMap
        val actionsMaterialized = composer.materialize(actionsModifier)
        if (applier !is Applier<*>) {
            invalidApplier()
            throw NullPointerException()
        }
        composer.startReusableNode()
        if (composer.inserting) {
            composer.createNode(nodeFactory)
        } else {
            composer.useNode()
        }
        Updater<ComposeUiNode>(composer).set(actionsPolicy, setMeasurePolicy)
        Updater<ComposeUiNode>(composer).set(actionsLocals, setLocals)
        if (composer.inserting || composer.rememberedValue() != actionsHash) {
            composer.updateRememberedValue(actionsHash); composer.apply(actionsHash, setCompositeHash)
        }
        Updater<ComposeUiNode>(composer).set(actionsMaterialized, setModifier)
        // The upload button shows only when the event allows additional uploads and the screen is
        // not disabled. The else branch emits a 48 dp box of the same size, so the capture button
        // stays centered.
        if ((event.value as EventModel).allowAdditionalUpload && !disabled) {
            composer.startReplaceGroup(-43688270)
            val uploadSize = baseModifier.size(48f.dp)
            val buttonBackground = AppColors.ButtonBackground
            val circle = CircleShape
            val uploadShape = uploadSize.background(buttonBackground, circle).clip(circle)
            // The picker action is rebuilt only when the pickerLauncher instance changes or on
            // first composition.
            composer.startReplaceGroup(-971231806)
            val launcher = pickerLauncher
            val launcherChanged = composer.changedInstance(launcher)
            var pickAction: Any? = composer.rememberedValue()
            if (launcherChanged || pickAction === empty) {
                pickAction = LaunchPickerAction(launcher, 2)
                composer.updateRememberedValue(pickAction)
            }
            val onPick = pickAction as () -> Unit
            composer.endReplaceGroup()
            // clickable comes after background and clip, so its ripple is drawn inside the 48 dp
            // circle.
            val uploadModifier = uploadShape.clickable(onClick = onPick)
            val uploadPolicy = maybeCachedBoxMeasurePolicy(center, false)
            val uploadHash = composer.compoundKeyHash
            val uploadLocals = composer.currentCompositionLocalMap
            val uploadMaterialized = composer.materialize(uploadModifier)
            if (applier !is Applier<*>) {
                invalidApplier()
                throw NullPointerException()
            }
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(nodeFactory)
            } else {
                composer.useNode()
            }
            Updater<ComposeUiNode>(composer).set(uploadPolicy, setMeasurePolicy)
            Updater<ComposeUiNode>(composer).set(uploadLocals, setLocals)
            if (composer.inserting || composer.rememberedValue() != uploadHash) {
                composer.updateRememberedValue(uploadHash); composer.apply(uploadHash, setCompositeHash)
            }
            Updater<ComposeUiNode>(composer).set(uploadMaterialized, setModifier)
            (@Composable { Image((@Composable { painterResource(R.drawable.ic_upload) } as (Composer, Int) -> Painter)(composer, 0), null, baseModifier.size(24f.dp), alignment = center, contentScale = fit) } as (Composer, Int) -> Unit)(composer, 0)
            composer.startReplaceGroup(-1369148693)
            thumbnailState.value as Bitmap?
            composer.endReplaceGroup()
            // This closes the upload box. Its node was opened in this branch, so the end must stay
            // in the same branch.
            composer.endNode()
            composer.endReplaceGroup()
        } else {
            composer.startReplaceGroup(-41990028)
            (@Composable { Box(baseModifier.size(48f.dp)) } as (Composer, Int) -> Unit)(composer, 0)
            composer.endReplaceGroup()
        }
        // The capture button is a 72 dp circular image whose drawable comes from iconResId.
        val captureIcon = (@Composable { painterResource(iconResId) } as (Composer, Int) -> Painter)(composer, 0)
        val captureSize = baseModifier.size(72f.dp)
        val circleShape = CircleShape
        val captureShape = captureSize.clip(circleShape)
        // The capture action is rebuilt when the progressState object, the navigator scope, the
        // ImageCapture or the camera view instance changes. composer.changed compares the holder
        // itself, not its intValue, so a new count alone keeps the existing action.
        composer.startReplaceGroup(-971171828)
        val progress = progressState
        val progressChanged = composer.changed(progress)
        val controller = navigator
        val captureChanged = progressChanged or composer.changedInstance(controller) or composer.changedInstance(captureScope) or
            composer.changedInstance(glCameraView)
        var captureAction: Any? = composer.rememberedValue()
        if (captureChanged || captureAction === empty) {
            captureAction = EventActions(controller, progress, previewState, captureScope, glCameraView, 4)
            composer.updateRememberedValue(captureAction)
        }
        val onCapture = captureAction as () -> Unit
        composer.endReplaceGroup()
        (@Composable { Image(captureIcon, null, captureShape.clickable(onClick = onCapture)) } as (Composer, Int) -> Unit)(composer, 0)
        val toggleShape = baseModifier.size(48f.dp).background(AppColors.ButtonBackground, circleShape).clip(circleShape)
        // The delete-toggle action has no keys. It is created on first composition and reused
        // after that.
        composer.startReplaceGroup(-971131488)
        var toggleAction: Any? = composer.rememberedValue()
        if (toggleAction === empty) {
            toggleAction = ToggleStateAction(deleteState, 25)
            composer.updateRememberedValue(toggleAction)
        }
        val onToggle = toggleAction as () -> Unit
        composer.endReplaceGroup()
        val toggleModifier = toggleShape.clickable(onClick = onToggle)
        val togglePolicy = maybeCachedBoxMeasurePolicy(center, false)
        val toggleHash = composer.compoundKeyHash
        val toggleLocals = composer.currentCompositionLocalMap
        val toggleMaterialized = composer.materialize(toggleModifier)
        if (applier !is Applier<*>) {
            invalidApplier()
            throw NullPointerException()
        }
        composer.startReusableNode()
        if (composer.inserting) {
            composer.createNode(nodeFactory)
        } else {
            composer.useNode()
        }
        Updater<ComposeUiNode>(composer).set(togglePolicy, setMeasurePolicy)
        Updater<ComposeUiNode>(composer).set(toggleLocals, setLocals)
        if (composer.inserting || composer.rememberedValue() != toggleHash) {
            composer.updateRememberedValue(toggleHash); composer.apply(toggleHash, setCompositeHash)
        }
        Updater<ComposeUiNode>(composer).set(toggleMaterialized, setModifier)
        val toggleIcon = (@Composable { painterResource(R.drawable.ic_delete_toggle) } as (Composer, Int) -> Painter)(composer, 0)
        val iconSize = 24f
        val toggleIconSize = baseModifier.size(iconSize.dp)
        val tint = Color.White
        val filter: ColorFilter
        // The icon is tinted white with SRC_IN, which keeps its shape from its alpha and replaces
        // its color. API 29 and up uses BlendModeColorFilter, and older versions use
        // PorterDuffColorFilter with the same mode. Either one is converted by
        // asComposeColorFilter.
        if (Build.VERSION.SDK_INT >= 29) {
            filter = android.graphics.BlendModeColorFilter(tint.toArgb(), android.graphics.BlendMode.SRC_IN)
        } else {
            val color = tint.toArgb()
            val mode: PorterDuff.Mode = PorterDuff.Mode.SRC_IN
            filter = PorterDuffColorFilter(color, mode)
        }
        (@Composable { Image(toggleIcon, null, toggleIconSize, alignment = center, contentScale = fit, colorFilter = filter.asComposeColorFilter()) } as (Composer, Int) -> Unit)(composer, 0)
        // The first endNode closes the toggle box. The second closes the action row, returning to
        // the bottom column.
        composer.endNode()
        composer.endNode()
        val tags = tagsState.value as List<*>
        // The tag row sits under the action row and receives gridContent with the current tag
        // list.
        OverlayParts.TagRow(this.gridContent, tags, composer, 0)
        // The bottom bar is full width on AppColors.BottomBackground, with 16 dp top, 32 dp bottom
        // and 16 dp side padding. SpaceBetween separates the shot hint or counter from the share
        // row.
        val bottomBarModifier = fillWidth.background(AppColors.BottomBackground, RectangleShape).padding(top = horizontalPadding.dp, bottom = 32f.dp).padding(horizontal = horizontalPadding.dp)
        val bottomBarPolicy = RowLayouts.rowMeasurePolicy(spaceBetween, verticalCenter, composer, 54)
        val bottomBarHash = composer.compoundKeyHash
        val bottomBarLocals = composer.currentCompositionLocalMap
        val bottomBarMaterialized = composer.materialize(bottomBarModifier)
        if (applier !is Applier<*>) {
            invalidApplier()
            throw NullPointerException()
        }
        composer.startReusableNode()
        if (composer.inserting) {
            composer.createNode(nodeFactory)
        } else {
            composer.useNode()
        }
        Updater<ComposeUiNode>(composer).set(bottomBarPolicy, setMeasurePolicy)
        Updater<ComposeUiNode>(composer).set(bottomBarLocals, setLocals)
        if (composer.inserting || composer.rememberedValue() != bottomBarHash) {
            composer.updateRememberedValue(bottomBarHash); composer.apply(bottomBarHash, setCompositeHash)
        }
        Updater<ComposeUiNode>(composer).set(bottomBarMaterialized, setModifier)
        // A countState of exactly 999999 shows the unlimited_shots text, and any other value shows
        // OverlayParts.ShotCounter. The counter receives progressState's intValue, not
        // countState's: with countState 10 and progressState 3, ShotCounter gets 3.
        if (countState.intValue == 999999) {
            composer.startReplaceGroup(-38804933)
            val hint = (@Composable { stringResource(R.string.unlimited_shots) } as (Composer, Int) -> String)(composer, 0)
            val hintTypography = AppTheme.typography()
            val hintColor = AppColors.HintText
            val hintStyle = hintTypography.bodyMedium.copy(color = hintColor)
            p3.Text(
                hint, baseModifier.wrapContentSize(), 0L, 0L, null, null, null, 0L,
                null, TextAlign.Center, 0L, 0, false, 0, 0, null, hintStyle, composer, 48, 0, 65020
            )
            composer.endReplaceGroup()
        } else {
            composer.startReplaceGroup(-38406769)
            OverlayParts.ShotCounter(progress.intValue, composer, 0)
            composer.endReplaceGroup()
        }
        // The share row spaces its children 8 dp apart (cornerRadius reused) and centers them. In
        // order, they are the share box, the save chip and the error chip.
        val shareRowPolicy = RowLayouts.rowMeasurePolicy(Arrangement.spacedBy(cornerRadius.dp, horizontalCenter), verticalCenter, composer, 54)
        val shareRowHash = composer.compoundKeyHash
        val shareRowLocals = composer.currentCompositionLocalMap
        val shareRowModifier = composer.materialize(baseModifier)
        if (applier !is Applier<*>) {
            invalidApplier()
            throw NullPointerException()
        }
        composer.startReusableNode()
        if (composer.inserting) {
            composer.createNode(nodeFactory)
        } else {
            composer.useNode()
        }
        Updater<ComposeUiNode>(composer).set(shareRowPolicy, setMeasurePolicy)
        Updater<ComposeUiNode>(composer).set(shareRowLocals, setLocals)
        if (composer.inserting || composer.rememberedValue() != shareRowHash) {
            composer.updateRememberedValue(shareRowHash); composer.apply(shareRowHash, setCompositeHash)
        }
        Updater<ComposeUiNode>(composer).set(shareRowModifier, setModifier)
        // The share box is 38 dp high and wraps its content's width. It has a ChipBackground fill
        // and a 1 dp Accent border, all on the same 8 dp rounded shape.
        val shareModifier = baseModifier.height(38f.dp).wrapContentWidth().background(AppColors.ChipBackground, RoundedCornerShape(cornerRadius.dp)).clip(RoundedCornerShape(cornerRadius.dp)).border(1f.dp, AppColors.Accent, RoundedCornerShape(cornerRadius.dp))
        composer.startReplaceGroup(-1368986025)
        // Like the delete toggle, the share toggle action is created once on first composition and
        // never rebuilt.
        var shareAction: Any? = composer.rememberedValue()
        if (shareAction === empty) {
            shareAction = ToggleStateAction(shareState, 26)
            composer.updateRememberedValue(shareAction)
        }
        val onShare = shareAction as () -> Unit
        composer.endReplaceGroup()
        val shareClickable = shareModifier.clickable(onClick = onShare)
        val shareBoxPolicy = maybeCachedBoxMeasurePolicy(topStart, false)
        val shareBoxHash = composer.compoundKeyHash
        val shareBoxLocals = composer.currentCompositionLocalMap
        val shareBoxMaterialized = composer.materialize(shareClickable)
        if (applier !is Applier<*>) {
            invalidApplier()
            throw NullPointerException()
        }
        composer.startReusableNode()
        if (composer.inserting) {
            composer.createNode(nodeFactory)
        } else {
            composer.useNode()
        }
        Updater<ComposeUiNode>(composer).set(shareBoxPolicy, setMeasurePolicy)
        Updater<ComposeUiNode>(composer).set(shareBoxLocals, setLocals)
        if (composer.inserting || composer.rememberedValue() != shareBoxHash) {
            composer.updateRememberedValue(shareBoxHash); composer.apply(shareBoxHash, setCompositeHash)
        }
        Updater<ComposeUiNode>(composer).set(shareBoxMaterialized, setModifier)
        (@Composable { Image((@Composable { painterResource(R.drawable.ic_share_toggle) } as (Composer, Int) -> Painter)(composer, 0), null, with(boxScope) { baseModifier.padding(horizontal = 10f.dp).size(iconSize.dp).align(center) }, alignment = center, contentScale = fit) } as (Composer, Int) -> Unit)(composer, 0)
        // This closes the share box. Both chips follow inside the share row.
        composer.endNode()
        composer.startReplaceGroup(-1368957880)
        // The save action is rebuilt when eventState, flagState, selectedState, the
        // NavHostController or the Context changes, or on first composition. The casts to typed
        // MutableState are unchecked, so a wrong value type only surfaces where the action reads
        // it.
        val eventChanged = composer.changed(eventState)
        val flag = flagState
        val flagChanged = eventChanged or composer.changed(flag) or composer.changed(selected)
        val nav = callbacks
        val navChanged = flagChanged or composer.changedInstance(nav)
        val ctx = context
        val contextChanged = navChanged or composer.changedInstance(ctx)
        var saveAction: Any? = composer.rememberedValue()
        if (contextChanged || saveAction === empty) {
            saveAction = EventActions(nav, event as MutableState<EventModel>, flag as MutableState<InstantCameraState>, selected as MutableState<UpdateEventState>, ctx)
            composer.updateRememberedValue(saveAction)
        }
        val onSave = saveAction as () -> Unit
        composer.endReplaceGroup()
        // The save chip gets no text, only the alert_save_changes resource id.
        OverlayParts.Chip(null, R.string.alert_save_changes, onSave, composer, 0)
        // The error chip gets the errorState string, resource id 0 and a remembered EmptyAction
        // that is created once.
        val error = errorState.value as String
        composer.startReplaceGroup(-1368886637)
        var dismissAction: Any? = composer.rememberedValue()
        if (dismissAction === empty) {
            dismissAction = EmptyAction(4)
            composer.updateRememberedValue(dismissAction)
        }
        val onDismiss = dismissAction as () -> Unit
        composer.endReplaceGroup()
        OverlayParts.Chip(error, 0, onDismiss, composer, 0)
        // These four endNode calls close the share row, the bottom bar, the bottom column and the
        // bottom box, in that order. Those are the starts still open at this point.
        repeat(4) { composer.endNode() }
        return Unit
    }
}
