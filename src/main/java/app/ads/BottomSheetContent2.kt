/*
 * Builds a UI section for gb.o_2's e method by driving the z0.p_2 composer received as its second
 * argument: a column holds a nested row with a tinted painter and the R.string.lock_timer_title
 * text, then a label from the photo's stringRes, a line, the R.string.lock_timer_info text and a
 * row built from the photos array. The constructor captures the photos, state, actions, host,
 * controller and list modifier that e reads on every call. The label's DispatchTask and the row's
 * PhotoRowItems are cached through composer.Q and composer.l0 and rebuilt only when their inputs
 * are reported changed or no cached value exists. kind picks one of two sets of group keys and the
 * index and mode values passed to those two objects.
 */
package app.ads

import android.graphics.ColorFilter
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.os.Build

import androidx.compose.foundation.layout.FillElement

import photography.event.photo.sharing.R
import photography.event.photo.sharing.data.RevealPhoto

import w0.C0_2
import w0.e2_2
import w0.p3
import w0.q3

import app.event.r1_2

/**
 * host is taken as Dc.e_2 but stored as yc.D_2, and e casts it back to Dc.e_2 for DispatchTask, so
 * the object passed in must be both types or that cast throws.
 */
class BottomSheetContent2(
    @JvmField val photos: Array<RevealPhoto>,
    @JvmField val state: z0.V_2,
    @JvmField val actions: r1_2,
    @JvmField val photo: RevealPhoto,
    host: Dc.e_2,
    @JvmField val controller: e2_2,
    @JvmField val listModifier: m0.d_2,
    @JvmField val kind: Int,
) : gb.o_2 {
    @JvmField
    val host: yc.D_2 = host

    /**
     * o is unused; any2 must be a z0.p_2 and o2 a Number, or the casts throw ClassCastException,
     * and both branches return Ta.C_2.a.
     */
    override fun e(
        o: Any?,
        any2: Any?,
        o2: Any?,
    ): Any {
        val composer: z0.p_2 = any2 as z0.p_2
        val flag = (o2 as Number).toInt()
        // Kind 0 uses its own group keys and lambda variants; every other kind shares the second set.
        val firstKind = kind == 0
        // index goes only to DispatchTask and mode only to PhotoRowItems, so kind 0 gives (1, 0)
        // and any other kind gives (7, 1).
        val index = if (firstKind) 1 else 7
        val mode = if (firstKind) 0 else 1
        // The body is skipped only when composer.G() is true and the flag's 1 and 16 bits read
        // exactly 16: flag 16 gives 16 and can skip, while flag 17 gives 17 and flag 0 gives 0, so
        // both always run the body.
        if ((flag and 17) != 16 || !composer.G()) {
            val modifier: M0.l = M0.l.a
            val padded: M0.o_2 =
                androidx.compose.foundation.layout.c_2.l(modifier, 8.toFloat(), 0.0f, 2)
            val fillMaxWidth: FillElement = androidx.compose.foundation.layout.d_2.a
            val filled: M0.o_2 = padded.m(fillMaxWidth)
            val backgroundColor: Long = qd.a_2.c
            val spacingLarge = 16.toFloat()
            val background: M0.o_2 =
                androidx.compose.foundation.a_2.b(
                    filled,
                    backgroundColor,
                    m0.e_2.a(spacingLarge),
                )
            // The measure policy, locals and modifier are taken before the node is entered because
            // they are written into it after f0.
            val column: f0.x_2 = f0.v_2.a(f0.l.c, M0.b_2.v0, composer, 0)
            val columnKey: Int = composer.P
            val columnLocals: z0.g0_2 = composer.n()
            val columnModifier: M0.o_2 = M0.a_2.d(background, composer)
            val createNode: l1.n_2 = l1.i_2.b
            // hasApplier is computed once and checked again before the row, and when composer.a is
            // not a z0.e_2 the code calls z0.d_2.K() and then throws NullPointerException.
            val hasApplier = composer.a is z0.e_2
            if (!hasApplier) {
                z0.d_2.K()
                throw NullPointerException()
            }
            composer.f0()
            // composer.O chooses between m(createNode) and o0(), and the same branch is repeated
            // for the row.
            if (composer.O) {
                composer.m(createNode)
            } else {
                composer.o0()
            }
            val setMeasurePolicy: l1.h_2 = l1.i_2.e
            z0.d_2.X(setMeasurePolicy, column, composer)
            val setLocals: l1.h_2 = l1.i_2.d
            z0.d_2.X(setLocals, columnLocals, composer)
            val setKeyHash: l1.h_2 = l1.i_2.f
            // The key hash is written only when composer.O is set or composer.Q() differs from the
            // captured key.
            if (composer.O || composer.Q() != columnKey) {
                P6.a_2.r(columnKey, composer, columnKey, setKeyHash)
            }
            val setModifier: l1.h_2 = l1.i_2.c
            z0.d_2.X(setModifier, columnModifier, composer)
            // The 12 value is reused for the header's second padding value, the title's start
            // offset, the info text's top offset and the photo row's spacing.
            val spacingMedium = 12.toFloat()
            val headerModifier: M0.o_2 =
                androidx.compose.foundation.layout.c_2
                    .k(fillMaxWidth, spacingLarge, spacingMedium)
            val centerVertically: M0.f_2 = M0.b_2.t0
            val row: f0.a0_2 =
                f0.Z_2.a(
                    f0.l.a,
                    centerVertically,
                    composer,
                    48,
                )
            // The row repeats the column's node sequence with its own key, locals and
            // headerModifier.
            val rowKey: Int = composer.P
            val rowLocals: z0.g0_2 = composer.n()
            val rowModifier: M0.o_2 = M0.a_2.d(headerModifier, composer)
            if (!hasApplier) {
                z0.d_2.K()
                throw NullPointerException()
            }
            composer.f0()
            if (composer.O) {
                composer.m(createNode)
            } else {
                composer.o0()
            }
            z0.d_2.X(setMeasurePolicy, row, composer)
            z0.d_2.X(setLocals, rowLocals, composer)
            if (composer.O || composer.Q() != rowKey) {
                P6.a_2.r(rowKey, composer, rowKey, setKeyHash)
            }
            z0.d_2.X(setModifier, rowModifier, composer)
            val painter: Y0.b_2 = N5.b_2.E(2131231038, composer, 0)
            val iconSize = 24.toFloat()
            val iconModifier: M0.o_2 =
                androidx.compose.foundation.layout.d_2
                    .k(modifier, iconSize)
            val contentScale: j1.T_2 = j1.o_2.b
            val alignment: M0.g_2 = M0.b_2.e
            val color: Long = qd.a_2.s
            // Both branches build the filter from the same color and blend code 5, using
            // T0.m_2.a.a on SDK 29 and newer and otherwise a PorterDuffColorFilter from the ARGB
            // int of T0.J_2.F and the mode of T0.J_2.I.
            val filter: ColorFilter
            if (Build.VERSION.SDK_INT >= 29) {
                filter = T0.m_2.a.a(color, 5)
            } else {
                val argb: Int = T0.J_2.F(color)
                val blendMode: PorterDuff.Mode = T0.J_2.I(5)
                filter = PorterDuffColorFilter(argb, blendMode)
            }
            ib.a_2.b(
                painter,
                null,
                iconModifier,
                alignment,
                contentScale,
                0.0f,
                T0.l(color, 5, filter),
                composer,
                1600944,
                32,
            )
            val title: String = V9.c_2.R(R.string.lock_timer_title, composer)
            // The title style takes slot k of qd.b_2.a() with the tint color.
            val titleStyle: u1.J_2 =
                u1.J_2.a(
                    qd.b_2.b(qd.b_2.a().k),
                    color,
                    0L,
                    null,
                    null,
                    0L,
                    0,
                    0L,
                    null,
                    null,
                    16777214,
                )
            val titleModifier: M0.o_2 =
                androidx.compose.foundation.layout.c_2
                    .m(modifier, spacingMedium, 0.0f, 0.0f, 0.0f, 14)
            p3.b(
                title,
                titleModifier,
                0L,
                0L,
                null,
                null,
                null,
                0L,
                null,
                null,
                0L,
                2,
                false,
                1,
                0,
                null,
                titleStyle,
                composer,
                48,
                3120,
                55292,
            )
            // The thickness of 1 is shared by the element built by f0.d_2.b and by the C0_2.b call
            // after the row.
            val dividerThickness = 1.toFloat()
            f0.d_2.b(
                f0.b0_2
                    .b(androidx.compose.foundation.layout.d_2.d(modifier, dividerThickness), 1.0f),
                composer,
            )
            // The label text comes from the photo passed in, and its style uses slot j of the
            // typography with color qd.a_2.k.
            val label: String = V9.c_2.R(photo.stringRes, composer)
            val typography: q3 = qd.b_2.a()
            val linkColor: Long = qd.a_2.k
            val labelStyle: u1.J_2 =
                qd.b_2.b(
                    u1.J_2
                        .a(typography.j, linkColor, 0L, null, null, 0L, 0, 0L, null, null, 16777214),
                )
            // Each b0 here is closed by composer.r(false) a few lines below, so these start and
            // end calls must stay paired.
            composer.b0(if (firstKind) -277083256 else -451352331)
            val rememberedSource: Any? = composer.Q()
            val empty: z0.P_2 = z0.m_2.a
            // A new source is made by a0.x_2.l only when composer.Q() returns the z0.m_2.a value.
            val interactionSource: e0.l =
                (if (rememberedSource == empty) a0.x_2.l(composer) else rememberedSource) as e0.l
            composer.r(false)
            composer.b0(if (firstKind) -277081893 else -451350968)
            val scope: yc.D_2 = host
            val scopeChanged: Boolean = composer.i(scope)
            val sheetState: e2_2 = controller
            // The or operator evaluates both checks, so composer.i and composer.g are each called
            // on every pass.
            val clickChanged: Boolean = scopeChanged or composer.g(sheetState)
            var rememberedClick: Any? = composer.Q()
            if (clickChanged || rememberedClick == empty) {
                // With kind 0 this builds DispatchTask(host, controller, 1), and with other kinds
                // DispatchTask(host, controller, 7).
                rememberedClick = DispatchTask(scope as Dc.e_2, sheetState, index)
                composer.l0(rememberedClick)
            }
            val dispatchTask: gb.a_2 = rememberedClick as gb.a_2
            composer.r(false)
            // The label's modifier from a_2.f wraps the interaction source and dispatchTask.
            p3.b(
                label,
                androidx.compose.foundation.a_2.f(modifier, interactionSource, null, false, null, dispatchTask, 28),
                0L,
                0L,
                null,
                null,
                null,
                0L,
                null,
                null,
                0L,
                0,
                false,
                0,
                0,
                null,
                labelStyle,
                composer,
                0,
                0,
                65532,
            )
            // r(true) closes the row node entered after the second f0.
            composer.r(true)
            C0_2.b(
                fillMaxWidth,
                dividerThickness,
                T0.J_2.d(4280624421L),
                composer,
                438,
                0,
            )
            // The info text is offset 16 on the c_2.l call and then 12 through the c_2.m call, and
            // gets F1.i_2(5).
            val info: String = V9.c_2.R(R.string.lock_timer_info, composer)
            val infoStyle: u1.J_2 =
                qd.b_2.c(
                    u1.J_2.a(qd.b_2.a().l_2, color, 0L, null, null, 0L, 0, 0L, null, null, 16777214),
                )
            p3.b(
                info,
                androidx.compose.foundation.layout.c_2.m(
                    androidx.compose.foundation.layout.c_2
                        .l(modifier, spacingLarge, 0.0f, 2),
                    0.0f,
                    spacingMedium,
                    0.0f,
                    0.0f,
                    13,
                ),
                0L,
                0L,
                null,
                null,
                null,
                0L,
                null,
                F1.i_2(5),
                0L,
                2,
                false,
                0,
                0,
                null,
                infoStyle,
                composer,
                48,
                48,
                62972,
            )
            // The photo row gets 40 and 24 through c_2.k and then the fill element.
            val listRowModifier: M0.o_2 =
                androidx.compose.foundation.layout.c_2
                    .k(modifier, 40.toFloat(), iconSize)
                    .m(fillMaxWidth)
            val spacing: f0.g_2 = f0.l.g(spacingMedium)
            val verticalAlignment: M0.e_2 = M0.b_2.w0
            composer.b0(if (firstKind) -1073544489 else -59790396)
            val items: Array<RevealPhoto> = photos
            val photosChanged: Boolean = composer.i(items)
            val stateChanged: Boolean = photosChanged or composer.g(state)
            val contentChanged: Boolean = stateChanged or composer.i(actions)
            var rememberedContent: Any? = composer.Q()
            // PhotoRowItems is rebuilt when photos or actions are reported by composer.i, state by
            // composer.g, or when no cached value exists, so a new photos array rebuilds it.
            if (contentChanged || rememberedContent == empty) {
                rememberedContent =
                    PhotoRowItems(
                        items,
                        listModifier,
                        state,
                        actions,
                        mode,
                    )
                composer.l0(rememberedContent)
            }
            val photoRowItems: gb.k = rememberedContent as gb.k
            composer.r(false)
            // The row receives the cached PhotoRowItems, the 12 spacing and alignment M0.b_2.w0.
            Ua.I_2.d(listRowModifier, null, null, false, spacing, verticalAlignment, null, false, photoRowItems, composer, 221190, 206)
            // r(true) closes the column node entered by the first f0.
            composer.r(true)
        } else {
            // composer.V() runs only in the skip case chosen at the flag check.
            composer.V()
        }
        return Ta.C_2.a
    }
}
