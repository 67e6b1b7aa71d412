/*
 * Renders a sheet body: a column holding a row with an image, a string-resource text and a nested
 * row of two clickable texts, then a `w0.C0_2.b` element and a 12-hour `TimePickers.timePicker`.
 * Each constructor fixes `kind` and the matching `holder` type, and `invoke` branches on `kind`.
 * Kind 0 seeds the picker from a `Calendar` and shows `valueState`. Kind 1 seeds it from a
 * `Triple` held in `timeState` and shows the `holder` state. Both click handlers and the pick
 * handler are taken from `composer.Q()` and are replaced only when a captured object is reported
 * changed or the stored value equals `z0.m_2.a`.
 */
package app.ads

import android.graphics.PorterDuffColorFilter
import android.os.Build
import androidx.compose.foundation.a_2
import androidx.compose.foundation.layout.c_2
import androidx.compose.foundation.layout.d_2
import app.event.EventViewModel
import app.picker.TimePickers
import theme.AppColors
import theme.AppTypography as AppTheme
import app.wheel.Time
import f0.y_2
import java.util.Calendar
import photography.event.photo.sharing.core.ui.features.createschedule.bottomsheet.TimeFormat

// Bottom sheet content with a 12-hour time picker; kind 0 reads the time from a Calendar,
// kind 1 from a state holding (hour, minute, AM/PM).
class TimeSheetContent : Function3<Any?, Any?, Any?, Any?> {
    /**
     * Chooses the branch in `invoke`: 0 comes only from the `Calendar` constructor and 1 only from
     * the state constructor. So the cast of `holder` in each branch always matches what was
     * stored.
     */
    private val kind: Int
    private val holder: Any // Can be Calendar or a string state
    private val dialogController: EventViewModel
    /**
     * In kind 0 this is cast to `z0.V_2` and handed to `TimePickerCallback` with argument 0. In
     * kind 1 only its value is read, and it must be a `Triple` of (number, number, `String`), or
     * the casts in `invoke` throw `ClassCastException`.
     */
    private val timeState: z0.P0_2<Any?>
    /**
     * In kind 0 its value is the text shown in the second clickable box. In kind 1 it is not
     * shown; it goes to `TimePickerCallback` with argument 1 instead.
     */
    private val valueState: z0.V_2<String>
    private val host: yc.D_2
    private val launcher: w0.e2_2
    private val onConfirm: Function0<Unit>
    private val label: String
    /**
     * Shown in place of the state value whenever that value is the empty string, in both kinds.
     */
    private val defaultText: String

    /**
     * `Calendar` variant (kind 0): the picker's starting hour, minute and AM/PM come from
     * `calendar`, and `valueState` supplies the displayed text.
     */
    constructor(
        calendar: Calendar,
        dialogController: EventViewModel,
        timeState: z0.V_2<Any?>,
        host: Dc.e_2,
        launcher: w0.e2_2,
        onConfirm: Function0<Unit>,
        label: String,
        valueState: z0.V_2<String>,
        defaultText: String
    ) {
        this.kind = 0
        this.holder = calendar
        this.dialogController = dialogController
        this.timeState = timeState
        this.valueState = valueState
        this.host = host
        this.launcher = launcher
        this.onConfirm = onConfirm
        this.label = label
        this.defaultText = defaultText
    }

    /**
     * State variant (kind 1). `valueState` and `valueStateLocal` have the same type but opposite
     * roles: `valueStateLocal` becomes `holder` and is the displayed text, while `valueState` is
     * passed to the pick callback. Swapping the two arguments compiles but swaps what is shown and
     * what is written.
     */
    constructor(
        timeState: z0.P0_2<Any?>,
        dialogController: EventViewModel,
        valueState: z0.V_2<String>,
        host: Dc.e_2,
        launcher: w0.e2_2,
        onConfirm: Function0<Unit>,
        label: String,
        valueStateLocal: z0.V_2<String>,
        defaultText: String
    ) {
        this.kind = 1
        this.holder = valueStateLocal
        this.dialogController = dialogController
        this.timeState = timeState
        this.valueState = valueState
        this.host = host
        this.launcher = launcher
        this.onConfirm = onConfirm
        this.label = label
        this.defaultText = defaultText
    }

    /**
     * Called with three untyped arguments: `p2` must be a `z0.p_2` and `p3` a `Number`, or the
     * casts fail. Always returns `Unit`, whichever branch and path runs.
     */
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        val scope = p1 as y_2
        val composer = p2 as z0.p_2
        val flags = (p3 as Number).toInt()

        when (kind) {
            0 -> {
                // The masked test only passes when bit 16 is set and bit 1 is clear. For example,
                // flags 16 gives 16 and 17 = 16, so if `composer.G()` is also true, nothing is
                // built and `composer.V()` runs. Flags 17 or 0 give 17 or 0, so the full body
                // below always runs.
                if ((flags and 0x11) == 16 && composer.G()) {
                    composer.V()
                } else {
                    val outerModifier = c_2.l(
                        c_2.m(M0.l.a, 0f, 0f, 0f, 8f, 7),
                        8f, 0f, 2
                    )
                    // The container chain starts from the outer modifier and is extended with
                    // `d_2.a`; the background below is then applied to that combined chain, so the
                    // order of these three calls fixes which settings sit outside the background.
                    val containerModifier = outerModifier.m(d_2.a)
                    val backgroundModifier = a_2.b(containerModifier, AppColors.surface, m0.e_2.a(16f))
                    // Measure policy for the outer column. It is computed before `composer.P` and
                    // `composer.n()` are read, and the three values are then written in a fixed
                    // order.
                    val columnMeasurePolicy = f0.v_2.a(f0.l.c, M0.b_2.v0, composer, 0)
                    val compositionKey = composer.P
                    val currentCompositeKey = composer.n()
                    val modifierChain = M0.a_2.d(backgroundModifier, composer)
                    val factory = l1.i_2.b
                    // Read once and reused for all three nested node blocks, so every block
                    // applies the same test. If `composer.a` is not a `z0.e_2`, `z0.d_2.K()` runs
                    // and a `NullPointerException` is thrown before any node is written.
                    val isApplier = composer.a is z0.e_2
                    if (!isApplier) {
                        z0.d_2.K()
                        throw NullPointerException()
                    }
                    composer.f0()
                    // `composer.O` picks between `composer.m(factory)` and `composer.o0()`. The
                    // same flag later forces the key write at 113, so on that path the key is
                    // always stored.
                    if (composer.O) {
                        composer.m(factory)
                    } else {
                        composer.o0()
                    }
                    // Writes happen in this order: measure policy under `l1.i_2.e`, the value from
                    // `composer.n()` under `l1.i_2.d`, an optional key step, then the modifier
                    // chain under `l1.i_2.c`. The header row and the time row repeat this pattern
                    // exactly.
                    z0.d_2.X(l1.i_2.e, columnMeasurePolicy, composer)
                    z0.d_2.X(l1.i_2.d, currentCompositeKey, composer)
                    val setCompositeKey = l1.i_2.f
                    // `P6.a_2.r` runs when `composer.O` is true or the value returned by
                    // `composer.Q()` differs from the key read into `compositionKey` before the
                    // node was started. Otherwise the step is skipped.
                    if (composer.O || composer.Q() != compositionKey) {
                        P6.a_2.r(compositionKey, composer, compositionKey, setCompositeKey)
                    }
                    z0.d_2.X(l1.i_2.c, modifierChain, composer)
                    // Second block, opened inside the column before it is finished. It holds the
                    // image, the resource text and the nested time row.
                    val rowModifier = c_2.k(d_2.a, 16f, 12f)
                    val rowMeasurePolicy = f0.Z_2.a(f0.l.a, M0.b_2.t0, composer, 48)
                    val rowCompositeKey = composer.P
                    val rowCurrentKey = composer.n()
                    val rowModifierChain = M0.a_2.d(rowModifier, composer)
                    if (!isApplier) {
                        z0.d_2.K()
                        throw NullPointerException()
                    }
                    composer.f0()
                    if (composer.O) {
                        composer.m(factory)
                    } else {
                        composer.o0()
                    }
                    z0.d_2.X(l1.i_2.e, rowMeasurePolicy, composer)
                    z0.d_2.X(l1.i_2.d, rowCurrentKey, composer)
                    if (composer.O || composer.Q() != rowCompositeKey) {
                        P6.a_2.r(rowCompositeKey, composer, rowCompositeKey, setCompositeKey)
                    }
                    z0.d_2.X(l1.i_2.c, rowModifierChain, composer)
                    val painterResource = N5.b_2.E(2131231012, composer, 0)
                    val iconModifier = d_2.k(M0.l.a, 24f)
                    val iconAlignment = j1.o_2.b
                    val iconAlignmentVertical = M0.b_2.e
                    val tintColor = AppColors.accent
                    // API level 29 and up builds the filter through `T0.m_2.a`. Lower levels build
                    // an `android.graphics.PorterDuffColorFilter` from the converted `tintColor`
                    // and the mode from `T0.J_2.I(5)`. The same color and argument 5 feed both
                    // paths, and the result is combined again with them at 151.
                    val colorFilter = if (Build.VERSION.SDK_INT >= 29)
                        T0.m_2.a.a(tintColor, 5)
                    else {
                        val porterDuffMode = T0.J_2.I(5)
                        PorterDuffColorFilter(T0.J_2.F(tintColor), porterDuffMode)
                    }
                    ib.a_2.b(
                        painterResource, null, iconModifier, iconAlignmentVertical, iconAlignment,
                        0.0f, T0.l(tintColor, 5, colorFilter), composer, 1600944, 32
                    )
                    // Text comes from a string resource looked up through `composer`, and it is
                    // styled with the `title` typography recolored to `tintColor`.
                    val headerText = V9.c_2.R(2131886232, composer)
                    val headerStyle = u1.J_2.a(
                        AppTheme.toTextStyle(AppTheme.typography().title), tintColor, 0L, null, null, 0L, 0, 0L, null, null, 16777214
                    )
                    val headerModifier = c_2.m(M0.l.a, 12f, 0f, 0f, 0f, 14)
                    w0.p3.b(
                        headerText, headerModifier, 0L, 0L, null, null, null, 0L, null, null, 0L, 2,
                        false, 1, 0, null, headerStyle, composer, 48, 3120, 55292
                    )
                    f0.d_2.b(f0.b0_2.b(d_2.d(M0.l.a, 1f), 1.0f), composer)
                    val timeRowModifier = M0.l.a
                    // Third block, nested inside the header row (no close call sits between them).
                    // It lays out the two clickable texts with 8f passed to `f0.l.g`.
                    val timeRowMeasurePolicy = f0.Z_2.a(f0.l.g(8f), M0.b_2.t0, composer, 54)
                    val timeRowCompositeKey = composer.P
                    val timeRowCurrentKey = composer.n()
                    val timeRowModifierChain = M0.a_2.d(timeRowModifier, composer)
                    if (!isApplier) {
                        z0.d_2.K()
                        throw NullPointerException()
                    }
                    composer.f0()
                    if (composer.O) {
                        composer.m(factory)
                    } else {
                        composer.o0()
                    }
                    z0.d_2.X(l1.i_2.e, timeRowMeasurePolicy, composer)
                    z0.d_2.X(l1.i_2.d, timeRowCurrentKey, composer)
                    if (composer.O || composer.Q() != timeRowCompositeKey) {
                        P6.a_2.r(timeRowCompositeKey, composer, timeRowCompositeKey, setCompositeKey)
                    }
                    z0.d_2.X(l1.i_2.c, timeRowModifierChain, composer)
                    val timeTextStyle = u1.J_2.a(
                        AppTheme.toTextStyle(AppTheme.typography().body), AppColors.labelText, 0L, null, null, 0L, 0, 0L, null, null, 16777214
                    )
                    val timeTextColor = AppColors.chipBackground
                    val timeTextVerticalPaddingModifier = P6.a_2.i(
                        8f, a_2.b(M0.l.a, timeTextColor, m0.e_2.a(8f)), composer, 200250749
                    )
                    // All three checks run on every pass, because `or` on `Boolean` does not
                    // short-circuit. Only the final comparison with `z0.m_2.a` is skipped once one
                    // of them is true.
                    val scopeChanged = composer.i(host)
                    val launcherChanged = composer.g(launcher)
                    val confirmChanged = composer.g(onConfirm)
                    var clickAction = composer.Q()
                    if (scopeChanged or launcherChanged or confirmChanged || clickAction == z0.m_2.a) {
                        // Kind 0 passes 1 here, while kind 1 passes 4 with the same `host`,
                        // `onConfirm` and `launcher`. The new object is stored with `composer.l0`,
                        // so later passes reuse it until a check reports a change.
                        clickAction = DispatchTaskWithCallback(1, host as Dc.e_2, onConfirm, launcher)
                        composer.l0(clickAction)
                    }
                    // Pairs with the `P6.a_2.i(...)` call above that received the integer
                    // 200250749. Each cached handler in this method is followed by
                    // `composer.r(false)`.
                    composer.r(false)
                    // The cached `clickAction` is cast to `Function0<Unit>` and given to `a_2.g`
                    // on top of the chip-colored modifier, so the `label` text's modifier carries
                    // the confirm handler.
                    val labelModifier = c_2.k(a_2.g(timeTextVerticalPaddingModifier, false, null, clickAction as Function0<Unit>, 7), 12f, 8f)
                    val keyboardOptions = F1.i_2(3)
                    w0.p3.b(
                        label, labelModifier, 0L, 0L, null, null, null, 0L, null, keyboardOptions, 0L, 2,
                        false, 1, 0, null, timeTextStyle, composer, 0, 3120, 54780
                    )
                    val stateValue = valueState.value as String
                    // Falls back only on an exactly empty string. For example, "" shows
                    // `defaultText`, while a single space is non-empty and is shown as it is.
                    val displayText = if (stateValue.isEmpty()) defaultText else stateValue
                    val displayTextStyle = u1.J_2.a(
                        AppTheme.toTextStyle(AppTheme.typography().body), AppColors.valueText, 0L, null, null, 0L, 0, 0L, null, null, 16777214
                    )
                    val displayTextVerticalPaddingModifier = P6.a_2.i(
                        8f, a_2.b(M0.l.a, timeTextColor, m0.e_2.a(8f)), composer, 200283302
                    )
                    val displayClickScopeChanged = composer.i(host)
                    val displayClickLauncherChanged = composer.g(launcher)
                    var displayClickAction = composer.Q()
                    // Unlike the label handler, this one captures only `host` and `launcher`, so a
                    // new `onConfirm` does not rebuild it. Kind 0 passes 2, kind 1 passes 8.
                    if (displayClickScopeChanged or displayClickLauncherChanged || displayClickAction == z0.m_2.a) {
                        displayClickAction = DispatchTask(host as Dc.e_2, launcher, 2)
                        composer.l0(displayClickAction)
                    }
                    composer.r(false)
                    val displayModifier = c_2.k(a_2.g(displayTextVerticalPaddingModifier, false, null, displayClickAction as Function0<Unit>, 7), 12f, 8f)
                    val displayTextKeyboardOptions = F1.i_2(3)
                    w0.p3.b(
                        displayText, displayModifier, 0L, 0L, null, null, null, 0L, null,
                        displayTextKeyboardOptions, 0L, 2, false, 1, 0, null, displayTextStyle,
                        composer, 0, 3120, 54780
                    )
                    // This call and the next one come after the text inside the time row and close
                    // out the two rows. Three `composer.r(true)` calls in all, counting the one
                    // after the picker, match the three node blocks opened above; adding or
                    // removing a block means changing both sides.
                    composer.r(true)
                    composer.r(true)
                    // Emitted in the column after both rows and before the picker, so it always
                    // sits between the row content and the time picker.
                    w0.C0_2.b(d_2.a, 1f, T0.J_2.d(4280624421L), composer, 438, 0)
                    val timeFormat = TimeFormat.CLOCK_12H
                    val calendarHolder = holder as Calendar
                    // Calendar.HOUR, Calendar.MINUTE and Calendar.AM_PM
                    val hour = calendarHolder.get(10)
                    // `Calendar.HOUR` is 0–11. For example, 14:05 gives hour 2, minute 5, AM_PM 1,
                    // hence `Time(2, 5, "PM")`; 00:30 gives `Time(0, 30, "AM")`, and 12:00 gives
                    // `Time(0, 0, "PM")`.
                    val minute = calendarHolder.get(12)
                    // Any AM_PM value other than 0 maps to "PM".
                    val amPm = if (calendarHolder.get(9) == 0) "AM" else "PM"
                    val timeObj = Time(hour, minute, amPm)
                    // Opens the keyed section for the pick callback. Kind 0 uses -2025351818 and
                    // kind 1 uses 1332501545, and the matching `composer.r(false)` follows the
                    // cache check.
                    composer.b0(-2025351818)
                    val onTimeSelectedChanged = composer.i(dialogController)
                    val timeStateChanged = composer.g(timeState)
                    var onTimeSelectedCallback = composer.Q()
                    if (onTimeSelectedChanged or timeStateChanged || onTimeSelectedCallback == z0.m_2.a) {
                        // The callback captures `dialogController` and `timeState` with argument
                        // 0, and is rebuilt only when one of those two is reported changed or
                        // nothing usable was stored.
                        onTimeSelectedCallback = TimePickerCallback(dialogController, timeState as z0.V_2<Any?>, 0)
                        composer.l0(onTimeSelectedCallback)
                    }
                    composer.r(false)
                    // Both kinds make the same picker call: only `timeObj` and the cached callback
                    // differ. The `Time` is rebuilt from `holder` on every full pass, so it tracks
                    // the `Calendar` as it is at that moment.
                    TimePickers.timePicker(0, true, timeFormat, timeObj, 24, onTimeSelectedCallback as Function3<Any?, Any?, Any?, Any?>, true, composer, 1597872, 1)
                    composer.r(true)
                }
                return Unit
            }
            else -> {
                // Same flag test and the same node layout as kind 0. The differences are the
                // dispatch arguments 4 and 8, the `P6.a_2.i` and `composer.b0` integers, the
                // displayed text coming from `holder`, the time coming from the `timeState`
                // `Triple`, and the callback writing through `valueState`.
                if ((flags and 0x11) == 16 && composer.G()) {
                    composer.V()
                } else {
                    val outerModifier = c_2.l(
                        c_2.m(M0.l.a, 0f, 0f, 0f, 8f, 7),
                        8f, 0f, 2
                    )
                    val containerModifier = outerModifier.m(d_2.a)
                    val backgroundModifier = a_2.b(containerModifier, AppColors.surface, m0.e_2.a(16f))
                    val columnMeasurePolicy = f0.v_2.a(f0.l.c, M0.b_2.v0, composer, 0)
                    val compositionKey = composer.P
                    val currentCompositeKey = composer.n()
                    val modifierChain = M0.a_2.d(backgroundModifier, composer)
                    val factory = l1.i_2.b
                    // As in kind 0, one check on `composer.a` guards all three node blocks,
                    // throwing `NullPointerException` after `z0.d_2.K()` when it is not a
                    // `z0.e_2`.
                    val isApplier = composer.a is z0.e_2
                    if (!isApplier) {
                        z0.d_2.K()
                        throw NullPointerException()
                    }
                    composer.f0()
                    if (composer.O) {
                        composer.m(factory)
                    } else {
                        composer.o0()
                    }
                    z0.d_2.X(l1.i_2.e, columnMeasurePolicy, composer)
                    z0.d_2.X(l1.i_2.d, currentCompositeKey, composer)
                    val setCompositeKey = l1.i_2.f
                    if (composer.O || composer.Q() != compositionKey) {
                        P6.a_2.r(compositionKey, composer, compositionKey, setCompositeKey)
                    }
                    z0.d_2.X(l1.i_2.c, modifierChain, composer)
                    val rowModifier = c_2.k(d_2.a, 16f, 12f)
                    val rowMeasurePolicy = f0.Z_2.a(f0.l.a, M0.b_2.t0, composer, 48)
                    val rowCompositeKey = composer.P
                    val rowCurrentKey = composer.n()
                    val rowModifierChain = M0.a_2.d(rowModifier, composer)
                    if (!isApplier) {
                        z0.d_2.K()
                        throw NullPointerException()
                    }
                    composer.f0()
                    if (composer.O) {
                        composer.m(factory)
                    } else {
                        composer.o0()
                    }
                    z0.d_2.X(l1.i_2.e, rowMeasurePolicy, composer)
                    z0.d_2.X(l1.i_2.d, rowCurrentKey, composer)
                    if (composer.O || composer.Q() != rowCompositeKey) {
                        P6.a_2.r(rowCompositeKey, composer, rowCompositeKey, setCompositeKey)
                    }
                    z0.d_2.X(l1.i_2.c, rowModifierChain, composer)
                    val painterResource = N5.b_2.E(2131231012, composer, 0)
                    val iconModifier = d_2.k(M0.l.a, 24f)
                    val iconAlignment = j1.o_2.b
                    val iconAlignmentVertical = M0.b_2.e
                    val tintColor = AppColors.accent
                    val colorFilter = if (Build.VERSION.SDK_INT >= 29)
                        T0.m_2.a.a(tintColor, 5)
                    else {
                        val porterDuffMode = T0.J_2.I(5)
                        PorterDuffColorFilter(T0.J_2.F(tintColor), porterDuffMode)
                    }
                    ib.a_2.b(
                        painterResource, null, iconModifier, iconAlignmentVertical, iconAlignment,
                        0.0f, T0.l(tintColor, 5, colorFilter), composer, 1600944, 32
                    )
                    val headerText = V9.c_2.R(2131886232, composer)
                    val headerStyle = u1.J_2.a(
                        AppTheme.toTextStyle(AppTheme.typography().title), tintColor, 0L, null, null, 0L, 0, 0L, null, null, 16777214
                    )
                    val headerModifier = c_2.m(M0.l.a, 12f, 0f, 0f, 0f, 14)
                    w0.p3.b(
                        headerText, headerModifier, 0L, 0L, null, null, null, 0L, null, null, 0L, 2,
                        false, 1, 0, null, headerStyle, composer, 48, 3120, 55292
                    )
                    f0.d_2.b(f0.b0_2.b(d_2.d(M0.l.a, 1f), 1.0f), composer)
                    val timeRowModifier = M0.l.a
                    val timeRowMeasurePolicy = f0.Z_2.a(f0.l.g(8f), M0.b_2.t0, composer, 54)
                    val timeRowCompositeKey = composer.P
                    val timeRowCurrentKey = composer.n()
                    val timeRowModifierChain = M0.a_2.d(timeRowModifier, composer)
                    if (!isApplier) {
                        z0.d_2.K()
                        throw NullPointerException()
                    }
                    composer.f0()
                    if (composer.O) {
                        composer.m(factory)
                    } else {
                        composer.o0()
                    }
                    z0.d_2.X(l1.i_2.e, timeRowMeasurePolicy, composer)
                    z0.d_2.X(l1.i_2.d, timeRowCurrentKey, composer)
                    if (composer.O || composer.Q() != timeRowCompositeKey) {
                        P6.a_2.r(timeRowCompositeKey, composer, timeRowCompositeKey, setCompositeKey)
                    }
                    z0.d_2.X(l1.i_2.c, timeRowModifierChain, composer)
                    val timeTextStyle = u1.J_2.a(
                        AppTheme.toTextStyle(AppTheme.typography().body), AppColors.labelText, 0L, null, null, 0L, 0, 0L, null, null, 16777214
                    )
                    val timeTextColor = AppColors.chipBackground
                    val timeTextVerticalPaddingModifier = P6.a_2.i(
                        8f, a_2.b(M0.l.a, timeTextColor, m0.e_2.a(8f)), composer, 1761971056
                    )
                    val scopeChanged = composer.i(host)
                    val launcherChanged = composer.g(launcher)
                    val confirmChanged = composer.g(onConfirm)
                    var clickAction = composer.Q()
                    if (scopeChanged or launcherChanged or confirmChanged || clickAction == z0.m_2.a) {
                        // Argument 4 distinguishes this confirm action from kind 0's 1. The
                        // recreation rule is the same: any of the three checks true, or the stored
                        // value equal to `z0.m_2.a`.
                        clickAction = DispatchTaskWithCallback(4, host as Dc.e_2, onConfirm, launcher)
                        composer.l0(clickAction)
                    }
                    composer.r(false)
                    val labelModifier = c_2.k(a_2.g(timeTextVerticalPaddingModifier, false, null, clickAction as Function0<Unit>, 7), 12f, 8f)
                    val keyboardOptions = F1.i_2(3)
                    w0.p3.b(
                        label, labelModifier, 0L, 0L, null, null, null, 0L, null, keyboardOptions, 0L, 2,
                        false, 1, 0, null, timeTextStyle, composer, 0, 3120, 54780
                    )
                    // Safe by construction only because the state constructor stores
                    // `valueStateLocal` here and sets `kind` to 1. The generic argument is
                    // unchecked at runtime, so a non-`String` value fails at the `as String` below
                    // instead.
                    val holderState = holder as z0.V_2<String>
                    val stateValue = holderState.value as String
                    val displayText = if (stateValue.isEmpty()) defaultText else stateValue
                    val displayTextStyle = u1.J_2.a(
                        AppTheme.toTextStyle(AppTheme.typography().body), AppColors.valueText, 0L, null, null, 0L, 0, 0L, null, null, 16777214
                    )
                    val displayTextVerticalPaddingModifier = P6.a_2.i(
                        8f, a_2.b(M0.l.a, timeTextColor, m0.e_2.a(8f)), composer, 1762005337
                    )
                    val displayClickScopeChanged = composer.i(host)
                    val displayClickLauncherChanged = composer.g(launcher)
                    var displayClickAction = composer.Q()
                    if (displayClickScopeChanged or displayClickLauncherChanged || displayClickAction == z0.m_2.a) {
                        // Captures only `host` and `launcher` with argument 8, mirroring kind 0's
                        // argument 2.
                        displayClickAction = DispatchTask(host as Dc.e_2, launcher, 8)
                        composer.l0(displayClickAction)
                    }
                    composer.r(false)
                    val displayModifier = c_2.k(a_2.g(displayTextVerticalPaddingModifier, false, null, displayClickAction as Function0<Unit>, 7), 12f, 8f)
                    val displayTextKeyboardOptions = F1.i_2(3)
                    w0.p3.b(
                        displayText, displayModifier, 0L, 0L, null, null, null, 0L, null,
                        displayTextKeyboardOptions, 0L, 2, false, 1, 0, null, displayTextStyle,
                        composer, 0, 3120, 54780
                    )
                    composer.r(true)
                    composer.r(true)
                    w0.C0_2.b(d_2.a, 1f, T0.J_2.d(4280624421L), composer, 438, 0)
                    val timeFormat = TimeFormat.CLOCK_12H
                    // The state must hold a `Triple`. First and second are accepted as any
                    // `Number` and truncated with `toInt()`, and third must be a `String`. For
                    // example, `Triple(7, 45, "PM")` becomes `Time(7, 45, "PM")`, and `Triple(7L,
                    // 45L, "AM")` also works.
                    val timeStateHolder = timeState.value as Triple<*, *, *>
                    val hour = (timeStateHolder.first as Number).toInt()
                    val minute = (timeStateHolder.second as Number).toInt()
                    val amPm = timeStateHolder.third as String
                    val timeObj = Time(hour, minute, amPm)
                    composer.b0(1332501545)
                    val onTimeSelectedChanged = composer.i(dialogController)
                    val valueStateChanged = composer.g(valueState)
                    var onTimeSelectedCallback = composer.Q()
                    if (onTimeSelectedChanged or valueStateChanged || onTimeSelectedCallback == z0.m_2.a) {
                        // Here the callback captures `valueState` rather than `timeState`, with
                        // argument 1, so the displayed `holder` text and the state passed to the
                        // picker callback are two different objects.
                        onTimeSelectedCallback = TimePickerCallback(dialogController, valueState, 1)
                        composer.l0(onTimeSelectedCallback)
                    }
                    composer.r(false)
                    TimePickers.timePicker(0, true, timeFormat, timeObj, 24, onTimeSelectedCallback as Function3<Any?, Any?, Any?, Any?>, true, composer, 1597872, 1)
                    // Final `composer.r(true)` of this branch, after the picker, balancing the
                    // column block opened at its start.
                    composer.r(true)
                }
                return Unit
            }
        }
    }
}
