/*
 * Builds one screen's body from a padding value and a set of state holders. The outer box holds a
 * column: a framed image area with an optional placeholder, a heading, a subtitle, a "Set cover"
 * button, then a list. When the `title` holder's string is non-empty, a second child is added to
 * the outer box with a gradient and a save action. Every click handler and the list content are
 * built once and stored through the composer. They are rebuilt only when one of their tracked
 * inputs reports a change or the stored slot still holds the `empty` marker.
 */
package app.imagepicker

import actions.ContextStateAction
import actions.StateUpdateAction
import android.content.Context
import android.graphics.ColorFilter
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.os.Build
import launchers.LaunchAction
import app.event.model.EventModel
import theme.AppColors
import theme.AppTypography
import theme.AppColors as ThemeColors
import app.event.EventViewModel
import w0.p3
import z0.P0_2

/**
 * Holds the values captured for one render of the body. `e` reads the `z0.V_2` holders (`title`,
 * `heading`, `subtitle`, `pageSelection`) and the `P0_2` values on every call. So a caller changes
 * what is drawn by updating those holders, not by replacing this object.
 */
class SetCoverContent(
    @JvmField val context: Context,
    @JvmField val navigator: z0.V_2,
    topPadding: Z.s0,
    bottomPadding: Z.s0,
    horizontalPadding: Z.s0,
    @JvmField val sectionPadding: g0.v_2,
    @JvmField val selectedIndex: Int,
    items: ArrayList<*>,
    @JvmField val selectedItem: EventModel?,
    @JvmField val pagesState: e.h_2,
    @JvmField val title: z0.V_2,
    sectionGap: Z.s0,
    @JvmField val pageSelection: z0.V_2,
    titleColor: Z.s0,
    titleFontSize: Z.s0,
    titleLineHeight: Z.s0,
    @JvmField val subtitle: z0.V_2,
    subtitleColor: Z.s0,
    subtitleFontSize: Z.s0,
    @JvmField val heading: z0.V_2,
    headingColor: Z.s0,
    iconPadding: Z.s0,
    @JvmField val searchText: z0.V_2,
    @JvmField val sortKey: z0.V_2,
    selectedCount: z0.V_2,
    @JvmField val listState: z0.a0_2,
    @JvmField val eventViewModel: EventViewModel,
    @JvmField val apiService: W3.F_2,
    @JvmField val bottomNav: SetCoverArgs
) : gb.o_2 {
    /**
     * Each `Z.s0` argument is stored as `P0_2` by plain assignment, which compiles only because
     * `Z.s0` is a `P0_2`. Every read below casts `getValue()` to `G1.e_2` or `Number`, and a
     * holder with any other value type throws ClassCastException.
     */
    @JvmField val topPadding: P0_2 = topPadding
    @JvmField val bottomPadding: P0_2 = bottomPadding
    @JvmField val horizontalPadding: P0_2 = horizontalPadding
    /**
     * The list is kept as the `ArrayList` it arrived as. That is why the later cast back to
     * `ArrayList<*>` for the list content cannot fail.
     */
    @JvmField val items: List<*> = items
    @JvmField val sectionGap: P0_2 = sectionGap
    @JvmField val titleColor: P0_2 = titleColor
    @JvmField val titleFontSize: P0_2 = titleFontSize
    @JvmField val titleLineHeight: P0_2 = titleLineHeight
    @JvmField val subtitleColor: P0_2 = subtitleColor
    @JvmField val subtitleFontSize: P0_2 = subtitleFontSize
    @JvmField val headingColor: P0_2 = headingColor
    @JvmField val iconPadding: P0_2 = iconPadding
    /**
     * Takes a `z0.V_2` and exposes it as `P0_2`. The save handler below casts it back to `z0.V_2`,
     * which holds because of the constructor parameter type.
     */
    @JvmField val selectedCount: P0_2 = selectedCount

    /**
     * `o`, `o1` and `o2` must be a `f0.S_2`, a `z0.p_2` and a `Number`, or the casts throw. The
     * result is `Ta.C_2.a` whether the body is drawn or skipped.
     */
    override fun e(o: Any?, o1: Any?, o2: Any?): Any? {
        val paddingValues = o as f0.S_2
        val composer = o1 as z0.p_2
        val changed = (o2 as Number).toInt()
        // If bits 2 and 4 of `changed` are both clear, bit 4 or bit 2 is added, depending on
        // `composer.g(paddingValues)`; then only bits 1, 2 and 16 are kept. Example: `changed`=0
        // and `g` false gives 2, so the body is drawn. `changed`=18 keeps 18 and may skip.
        val dirty = (if ((changed and 6) == 0) changed or (if (composer.g(paddingValues)) 4 else 2) else changed) and 0x13
        val unit = Ta.C_2.a
        // Skipping needs exactly 18 after masking and `composer.G()` returning true. Any other
        // combination falls through and emits the whole tree again.
        if (dirty == 18 && composer.G()) {
            composer.V()
        } else {
            // `modifier` and `topStart` are the shared starting points reused by nearly every
            // modifier chain and box policy below.
            val modifier = M0.l.a
            val topStart = M0.b_2.a
            val rootPolicy = f0.p_2.e(topStart, false)
            val rootHash = composer.P
            val rootLocals = composer.n()
            val rootModifier = M0.a_2.d(modifier, composer)
            // Node factory, applier and the three `l1.i_2` setters are read once here. They are
            // then reused by every nested node emission in this method.
            val nodeFactory = l1.i_2.b
            val applier = composer.a
            // The applier type is checked before each node is opened. Any other type calls
            // `z0.d_2.K()` and then throws NullPointerException, so no node is started with a
            // wrong applier.
            if (applier !is z0.e_2) {
                z0.d_2.K()
                throw NullPointerException()
            }
            // Each nested layout below repeats this sequence: `f0()`, then `m(nodeFactory)` or
            // `o0()` depending on `composer.O`, then the policy, locals, hash and modifier
            // setters. Each opening is later matched by one `composer.r(true)`, so adding or
            // removing a child means keeping that count balanced.
            composer.f0()
            if (composer.O) {
                composer.m(nodeFactory)
            } else {
                composer.o0()
            }
            val setPolicy = l1.i_2.e
            z0.d_2.X(setPolicy, rootPolicy, composer)
            val setLocals = l1.i_2.d
            z0.d_2.X(setLocals, rootLocals, composer)
            val setHash = l1.i_2.f
            // The hash step runs when `composer.O` is set or the stored value differs from
            // `rootHash`. On other passes it is skipped.
            if (composer.O || composer.Q() != rootHash) {
                P6.a_2.r(rootHash, composer, rootHash, setHash)
            }
            val setModifier = l1.i_2.c
            z0.d_2.X(setModifier, rootModifier, composer)
            val boxScope = androidx.compose.foundation.layout.a_2.a
            // The incoming padding values reach the layout only through this chain, so the column
            // starts inside them.
            val contentModifier = androidx.compose.foundation.layout.c_2.i(modifier, paddingValues).m(androidx.compose.foundation.layout.d_2.c)
            // Each `b0(key)` here is closed by a `composer.r(false)` before the next sibling
            // starts. The lambda caching sits between the two.
            composer.b0(1111123000)
            val context = this.context
            val contextChanged = composer.i(context)
            var backgroundAction = composer.Q()
            val empty = z0.m_2.a
            // The background handler is rebuilt only when `composer.i(context)` reports a change
            // or the slot holds `empty`. Otherwise the stored `ContextStateAction` is reused
            // across renders.
            if (contextChanged || backgroundAction === empty) {
                backgroundAction = ContextStateAction(navigator, context, 10)
                composer.l0(backgroundAction)
            }
            val onBackgroundClick = backgroundAction as gb.a_2
            composer.r(false)
            val clickableContent = androidx.compose.foundation.a_2.f(contentModifier, null, null, false, null, onBackgroundClick, 28)
            val centerHorizontally = M0.b_2.w0
            val columnPolicy = f0.v_2.a(f0.l.c, centerHorizontally, composer, 48)
            val columnHash = composer.P
            val columnLocals = composer.n()
            val columnModifier = M0.a_2.d(clickableContent, composer)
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
            z0.d_2.X(setPolicy, columnPolicy, composer)
            z0.d_2.X(setLocals, columnLocals, composer)
            if (composer.O || composer.Q() != columnHash) {
                P6.a_2.r(columnHash, composer, columnHash, setHash)
            }
            z0.d_2.X(setModifier, columnModifier, composer)
            // 16f is reused as the frame's offset, the save action's first `P6.a_2.i` argument and
            // its `m0.e_2.a` value, and the label's offset.
            val largeSpacing = 16f
            // The frame's two sizes come from `topPadding` and `bottomPadding`, read through
            // `G1.e_2.a`. Updating those holders changes them without rebuilding this object.
            val frameSize = androidx.compose.foundation.layout.d_2.d(androidx.compose.foundation.layout.d_2.n(androidx.compose.foundation.layout.c_2.m(modifier,
                    0.0f, largeSpacing, 0.0f, 0.0f, 13), (topPadding.getValue() as G1.e_2).a), (bottomPadding.getValue() as G1.e_2).a)
            // 2f is used as a border width, as an inner offset, and as the divisor for the
            // placeholder icon size.
            val smallSpacing = 2f
            val frameBorderColor = AppColors.coverBorder
            val framedCover = d1.c_2.y(frameSize, smallSpacing, frameBorderColor, m0.e_2.a((horizontalPadding.getValue() as G1.e_2).a))
            val framePolicy = f0.p_2.e(topStart, false)
            val frameHash = composer.P
            val frameLocals = composer.n()
            val frameModifier = M0.a_2.d(framedCover, composer)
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
            z0.d_2.X(setPolicy, framePolicy, composer)
            z0.d_2.X(setLocals, frameLocals, composer)
            if (composer.O || composer.Q() != frameHash) {
                P6.a_2.r(frameHash, composer, frameHash, setHash)
            }
            z0.d_2.X(setModifier, frameModifier, composer)
            val title = this.title
            val titleValue = title.getValue() as String
            // The inner background uses `horizontalPadding` minus 4 and the outer border uses it
            // unchanged. Example: a value of 20 gives 16 inside and 20 outside, with a 3f border
            // between.
            val imageModifier = d1.c_2.y(androidx.compose.foundation.a_2.b(boxScope.b(androidx.compose.foundation.layout.c_2.j(modifier,
                    smallSpacing)), AppColors.coverBackground, m0.e_2.a((horizontalPadding.getValue() as G1.e_2).a - 4)), 3f, T0.u_2.b,
                    m0.e_2.a((horizontalPadding.getValue() as G1.e_2).a))
            val clippedImage = P6.a_2.i((horizontalPadding.getValue() as G1.e_2).a, imageModifier, composer, -238683542)
            val cachedSource = composer.Q()
            // A stored interaction source is reused unless the slot holds `empty`, in which case
            // `a0.x_2.l(composer)` supplies one. The same instance is passed to the image's click
            // modifier.
            val interactionSource = (if (cachedSource === empty) a0.x_2.l(composer) else cachedSource) as e0.l
            composer.r(false)
            composer.b0(-238681212)
            val pagesState = this.pagesState
            val pagesChanged = composer.i(pagesState)
            var imageClick = composer.Q()
            // The image click handler depends only on `pagesState`. A new `pagesState` instance
            // yields a new `LaunchAction`, and otherwise the stored one is kept.
            if (pagesChanged || imageClick === empty) {
                imageClick = LaunchAction(pagesState, 1)
                composer.l0(imageClick)
            }
            val onImageClick = imageClick as gb.a_2
            composer.r(false)
            val clickableImage = androidx.compose.foundation.a_2.f(clippedImage, interactionSource, null, false, null, onImageClick, 28)
            val imageAlignment = M0.b_2.b
            composer.b0(-238643544)
            val titleChanged = composer.g(title)
            var imageCallback = composer.Q()
            // The image callback receives the `title` holder itself, not its current string. It is
            // rebuilt only when `composer.g(title)` reports a change.
            if (titleChanged || imageCallback === empty) {
                imageCallback = StateUpdateAction(title, 11)
                composer.l0(imageCallback)
            }
            val onImageState = imageCallback as gb.k
            composer.r(false)
            // The image composable gets the title string read at the start of this block, together
            // with the clickable, clipped modifier and the `title` callback.
            Z4.u_2.b(titleValue, clickableImage, null, null, onImageState, imageAlignment, composer, 63736)
            composer.b0(-238638391)
            // The title is read again here and once more for the bottom action. The placeholder
            // branch (length 0) and the bottom branch (not equal to "") are exact complements for
            // any string.
            val titleLength = (title.getValue() as String).length
            val colorFilters = T0.m_2.a
            val fit = j1.o_2.b
            val center = M0.b_2.e
            val pageSelection = this.pageSelection
            // Placeholder shown until a cover image has been picked
            if (titleLength == 0) {
                val sectionGap = this.sectionGap
                // Example: if `sectionGap` holds 60, the placeholder box receives 60 and the icon
                // inside it receives 60 / 2 = 30.
                val placeholderSize = androidx.compose.foundation.layout.d_2.k(modifier, (sectionGap.getValue() as G1.e_2).a)
                val placeholderColor = T0.J_2.d(4282006074L)
                val circle = m0.e_2.a
                val placeholderModifier = boxScope.a(g7.a_2.d(androidx.compose.foundation.a_2.b(placeholderSize, placeholderColor, circle), circle), center)
                composer.b0(-238627684)
                // Kotlin's `or` on Booleans does not short-circuit. Both
                // `composer.g(pageSelection)` and `composer.i(pagesState)` are always called in
                // this order, which replacing it with `||` would change.
                val pickChanged = composer.g(pageSelection) or composer.i(pagesState)
                var placeholderClick = composer.Q()
                if (pickChanged || placeholderClick === empty) {
                    // This handler and the button handler take the same `pagesState` and
                    // `pageSelection`. Only the last argument differs: 0 here and 1 for the
                    // button.
                    placeholderClick = PickCoverAction(pagesState, pageSelection, 0)
                    composer.l0(placeholderClick)
                }
                val onPlaceholderClick = placeholderClick as gb.a_2
                composer.r(false)
                val clickablePlaceholder = r5.j_2.u(placeholderModifier, 1000L, onPlaceholderClick, 1)
                val placeholderPolicy = f0.p_2.e(topStart, false)
                val placeholderHash = composer.P
                val placeholderLocals = composer.n()
                val placeholderNodeModifier = M0.a_2.d(clickablePlaceholder, composer)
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
                z0.d_2.X(setPolicy, placeholderPolicy, composer)
                z0.d_2.X(setLocals, placeholderLocals, composer)
                if (composer.O || composer.Q() != placeholderHash) {
                    P6.a_2.r(placeholderHash, composer, placeholderHash, setHash)
                }
                z0.d_2.X(setModifier, placeholderNodeModifier, composer)
                val addIcon = N5.b_2.E(2131231067, composer, 0)
                val tint = AppColors.placeholderTint
                val placeholderFilter: ColorFilter
                // From API 29 the filter comes from `colorFilters.a`. Older releases build a
                // platform PorterDuffColorFilter from the tint's argb int and the mode returned by
                // `T0.J_2.I(5)`. Both paths use the same mode code 5 and are wrapped the same way
                // next.
                if (Build.VERSION.SDK_INT >= 29) {
                    placeholderFilter = colorFilters.a(tint, 5)
                } else {
                    val argb = T0.J_2.F(tint)
                    val mode: PorterDuff.Mode = T0.J_2.I(5)
                    placeholderFilter = PorterDuffColorFilter(argb, mode)
                }
                val tintFilter = T0.l(tint, 5, placeholderFilter)
                ib.a_2.b(addIcon, null,
                        boxScope.a(androidx.compose.foundation.layout.d_2.k(androidx.compose.foundation.layout.c_2.l(modifier, 0.0f,
                        16.0f, 1), (sectionGap.getValue() as G1.e_2).a / smallSpacing), center), center, fit, 0.0f, tintFilter, composer, 1600560, 32)
                // Closes the placeholder node opened in this branch, so the `r(true)` count stays
                // balanced whether or not the branch runs.
                composer.r(true)
            }
            composer.r(false)
            val topCenter = M0.b_2.Y
            // The vertical offset of the text column comes from `titleColor`'s `G1.e_2.a` value.
            val textColumnModifier = androidx.compose.foundation.layout.d_2.p(boxScope.a(modifier, topCenter), 0.0f, (titleColor.getValue() as G1.e_2).a, 1)
            val spacedArrangement = f0.l.e
            val textColumnPolicy = f0.v_2.a(spacedArrangement, centerHorizontally, composer, 54)
            val textColumnHash = composer.P
            val textColumnLocals = composer.n()
            val textColumnNodeModifier = M0.a_2.d(textColumnModifier, composer)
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
            z0.d_2.X(setPolicy, textColumnPolicy, composer)
            z0.d_2.X(setLocals, textColumnLocals, composer)
            if (composer.O || composer.Q() != textColumnHash) {
                P6.a_2.r(textColumnHash, composer, textColumnHash, setHash)
            }
            z0.d_2.X(setModifier, textColumnNodeModifier, composer)
            val headingText = heading.getValue() as String
            val headingStyle = AppTypography.primaryStyle(AppTypography.typography().headline)
            val textColor = AppColors.textPrimary
            // The heading's text style takes `titleFontSize` as an int and `titleLineHeight` as a
            // float. Both are read fresh from their holders on every render.
            B9.w_2.e(null, headingText,
                    u1.J_2.a(headingStyle, textColor, s4.h_2.A((titleFontSize.getValue() as Number).toInt()), null, null, 0L, 0,
                    s4.h_2.F(4294967296L, (titleLineHeight.getValue() as Number).toFloat()), null, null, 16646140), 0L, 1, false,
                    3, null, composer, 24576, 169)
            val subtitleText = subtitle.getValue() as String
            val subtitleFont = V9.c_2.g(android.support.v4.media.session.b_2.G(2131296262))
            // Here `subtitleColor` supplies the int sized value and `subtitleFontSize` the float
            // one, mirroring how the heading reads `titleFontSize` and `titleLineHeight`.
            val subtitleSize = s4.h_2.A((subtitleColor.getValue() as Number).toInt())
            val subtitleWeight = z1.y_2.e
            val subtitleLineHeight = s4.h_2.F(4294967296L, (subtitleFontSize.getValue() as Number).toFloat())
            val subtitleStyle = u1.J_2(textColor, subtitleSize, subtitleWeight, subtitleFont, 0L, 0, subtitleLineHeight, 16646104)
            B9.w_2.e(androidx.compose.foundation.a_2.d(modifier), subtitleText, subtitleStyle, 0L, 2, true, 3, null, composer, 221190, 136)
            // 24f is passed as the first argument of `P6.a_2.i`, to both `m0.e_2.a` calls, and as
            // the fourth value to the button's `c_2.m` call.
            val buttonRadius = 24f
            val buttonPadding = androidx.compose.foundation.layout.c_2.m(modifier, 0.0f, 6f, 0.0f, buttonRadius, 5)
            val fillMaxWidth = androidx.compose.foundation.layout.d_2.a
            val buttonModifier = P6.a_2.i(buttonRadius,
                    d1.c_2.y(androidx.compose.foundation.a_2.b(buttonPadding.m(fillMaxWidth), AppColors.buttonBackground, m0.e_2.a(buttonRadius)), 1f, AppColors.buttonBorder,
                    m0.e_2.a(buttonRadius)), composer, 1151328539)
            // The same non-short-circuit `or` keeps both change checks running, so the button
            // handler tracks the same two inputs as the placeholder handler.
            val buttonChanged = composer.g(pageSelection) or composer.i(pagesState)
            var buttonClick = composer.Q()
            if (buttonChanged || buttonClick === empty) {
                buttonClick = PickCoverAction(pagesState, pageSelection, 1)
                composer.l0(buttonClick)
            }
            val onButtonClick = buttonClick as gb.a_2
            composer.r(false)
            val clickableButton = androidx.compose.foundation.a_2.g(buttonModifier, false, null, onButtonClick, 7)
            val horizontalInset = 20f
            // 20f is reused as the fifth value passed to the save action's `c_2.m` call.
            val buttonContentModifier = androidx.compose.foundation.layout.c_2.k(clickableButton, horizontalInset, 10f)
            val rowPolicy = f0.Z_2.a(spacedArrangement, M0.b_2.t0, composer, 54)
            val rowHash = composer.P
            val rowLocals = composer.n()
            val rowNodeModifier = M0.a_2.d(buttonContentModifier, composer)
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
            z0.d_2.X(setPolicy, rowPolicy, composer)
            z0.d_2.X(setLocals, rowLocals, composer)
            if (composer.O || composer.Q() != rowHash) {
                P6.a_2.r(rowHash, composer, rowHash, setHash)
            }
            z0.d_2.X(setModifier, rowNodeModifier, composer)
            // The button's text style takes its int value from `headingColor`.
            val buttonStyle = u1.J_2.a(AppTypography.primaryStyle(AppTypography.typography().label), textColor, s4.h_2.A((headingColor.getValue() as Number).toInt()), null, null,
                    0L, 0, 0L, null, null, 16777212)
            p3.b("Set cover", modifier, 0L, 0L, null, null, null, 0L, null, F1.i_2.a(), 0L, 2, false, 1, 0, null, buttonStyle, composer, 54,
                    3120, 54780)
            val editIcon = N5.b_2.E(2131231006, composer, 0)
            val iconTint = T0.u_2.d
            val iconFilter: ColorFilter
            // Same API 29 split as the placeholder icon, here with `T0.u_2.d` as the tint.
            if (Build.VERSION.SDK_INT >= 29) {
                iconFilter = colorFilters.a(iconTint, 5)
            } else {
                val argb = T0.J_2.F(iconTint)
                val mode: PorterDuff.Mode = T0.J_2.I(5)
                iconFilter = PorterDuffColorFilter(argb, mode)
            }
            val iconColorFilter = T0.l(iconTint, 5, iconFilter)
            ib.a_2.b(editIcon, null,
                    androidx.compose.foundation.layout.d_2.k(androidx.compose.foundation.layout.c_2.m(modifier, 0.0f, smallSpacing,
                    0.0f, 0.0f, 13), (iconPadding.getValue() as G1.e_2).a), center, fit, 0.0f, iconColorFilter, composer, 1600560, 32)
            // These three closings end the button row, the text column and the framed box, in that
            // order.
            composer.r(true)
            composer.r(true)
            composer.r(true)
            val listPadding = androidx.compose.foundation.layout.c_2.l(modifier, 8.0f, 0.0f, 2)
            composer.b0(791024020)
            var pointerBlock = composer.Q()
            // The pointer handler has no tracked inputs. It is created when the slot holds `empty`
            // and reused on every later render.
            if (pointerBlock === empty) {
                pointerBlock = CoverListPointerInput(2, null)
                composer.l0(pointerBlock)
            }
            val onPointerInput = pointerBlock as gb.n_2
            composer.r(false)
            val listModifier = f1.w_2.a(listPadding, unit, onPointerInput)
            composer.b0(791032620)
            val selectedIndex = this.selectedIndex
            val indexChanged = composer.e(selectedIndex)
            val items = this.items
            // The list content is rebuilt when `selectedIndex`, `items` or `selectedItem` reports
            // a change. `searchText` and `sortKey` are passed in as holders rather than as current
            // values.
            val itemsChanged = indexChanged or composer.i(items)
            val selectedItem = this.selectedItem
            val itemChanged = itemsChanged or composer.i(selectedItem)
            var listContent = composer.Q()
            if (itemChanged || listContent === empty) {
                val sortKey = this.sortKey
                val itemList = items as ArrayList<*>
                val searchText = this.searchText
                val content = CoverListContent(itemList, selectedIndex, selectedItem, searchText, sortKey)
                composer.l0(content)
                listContent = content
            }
            val onListContent = listContent as gb.k
            composer.r(false)
            // The list gets the padded, pointer-handled modifier and `sectionPadding`, and the
            // cached content lambda builds its items.
            Ua.I_2.d(listModifier, sectionPadding, null, false, null, null, null, false, onListContent, composer, 0, 252)
            // Closes the column opened under the clickable background. The list is therefore its
            // last child and sits below the framed box.
            composer.r(true)
            composer.b0(1111543727)
            // Bottom action shown once a cover image has been picked
            if ((title.getValue() as String) != "") {
                val bottomModifier = boxScope.a(fillMaxWidth, topCenter)
                // A two-entry array is filled with a transparent colour first and `gradientEnd`
                // second, then spread into `Ua.p_2.s0`.
                val gradientColors = arrayOfNulls<T0.u_2>(2)
                val transparent = T0.u_2.g
                gradientColors[0] = T0.u_2(transparent)
                val gradientEnd = AppColors.gradientEnd
                gradientColors[1] = T0.u_2(gradientEnd)
                val gradientModifier = androidx.compose.foundation.a_2.a(bottomModifier, P9.a_2.D(Ua.p_2.s0(*gradientColors)), null, 6)
                val gradientPolicy = f0.p_2.e(topStart, false)
                val gradientHash = composer.P
                val gradientLocals = composer.n()
                val gradientNodeModifier = M0.a_2.d(gradientModifier, composer)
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
                z0.d_2.X(setPolicy, gradientPolicy, composer)
                z0.d_2.X(setLocals, gradientLocals, composer)
                if (composer.O || composer.Q() != gradientHash) {
                    P6.a_2.r(gradientHash, composer, gradientHash, setHash)
                }
                z0.d_2.X(setModifier, gradientNodeModifier, composer)
                val actionModifier = P6.a_2.i(largeSpacing,
                        androidx.compose.foundation.a_2.b(androidx.compose.foundation.layout.c_2.m(androidx.compose.foundation.layout.c_2.l(modifier,
                        8f, 0.0f, 2), 0.0f, 0.0f, 0.0f, horizontalInset, 7).m(fillMaxWidth), AppColors.actionBackground, m0.e_2.a(largeSpacing)), composer, 791152356)
                val selectedCount = this.selectedCount
                val countChanged = composer.g(selectedCount)
                val listState = this.listState
                val listStateChanged = countChanged or composer.g(listState)
                val eventViewModel = this.eventViewModel
                val viewModelChanged = listStateChanged or composer.i(eventViewModel) or composer.i(context)
                val apiService = this.apiService
                // The save handler is rebuilt when any of its six inputs changes: count, list
                // state, view model, context, `apiService` or `title`. All checks run because `or`
                // evaluates both sides.
                val saveChanged = viewModelChanged or composer.i(apiService) or composer.g(title)
                var saveClick = composer.Q()
                if (saveChanged || saveClick === empty) {
                    // The cast back to `z0.V_2` holds because the constructor parameter was
                    // declared that way.
                    val countState = selectedCount as z0.V_2
                    saveClick = SaveCoverAction(eventViewModel, context, countState, listState, apiService, title)
                    composer.l0(saveClick)
                }
                val onSaveClick = saveClick as gb.a_2
                composer.r(false)
                // The save click uses 0L and flag 3 where the placeholder used 1000L and flag 1.
                // The two calls differ only in those arguments.
                val clickableAction = r5.j_2.u(actionModifier, 0L, onSaveClick, 3)
                val actionPolicy = f0.p_2.e(topStart, false)
                val actionHash = composer.P
                val actionLocals = composer.n()
                val actionNodeModifier = M0.a_2.d(clickableAction, composer)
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
                z0.d_2.X(setPolicy, actionPolicy, composer)
                z0.d_2.X(setLocals, actionLocals, composer)
                if (composer.O || composer.Q() != actionHash) {
                    P6.a_2.r(actionHash, composer, actionHash, setHash)
                }
                z0.d_2.X(setModifier, actionNodeModifier, composer)
                // Mode 2 wins regardless of the selection; otherwise a null `selectedItem` picks
                // the second resource. Example: mode 1 with a non-null item falls through to the
                // third id.
                val label = V9.c_2.R(if (bottomNav.mode == 2) 2131886611 else if (selectedItem == null) 2131886516 else 2131886585, composer)
                val labelBase = AppTypography.secondaryStyle(AppTypography.typography().button)
                val labelStyle = u1.J_2.a(labelBase, ThemeColors.buttonText, 0L, null, null, 0L, 0, 0L, null, null, 16777214)
                val labelModifier = boxScope.a(androidx.compose.foundation.layout.c_2.l(modifier, 0.0f, largeSpacing, 1), center)
                val textAlign = F1.i_2.a()
                p3.b(label, labelModifier, 0L, 0L, null, null, null, 0L, null, textAlign, 0L, 2, false, 1, 0, null, labelStyle, composer, 0, 3120,
                        54780)
                // These two closings end the action box and then the gradient box.
                composer.r(true)
                composer.r(true)
            }
            // Closes the `b0` group opened before the bottom action, whether or not the title was
            // empty. The final `r(true)` then closes the outer box opened first.
            composer.r(false)
            composer.r(true)
        }
        return unit
    }
}
