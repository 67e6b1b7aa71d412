/*
 * Builds two composable bodies behind one two-argument function type, chosen by kind. Kind 0 lays
 * out a row with two suggestion chips. Their texts come from two V_2 states, and their clicks are
 * SuggestChipClick objects, indexed 0 and 1, that share enabled, context and the onSelect
 * function. Kind 1 lays out a panel row with three controls: an owner-only icon button that runs
 * ImageOwnerAction, a labelled button running GalleryAction 0 and, when enabled is false, an icon
 * button running GalleryAction 1. Both bodies take the composer as the first argument and an Int
 * flags value as the second, and every emitted node follows the same fixed sequence of composer
 * calls.
 */
package photography.suggest.ui

import W3.F_2
import actions.ImageOwnerAction
import android.content.Context
import android.graphics.ColorFilter
import android.graphics.PorterDuffColorFilter
import android.os.Build
import f0.Z_2
import gallery.GalleryAction
import gallery.GalleryUiState
import gallery.GalleryViewModel
import photography.event.photo.sharing.data.ImageModel
import theme.AppColors
import theme.AppTypography
import u1.J_2
import w0.p3
import z0.P0_2
import z0.V_2

/**
 * kind selects the body in invoke. The three state fields are untyped, so each body casts them to
 * the types its constructor accepted. A mismatched object fails with ClassCastException when
 * invoke runs, not at construction.
 */
class SuggestPanelContent private constructor(
    @JvmField val kind: Int,
    @JvmField val pageState: Any?,
    @JvmField val textState: Any?,
    @JvmField val context: Context,
    @JvmField val secondaryState: Any?,
    @JvmField val enabled: Boolean,
) : (Any?, Any?) -> Any? {

    /**
     * Kind 1. pageState is later cast to both P0_2 and V_2, so the object passed here must be
     * both. textState must be a GalleryViewModel and secondaryState an F_2.
     */
    constructor(
        pageState: V_2,
        textState: GalleryViewModel,
        context: Context,
        secondaryState: F_2,
        enabled: Boolean,
    ) : this(1, pageState, textState, context, secondaryState, enabled)

    /**
     * Kind 0. pageState is the selection function handed to both chip clicks. textState and
     * secondaryState must be V_2 values whose getValue returns a String: the first chip's text and
     * the second chip's text.
     */
    constructor(
        enabled: Boolean,
        context: Context,
        pageState: (Any?) -> Any?,
        textState: V_2,
        secondaryState: V_2,
    ) : this(0, pageState, textState, context, secondaryState, enabled)

    /**
     * arg must be a z0.p_2 composer and flags a Number. Both bodies return Unit and produce their
     * content only through calls on that composer.
     */
    override fun invoke(
        arg: Any?,
        flags: Any?,
    ): Any? {
        return when (kind) {
            0 -> {
                val composer = arg as z0.p_2
                // Skip when nothing changed and the composer allows skipping
                if (((flags as Number).toInt() and 3) == 2 && composer.G()) {
                    // On this path only V() runs; no row, chip or click object is touched.
                    composer.V()
                } else {
                    val modifier = M0.l.a
                    val verticalAlignment = M0.b_2.t0
                    val spacing = 8f
                    // The value 8 goes into f0.l.g here. It is reused below for both chips'
                    // P6.a_2.i and m0.e_2.a calls and as the second c_2.k argument, so changing
                    // spacing changes all of them.
                    val rowPolicy = Z_2.a(f0.l.g(spacing), verticalAlignment, composer, 54)
                    val rowKeyHash = composer.P
                    val rowLocals = composer.n()
                    val rowModifier = M0.a_2.d(modifier, composer)
                    val nodeFactory = l1.i_2.b
                    // When composer.a is not a z0.e_2, z0.d_2.K() runs and then a
                    // NullPointerException is thrown, before any node is started.
                    if (composer.a !is z0.e_2) {
                        z0.d_2.K()
                        throw NullPointerException()
                    }
                    // Node sequence, repeated for every node in this file: f0, then m with the
                    // node factory when composer.O is true or o0 otherwise, then X for the measure
                    // policy and the locals, the key-hash step, and X for the modifier; a matching
                    // r(true) closes the node later.
                    composer.f0()
                    if (composer.O) {
                        composer.m(nodeFactory)
                    } else {
                        composer.o0()
                    }
                    z0.d_2.X(l1.i_2.e, rowPolicy, composer)
                    z0.d_2.X(l1.i_2.d, rowLocals, composer)
                    val setKeyHash = l1.i_2.f
                    // P6.a_2.r runs when composer.O is true or when Q returns something other than
                    // the P value captured before the node started.
                    if (composer.O || composer.Q() != rowKeyHash) {
                        P6.a_2.r(rowKeyHash, composer, rowKeyHash, setKeyHash)
                    }
                    z0.d_2.X(l1.i_2.c, rowModifier, composer)

                    // First suggestion chip
                    val firstText = (textState as V_2).getValue() as String
                    val chipBaseStyle = AppTypography.chipStyle(AppTypography.current().base)
                    val chipTextColor = AppColors.chipText
                    val firstStyle =
                        J_2.a(chipBaseStyle, chipTextColor, 0L, null, null, 0L, 0, 0L, null, null, 16777214)
                    val chipBackground = AppColors.chipBackground
                    val firstChip =
                        P6.a_2.i(
                            spacing,
                            androidx.compose.foundation.a_2.b(modifier, chipBackground, m0.e_2.a(spacing)),
                            composer,
                            206808054,
                        )
                    // Uses or instead of || so h, i and g are all called on every pass, whatever
                    // the earlier results; any true result forces a new click object.
                    val firstChanged = composer.h(enabled) or composer.i(context)
                    val onSelect = pageState as (Any?) -> Any?
                    val firstNeedsUpdate = firstChanged or composer.g(onSelect)
                    // When no check is true and Q returns something other than z0.m_2.a, that
                    // earlier value is reused as the handler. Otherwise a new SuggestChipClick
                    // with index 0 is built and passed to l0.
                    var firstClick = composer.Q()
                    val empty = z0.m_2.a
                    if (firstNeedsUpdate || firstClick === empty) {
                        firstClick = SuggestChipClick(enabled, context, onSelect, 0)
                        composer.l0(firstClick)
                    }
                    // The value is cast to () -> Unit, so whatever Q returns here must be a
                    // function of that type.
                    val firstOnClick = firstClick as () -> Unit
                    // Closes the group keyed by the number passed to P6.a_2.i above. Each keyed
                    // P6.a_2.i call and each b0 in this file is followed by one r(false), and each
                    // f0 node by one r(true), nested in reverse order.
                    composer.r(false)
                    val firstClickable = androidx.compose.foundation.a_2.g(firstChip, false, null, firstOnClick, 7)
                    val horizontalPadding = 12f
                    // firstStyle and the constant arguments are the same for the second chip; only
                    // the text, the modifier chain and the click object differ.
                    p3.b(
                        firstText,
                        androidx.compose.foundation.layout.c_2.k(firstClickable, horizontalPadding, spacing),
                        0L, 0L, null, null, null, 0L, null, F1.i_2(3), 0L, 2, false, 1, 0, null,
                        firstStyle, composer, 0, 3120, 54780,
                    )

                    // Second suggestion chip
                    val secondText = (secondaryState as V_2).getValue() as String
                    // Same steps as the first chip, using secondaryState's text. Both clicks get
                    // the same enabled, context and onSelect, differing only in the index
                    // argument, which is 1 here.
                    val secondStyle =
                        J_2.a(
                            AppTypography.chipStyle(AppTypography.current().base),
                            chipTextColor, 0L, null, null, 0L, 0, 0L, null, null, 16777214,
                        )
                    val secondChip =
                        P6.a_2.i(
                            spacing,
                            androidx.compose.foundation.a_2.b(modifier, chipBackground, m0.e_2.a(spacing)),
                            composer,
                            206846582,
                        )
                    // The three checks are called again here rather than reusing firstNeedsUpdate,
                    // and or again keeps every call running.
                    val secondNeedsUpdate = composer.h(enabled) or composer.i(context) or composer.g(onSelect)
                    var secondClick = composer.Q()
                    if (secondNeedsUpdate || secondClick === empty) {
                        secondClick = SuggestChipClick(enabled, context, onSelect, 1)
                        composer.l0(secondClick)
                    }
                    val secondOnClick = secondClick as () -> Unit
                    composer.r(false)
                    p3.b(
                        secondText,
                        androidx.compose.foundation.layout.c_2.k(
                            androidx.compose.foundation.a_2.g(secondChip, false, null, secondOnClick, 7),
                            horizontalPadding,
                            spacing,
                        ),
                        0L, 0L, null, null, null, 0L, null, F1.i_2(3), 0L, 2, false, 1, 0, null,
                        secondStyle, composer, 0, 3120, 54780,
                    )
                    // Closes the row node started with f0, after both chips have been emitted
                    // inside it.
                    composer.r(true)
                }
                Unit
            }
            else -> {
                val composer = arg as z0.p_2
                // Skip when nothing changed and the composer allows skipping
                if (((flags as Number).toInt() and 3) == 2 && composer.G()) {
                    composer.V()
                } else {
                    val modifier = M0.l.a
                    // The row modifier is built from d_2.a outward: a_2.b with panelBackground and
                    // T0.J_2.a, then c_2.m with 0, 0, 0, 18 and 7, then c_2.j with 16.
                    val rowModifier =
                        androidx.compose.foundation.layout.c_2.j(
                            androidx.compose.foundation.layout.c_2.m(
                                androidx.compose.foundation.a_2.b(
                                    androidx.compose.foundation.layout.d_2.a,
                                    AppColors.panelBackground,
                                    T0.J_2.a,
                                ),
                                0.0f, 0.0f, 0.0f, 18f, 7,
                            ),
                            16f,
                        )
                    val rowPolicy = Z_2.a(f0.l.g, M0.b_2.s0, composer, 6)
                    val rowKeyHash = composer.P
                    val rowLocals = composer.n()
                    val rowMaterialized = M0.a_2.d(rowModifier, composer)
                    val nodeFactory = l1.i_2.b
                    // Checked once here. The later !hasApplier tests reuse this value, and a false
                    // value never reaches them because it already throws at this check.
                    val hasApplier = composer.a is z0.e_2
                    if (!hasApplier) {
                        z0.d_2.K()
                        throw NullPointerException()
                    }
                    composer.f0()
                    if (composer.O) {
                        composer.m(nodeFactory)
                    } else {
                        composer.o0()
                    }
                    val setMeasurePolicy = l1.i_2.e
                    z0.d_2.X(setMeasurePolicy, rowPolicy, composer)
                    val setLocals = l1.i_2.d
                    z0.d_2.X(setLocals, rowLocals, composer)
                    val setKeyHash = l1.i_2.f
                    if (composer.O || composer.Q() != rowKeyHash) {
                        P6.a_2.r(rowKeyHash, composer, rowKeyHash, setKeyHash)
                    }
                    val setModifier = l1.i_2.c
                    z0.d_2.X(setModifier, rowMaterialized, composer)
                    // This group spans only the conditional owner block. The r(false) just after
                    // that block closes it whether or not isOwner is true.
                    composer.b0(-1023917483)
                    val uiState = pageState as P0_2
                    val userId = (uiState.getValue() as GalleryUiState).userId
                    val image: ImageModel? = (uiState.getValue() as GalleryUiState).image
                    // When image is null, image?.ownerId is null, so isOwner is true only if
                    // userId is null as well; a non-null userId with no image hides the owner
                    // button.
                    val isOwner = userId == image?.ownerId
                    val colorFilterHelper = T0.m_2.a
                    val contentScale = j1.o_2.b
                    val center = M0.b_2.e
                    val empty = z0.m_2.a
                    val viewModel = textState as GalleryViewModel

                    // Button shown only to the owner of the current image
                    if (isOwner) {
                        val ownerButtonSize = androidx.compose.foundation.layout.d_2.k(modifier, 40f)
                        val ownerButtonBackground = AppColors.buttonBackground
                        val circle = m0.e_2.a
                        val ownerButton =
                            g7.a_2.d(
                                androidx.compose.foundation.a_2.b(ownerButtonSize, ownerButtonBackground, circle),
                                circle,
                            )
                        composer.b0(-1023908215)
                        // The click object is rebuilt when any of g(uiState), i(viewModel),
                        // i(context) or i(navigator) is true, or when Q returns z0.m_2.a. All four
                        // checks run because or does not short-circuit.
                        val ownerChanged = composer.g(uiState) or composer.i(viewModel) or composer.i(context)
                        val navigator = secondaryState as F_2
                        val ownerNeedsUpdate = ownerChanged or composer.i(navigator)
                        var ownerClick = composer.Q()
                        if (ownerNeedsUpdate || ownerClick === empty) {
                            // The same pageState object is cast here to V_2 after being used as a
                            // P0_2 above, so both casts must hold.
                            val state = uiState as V_2
                            ownerClick = ImageOwnerAction(viewModel, state, context, navigator, 3)
                            composer.l0(ownerClick)
                        }
                        val ownerOnClick = ownerClick as () -> Unit
                        composer.r(false)
                        val ownerClickable =
                            androidx.compose.foundation.a_2.g(ownerButton, false, null, ownerOnClick, 7)
                        // The owner box, like the other two button boxes, gets its policy from
                        // f0.p_2.e with the shared center value and false.
                        val ownerBoxPolicy = f0.p_2.e(center, false)
                        val ownerKeyHash = composer.P
                        val ownerLocals = composer.n()
                        val ownerMaterialized = M0.a_2.d(ownerClickable, composer)
                        if (!hasApplier) {
                            z0.d_2.K()
                            throw NullPointerException()
                        }
                        composer.f0()
                        if (composer.O) {
                            composer.m(nodeFactory)
                        } else {
                            composer.o0()
                        }
                        z0.d_2.X(setMeasurePolicy, ownerBoxPolicy, composer)
                        z0.d_2.X(setLocals, ownerLocals, composer)
                        if (composer.O || composer.Q() != ownerKeyHash) {
                            P6.a_2.r(ownerKeyHash, composer, ownerKeyHash, setKeyHash)
                        }
                        z0.d_2.X(setModifier, ownerMaterialized, composer)
                        val ownerPainter = N5.b_2.E(2131231098, composer, 0)
                        val ownerIconSize = androidx.compose.foundation.layout.d_2.k(modifier, 20f)
                        val currentImage: ImageModel? = (uiState.getValue() as GalleryUiState).image
                        // Repeats the isOwner comparison on fresh reads of uiState: the tint is
                        // accent when they match and inactive otherwise.
                        val ownerTint =
                            if (currentImage?.ownerId == (uiState.getValue() as GalleryUiState).userId) {
                                AppColors.accent
                            } else {
                                AppColors.inactive
                            }
                        val ownerFilter: ColorFilter
                        // On SDK 29 and above, the filter comes from colorFilterHelper.a with mode
                        // 5. Below that, an android.graphics.PorterDuffColorFilter is built from
                        // the int color and PorterDuff.Mode that T0.J_2.F and T0.J_2.I return, as
                        // that constructor requires.
                        if (Build.VERSION.SDK_INT >= 29) {
                            ownerFilter = colorFilterHelper.a(ownerTint, 5)
                        } else {
                            val argb = T0.J_2.F(ownerTint)
                            val mode = T0.J_2.I(5)
                            ownerFilter = PorterDuffColorFilter(argb, mode)
                        }
                        // T0.l receives ownerTint and mode 5 alongside the filter built from them,
                        // so a tint or mode changed in only one of the two places leaves them out
                        // of step.
                        ib.a_2.b(
                            ownerPainter, null, ownerIconSize, center, contentScale, 0.0f,
                            T0.l(ownerTint, 5, ownerFilter), composer, 28080, 32,
                        )
                        // Closes the owner button node; the icon is its only child.
                        composer.r(true)
                    }
                    // Runs on both branches, closing the owner group even when isOwner is false
                    // and no owner node was emitted.
                    composer.r(false)

                    // Labelled middle button
                    val labelSize = androidx.compose.foundation.layout.d_2.n(modifier, 120f)
                    val buttonBackground = AppColors.buttonBackground
                    val corner = 14f
                    val labelButton =
                        P6.a_2.i(
                            corner,
                            androidx.compose.foundation.a_2.b(labelSize, buttonBackground, m0.e_2.a(corner)),
                            composer,
                            -1023836542,
                        )
                    // The handler is rebuilt only when i(viewModel) or i(context) is true, or when
                    // Q returns z0.m_2.a. GalleryAction gets index 0 here and 1 for the extra
                    // button, with the same viewModel and context.
                    val labelChanged = composer.i(viewModel) or composer.i(context)
                    var labelClick = composer.Q()
                    if (labelChanged || labelClick === empty) {
                        labelClick = GalleryAction(viewModel, context, 0)
                        composer.l0(labelClick)
                    }
                    val labelOnClick = labelClick as () -> Unit
                    // Closes the group keyed by the number passed to P6.a_2.i for the label
                    // button.
                    composer.r(false)
                    val labelClickable = androidx.compose.foundation.a_2.g(labelButton, false, null, labelOnClick, 7)
                    val labelBoxPolicy = f0.p_2.e(center, false)
                    val labelKeyHash = composer.P
                    val labelLocals = composer.n()
                    val labelMaterialized = M0.a_2.d(labelClickable, composer)
                    if (!hasApplier) {
                        z0.d_2.K()
                        throw NullPointerException()
                    }
                    composer.f0()
                    if (composer.O) {
                        composer.m(nodeFactory)
                    } else {
                        composer.o0()
                    }
                    z0.d_2.X(setMeasurePolicy, labelBoxPolicy, composer)
                    z0.d_2.X(setLocals, labelLocals, composer)
                    if (composer.O || composer.Q() != labelKeyHash) {
                        P6.a_2.r(labelKeyHash, composer, labelKeyHash, setKeyHash)
                    }
                    z0.d_2.X(setModifier, labelMaterialized, composer)
                    val label = V9.c_2.R(2131886585, composer)
                    val labelStyle =
                        J_2.a(
                            AppTypography.labelStyle(AppTypography.current().base),
                            AppColors.chipText, 0L, null, null, 0L, 0, 0L, null, null, 16777214,
                        )
                    // Unlike the chips, this text gets c_2.l with 0, 10 and 1 on a plain modifier,
                    // not on the clickable chain, because the click handler sits on the
                    // surrounding box.
                    p3.b(
                        label,
                        androidx.compose.foundation.layout.c_2.l(modifier, 0.0f, 10f, 1),
                        0L, 0L, null, null, null, 0L, null, null, 0L, 2, false, 1, 0, null,
                        labelStyle, composer, 48, 3120, 55292,
                    )
                    // Closes the label button node.
                    composer.r(true)
                    // This group wraps the optional extra button. The r(false) after the if closes
                    // it, so it is balanced whether enabled is true or false.
                    composer.b0(-1023809622)

                    // Extra button shown only when the panel is not enabled
                    if (!enabled) {
                        // enabled is read only at this point in this body; when it is true, only
                        // the owner and label buttons remain.
                        val extraButtonSize = androidx.compose.foundation.layout.d_2.k(modifier, 40f)
                        val circle = m0.e_2.a
                        val extraButton =
                            g7.a_2.d(
                                androidx.compose.foundation.a_2.b(extraButtonSize, buttonBackground, circle),
                                circle,
                            )
                        composer.b0(-1023801248)
                        val extraChanged = composer.i(viewModel) or composer.i(context)
                        var extraClick = composer.Q()
                        if (extraChanged || extraClick === empty) {
                            // Same check-and-reuse pattern as the label button, with GalleryAction
                            // index 1.
                            extraClick = GalleryAction(viewModel, context, 1)
                            composer.l0(extraClick)
                        }
                        val extraOnClick = extraClick as () -> Unit
                        composer.r(false)
                        val extraClickable =
                            androidx.compose.foundation.a_2.g(extraButton, false, null, extraOnClick, 7)
                        val extraBoxPolicy = f0.p_2.e(center, false)
                        val extraKeyHash = composer.P
                        val extraLocals = composer.n()
                        val extraMaterialized = M0.a_2.d(extraClickable, composer)
                        if (!hasApplier) {
                            z0.d_2.K()
                            throw NullPointerException()
                        }
                        composer.f0()
                        if (composer.O) {
                            composer.m(nodeFactory)
                        } else {
                            composer.o0()
                        }
                        z0.d_2.X(setMeasurePolicy, extraBoxPolicy, composer)
                        z0.d_2.X(setLocals, extraLocals, composer)
                        if (composer.O || composer.Q() != extraKeyHash) {
                            P6.a_2.r(extraKeyHash, composer, extraKeyHash, setKeyHash)
                        }
                        z0.d_2.X(setModifier, extraMaterialized, composer)
                        val extraPainter = N5.b_2.E(2131231081, composer, 0)
                        val extraIconSize = androidx.compose.foundation.layout.d_2.k(modifier, 20f)
                        // Unlike the owner icon, this tint is always accent; the filter goes
                        // through the same SDK 29 split.
                        val extraTint = AppColors.accent
                        val extraFilter: ColorFilter
                        if (Build.VERSION.SDK_INT >= 29) {
                            extraFilter = colorFilterHelper.a(extraTint, 5)
                        } else {
                            val argb = T0.J_2.F(extraTint)
                            val mode = T0.J_2.I(5)
                            extraFilter = PorterDuffColorFilter(argb, mode)
                        }
                        ib.a_2.b(
                            extraPainter, null, extraIconSize, center, contentScale, 0.0f,
                            T0.l(extraTint, 5, extraFilter), composer, 1600944, 32,
                        )
                        composer.r(true)
                    }
                    // Closes the extra-button group on both branches of the if.
                    composer.r(false)
                    // Closes the outer row node opened with f0 at the start of this body, after
                    // all of its buttons.
                    composer.r(true)
                }
                // Both the skip path and the full path return Unit.
                Unit
            }
        }
    }
}
