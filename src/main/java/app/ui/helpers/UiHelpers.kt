/*
 * Collects shared helpers in one companion object. One group builds and clamps Compose layout
 * `Constraints` and packs them into a `Long`: `createConstraints` checks the bounds, and
 * `packConstraints` lays out the bit fields using `constraintBitsFor`. Another group,
 * `computeBreakIndex`, scores six running cost columns character by character with the small
 * character tests and `findMinimumRaggedIndex`, then picks a column index. Smaller helpers handle
 * Facebook access tokens, Firestore index segment matching, edge-effect calls that differ by API
 * level, and array slices. The rest are Compose screens and sheets that keep local visibility
 * flags in step with `SheetState` through `LaunchedEffect` blocks.
 */
@file:OptIn(ExperimentalMaterial3Api::class)
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.ui.helpers

import android.Manifest
import android.content.Context
import android.os.Build
import android.widget.EdgeEffect
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.material.icons.filled.Check
import androidx.compose.material.icons.filled.Search
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.FloatingActionButton
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.SheetState
import androidx.compose.material3.SheetValue
import androidx.compose.material3.SmallFloatingActionButton
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TextField
import androidx.compose.material3.TextFieldDefaults
import androidx.compose.material3.pulltorefresh.PullToRefreshContainer
import androidx.compose.material3.pulltorefresh.rememberPullToRefreshState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.mutableLongStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draganddrop.DragAndDropModifierNode
import androidx.compose.ui.draw.clip
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.node.requireLayoutNode
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.font.createFontFamilyResolver
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import androidx.fragment.app.S_2
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavHostController
import buttons.CreateEventButton
import com.facebook.AccessToken
import com.facebook.AccessTokenManager
import com.facebook.AccessTokenSource
import com.facebook.FacebookException
import com.facebook.internal.Utility
import com.google.firebase.firestore.core.FieldFilter
import com.google.firebase.firestore.core.OrderBy
import com.google.firebase.firestore.model.FieldIndex
import config.ConfigStore
import events.EventListViewModel
import home.HomeViewModel
import image.RemoteImage
import java.text.SimpleDateFormat
import java.util.Arrays
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import java.util.concurrent.Executor
import kotlin.math.ceil
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import layout.AppScaffold
import modifiers.clickableWithInterval
import org.json.JSONObject
import profile.ProfileMenuAction
import profile.ProfileMenuItem
import profile.ProfileViewModel
import schedule.ScheduleViewModel
import sheets.PovBottomSheet
import tasks.TaskExecutor
import theme.AppColors
import theme.AppTypography as AppTextStyles

/**
 * Nothing in the companion touches instance state, so the companion helpers can be called without
 * a subclass; only the five abstract writers at the bottom need one.
 */
abstract class UiHelpers {
    companion object {
        /**
         * These four mutable statics start as null and are shared process-wide; any reader has to
         * handle null until something assigns them.
         */
        @JvmStatic
        var defaultScope: TaskExecutor? = null

        @JvmStatic
        var viewModelScope: TaskExecutor? = null

        @JvmStatic
        var configStore: ConfigStore? = null

        @JvmStatic
        var executor: Executor? = null

        /**
         * Joins elements with no prefix or suffix, so an empty list gives "" and a one-element
         * list gives that element alone. For example, [1, 2, 3] with the default separator gives
         * "1, 2, 3".
         */
        @JvmStatic
        fun <T> joinToString(
            list: List<T>,
            separator: CharSequence = ", ",
            transform: ((T) -> CharSequence)? = null
        ): String {
            val prefix: CharSequence = ""
            val postfix: CharSequence = ""
            val sb: StringBuilder = StringBuilder()
            sb.append(prefix)
            var count = 0
            // `count` is incremented before the test, so the separator goes before every element
            // except the first.
            for (index in list.indices) {
                val element = list[index]
                if (++count > 1) {
                    sb.append(separator)
                }
                when {
                    transform != null -> sb.append(transform(element))
                    // A null element reaches `StringBuilder.append(CharSequence?)`, which writes
                    // the text "null". A non-null `transform` takes precedence over this branch
                    // and sees nulls itself.
                    element == null || element is CharSequence -> sb.append(element as CharSequence?)
                    element is Char -> sb.append(element)
                    else -> sb.append(element.toString())
                }
            }
            sb.append(postfix)

            return sb.toString()
        }

        /**
         * Rounds every entry of [badness] up into [startCounts] and marks in [raggedCounts] the entries that
         * share the smallest rounded value, which is returned.
         */
        @JvmStatic
        fun findMinimumRaggedIndex(badness: FloatArray, startCounts: IntArray, raggedCounts: ByteArray): Int {
            // The loop resets the marks whenever a smaller value appears, so only ties for the
            // final minimum stay marked. Starting with a clean array stops marks from a previous
            // call from leaking through.
            Arrays.fill(raggedCounts, 0.toByte())
            var bestMaybe = Int.MAX_VALUE
            // Exactly six entries are read and written, so all three arrays need a length of at
            // least 6. For example, badness {1.5, 2, 2, 0, 2, 2.25} becomes counts {2, 2, 2, 0, 2,
            // 3}, marks only index 3, and returns 0.
            for (i in 0..5) {
                val x = ceil(badness[i]).toInt()
                startCounts[i] = x
                if (bestMaybe > x) {
                    Arrays.fill(raggedCounts, 0.toByte())
                    bestMaybe = x
                }
                if (bestMaybe == x) {
                    raggedCounts[i]++
                }
            }
            return bestMaybe
        }

        @JvmStatic
        fun currentAccessToken(): AccessToken? {
            return AccessTokenManager.getInstance().currentAccessToken
        }

        @JvmStatic
        fun getEdgeDistance(effect: EdgeEffect): Float {
            // `EdgeEffect.getDistance` exists only from API 31. On older releases the stretch
            // distance is reported as 0.
            return if (Build.VERSION.SDK_INT >= 31) {
                effect.distance
            } else 0.0f
        }

        @JvmStatic
        fun Char.throwIllegalCharacter() {
            // `Char` codes fit in 16 bits, so the hex string is 1–4 digits and the substring pads
            // it to exactly four. For example, code 0xE9 gives "e9", which becomes "00e9".
            val hexCode = Integer.toHexString(code)
            val zeros = "0000".substring(0, 4 - hexCode.length)
            throw IllegalArgumentException("Illegal character: ${this} (0x$zeros$hexCode)")
        }

        @JvmStatic
        fun isCurrentTokenValid(): Boolean {
            val accessToken: AccessToken? = AccessTokenManager.getInstance().currentAccessToken
            // The token counts as valid while the current time is not after `expires`, so a token
            // whose expiry equals the current instant still passes. No stored token means false.
            return accessToken != null && !Date().after(accessToken.expires)
        }

        @JvmStatic
        fun isAsciiDigit(c: Char): Boolean = c in '0'..'9'

        /**
         * Tests only the range U+0080–U+00FF. `computeBreakIndex` charges this range extra in most
         * columns.
         */
        @JvmStatic
        fun isFullWidth(c: Char): Boolean = c in '\u0080'..'\u00FF'

        /**
         * Only uppercase letters count here, together with digits, space and the three listed
         * marks.
         */
        @JvmStatic
        fun isAlphanumericOrSymbol(c: Char): Boolean =
            c == '\r' || c == '*' || c == '>' || c == ' ' || c in '0'..'9' || c in 'A'..'Z'

        /**
         * Returns the lazy iterator from Kotlin's sequence builder. The block runs only as far as
         * needed to produce each requested element.
         */
        @JvmStatic
        fun <T> buildFromBlock(block: suspend SequenceScope<T>.() -> Unit): Iterator<T> = iterator(block)

        /**
         * Passes the mode through unchanged. The `when` covers all three enum constants, so no
         * other branch is needed.
         */
        @JvmStatic
        fun <T> createStateHolder(
            mode: LazyThreadSafetyMode,
            initializer: () -> T
        ): Lazy<T> = when (mode) {
            LazyThreadSafetyMode.SYNCHRONIZED -> lazy(LazyThreadSafetyMode.SYNCHRONIZED, initializer)
            LazyThreadSafetyMode.PUBLICATION -> lazy(LazyThreadSafetyMode.PUBLICATION, initializer)
            LazyThreadSafetyMode.NONE -> lazy(LazyThreadSafetyMode.NONE, initializer)
        }

        /**
         * The one-argument `lazy` uses the synchronized mode, so the initializer runs at most once
         * even with several threads.
         */
        @JvmStatic
        fun <T> createLazyInitializer(
            initializer: () -> T
        ): Lazy<T> =
            lazy(initializer)

        /**
         * Looks ahead in [text] from [currentIndex] and returns the index (0 to 5) of the cheapest
         * column to continue with, given that [currentColumn] is the one in use.
         */
        @JvmStatic
        fun computeBreakIndex(text: CharSequence, currentIndex: Int, currentColumn: Int): Int {
            // With nothing left to read, staying on the current column is the answer.
            if (currentIndex >= text.length) {
                return currentColumn
            }
            val badness: FloatArray
            // The current column starts at 0 and the others start with a switching charge. From
            // column 0 the others begin at 1 (column 5 at 1.25); from any other column every other
            // column begins 1 higher, so 0 starts at 1.
            if (currentColumn == 0) {
                badness = floatArrayOf(0f, 1f, 1f, 1f, 1f, 1.25f)
            } else {
                badness = floatArrayOf(1f, 2f, 2f, 2f, 2f, 2.25f)
                badness[currentColumn] = 0f
            }

            // Each pass consumes one character, so the loop always reaches the end-of-text branch
            // unless an earlier decision returns first.
            var charsProcessed = 0
            while (true) {
                // At the end of the text the cheapest column is chosen. Column 0 wins whenever it
                // ties the minimum. Otherwise a sole minimum is checked in the order 5, 4, 2, 3.
                if (currentIndex + charsProcessed == text.length) {
                    val raggedCounts = ByteArray(6)
                    val startCounts = IntArray(6)
                    val bestMaybe = findMinimumRaggedIndex(badness, startCounts, raggedCounts)
                    var raggedSum = 0
                    for (i in 0..5) {
                        raggedSum += raggedCounts[i]
                    }
                    if (startCounts[0] == bestMaybe) {
                        return 0
                    }
                    if (raggedSum == 1 && raggedCounts[5] > 0) {
                        return 5
                    }
                    if (raggedSum == 1 && raggedCounts[4] > 0) {
                        return 4
                    }
                    if (raggedSum == 1 && raggedCounts[2] > 0) {
                        return 2
                    }
                    if (raggedSum == 1 && raggedCounts[3] > 0) {
                        return 3
                    }
                    // Any remaining tie among columns 1–5 falls back to column 1.
                    return 1
                }
                val c = text[currentIndex + charsProcessed]
                charsProcessed++
                if (isAsciiDigit(c)) {
                    badness[0] += 0.5f
                } else if (isFullWidth(c)) {
                    badness[0] = ceil(badness[0]) + 2
                } else {
                    badness[0] = ceil(badness[0]) + 1
                }
                // Columns 1 and 2 charge two thirds of a unit for space and digits. Column 1
                // extends the cheap rate to uppercase letters and column 2 to lowercase letters;
                // other characters cost 4/3, and the high range costs 8/3.
                if (c == ' ' || c in '0'..'9' || c in 'A'..'Z') {
                    badness[1] += 0.6666667f
                } else if (isFullWidth(c)) {
                    badness[1] += 2.6666667f
                } else {
                    badness[1] += 1.3333334f
                }
                if (c == ' ' || c in '0'..'9' || c in 'a'..'z') {
                    badness[2] += 0.6666667f
                } else if (isFullWidth(c)) {
                    badness[2] += 2.6666667f
                } else {
                    badness[2] += 1.3333334f
                }
                // Column 3 is cheap (2/3) only for the characters accepted by
                // `isAlphanumericOrSymbol`. Every other character costs over three units.
                if (isAlphanumericOrSymbol(c)) {
                    badness[3] += 0.6666667f
                } else if (isFullWidth(c)) {
                    badness[3] += 4.3333335f
                } else {
                    badness[3] += 3.3333333f
                }
                // Column 4 charges 0.75 for the contiguous range from space through '^'. That
                // range includes uppercase letters and most ASCII punctuation but no lowercase
                // letters.
                if (c in ' '..'^') {
                    badness[4] += 0.75f
                } else if (isFullWidth(c)) {
                    badness[4] += 4.25f
                } else {
                    badness[4] += 3.25f
                }
                // Column 5 charges a flat unit per character, whatever the character is.
                badness[5] += 1f

                // Early decisions are allowed only after at least four characters. For "1234" from
                // column 0 the costs become {2.0, 3.67, 3.67, 3.67, 4.0, 5.25}, which rounds to
                // {2, 4, 4, 4, 4, 6}. Column 0 is strictly below all others, so the method returns
                // 0.
                if (charsProcessed >= 4) {
                    val startCounts = IntArray(6)
                    val raggedCounts = ByteArray(6)
                    findMinimumRaggedIndex(badness, startCounts, raggedCounts)
                    var raggedSum = 0
                    for (i in 0..5) {
                        raggedSum += raggedCounts[i]
                    }
                    val firstCount = startCounts[0]
                    val lastCount = startCounts[5]
                    if (firstCount < lastCount && firstCount < startCounts[1] && firstCount < startCounts[2] &&
                        firstCount < startCounts[3] && firstCount < startCounts[4]
                    ) {
                        return 0
                    }
                    // Column 5 is taken when it is strictly cheaper than column 0, or when none of
                    // columns 1–4 reaches the rounded minimum.
                    if (lastCount < firstCount ||
                        raggedCounts[1] + raggedCounts[2] + raggedCounts[3] + raggedCounts[4] == 0
                    ) {
                        return 5
                    }
                    // A sole minimum at column 4, 2 or 3 returns that column. A sole minimum at
                    // column 1 falls through to the stricter margin test below.
                    if (raggedSum == 1 && raggedCounts[4] > 0) {
                        return 4
                    }
                    if (raggedSum == 1 && raggedCounts[2] > 0) {
                        return 2
                    }
                    if (raggedSum == 1 && raggedCounts[3] > 0) {
                        return 3
                    }
                    // Column 1 must beat columns 0, 5, 4 and 2 by more than one unit. It wins
                    // outright if it is below column 3. If it ties column 3, a further scan
                    // decides, and if neither holds, reading continues.
                    val bZero = startCounts[1]
                    if (bZero + 1 < firstCount && bZero + 1 < lastCount && bZero + 1 < startCounts[4] && bZero + 1 < startCounts[2]) {
                        val iiZero = startCounts[3]
                        if (bZero < iiZero) {
                            return 1
                        }
                        // The scan starts at `currentIndex + charsProcessed + 1` and walks over
                        // characters that `isAlphanumericOrSymbol` accepts. Meeting '\r', '*' or
                        // '>' there picks column 3. Hitting any other character or the end of the
                        // text picks column 1.
                        if (bZero == iiZero) {
                            var index = currentIndex + charsProcessed + 1
                            while (index < text.length) {
                                val next = text[index]
                                if (next == '\r' || next == '*' || next == '>') {
                                    return 3
                                }
                                if (!isAlphanumericOrSymbol(next)) {
                                    break
                                }
                                index++
                            }
                            return 1
                        }
                    }
                }
            }
        }

        @JvmStatic
        fun matchesArrayFilter(
            arrayFilter: FieldFilter?,
            filter: FieldIndex.Segment
        ): Boolean {
            // A missing filter or a different field never matches the segment.
            if (arrayFilter == null) return false
            if (arrayFilter.field != filter.fieldPath) return false
            val isArrayOperator = (arrayFilter.operator == FieldFilter.Operator.ARRAY_CONTAINS
                    || arrayFilter.operator == FieldFilter.Operator.ARRAY_CONTAINS_ANY
                    )
            // A CONTAINS segment matches only the two array-contains operators. Any other segment
            // kind matches only non-array operators.
            return (filter.kind == FieldIndex.Segment.Kind.CONTAINS) == isArrayOperator
        }

        @JvmStatic
        fun matchesFilter(filter: OrderBy, index: FieldIndex.Segment): Boolean {
            if (filter.field != index.fieldPath) return false
            // `&&` binds tighter than `||`, so this reads as "both ascending or both descending".
            // Any other kind/direction pair gives false.
            return index.kind == FieldIndex.Segment.Kind.ASCENDING &&
                    filter.direction == OrderBy.Direction.ASCENDING ||
                    index.kind == FieldIndex.Segment.Kind.DESCENDING &&
                    filter.direction == OrderBy.Direction.DESCENDING
        }

        @JvmStatic
        fun multiplyAlpha(color: Color, alpha: Float): Color {
            // NaN or a factor of at least 1 leaves the color unchanged. For example, alpha 0.8
            // times 0.5 gives 0.4.
            if (alpha.isNaN() || alpha >= 1.0f) return color
            return color.copy(alpha = color.alpha * alpha)
        }

        @JvmStatic
        fun offsetConstraints(
            offsetWidth: Int = 0,
            constraints: Constraints,
            offsetHeight: Int = 0
        ): Long {
            // Offsets are added to each bound and negative results clamp to 0. For example, width
            // 10..100 with `offsetWidth` -20 becomes 0..80.
            val minWidth =
                (constraints.minWidth + offsetWidth).let {
                    if (it < 0)
                        0
                    else
                        it
                }
            // An unbounded maximum (`Int.MAX_VALUE`) stays unbounded, because adding an offset to
            // it could overflow.
            val maxWidth =
                constraints.maxWidth
                    .let { if (it != Int.MAX_VALUE) (it + offsetWidth).let { if (it < 0) 0 else it } else it }
            val minHeight =
                (constraints.minHeight + offsetHeight).let {
                    if (it < 0)
                        0
                    else
                        it
                }
            val maxHeight =
                constraints.maxHeight
                    .let {
                        if (it != Int.MAX_VALUE) (it + offsetHeight).let { if (it < 0) 0 else it } else it }
            // The adjusted bounds pass through the same `require` checks as any other constraints
            // before packing.
            return createConstraints(
                minWidth,
                maxWidth,
                minHeight,
                maxHeight
            )
        }

        @JvmStatic
        fun pullEdgeEffect(effect: EdgeEffect, deltaDistance: Float, displacement: Float): Float {
            // From API 31 `onPullDistance` reports how much of the delta it consumed. Older
            // releases only have `onPull`, so the full `deltaDistance` is reported as consumed.
            return if (Build.VERSION.SDK_INT >= 31) {
                effect.onPullDistance(
                    deltaDistance,
                    displacement
                )
            } else {
                effect.onPull(
                    deltaDistance,
                    displacement
                )
                deltaDistance
            }
        }

        @JvmStatic
        fun <E> clearRange(array: Array<E?>, fromIndex: Int, toIndex: Int) {
            // Nulls the half-open range [fromIndex, toIndex). Does nothing when `fromIndex >=
            // toIndex`, and throws if the range exceeds the array.
            var index = fromIndex
            while (index < toIndex) {
                array[index++] = null
            }
        }

        @Composable
        @JvmStatic
        fun ActionButtonsRow(
            discardAction: () -> Unit,
            confirmAction: () -> Unit
        ) {
            // `discardAction` runs in the launcher's result callback, so it fires when the
            // launched activity returns, not at the moment of the click.
            val launcher = rememberLauncherForActivityResult(S_2(false, 3)) { discardAction() }
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .background(Color.Black, RectangleShape)
                    .padding(top = 20.dp, bottom = 16.dp)
                    .padding(horizontal = 20.dp),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // The left circle launches with a null input. The right circle calls
                // `confirmAction` straight away.
                Box(
                    modifier = Modifier
                        .size(48.dp)
                        .background(AppColors.ButtonBackground, CircleShape)
                        .clip(CircleShape)
                        .clickable { launcher.launch(null) },
                    contentAlignment = Alignment.Center
                ) {
                    Image(
                        painter = painterResource(2131231077),
                        contentDescription = null,
                        modifier = Modifier.size(24.dp)
                    )
                }

                Text(
                    text = stringResource(2131886238),
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                    style = AppTextStyles.typography().headlineLarge.copy(color = AppColors.PrimaryText)
                )

                Box(
                    modifier = Modifier
                        .size(48.dp)
                        .background(AppColors.ButtonBackground, CircleShape)
                        .clip(CircleShape)
                        .clickable { confirmAction() },
                    contentAlignment = Alignment.Center
                ) {
                    Image(
                        painter = painterResource(2131231067),
                        contentDescription = null,
                        modifier = Modifier
                            .size(24.dp)
                            .padding(4.dp)
                    )
                }
            }
        }

        @JvmStatic
        fun maxRepresentableSize(size: Int) = when {
            // The smaller this dimension's field, the more room is left for the other one, and
            // each limit is 2^n − 2 for the n bits remaining. For example, a size of 5000 uses 13
            // bits, which leaves 18 bits, so the limit is 262142.
            size < 8191 -> 262142
            size < 32767 -> 65534
            size < 65535 -> 32766
            size < 262143 -> 8190
            else -> throw IllegalArgumentException("Can't represent a size of $size in Constraints")
        }

        /**
         * Picks the field width for a value. The four real widths pair up to 31 bits (13+18,
         * 15+16). The 255 result for oversized values makes any sum exceed 31, so
         * `packConstraints` rejects it.
         */
        @JvmStatic
        fun constraintBitsFor(size: Int): Int =
            if (size < 8191) 13 else if (size < 32767) 15 else if (size < 65535) 16 else if (size < 262143) 18 else 255

        @JvmStatic
        fun Array<Any?>.arrayRangeEquals(start: Int, count: Int, other: List<Any?>): Boolean {
            // The caller must keep `start + count` within this array. Elements are compared with
            // `equals`.
            if (count != other.size) {
                return false
            }
            for (index in 0 until count) {
                if (this[start + index] != other[index]) {
                    return false
                }
            }

            return true
        }

        @JvmStatic
        fun Array<out Any?>.arrayRangeToString(
            start: Int,
            count: Int,
            other: Collection<*>
        ): String {
            // The capacity is only a size estimate, and the builder still grows as needed.
            val sb: StringBuilder = StringBuilder(2 + count * 3)
            sb.append("[")
            for (index in 0 until count) {
                if (index > 0) sb.append(", ")
                val element = this[start + index]
                // When an element is the collection itself, a placeholder is printed instead, so a
                // self-referencing collection does not recurse endlessly in `toString`.
                sb.append(if (element === other) "(this Collection)" else element)
            }
            sb.append("]")
            return sb.toString()
        }

        @Composable
        @JvmStatic
        fun <T> collectAsLifecycleState(
            stateFlow: StateFlow<T>
        ): State<T> {
            // Collection follows the composition's lifecycle owner and pauses below the library's
            // default minimum state of STARTED.
            return stateFlow.collectAsStateWithLifecycle()
        }

        @JvmStatic
        fun constrainSizeToBounds(constraints: Constraints, size: IntSize): IntSize {
            // Each axis is clamped separately. For example, 500x20 within width 0..300 and height
            // 50..100 gives 300x50.
            return IntSize(
                size.width.coerceIn(constraints.minWidth, constraints.maxWidth),
                size.height.coerceIn(constraints.minHeight, constraints.maxHeight)
            )
        }

        @JvmStatic
        fun constrainConstraints(constraints: Constraints, other: Constraints): Long {
            // Clamps every bound of `other` into the matching range of `constraints`, so the
            // result never allows more than either input.
            return createConstraints(
                other.minWidth.coerceIn(constraints.minWidth, constraints.maxWidth),
                other.maxWidth.coerceIn(constraints.minWidth, constraints.maxWidth),
                other.minHeight.coerceIn(constraints.minHeight, constraints.maxHeight),
                other.maxHeight.coerceIn(constraints.minHeight, constraints.maxHeight)
            )
        }

        @JvmStatic
        fun constrainHeight(height: Int, constraints: Constraints): Int =
            height.coerceIn(constraints.minHeight, constraints.maxHeight)

        @JvmStatic
        fun constrainWidth(width: Int, constraints: Constraints): Int =
            width.coerceIn(constraints.minWidth, constraints.maxWidth)

        @JvmStatic
        fun packConstraints(
            minWidth: Int,
            maxWidth: Int,
            minHeight: Int,
            maxHeight: Int
        ): Long {
            // An unbounded maximum does not need bits, so the minimum decides how wide that
            // dimension's field must be.
            val heightValue = if (maxHeight == Int.MAX_VALUE) minHeight else maxHeight
            val heightBits = constraintBitsFor(heightValue)
            val widthValue = if (maxWidth == Int.MAX_VALUE) minWidth else maxWidth
            val widthBits = constraintBitsFor(widthValue)
            // The two fields must fit together in 31 bits, for example 13 for width and 18 for
            // height.
            if (heightBits + widthBits > 31) {
                throw IllegalArgumentException(
                    "Can't represent a width of $widthValue and height of $heightValue in Constraints"
                )
            }

            // Max values are stored plus one so that 0 means unbounded
            val widthPlusOne = maxWidth + 1
            // For `Int.MAX_VALUE`, adding one wraps to `Int.MIN_VALUE`. Shifting right by 31 then
            // gives -1, its inverse is 0, and the mask yields 0. For any other non-negative value
            // the mask is all ones and the value passes through.
            val maxWidthValue = widthPlusOne and (widthPlusOne shr 31).inv()
            val heightPlusOne = maxHeight + 1
            val maxHeightValue = heightPlusOne and (heightPlusOne shr 31).inv()

            // After the bit check `widthBits` can only be 13, 15, 16 or 18, and each maps to a
            // 2-bit tag stored in bits 0–1.
            val focus = when (widthBits) {
                13 -> 0
                18 -> 3
                15 -> 1
                16 -> 2
                else -> 0
            }
            // The tags 0, 1, 2 and 3 give offsets 0, 2, 3 and 5. Added to 15, these put
            // `minHeight` at bit 2 + `widthBits`, right after `minWidth`.
            val minHeightOffset = ((focus and 2) shr 1) * 3 + ((focus and 1) shl 1)

            // The layout is: tag at bits 0–1, `minWidth` from bit 2, `minHeight` after it, the max
            // width from bit 33, and the max height at 33 + `widthBits`. For example, (0, 100, 0,
            // unbounded) packs to 101 shl 33.
            return (maxWidthValue.toLong() shl 33) or
                    (focus.toLong() or (minWidth.toLong() shl 2)) or
                    (minHeight.toLong() shl (minHeightOffset + 15)) or
                    (maxHeightValue.toLong() shl (minHeightOffset + 46))
        }

        @JvmStatic
        fun createConstraints(
            minWidth: Int,
            maxWidth: Int,
            minHeight: Int,
            maxHeight: Int
        ): Long {
            // These checks are the only validation before packing. Calling `packConstraints`
            // directly skips them.
            require(maxWidth >= minWidth) { "maxWidth($maxWidth) must be >= than minWidth($minWidth)" }
            require(maxHeight >= minHeight) { "maxHeight($maxHeight) must be >= than minHeight($minHeight)" }
            require(minWidth >= 0 && minHeight >= 0) { "minWidth($minWidth) and minHeight($minHeight) must be >= 0" }
            return packConstraints(
                minWidth,
                maxWidth,
                minHeight,
                maxHeight
            )
        }

        @JvmStatic
        fun createConstraintsOrDefault(
            maxWidth: Int,
            maxHeight: Int,
            options: Int
        ): Long {
            // Both minimums are 0. Option bit 2 makes the width unbounded and bit 8 makes the
            // height unbounded, so options = 10 frees both axes.
            return createConstraints(
                0,
                if (options and 2 != 0) Int.MAX_VALUE else maxWidth,
                0,
                if (options and 8 != 0) Int.MAX_VALUE else maxHeight
            )
        }

        @Composable
        @JvmStatic
        fun HomeScreen(
            navController: NavHostController,
            eventListViewModel: EventListViewModel,
            viewModel: HomeViewModel,
            onSendEvent: (Any) -> Unit,
            onInstantPOV: () -> Unit,
            onTapScanQR: () -> Unit,
            isShowQRCodeBottomSheet: (Boolean) -> Unit,
            onEdit: (Any) -> Unit
        ) {
            val scope = rememberCoroutineScope()
            val density = LocalDensity.current
            // Both sheet states start hidden and accept every value change. Because they are
            // remembered, they survive recomposition but are rebuilt if this screen leaves
            // composition.
            val sheetState = remember { SheetState(true, density, SheetValue.Hidden, { true }, false) }
            val homeState = viewModel.uiState.collectAsState()
            val eventListState = eventListViewModel.uiState.collectAsState()
            val showSheet = remember { mutableStateOf(false) }
            val eventSent = remember { mutableStateOf(false) }
            // Keyed on the flag itself, so a new empty/non-empty value from the event list
            // replaces any local change.
            val isEmpty = remember(eventListState.value.isEmpty) { mutableStateOf(eventListState.value.isEmpty) }
            val showPovSheet = remember { mutableStateOf(false) }
            // The keys include three home-state values, yet the state is seeded only from the
            // event list. Any change to those values therefore rebuilds the same list.
            val eventItems = remember(
                eventListState.value.events,
                homeState.value.participants,
                homeState.value.events,
                homeState.value.invitations
            ) { mutableStateOf(eventListState.value.events) }
            val currentEvents = rememberUpdatedState(homeState.value.events)
            val currentInvitations = rememberUpdatedState(homeState.value.invitations)
            val povSheetState = remember { SheetState(true, density, SheetValue.Hidden, { true }, false) }

            // The flag drives the sheet, and the next effect resets the flag when the sheet is
            // hidden by other means, so the two stay in step.
            LaunchedEffect(showSheet.value) {
                if (showSheet.value) sheetState.show() else sheetState.hide()
            }
            LaunchedEffect(sheetState.isVisible) {
                if (!sheetState.isVisible) showSheet.value = false
            }
            // Opening is driven by the flag. The hide path runs through the sheet callbacks, and
            // the effect below clears the flag so that `PovBottomSheet` leaves composition.
            LaunchedEffect(showPovSheet.value) {
                if (showPovSheet.value) scope.launch { povSheetState.show() }
            }
            LaunchedEffect(povSheetState.isVisible) {
                if (!povSheetState.isVisible) showPovSheet.value = false
            }

            AppScaffold(
                floatingActionButton = {
                    Column(horizontalAlignment = Alignment.CenterHorizontally) {
                        SmallFloatingActionButton(onClick = { onTapScanQR() }) {
                            Icon(Icons.Filled.Search, contentDescription = null)
                        }
                        // Setting only the flag is enough, because the effects above and the `if`
                        // block below turn it into a visible sheet.
                        FloatingActionButton(onClick = { showPovSheet.value = true }) {
                            Icon(Icons.Filled.Add, contentDescription = null)
                        }
                    }
                },
                content = { innerPadding ->
                    if (isEmpty.value) {
                        // Shown when the event list is empty. The prompt's button asks the host to
                        // open the QR code sheet.
                        Box(modifier = Modifier.padding(innerPadding)) {
                            EventCreatePrompt(createEventAction = { isShowQRCodeBottomSheet(true) })
                        }
                    } else {
                        LazyColumn(
                            modifier = Modifier
                                .fillMaxSize()
                                .padding(innerPadding)
                        ) {
                            // Each row renders the item's `toString()` and hands the item itself
                            // to `onEdit` when tapped.
                            items(eventItems.value) { item ->
                                Text(
                                    text = item.toString(),
                                    modifier = Modifier
                                        .fillMaxWidth()
                                        .clickable { onEdit(item) }
                                        .padding(20.dp),
                                    color = AppColors.PrimaryText
                                )
                            }
                        }
                    }
                }
            )

            // Sends the current home state once per entry into composition: the flag flips to
            // true, and the restarted effect then skips. Nothing saves the flag, so leaving and
            // re-entering composition sends again.
            LaunchedEffect(eventSent.value) {
                if (!eventSent.value) {
                    onSendEvent(viewModel.uiState.value)
                    eventSent.value = true
                }
            }

            // Every callback that closes the sheet starts `hide()` in a coroutine without waiting
            // for it. Navigation or `onInstantPOV` therefore runs while the sheet is still
            // animating out.
            if (showPovSheet.value) {
                PovBottomSheet(
                    povSheetState,
                    viewModel,
                    { scope.launch { povSheetState.hide() } },
                    onSendEvent,
                    {
                        scope.launch { povSheetState.hide() }
                        navController.navigateUp()
                    },
                    {
                        scope.launch { povSheetState.hide() }
                        onInstantPOV()
                    }
                )
            }
        }

        @Composable
        @JvmStatic
        fun RefreshableContainer(
            isRefreshing: Boolean,
            onRefresh: () -> Unit,
            modifier: Modifier,
            content: @Composable BoxScope.() -> Unit
        ) {
            val state = rememberPullToRefreshState()
            // The pull state receives nested scroll events from the content, which is what lets a
            // drag past the top start a refresh.
            Box(modifier = modifier.nestedScroll(state.nestedScrollConnection)) {
                Box(modifier = Modifier.fillMaxSize()) {
                    content()
                }
                // A refresh started by the user's pull calls `onRefresh` once. The effect leaves
                // composition when refreshing stops, so the next pull can run it again.
                if (state.isRefreshing) {
                    LaunchedEffect(true) {
                        onRefresh()
                    }
                }
                // The caller's flag keeps the indicator in step, including refreshes the caller
                // starts or ends itself.
                LaunchedEffect(isRefreshing) {
                    if (isRefreshing) state.startRefresh() else state.endRefresh()
                }
                PullToRefreshContainer(
                    state = state,
                    modifier = Modifier.align(Alignment.TopCenter)
                )
            }
        }

        /**
         * Despite the name, this returns a font family resolver built from the context.
         */
        @JvmStatic
        fun createImageLoader(context: Context) = createFontFamilyResolver(context)

        /**
         * `DataStore.edit` applies the transform as one atomic read-modify-write and returns the
         * preferences as they were written.
         */
        @JvmStatic
        suspend fun editPreferences(
            dataStore: DataStore<Preferences>,
            transform: suspend (MutablePreferences) -> Unit
        ): Preferences = dataStore.edit(transform)

        @JvmStatic
        fun createAccessTokenFromJson(jsonObject: JSONObject): AccessToken {
            // Only format versions up to 1 are read. A missing required key makes the `get*` calls
            // throw `JSONException`, and an unknown source name makes `valueOf` throw.
            if (jsonObject.getInt("version") > 1) {
                throw FacebookException("Unknown AccessToken serialization format.")
            }
            val token = jsonObject.getString("token")
            val expiresAt = Date(jsonObject.getLong("expires_at"))
            val permissionsArray = jsonObject.getJSONArray("permissions")
            val declinedPermissionsArray = jsonObject.getJSONArray("declined_permissions")
            // The optional keys have defaults: no expired permissions gives an empty list, a
            // missing access expiry becomes `Date(0)`, and a missing graph domain becomes null.
            val expiredPermissionsArray = jsonObject.optJSONArray("expired_permissions")
            val lastRefresh = Date(jsonObject.getLong("last_refresh"))
            val source = AccessTokenSource.valueOf(jsonObject.getString("source"))
            val applicationId = jsonObject.getString("application_id")
            val userId = jsonObject.getString("user_id")
            val dataAccessExpirationTime = Date(jsonObject.optLong("data_access_expiration_time", 0L))
            val graphDomain = jsonObject.optString("graph_domain", null)
            return AccessToken(
                token,
                applicationId,
                userId,
                Utility.jsonArrayToStringList(permissionsArray),
                Utility.jsonArrayToStringList(declinedPermissionsArray),
                if (expiredPermissionsArray == null) ArrayList() else Utility.jsonArrayToStringList(expiredPermissionsArray),
                source,
                expiresAt,
                lastRefresh,
                dataAccessExpirationTime,
                graphDomain
            )
        }

        /** Whether [position], in root coordinates, lies within the bounds of the attached [node]. */
        @JvmStatic
        fun containsPosition(node: DragAndDropModifierNode, position: Offset): Boolean {
            // Both the modifier node and its layout coordinates must be attached before a position
            // can be tested.
            if (!node.node.isAttached) return false
            val coordinates = node.requireLayoutNode().coordinates
            if (!coordinates.isAttached) return false
            val size = coordinates.size
            // The node's top-left corner is mapped into root coordinates so that it can be
            // compared directly with the root-space position.
            val topLeft = coordinates.localToRoot(Offset.Zero)
            val left = topLeft.x
            val top = topLeft.y
            val bottom = size.height + top
            val x = position.x
            // Edges count as inside. For example, a 100x50 node at (10, 20) contains (110, 70) but
            // not (111, 70).
            if (left <= x && x <= size.width + left) {
                val y = position.y
                return top <= y && y <= bottom
            }
            return false
        }

        @Composable
        @JvmStatic
        fun EventCreatePrompt(
            createEventAction: () -> Unit
        ) {
            val screenHeightDp = LocalConfiguration.current.screenHeightDp
            // The description is two spans with the same font and size. The first uses the
            // secondary text color and the second is white.
            val description = buildAnnotatedString {
                withStyle(
                    SpanStyle(
                        color = AppColors.SecondaryText,
                        fontSize = 14.sp,
                        fontWeight = FontWeight.Normal,
                        fontFamily = FontFamily(Font(2131296261)),
                        letterSpacing = (-0.5).sp
                    )
                ) {
                    append(stringResource(2131886518))
                }
                withStyle(
                    SpanStyle(
                        color = Color.White,
                        fontSize = 14.sp,
                        fontWeight = FontWeight.Normal,
                        fontFamily = FontFamily(Font(2131296261)),
                        letterSpacing = (-0.5).sp
                    )
                ) {
                    append(stringResource(2131886155))
                }
            }

            Column(
                modifier = Modifier
                    .padding(horizontal = 59.dp)
                    .fillMaxSize(),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // The top gap scales with screen height. For example, 14% of 800dp is 112dp.
                Image(
                    painter = painterResource(2131231104),
                    contentDescription = null,
                    modifier = Modifier
                        .padding(top = (screenHeightDp * 0.14f).dp, bottom = 32.dp)
                        .size(120.dp),
                    alignment = Alignment.Center,
                    contentScale = ContentScale.Fit
                )
                Text(
                    text = stringResource(2131886517),
                    modifier = Modifier.padding(top = 16.dp),
                    textAlign = TextAlign.Center,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                    style = AppTextStyles.typography().headlineSmall.copy(color = AppColors.PrimaryText)
                )
                // The styled description wraps to at most two lines and ends with an ellipsis
                // beyond that.
                Text(
                    text = description,
                    modifier = Modifier.padding(top = 8.dp, bottom = 16.dp),
                    textAlign = TextAlign.Center,
                    overflow = TextOverflow.Ellipsis,
                    softWrap = true,
                    maxLines = 2,
                    style = AppTextStyles.bold(
                        AppTextStyles.typography().bodyMedium.copy(color = AppColors.SecondaryText)
                    )
                )
                CreateEventButton(onClick = { createEventAction() })
            }
        }

        @Composable
        @JvmStatic
        fun ParticipantSelectionDialog(
            state: SheetState,
            participantNames: List<String>,
            selectedIndex: Int,
            onSelectAll: () -> Unit,
            onSelectItem: (Int) -> Unit,
            onDismiss: () -> Unit
        ) {
            val screenHeightDp = LocalConfiguration.current.screenHeightDp
            // The dismiss request is ignored, so swiping down or tapping outside never calls
            // `onDismiss`. Only the two selection paths below do.
            ModalBottomSheet(
                onDismissRequest = {},
                sheetState = state,
                containerColor = Color.Transparent,
                contentColor = Color.Transparent,
                dragHandle = null
            ) {
                // The sheet is capped at 70% of the screen height. Beyond that the list scrolls
                // inside the `LazyColumn`.
                Column(
                    modifier = Modifier
                        .fillMaxWidth()
                        .heightIn(max = (screenHeightDp * 0.7f).dp)
                        .background(
                            AppColors.ButtonBackground,
                            RoundedCornerShape(topStart = 20.dp, topEnd = 20.dp)
                        )
                        .padding(20.dp)
                ) {
                    // The check button selects everyone and closes the sheet, in that order.
                    IconButton(
                        onClick = {
                            onSelectAll()
                            onDismiss()
                        }
                    ) {
                        Icon(Icons.Filled.Check, contentDescription = null, tint = AppColors.PrimaryText)
                    }
                    LazyColumn {
                        // A row is highlighted only when its index equals `selectedIndex`, so an
                        // out-of-range value such as -1 highlights nothing.
                        itemsIndexed(participantNames) { index, name ->
                            Text(
                                text = name,
                                modifier = Modifier
                                    .fillMaxWidth()
                                    .clickable {
                                        onSelectItem(index)
                                        onDismiss()
                                    }
                                    .padding(vertical = 12.dp),
                                color = if (index == selectedIndex) AppColors.AccentText else AppColors.PrimaryText
                            )
                        }
                    }
                }
            }
        }

        @Composable
        @JvmStatic
        fun DateTimeField(
            state: SheetState,
            viewModel: ScheduleViewModel,
            initialDate: String,
            initialTime: String,
            onOpenDateBottomSheet: () -> Unit
        ) {
            val uiState = collectAsLifecycleState(viewModel.uiState)
            val scope = rememberCoroutineScope()
            // Keyed on the view model's selection, so a new selection from the model replaces the
            // local copy.
            val selectedTime = remember(uiState.value.selectedTime) {
                mutableStateOf(uiState.value.selectedTime)
            }
            val formattedTime = remember(selectedTime.value, uiState.value.event.startTime) {
                // Falls back to the event's start time when nothing is selected. A 10-digit value
                // is treated as seconds and scaled, while a 13-digit value is used as given.
                var t = selectedTime.value ?: uiState.value.event.startTime
                // Timestamps in seconds are converted to milliseconds
                if (t.toString().length == 10) {
                    t *= 1000
                }
                val date = Date(t)
                // The US locale keeps the hour and AM/PM markers in English, as in "3:05 PM". The
                // device's default time zone is applied.
                val format = SimpleDateFormat("h:mm a", Locale.US)
                format.timeZone = TimeZone.getDefault()
                mutableStateOf(format.format(date))
            }
            val selectedMillis = remember(uiState.value.event.startTime, selectedTime.value) {
                mutableLongStateOf(selectedTime.value ?: uiState.value.event.startTime)
            }
            // Reading through `derivedStateOf` means the click handler always sees the latest
            // value in `selectedMillis`.
            val selectedMillisValue = remember(selectedMillis) { derivedStateOf { selectedMillis.longValue } }

            // As with the participant sheet, outside taps and swipes are ignored. The sheet closes
            // only through the date row or through code holding `state`.
            ModalBottomSheet(
                onDismissRequest = {},
                sheetState = state,
                containerColor = Color.Transparent,
                contentColor = Color.Transparent,
                dragHandle = null
            ) {
                Column(
                    modifier = Modifier
                        .fillMaxWidth()
                        .background(
                            AppColors.ButtonBackground,
                            RoundedCornerShape(topStart = 20.dp, topEnd = 20.dp)
                        )
                        .padding(20.dp)
                ) {
                    Text(
                        text = initialDate,
                        modifier = Modifier.clickable {
                            // `hide()` is launched without waiting, so the date sheet callback
                            // runs while this sheet is still closing.
                            scope.launch { state.hide() }
                            onOpenDateBottomSheet()
                        },
                        color = AppColors.PrimaryText
                    )
                    Text(
                        text = formattedTime.value.ifEmpty { initialTime },
                        modifier = Modifier.clickable {
                            // Tapping the time passes the current selected value, or the start
                            // time, to the view model. The sheet stays open.
                            viewModel.onTimeSelected(selectedMillisValue.value)
                        },
                        color = AppColors.PrimaryText
                    )
                }
            }
        }
    }

    /**
     * These five abstract writers are the only members a concrete subclass must implement; none of
     * the companion helpers calls them.
     */
    abstract fun writeBytes(value: com.google.protobuf.l)

    abstract fun writeDouble(value: Double)

    abstract fun writeMarker()

    abstract fun writeLong(value: Long)

    abstract fun writeString(value: String)
}
