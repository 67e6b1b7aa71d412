package app.event

import actions.EventActions
import android.content.Context
import android.graphics.Bitmap
import android.graphics.ColorFilter
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.os.Build
import androidx.compose.foundation.layout.FillElement
import app.ads.ItemRef
import app.event.model.EventModel
import theme.AppColors
import theme.AppTypography as AppTheme
import camera.GlCameraView
import dialogs.EmptyAction
import edit.EditEventAction
import header.BackButtonContent
import pager.PagerItemContent
import photography.event.photo.sharing.data.EventType
import picker.LaunchPickerAction
import session.SessionController
import toggles.ToggleStateAction
import w0.p3
import w0.q3

class EventScreenContent(
    val height: Int,
    eventState: z0.V_2,
    selectedState: z0.V_2,
    val callbacks: W3.F_2,
    captionState: z0.V_2,
    titleText: z0.V_2,
    val secondaryState: z0.V_2,
    val subtitleState: z0.V_2,
    val thumbnailContent: ItemRef,
    val gridContent: ItemRef,
    val itemsState: z0.V_2,
    val pickerLauncher: e.h_2,
    val iconResId: Int,
    val progressState: z0.a0_2,
    val navigator: SessionController,
    val thumbnailState: z0.V_2,
    val previewState: z0.V_2,
    val deleteState: z0.V_2,
    val tagsState: z0.V_2,
    val countState: z0.a0_2,
    flagState: z0.V_2,
    val context: Context,
    val shareState: z0.V_2,
    val errorState: z0.V_2
) : gb.p_2 {
    /**
     * Fixed at false, so every branch that tests it takes its enabled path.
     */
    val isDisabled: Boolean = false
    val eventState: z0.P0_2 = eventState
    val selectedState: z0.P0_2 = selectedState
    val captionState: z0.P0_2 = captionState
    val titleText: z0.P0_2 = titleText
    val flagState: z0.P0_2 = flagState

    /**
     * Builds the event screen over the camera view: a header row, a bottom block with page
     * indicator, action buttons, tag grid and bottom bar, then two dialogs. Every group started
     * here is closed before returning, so begin and end calls must stay paired.
     */
    override fun i(view: Any?, scope: Any?, composerArg: Any?, changed: Any?): Any? {
        val glCameraView = view as GlCameraView
        val captureScope = scope as D.P_2
        val composer = composerArg as z0.p_2
        val horizontalCenter = M0.b_2.w0
        val baseModifier = M0.l.a
        val topCenter = M0.b_2.b
        val boxScope = androidx.compose.foundation.layout.a_2.a
        val alignedModifier = boxScope.a(baseModifier, topCenter)
        val topArrangement = f0.l.c
        val columnPolicy = f0.v_2.a(topArrangement, horizontalCenter, composer, 48)
        val columnHash = composer.P
        val columnLocals = composer.n()
        val columnModifier = M0.a_2.d(alignedModifier, composer)
        val nodeFactory = l1.i_2.b
        val applier = composer.a
        // Emitting a layout node needs the composer's applier to be of the expected type; any
        // other applier stops composition here by throwing.
        if (applier !is z0.e_2) {
            z0.d_2.K()
            throw NullPointerException()
        }
        composer.f0()
        // While inserting, a fresh node is created from the factory; otherwise the existing node
        // is reused and only the changed properties below are set.
        if (composer.O) {
            composer.m(nodeFactory)
        } else {
            composer.o0()
        }
        val setMeasurePolicy = l1.i_2.e
        z0.d_2.X(setMeasurePolicy, columnPolicy, composer)
        val setLocals = l1.i_2.d
        z0.d_2.X(setLocals, columnLocals, composer)
        val setCompositeHash = l1.i_2.f
        // The composite hash is written when inserting or when the stored hash differs, so a
        // reused node picks up a new position key.
        if (composer.O || composer.Q() != columnHash) {
            P6.a_2.r(columnHash, composer, columnHash, setCompositeHash)
        }
        val setModifier = l1.i_2.c
        z0.d_2.X(setModifier, columnModifier, composer)
        val horizontalPadding = 16f
        val headerPadding = androidx.compose.foundation.layout.c_2.m(
            androidx.compose.foundation.layout.c_2.l(baseModifier, horizontalPadding, 0.0f, 2),
            0.0f, 20f, 0.0f, 0.0f, 13
        )
        val fillWidth: FillElement = androidx.compose.foundation.layout.d_2.a
        val headerModifier = headerPadding.m(fillWidth)
        val verticalCenter = M0.b_2.t0
        val spaceBetween = f0.l.g
        val headerPolicy = f0.Z_2.a(spaceBetween, verticalCenter, composer, 54)
        val headerHash = composer.P
        val headerLocals = composer.n()
        val headerMaterialized = M0.a_2.d(headerModifier, composer)
        if (applier !is z0.e_2) {
            z0.d_2.K()
            throw NullPointerException()
        }
        composer.f0()
        if (composer.O) {
            composer.m(nodeFactory)
        } else {
            composer.o0()
        }
        z0.d_2.X(setMeasurePolicy, headerPolicy, composer)
        z0.d_2.X(setLocals, headerLocals, composer)
        if (composer.O || composer.Q() != headerHash) {
            P6.a_2.r(headerHash, composer, headerHash, setCompositeHash)
        }
        z0.d_2.X(setModifier, headerMaterialized, composer)
        val navigation = callbacks
        val backButton = H0.e_2.c(-384313036, BackButtonContent(navigation, 2), composer)
        val disabled = isDisabled
        // The back button is replaced by a 24-wide spacer only for a disabled screen on an instant
        // event; isDisabled is always false here, so the back button is always shown.
        if (disabled && ((eventState as z0.V_2).value as EventModel).type == EventType.instant) {
            composer.b0(-1313342597)
            f0.p_2.a(androidx.compose.foundation.layout.d_2.k(baseModifier, 24f), composer, 6)
            composer.r(false)
        } else {
            composer.b0(-1313254092)
            backButton.invoke(composer, 6)
            composer.r(false)
        }
        val caption = (captionState as z0.V_2).value as String
        val typography: q3 = AppTheme.typography()
        val titleColor = AppColors.TitleText
        val captionStyle = AppTheme.primaryStyle(
            u1.J_2.a(typography.g, titleColor, 0L, null, null, 0L, 0, 0L, null, null, 16777214)
        )
        // The caption may take at most half of the screen height, e.g. 400 for a height of 800.
        val captionWidth = androidx.compose.foundation.layout.d_2.p(baseModifier, 0.0f, height * 0.5f, 1)
        val captionBackground = AppColors.TitleBackground
        val cornerRadius = 8f
        // The caption is cut to two lines at most, with an ellipsis overflow.
        p3.b(
            caption,
            androidx.compose.foundation.layout.c_2.k(
                g7.a_2.d(
                    androidx.compose.foundation.a_2.b(captionWidth, captionBackground, m0.e_2.a(cornerRadius)),
                    m0.e_2.a(cornerRadius)
                ),
                horizontalPadding, cornerRadius
            ),
            0L, 0L, null, null, null, 0L, null, F1.i_2.a(), 0L, 2, false, 2,
            0, null, captionStyle, composer, 0, 3120, 54780
        )
        val titleValue = (titleText as z0.V_2).value as String
        val event = eventState as z0.V_2
        val isOwner = titleValue == (event.value as EventModel).ownerId
        val center = M0.b_2.e
        val fit = j1.o_2.b
        val empty = z0.m_2.a
        val selected = selectedState
        // Only the owner gets the edit icon, matched by comparing titleText to the event's
        // ownerId; everyone else gets a 24-wide spacer so the header row keeps its three slots
        // under space-between.
        if (isOwner && !disabled) {
            composer.b0(-1312314699)
            val editIcon = N5.b_2.E(2131231079, composer, 0)
            val editModifier = g7.a_2.d(androidx.compose.foundation.layout.d_2.k(baseModifier, 24f), m0.e_2.a)
            composer.b0(1343151520)
            // The cached edit action is rebuilt when the event state, the selected state or the
            // callbacks change; without these checks it would keep acting on stale state.
            val editChanged = composer.g(eventState) or composer.g(selected) or composer.i(navigation)
            // The remembered slot value is reused across recompositions; a slot holding the empty
            // marker means nothing has been stored yet.
            var editAction: Any? = composer.Q()
            if (editChanged || editAction === empty) {
                editAction = EditEventAction(navigation, event, secondaryState, selected as z0.V_2, 6)
                composer.l0(editAction)
            }
            val onEdit = editAction as gb.a_2
            composer.r(false)
            ib.a_2.b(
                editIcon, null, androidx.compose.foundation.a_2.g(editModifier, false, null, onEdit, 7), center, fit,
                0.0f, null, composer, 27696, 96
            )
            composer.r(false)
        } else {
            composer.b0(-1310897317)
            f0.p_2.a(androidx.compose.foundation.layout.d_2.k(baseModifier, 24f), composer, 6)
            composer.r(false)
        }
        composer.r(true)
        composer.b0(40588789)
        val subtitle = subtitleState.value as String
        // An empty subtitle falls back to a string resource.
        val subtitleText = if (subtitle.length == 0) V9.c_2.R(2131886147, composer) else subtitle
        composer.r(false)
        val subtitleStyle = u1.J_2.a(
            AppTheme.secondaryStyle(AppTheme.typography().l_2), AppColors.SubtitleText,
            0L, null, null, 0L, 0, 0L, null, null, 16777214
        )
        p3.b(
            subtitleText, null, 0L, 0L, null, null, null, 0L, null, F1.i_2.a(), 0L, 0, false, 0, 0, null,
            subtitleStyle, composer, 0, 0, 65022
        )
        composer.r(true)
        val bottomAligned = boxScope.a(baseModifier, M0.b_2.Y)
        val topStart = M0.b_2.a
        val bottomBoxPolicy = f0.p_2.e(topStart, false)
        val bottomBoxHash = composer.P
        val bottomBoxLocals = composer.n()
        val bottomBoxModifier = M0.a_2.d(bottomAligned, composer)
        if (applier !is z0.e_2) {
            z0.d_2.K()
            throw NullPointerException()
        }
        composer.f0()
        if (composer.O) {
            composer.m(nodeFactory)
        } else {
            composer.o0()
        }
        z0.d_2.X(setMeasurePolicy, bottomBoxPolicy, composer)
        z0.d_2.X(setLocals, bottomBoxLocals, composer)
        if (composer.O || composer.Q() != bottomBoxHash) {
            P6.a_2.r(bottomBoxHash, composer, bottomBoxHash, setCompositeHash)
        }
        z0.d_2.X(setModifier, bottomBoxModifier, composer)
        val bottomColumnPolicy = f0.v_2.a(topArrangement, horizontalCenter, composer, 48)
        val bottomColumnHash = composer.P
        val bottomColumnLocals = composer.n()
        val bottomColumnModifier = M0.a_2.d(baseModifier, composer)
        if (applier !is z0.e_2) {
            z0.d_2.K()
            throw NullPointerException()
        }
        composer.f0()
        if (composer.O) {
            composer.m(nodeFactory)
        } else {
            composer.o0()
        }
        z0.d_2.X(setMeasurePolicy, bottomColumnPolicy, composer)
        z0.d_2.X(setLocals, bottomColumnLocals, composer)
        if (composer.O || composer.Q() != bottomColumnHash) {
            P6.a_2.r(bottomColumnHash, composer, bottomColumnHash, setCompositeHash)
        }
        z0.d_2.X(setModifier, bottomColumnModifier, composer)
        composer.b0(1343208670)
        val items = itemsState
        // The page indicator appears only with two or more items; a single item or an empty list
        // shows nothing here.
        if ((items.value as List<*>).size > 1) {
            val indicatorSize = androidx.compose.foundation.layout.d_2.d(
                androidx.compose.foundation.layout.c_2.m(baseModifier, 0.0f, 0.0f, 0.0f, horizontalPadding, 7), 30f
            )
            val indicatorBackground = AppColors.Accent
            // A radius of 75 is larger than half of the 30 height, so the shape ends up as a pill.
            val pillRadius = 75f
            val indicatorModifier = androidx.compose.foundation.layout.c_2.k(
                g7.a_2.d(
                    androidx.compose.foundation.a_2.b(indicatorSize, indicatorBackground, m0.e_2.a(pillRadius)),
                    m0.e_2.a(pillRadius)
                ),
                6f, 3f
            )
            val transparent = T0.u_2.g
            val pageCount = (items.value as List<*>).size
            val indicatorItem = ScreenSingletons.indicatorItem
            val pagerState = this.thumbnailContent
            p5.a_2.k(
                indicatorModifier, pageCount, pagerState, null, 26f, 0, false, false, transparent, false, false, false,
                indicatorItem, null, H0.e_2.c(667178391, PagerItemContent(pagerState, items, 1), composer), composer,
                100687872, 25008, 9960
            )
        }
        composer.r(false)
        val actionsModifier = androidx.compose.foundation.layout.c_2.l(baseModifier, horizontalPadding, 0.0f, 2).m(fillWidth)
        val actionsPolicy = f0.Z_2.a(spaceBetween, verticalCenter, composer, 54)
        val actionsHash = composer.P
        val actionsLocals = composer.n()
        val actionsMaterialized = M0.a_2.d(actionsModifier, composer)
        if (applier !is z0.e_2) {
            z0.d_2.K()
            throw NullPointerException()
        }
        composer.f0()
        if (composer.O) {
            composer.m(nodeFactory)
        } else {
            composer.o0()
        }
        z0.d_2.X(setMeasurePolicy, actionsPolicy, composer)
        z0.d_2.X(setLocals, actionsLocals, composer)
        if (composer.O || composer.Q() != actionsHash) {
            P6.a_2.r(actionsHash, composer, actionsHash, setCompositeHash)
        }
        z0.d_2.X(setModifier, actionsMaterialized, composer)
        // The upload button appears only when the event allows uploads and the screen is enabled;
        // otherwise a 48-wide spacer keeps the capture button centred between its neighbours.
        if ((event.value as EventModel).canUpload && !disabled) {
            composer.b0(-43688270)
            val uploadSize = androidx.compose.foundation.layout.d_2.k(baseModifier, 48f)
            val buttonBackground = AppColors.ButtonBackground
            val circle = m0.e_2.a
            val uploadShape = g7.a_2.d(androidx.compose.foundation.a_2.b(uploadSize, buttonBackground, circle), circle)
            composer.b0(-971231806)
            val launcher = pickerLauncher
            val launcherChanged = composer.i(launcher)
            var pickAction: Any? = composer.Q()
            // The picker action depends only on the launcher, so it is rebuilt only when the
            // launcher changes.
            if (launcherChanged || pickAction === empty) {
                pickAction = LaunchPickerAction(launcher, 2)
                composer.l0(pickAction)
            }
            val onPick = pickAction as gb.a_2
            composer.r(false)
            val uploadModifier = androidx.compose.foundation.a_2.g(uploadShape, false, null, onPick, 7)
            val uploadPolicy = f0.p_2.e(center, false)
            val uploadHash = composer.P
            val uploadLocals = composer.n()
            val uploadMaterialized = M0.a_2.d(uploadModifier, composer)
            if (applier !is z0.e_2) {
                z0.d_2.K()
                throw NullPointerException()
            }
            composer.f0()
            if (composer.O) {
                composer.m(nodeFactory)
            } else {
                composer.o0()
            }
            z0.d_2.X(setMeasurePolicy, uploadPolicy, composer)
            z0.d_2.X(setLocals, uploadLocals, composer)
            if (composer.O || composer.Q() != uploadHash) {
                P6.a_2.r(uploadHash, composer, uploadHash, setCompositeHash)
            }
            z0.d_2.X(setModifier, uploadMaterialized, composer)
            ib.a_2.b(
                N5.b_2.E(2131231066, composer, 0), null, androidx.compose.foundation.layout.d_2.k(baseModifier, 24f),
                center, fit, 0.0f, null, composer, 28080, 96
            )
            composer.b0(-1369148693)
            // The thumbnail value is read inside its own group but not drawn.
            thumbnailState.value as Bitmap?
            composer.r(false)
            composer.r(true)
            composer.r(false)
        } else {
            composer.b0(-41990028)
            f0.p_2.a(androidx.compose.foundation.layout.d_2.k(baseModifier, 48f), composer, 6)
            composer.r(false)
        }
        val captureIcon = N5.b_2.E(iconResId, composer, 0)
        val captureSize = androidx.compose.foundation.layout.d_2.k(baseModifier, 72f)
        val circleShape = m0.e_2.a
        val captureShape = g7.a_2.d(captureSize, circleShape)
        composer.b0(-971171828)
        val progress = progressState
        val progressChanged = composer.g(progress)
        val controller = navigator
        // The capture action captures progress, controller, scope and camera view; a change in any
        // of them rebuilds it so the capture never targets a replaced camera view.
        val captureChanged = progressChanged or composer.i(controller) or composer.i(captureScope) or
            composer.i(glCameraView)
        var captureAction: Any? = composer.Q()
        if (captureChanged || captureAction === empty) {
            captureAction = EventActions(controller, progress, previewState, captureScope, glCameraView, 4)
            composer.l0(captureAction)
        }
        val onCapture = captureAction as gb.a_2
        composer.r(false)
        ib.a_2.b(
            captureIcon, null, androidx.compose.foundation.a_2.g(captureShape, false, null, onCapture, 7), null, null,
            0.0f, null, composer, 48, 120
        )
        val toggleShape = g7.a_2.d(
            androidx.compose.foundation.a_2.b(
                androidx.compose.foundation.layout.d_2.k(baseModifier, 48f), AppColors.ButtonBackground, circleShape
            ),
            circleShape
        )
        composer.b0(-971131488)
        var toggleAction: Any? = composer.Q()
        // This toggle has no keys, so it is built once per slot and reused for the lifetime of the
        // composition.
        if (toggleAction === empty) {
            toggleAction = ToggleStateAction(deleteState, 25)
            composer.l0(toggleAction)
        }
        val onToggle = toggleAction as gb.a_2
        composer.r(false)
        val toggleModifier = androidx.compose.foundation.a_2.g(toggleShape, false, null, onToggle, 7)
        val togglePolicy = f0.p_2.e(center, false)
        val toggleHash = composer.P
        val toggleLocals = composer.n()
        val toggleMaterialized = M0.a_2.d(toggleModifier, composer)
        if (applier !is z0.e_2) {
            z0.d_2.K()
            throw NullPointerException()
        }
        composer.f0()
        if (composer.O) {
            composer.m(nodeFactory)
        } else {
            composer.o0()
        }
        z0.d_2.X(setMeasurePolicy, togglePolicy, composer)
        z0.d_2.X(setLocals, toggleLocals, composer)
        if (composer.O || composer.Q() != toggleHash) {
            P6.a_2.r(toggleHash, composer, toggleHash, setCompositeHash)
        }
        z0.d_2.X(setModifier, toggleMaterialized, composer)
        val toggleIcon = N5.b_2.E(2131231076, composer, 0)
        val iconSize = 24f
        val toggleIconSize = androidx.compose.foundation.layout.d_2.k(baseModifier, iconSize)
        val tint = T0.u_2.d
        val filter: ColorFilter
        // From API 29 the tint filter is built through the platform blend mode; older releases
        // fall back to a PorterDuff colour filter for the same mode.
        if (Build.VERSION.SDK_INT >= 29) {
            filter = T0.m_2.a.a(tint, 5)
        } else {
            val color = T0.J_2.F(tint)
            val mode: PorterDuff.Mode = T0.J_2.I(5)
            filter = PorterDuffColorFilter(color, mode)
        }
        ib.a_2.b(toggleIcon, null, toggleIconSize, center, fit, 0.0f, T0.l(tint, 5, filter), composer, 1600944, 32)
        composer.r(true)
        composer.r(true)
        val tags = tagsState.value as List<*>
        r5.g_2.d(this.gridContent, tags, composer, 0)
        // Padding is 16 on both sides, 16 above and 32 below, around a full-width bar with the
        // bottom background.
        val bottomBarModifier = androidx.compose.foundation.layout.c_2.l(
            androidx.compose.foundation.layout.c_2.m(
                androidx.compose.foundation.a_2.b(fillWidth, AppColors.BottomBackground, T0.J_2.a),
                0.0f, horizontalPadding, 0.0f, 32f, 5
            ),
            horizontalPadding, 0.0f, 2
        )
        val bottomBarPolicy = f0.Z_2.a(spaceBetween, verticalCenter, composer, 54)
        val bottomBarHash = composer.P
        val bottomBarLocals = composer.n()
        val bottomBarMaterialized = M0.a_2.d(bottomBarModifier, composer)
        if (applier !is z0.e_2) {
            z0.d_2.K()
            throw NullPointerException()
        }
        composer.f0()
        if (composer.O) {
            composer.m(nodeFactory)
        } else {
            composer.o0()
        }
        z0.d_2.X(setMeasurePolicy, bottomBarPolicy, composer)
        z0.d_2.X(setLocals, bottomBarLocals, composer)
        if (composer.O || composer.Q() != bottomBarHash) {
            P6.a_2.r(bottomBarHash, composer, bottomBarHash, setCompositeHash)
        }
        z0.d_2.X(setModifier, bottomBarMaterialized, composer)
        // A count of 999999 shows the hint text in place of the progress indicator; any other
        // value shows the indicator driven by progressState, not countState.
        if (countState.e() == 999999) {
            composer.b0(-38804933)
            val hint = V9.c_2.R(2131886639, composer)
            val hintTypography: q3 = AppTheme.typography()
            val hintColor = AppColors.HintText
            val hintStyle = u1.J_2.a(hintTypography.k, hintColor, 0L, null, null, 0L, 0, 0L, null, null, 16777214)
            p3.b(
                hint, androidx.compose.foundation.layout.d_2.r(baseModifier, null, 3), 0L, 0L, null, null, null, 0L,
                null, F1.i_2.a(), 0L, 0, false, 0, 0, null, hintStyle, composer, 48, 0, 65020
            )
            composer.r(false)
        } else {
            composer.b0(-38406769)
            z4.r_2.b(progress.e(), composer, 0)
            composer.r(false)
        }
        // Share items are spaced 8 apart and centred horizontally.
        val shareRowPolicy = f0.Z_2.a(f0.l.i(cornerRadius, horizontalCenter), verticalCenter, composer, 54)
        val shareRowHash = composer.P
        val shareRowLocals = composer.n()
        val shareRowModifier = M0.a_2.d(baseModifier, composer)
        if (applier !is z0.e_2) {
            z0.d_2.K()
            throw NullPointerException()
        }
        composer.f0()
        if (composer.O) {
            composer.m(nodeFactory)
        } else {
            composer.o0()
        }
        z0.d_2.X(setMeasurePolicy, shareRowPolicy, composer)
        z0.d_2.X(setLocals, shareRowLocals, composer)
        if (composer.O || composer.Q() != shareRowHash) {
            P6.a_2.r(shareRowHash, composer, shareRowHash, setCompositeHash)
        }
        z0.d_2.X(setModifier, shareRowModifier, composer)
        val shareModifier = d1.c_2.y(
            g7.a_2.d(
                androidx.compose.foundation.a_2.b(
                    androidx.compose.foundation.layout.d_2.s(
                        androidx.compose.foundation.layout.d_2.d(baseModifier, 38f), null, 3
                    ),
                    AppColors.ChipBackground, m0.e_2.a(cornerRadius)
                ),
                m0.e_2.a(cornerRadius)
            ),
            1f, AppColors.Accent, m0.e_2.a(cornerRadius)
        )
        composer.b0(-1368986025)
        var shareAction: Any? = composer.Q()
        // The share toggle, like the delete toggle, is keyed on nothing and is built only once.
        if (shareAction === empty) {
            shareAction = ToggleStateAction(shareState, 26)
            composer.l0(shareAction)
        }
        val onShare = shareAction as gb.a_2
        composer.r(false)
        val shareClickable = androidx.compose.foundation.a_2.g(shareModifier, false, null, onShare, 7)
        val shareBoxPolicy = f0.p_2.e(topStart, false)
        val shareBoxHash = composer.P
        val shareBoxLocals = composer.n()
        val shareBoxMaterialized = M0.a_2.d(shareClickable, composer)
        if (applier !is z0.e_2) {
            z0.d_2.K()
            throw NullPointerException()
        }
        composer.f0()
        if (composer.O) {
            composer.m(nodeFactory)
        } else {
            composer.o0()
        }
        z0.d_2.X(setMeasurePolicy, shareBoxPolicy, composer)
        z0.d_2.X(setLocals, shareBoxLocals, composer)
        if (composer.O || composer.Q() != shareBoxHash) {
            P6.a_2.r(shareBoxHash, composer, shareBoxHash, setCompositeHash)
        }
        z0.d_2.X(setModifier, shareBoxMaterialized, composer)
        ib.a_2.b(
            N5.b_2.E(2131231073, composer, 0), null,
            boxScope.a(
                androidx.compose.foundation.layout.d_2.k(
                    androidx.compose.foundation.layout.c_2.l(baseModifier, 10f, 0.0f, 2), iconSize
                ),
                center
            ),
            center, fit, 0.0f, null, composer, 27696, 96
        )
        composer.r(true)
        composer.b0(-1368957880)
        // The save action depends on the event, flag, selected state, callbacks and context, and
        // is rebuilt when any of them changes.
        val eventChanged = composer.g(eventState)
        val flag = flagState
        val flagChanged = eventChanged or composer.g(flag) or composer.g(selected)
        val nav = callbacks
        val navChanged = flagChanged or composer.i(nav)
        val ctx = context
        val contextChanged = navChanged or composer.i(ctx)
        var saveAction: Any? = composer.Q()
        if (contextChanged || saveAction === empty) {
            saveAction = EventActions(nav, event, flag as z0.V_2, selected as z0.V_2, ctx)
            composer.l0(saveAction)
        }
        val onSave = saveAction as gb.a_2
        composer.r(false)
        // This dialog is given only a string resource and the save action.
        s4.h_2.a(null, 2131886118, 0, 0, null, onSave, composer, 0, 29)
        val error = errorState.value as String
        composer.b0(-1368886637)
        var dismissAction: Any? = composer.Q()
        if (dismissAction === empty) {
            dismissAction = EmptyAction(4)
            composer.l0(dismissAction)
        }
        val onDismiss = dismissAction as gb.a_2
        composer.r(false)
        // The error dialog shows the current error text; its dismiss action is an empty action
        // created once.
        s4.h_2.a(error, 0, 0, 0, null, onDismiss, composer, 196608, 30)
        // Closes the remaining open groups and nodes in one call; the count must match the groups
        // still open above.
        qa.a_2.p(composer, true, true, true, true)
        return Ta.C_2.a
    }
}
