/*
 * Builds the content of a modal bottom sheet when invoked with a f0.y_2 receiver, a z0.p_2
 * composer and a changed bit field. Both branches emit a column that holds a header row with a
 * tinted icon and heading text, an actions row with a date chip and a title chip, a C0_2.b line,
 * and then a panel fed with viewModel. Kind 0 shows PrimaryPanel and gives its click actions kinds
 * 0 and 0. Every other kind shows SecondaryPanel and uses kinds 6 and 3. Each chip click runs an
 * object holding coroutineScope and host, and the title chip's object also holds onClick.
 */
package app.ads

import android.graphics.ColorFilter
import android.graphics.PorterDuffColorFilter
import android.os.Build
import app.primary.PrimaryPanel
import app.secondary.SecondaryPanel
import theme.AppColors
import theme.AppTypography as AppType
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import kotlinx.coroutines.CoroutineScope
import w0.B0_2
import w0.C0_2
import w0.e2_2
import w0.p3

/**
 * timestamp is read on every pass, so the date chip shows its current value, and placeholderText
 * fills the chip while that value is null. title is the second chip's text, and kind picks the
 * branch in invoke.
 */
class BottomSheetContent(
    val viewModel: B0_2,
    val placeholderText: String,
    val coroutineScope: CoroutineScope,
    val host: e2_2,
    val onClick: () -> Unit,
    val title: String,
    val timestamp: z0.V_2<Long?>,
    val kind: Int,
) : Function3<f0.y_2, z0.p_2, Int, Unit> {
    override operator fun invoke(`$this$ModalBottomSheet`: f0.y_2, composer: z0.p_2, changed: Int) {
        // Any kind other than 0, such as 1, 6 or a negative value, takes the else branch. The
        // branches differ only in the click-action kinds, the last argument of the two P6.a_2.i
        // calls and the panel shown.
        when (this.kind) {
            0 -> {
                // Only bits 0x01 and 0x10 of changed are tested. With changed = 16, 16 and 0x11 is
                // 16, so composer.G() decides. With changed = 17 the result is 17, so && skips G()
                // and the content is built.
                if ((changed and 0x11) == 16 && composer.G()) {
                    composer.V()
                } else {
                    // Every modifier chain below starts from M0.l.a, except the header, which
                    // starts from fillWidth. fillWidth is also reused for the sheet and the C0_2.b
                    // call.
                    val modifier = M0.l.a
                    // small (8f) is reused for the sheet's c_2 arguments, the f0.l.g argument of
                    // the actions row and both chips' P6.a_2.i and m0.e_2.a arguments. medium is
                    // 12f and large is 16f.
                    val small = 8f
                    val sheetPadding = androidx.compose.foundation.layout.c_2.l(
                        androidx.compose.foundation.layout.c_2.m(modifier, 0f, 0f, 0f, small, 7), small, 0f, 2
                    )
                    val fillWidth = androidx.compose.foundation.layout.d_2.a
                    val sheetFilled = sheetPadding.m(fillWidth)
                    val sheetColor = AppColors.sheetBackground
                    val large = 16f
                    // sheetColor and m0.e_2.a(large) are applied to the chain already built from
                    // sheetPadding and fillWidth, so this call comes last in the sheet chain.
                    val sheetModifier = androidx.compose.foundation.a_2.b(sheetFilled, sheetColor, m0.e_2.a(large))
                    val columnPolicy = f0.v_2.a(f0.l.c, M0.b_2.v0, composer, 0)
                    val columnHash = composer.P
                    val columnLocals = composer.n()
                    val columnModifier = M0.a_2.d(sheetModifier, composer)
                    val nodeFactory = l1.i_2.b
                    // hasApplier is computed once and reused for all three nodes. When composer.a
                    // is not a z0.e_2, z0.d_2.K() is called before each node's steps.
                    val hasApplier = composer.a is z0.e_2
                    if (!hasApplier) {
                        z0.d_2.K()
                    }
                    // The same steps repeat for the column, header row and actions row. First
                    // f0(), then m(nodeFactory) when composer.O is true or o0() otherwise, then
                    // measure policy and locals through z0.d_2.X, the hash check and the modifier.
                    // Changing the order in one copy leaves the other five copies across both
                    // branches unchanged.
                    composer.f0()
                    if (composer.O) {
                        composer.m(nodeFactory)
                    } else {
                        composer.o0()
                    }
                    val setMeasurePolicy = l1.i_2.e
                    z0.d_2.X(setMeasurePolicy, columnPolicy, composer)
                    val setLocals = l1.i_2.d
                    z0.d_2.X(setLocals, columnLocals, composer)
                    val setHash = l1.i_2.f
                    // P6.a_2.r gets columnHash only when composer.O is true or composer.Q()
                    // differs from columnHash. Because || short-circuits, Q() is not called at all
                    // when O is true.
                    if (composer.O || composer.Q() != columnHash) {
                        P6.a_2.r(columnHash, composer, columnHash, setHash)
                    }
                    val setModifier = l1.i_2.c
                    z0.d_2.X(setModifier, columnModifier, composer)
                    val medium = 12f
                    // The header row starts from fillWidth rather than M0.l.a, with large (16f)
                    // and medium (12f) as its c_2.k arguments.
                    val headerBase = androidx.compose.foundation.layout.c_2.k(fillWidth, large, medium)
                    val centerVertically = M0.b_2.t0
                    // centerVertically is shared with the actions row. The last argument grows
                    // from 0 for the column to 48 here and 54 for the actions row.
                    val headerPolicy = f0.Z_2.a(f0.l.a, centerVertically, composer, 48)
                    val headerHash = composer.P
                    val headerLocals = composer.n()
                    val headerModifier = M0.a_2.d(headerBase, composer)
                    if (!hasApplier) {
                        z0.d_2.K()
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
                        P6.a_2.r(headerHash, composer, headerHash, setHash)
                    }
                    z0.d_2.X(setModifier, headerModifier, composer)
                    // The icon from N5.b_2.E goes to ib.a_2.b with null as its second argument, a
                    // 24f iconModifier, center alignment and contentScale.
                    val icon = N5.b_2.E(2131231012, composer, 0)
                    val iconModifier = androidx.compose.foundation.layout.d_2.k(modifier, 24f)
                    val contentScale = j1.o_2.b
                    val center = M0.b_2.e
                    val accent = AppColors.accent
                    // At SDK_INT 29 and above the filter comes from T0.m_2.a.a(accent, 5). Lower
                    // levels build a PorterDuffColorFilter from T0.J_2.F(accent) and T0.J_2.I(5).
                    // Either result goes into T0.l together with the same accent and 5.
                    val filter: ColorFilter = if (Build.VERSION.SDK_INT >= 29) {
                        T0.m_2.a.a(accent, 5)
                    } else {
                        PorterDuffColorFilter(T0.J_2.F(accent), T0.J_2.I(5))
                    }
                    ib.a_2.b(icon, null, iconModifier, center, contentScale, 0f, T0.l(accent, 5, filter), composer, 1600944, 32)
                    // The heading string from V9.c_2.R is styled with typography().k in accent, so
                    // the icon tint and the heading share one color.
                    val heading = V9.c_2.R(2131886232, composer)
                    val headingStyle = u1.J_2.a(AppType.styled(AppType.typography().k), accent, 0L, null, null, 0L, 0, 0L, null, null, 16777214)
                    val headingModifier = androidx.compose.foundation.layout.c_2.m(modifier, medium, 0f, 0f, 0f, 14)
                    p3.b(heading, headingModifier, 0L, 0L, null, null, null, 0L, null, null, 0L, 2, false, 1, 0, null, headingStyle, composer, 48,
                        3120, 55292)
                    val thin = 1f
                    // f0.d_2.b gets a d_2.d(modifier, thin) chain passed through f0.b0_2.b with
                    // 1f, and it follows the heading text.
                    f0.d_2.b(f0.b0_2.b(androidx.compose.foundation.layout.d_2.d(modifier, thin), 1f), composer)
                    val actionsPolicy = f0.Z_2.a(f0.l.g(small), centerVertically, composer, 54)
                    val actionsHash = composer.P
                    val actionsLocals = composer.n()
                    val actionsModifier = M0.a_2.d(modifier, composer)
                    if (!hasApplier) {
                        z0.d_2.K()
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
                        P6.a_2.r(actionsHash, composer, actionsHash, setHash)
                    }
                    z0.d_2.X(setModifier, actionsModifier, composer)
                    // A null value selects placeholderText instead of a formatted date.
                    val value = this.timestamp.value
                    val dateText: String = if (value != null) {
                        // Ten-digit values are epoch seconds; convert them to milliseconds.
                        val millis = if (value.toString().length == 10) value * 1000 else value
                        // For example, 1700000000 has ten digits and becomes 1700000000000. A
                        // 13-digit value passes unchanged, and 0 has one digit, so it is read as
                        // milliseconds. Locale.US fixes English month abbreviations, and with no
                        // time zone set the formatter uses the JVM default.
                        SimpleDateFormat("MMM d, yyyy", Locale.US).format(Date(millis))
                    } else {
                        this.placeholderText
                    }
                    val dateStyle = u1.J_2.a(AppType.styled(AppType.typography().j), AppColors.dateText, 0L, null, null, 0L, 0, 0L, null, null,
                        16777214)
                    val chipColor = AppColors.chipBackground
                    // The chip modifier wraps modifier with chipColor and m0.e_2.a(small).
                    // P6.a_2.i then gets small, the composer and a constant that differs for each
                    // chip and each branch.
                    val dateModifier = P6.a_2.i(small, androidx.compose.foundation.a_2.b(modifier, chipColor, m0.e_2.a(small)), composer,
                        -1418914007)
                    val scope = this.coroutineScope
                    // Boolean `or` does not short-circuit, so composer.i(scope) and
                    // composer.g(host) both run on every pass. The date action depends on scope
                    // and host but not on onClick.
                    val dateInvalid = composer.i(scope) or composer.g(host)
                    var onDateClick = composer.Q()
                    val empty = z0.m_2.a
                    // A new HostClickAction is built and passed to composer.l0 only when
                    // dateInvalid is true or Q() returned the same object as z0.m_2.a. Otherwise
                    // the object returned by Q() is reused.
                    if (dateInvalid || onDateClick === empty) {
                        onDateClick = HostClickAction(scope, host, 0)
                        composer.l0(onDateClick)
                    }
                    val dateAction = onDateClick as () -> Unit
                    // composer.r(false) follows each cached-click block and comes before that
                    // chip's p3.b call. The title chip repeats this order.
                    composer.r(false)
                    // The click modifier comes from a_2.g(dateModifier, false, null, dateAction,
                    // 7) and is wrapped by c_2.k with medium and small. F1.i_2(3) is the text's
                    // alignment argument.
                    p3.b(dateText, androidx.compose.foundation.layout.c_2.k(androidx.compose.foundation.a_2.g(dateModifier, false,
                        null, dateAction, 7), medium, small), 0L, 0L, null, null, null, 0L, null, F1.i_2(3), 0L, 2, false,
                        1, 0, null, dateStyle, composer, 0, 3120, 54780)
                    val titleStyle = u1.J_2.a(AppType.styled(AppType.typography().j), AppColors.actionText, 0L, null, null, 0L, 0, 0L, null, null,
                        16777214)
                    val titleModifier = P6.a_2.i(small, androidx.compose.foundation.a_2.b(modifier, chipColor, m0.e_2.a(small)), composer,
                        -1418884644)
                    // The title action also checks onClick, so a new onClick builds a new
                    // HostCallbackClickAction. A new title alone does not, since title reaches
                    // only p3.b.
                    val titleInvalid = composer.i(scope) or composer.g(host) or composer.g(onClick)
                    var onTitleClick = composer.Q()
                    if (titleInvalid || onTitleClick === empty) {
                        // HostCallbackClickAction takes its kind first, while HostClickAction
                        // takes it last. This branch passes 0 to both.
                        onTitleClick = HostCallbackClickAction(0, scope, onClick, host)
                        composer.l0(onTitleClick)
                    }
                    val titleAction = onTitleClick as () -> Unit
                    composer.r(false)
                    val titleClickable = androidx.compose.foundation.layout.c_2.k(androidx.compose.foundation.a_2.g(titleModifier,
                        false, null, titleAction, 7), medium, small)
                    val titleAlign = F1.i_2(3)
                    // The title chip uses the same text arguments as the date chip and differs in
                    // its AppColors.actionText style and its own click and modifier chain.
                    p3.b(this.title, titleClickable, 0L, 0L, null, null, null, 0L, null, titleAlign, 0L, 2, false, 1, 0, null, titleStyle, composer, 0,
                        3120, 54780)
                    // These two r(true) calls follow the title chip. The C0_2.b line and the panel
                    // come after them, and before the final r(true).
                    composer.r(true)
                    composer.r(true)
                    // C0_2.b gets fillWidth, thin (1f) and a color that T0.J_2.d builds from a
                    // fixed long.
                    C0_2.b(fillWidth, thin, T0.J_2.d(4280624421L), composer, 438, 0)
                    // viewModel reaches PrimaryPanel.show only in the kind 0 branch.
                    PrimaryPanel.show(this.viewModel, composer, 0)
                    composer.r(true)
                }
            }
            else -> {
                // This branch repeats every step of the kind 0 branch in the same order. An edit
                // to the layout, styles, date rule or changed test in one branch does not reach
                // the other.
                if ((changed and 0x11) == 16 && composer.G()) {
                    composer.V()
                } else {
                    val modifier = M0.l.a
                    val small = 8f
                    val sheetPadding = androidx.compose.foundation.layout.c_2.l(
                        androidx.compose.foundation.layout.c_2.m(modifier, 0f, 0f, 0f, small, 7), small, 0f, 2
                    )
                    val fillWidth = androidx.compose.foundation.layout.d_2.a
                    val sheetFilled = sheetPadding.m(fillWidth)
                    val sheetColor = AppColors.sheetBackground
                    val large = 16f
                    val sheetModifier = androidx.compose.foundation.a_2.b(sheetFilled, sheetColor, m0.e_2.a(large))
                    val columnPolicy = f0.v_2.a(f0.l.c, M0.b_2.v0, composer, 0)
                    val columnHash = composer.P
                    val columnLocals = composer.n()
                    val columnModifier = M0.a_2.d(sheetModifier, composer)
                    val nodeFactory = l1.i_2.b
                    val hasApplier = composer.a is z0.e_2
                    if (!hasApplier) {
                        z0.d_2.K()
                    }
                    composer.f0()
                    if (composer.O) {
                        composer.m(nodeFactory)
                    } else {
                        composer.o0()
                    }
                    val setMeasurePolicy = l1.i_2.e
                    z0.d_2.X(setMeasurePolicy, columnPolicy, composer)
                    val setLocals = l1.i_2.d
                    z0.d_2.X(setLocals, columnLocals, composer)
                    val setHash = l1.i_2.f
                    if (composer.O || composer.Q() != columnHash) {
                        P6.a_2.r(columnHash, composer, columnHash, setHash)
                    }
                    val setModifier = l1.i_2.c
                    z0.d_2.X(setModifier, columnModifier, composer)
                    val medium = 12f
                    val headerBase = androidx.compose.foundation.layout.c_2.k(fillWidth, large, medium)
                    val centerVertically = M0.b_2.t0
                    val headerPolicy = f0.Z_2.a(f0.l.a, centerVertically, composer, 48)
                    val headerHash = composer.P
                    val headerLocals = composer.n()
                    val headerModifier = M0.a_2.d(headerBase, composer)
                    if (!hasApplier) {
                        z0.d_2.K()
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
                        P6.a_2.r(headerHash, composer, headerHash, setHash)
                    }
                    z0.d_2.X(setModifier, headerModifier, composer)
                    val icon = N5.b_2.E(2131231012, composer, 0)
                    val iconModifier = androidx.compose.foundation.layout.d_2.k(modifier, 24f)
                    val contentScale = j1.o_2.b
                    val center = M0.b_2.e
                    val accent = AppColors.accent
                    val filter: ColorFilter = if (Build.VERSION.SDK_INT >= 29) {
                        T0.m_2.a.a(accent, 5)
                    } else {
                        PorterDuffColorFilter(T0.J_2.F(accent), T0.J_2.I(5))
                    }
                    ib.a_2.b(icon, null, iconModifier, center, contentScale, 0f, T0.l(accent, 5, filter), composer, 1600944, 32)
                    val heading = V9.c_2.R(2131886232, composer)
                    val headingStyle = u1.J_2.a(AppType.styled(AppType.typography().k), accent, 0L, null, null, 0L, 0, 0L, null, null, 16777214)
                    val headingModifier = androidx.compose.foundation.layout.c_2.m(modifier, medium, 0f, 0f, 0f, 14)
                    p3.b(heading, headingModifier, 0L, 0L, null, null, null, 0L, null, null, 0L, 2, false, 1, 0, null, headingStyle, composer, 48,
                        3120, 55292)
                    val thin = 1f
                    f0.d_2.b(f0.b0_2.b(androidx.compose.foundation.layout.d_2.d(modifier, thin), 1f), composer)
                    val actionsPolicy = f0.Z_2.a(f0.l.g(small), centerVertically, composer, 54)
                    val actionsHash = composer.P
                    val actionsLocals = composer.n()
                    val actionsModifier = M0.a_2.d(modifier, composer)
                    if (!hasApplier) {
                        z0.d_2.K()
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
                        P6.a_2.r(actionsHash, composer, actionsHash, setHash)
                    }
                    z0.d_2.X(setModifier, actionsModifier, composer)
                    // The date text follows the same rule as in kind 0: null gives
                    // placeholderText, and 13-digit values are formatted unchanged.
                    val value = this.timestamp.value
                    val dateText: String = if (value != null) {
                        // Ten-digit values are epoch seconds; convert them to milliseconds.
                        val millis = if (value.toString().length == 10) value * 1000 else value
                        SimpleDateFormat("MMM d, yyyy", Locale.US).format(Date(millis))
                    } else {
                        this.placeholderText
                    }
                    val dateStyle = u1.J_2.a(AppType.styled(AppType.typography().j), AppColors.dateText, 0L, null, null, 0L, 0, 0L, null, null,
                        16777214)
                    val chipColor = AppColors.chipBackground
                    val dateModifier = P6.a_2.i(small, androidx.compose.foundation.a_2.b(modifier, chipColor, m0.e_2.a(small)), composer,
                        142792668)
                    val scope = this.coroutineScope
                    val dateInvalid = composer.i(scope) or composer.g(host)
                    var onDateClick = composer.Q()
                    val empty = z0.m_2.a
                    if (dateInvalid || onDateClick === empty) {
                        // HostClickAction gets kind 6 here, where the kind 0 branch passes 0. Its
                        // scope and host come from the same fields.
                        onDateClick = HostClickAction(scope, host, 6)
                        composer.l0(onDateClick)
                    }
                    val dateAction = onDateClick as () -> Unit
                    composer.r(false)
                    p3.b(dateText, androidx.compose.foundation.layout.c_2.k(androidx.compose.foundation.a_2.g(dateModifier, false,
                        null, dateAction, 7), medium, small), 0L, 0L, null, null, null, 0L, null, F1.i_2(3), 0L, 2, false,
                        1, 0, null, dateStyle, composer, 0, 3120, 54780)
                    val titleStyle = u1.J_2.a(AppType.styled(AppType.typography().j), AppColors.actionText, 0L, null, null, 0L, 0, 0L, null, null,
                        16777214)
                    val titleModifier = P6.a_2.i(small, androidx.compose.foundation.a_2.b(modifier, chipColor, m0.e_2.a(small)), composer,
                        142821951)
                    // As in kind 0, onClick is checked only for the title action, so changing it
                    // leaves the cached date action in place.
                    val titleInvalid = composer.i(scope) or composer.g(host) or composer.g(onClick)
                    var onTitleClick = composer.Q()
                    if (titleInvalid || onTitleClick === empty) {
                        // HostCallbackClickAction gets kind 3 here, against 0 in the other branch.
                        // scope, onClick and host are passed in the same order.
                        onTitleClick = HostCallbackClickAction(3, scope, onClick, host)
                        composer.l0(onTitleClick)
                    }
                    val titleAction = onTitleClick as () -> Unit
                    composer.r(false)
                    val titleClickable = androidx.compose.foundation.layout.c_2.k(androidx.compose.foundation.a_2.g(titleModifier,
                        false, null, titleAction, 7), medium, small)
                    val titleAlign = F1.i_2(3)
                    p3.b(this.title, titleClickable, 0L, 0L, null, null, null, 0L, null, titleAlign, 0L, 2, false, 1, 0, null, titleStyle, composer, 0,
                        3120, 54780)
                    composer.r(true)
                    composer.r(true)
                    C0_2.b(fillWidth, thin, T0.J_2.d(4280624421L), composer, 438, 0)
                    // SecondaryPanel.show takes the place of PrimaryPanel.show with the same
                    // viewModel, so every nonzero kind ends with this panel.
                    SecondaryPanel.show(this.viewModel, composer, 0)
                    composer.r(true)
                }
            }
        }
    }
}
