/*
 * Implements one single-argument function whose behavior is picked by kind, which is fixed by the
 * constructor that ran. With kind 0 it turns an initial/target pair of back stack entries into an
 * item transition state, keeping a per-entry offset in a shared map so each page's offset builds
 * on the page it was reached from. With any other kind it takes typed date input, keeps only
 * digit-only text no longer than the format pattern, parses a full-length entry into a
 * UTC-midnight date, writes an error message into the text state, and reports the date's epoch
 * millis through onChange only when that message is empty. The fields are reused across both
 * roles, so each must be cast back to the type its constructor stored.
 */
package app.pager

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.navigation.NavBackStackEntry
import java.time.LocalDate
import java.time.LocalTime
import java.time.format.DateTimeFormatter
import java.time.format.DateTimeParseException
import java.util.Locale
import kotlin.jvm.internal.Lambda
import search.ui.input.DateInput
import search.ui.item.ItemEnter
import search.ui.item.ItemExit
import search.ui.item.ItemPair
import search.ui.item.ItemSize
import search.ui.item.ItemState
import search.ui.material.CalendarProvider
import search.ui.material.DateCalendar
import search.ui.material.DateFormatSpec
import search.ui.material.DateText
import search.ui.material.DateValidator
import search.ui.material.DateValue
import search.ui.state.isVisible
import search.ui.util.itemStateOf

class DateInputLambda : Lambda<Any?>, Function1<Any?, Any?> {
    /**
     * Set to 0 by the transition constructor and to 1 by the date constructor; invoke treats any
     * value other than 0 as the date role.
     */
    private val kind: Int
    private val context: Any?
    private val source: Any?
    private val onChange: (Any?) -> Any?
    private val onResult: Any?
    private val extra: Any?
    private val valueState: State<Any?>
    /**
     * In the transition role only its visibility is read; in the date role it receives the error
     * message, where an empty string means the date is valid.
     */
    private val textState: MutableState<Any?>

    constructor(
        pageOffsets: MutableMap<String, Float>,
        navigator: PageNavigator,
        onChange: (Any?) -> Any?,
        onResult: (Any?) -> Any?,
        extra: (Any?) -> Any?,
        valueState: State<Any?>,
        textState: MutableState<Any?>,
    ) : super(1) {
        this.kind = 0
        this.context = pageOffsets
        this.source = navigator
        this.onChange = onChange
        this.onResult = onResult
        this.extra = extra
        this.valueState = valueState
        this.textState = textState
    }

    constructor(
        format: DateFormatSpec,
        textState: MutableState<Any?>,
        onChange: (Any?) -> Any?,
        calendar: CalendarProvider,
        validator: DateValidator,
        locale: Locale,
        valueState: MutableState<Any?>,
    ) : super(1) {
        this.kind = 1
        this.context = format
        this.textState = textState
        this.onChange = onChange
        this.source = calendar
        this.onResult = validator
        this.extra = locale
        this.valueState = valueState
    }

    override fun invoke(o: Any?): Any? {
        return when (kind) {
            0 -> {
                val pair = o as ItemPair
                // Only pairs whose initial entry is in the current list get an offset and real
                // enter, exit and size values; any other pair gets empty transitions.
                if ((valueState.value as List<*>).contains(pair.initialItem())) {
                    val pageOffsets = context as MutableMap<String, Float>
                    val fromPageId = (pair.initialItem() as NavBackStackEntry).id
                    // An entry seen for the first time starts at offset 0, and that 0 is stored in
                    // the map.
                    val delta = pageOffsets.getOrPut(
                        key = fromPageId,
                        defaultValue = { 0f },
                    )
                    // Staying on the same entry gives 0, navigating while reversing or while
                    // textState is visible gives -1, and anything else gives +1. Going forward
                    // from an entry at offset 2 stores 3 for the target, and going back stores 1.
                    val sign = if (
                        (pair.targetItem() as NavBackStackEntry).id == (pair.initialItem() as NavBackStackEntry).id
                    ) 0f else if (
                        (source as PageNavigator).isReversing.value || textState.isVisible()
                    ) -1f else 1f
                    val change = delta + sign
                    pageOffsets[(pair.targetItem() as NavBackStackEntry).id] = change
                    ItemState(
                        onChange(pair) as ItemEnter,
                        (onResult as (Any?) -> Any?)(pair) as ItemExit,
                        change,
                        (extra as (Any?) -> Any?)(pair) as ItemSize,
                    )
                } else {
                    itemStateOf(ItemEnter.Empty, ItemExit.Empty)
                }
            }
            else -> {
                val input = o as DateInput
                val format = context as DateFormatSpec
                // Input longer than the pattern, or containing any non-digit, is dropped with no
                // state change, so the previous value stays.
                if (!(input.annotated.text.length > format.pattern.length)) {
                    val digits = input.annotated.text
                    val all = digits.all(Character::isDigit)
                    if (all) {
                        (valueState as MutableState<Any?>).value = input
                        val text = input.annotated.text.trim().toString()
                        // Parsing only starts once the trimmed text is exactly as long as the
                        // pattern, because the earlier check already ruled out longer text; an
                        // eight-character pattern needs eight digits.
                        if (text.isNotEmpty() && !(text.length < format.pattern.length)) {
                            val formatter = DateTimeFormatter.ofPattern(format.pattern)
                            var parsedDate: DateValue? = null
                            try {
                                // Text the formatter cannot parse throws, which leaves parsedDate
                                // null and leads to the format message below.
                                val date = LocalDate.parse(text, formatter)
                                // Epoch millis are taken at midnight in DateCalendar.utcZone; this
                                // is the value the selectability check and the formatter below
                                // receive.
                                parsedDate = DateValue(
                                    date.year,
                                    date.month.value,
                                    date.dayOfMonth,
                                    date.atTime(LocalTime.MIDNIGHT)
                                        .atZone(DateCalendar.utcZone)
                                        .toInstant()
                                        .toEpochMilli(),
                                )
                            } catch (_: DateTimeParseException) {
                            }
                            val validator = onResult as DateValidator
                            // Checks run in order and the first failure wins: unparseable text,
                            // then a year outside yearRange, then a year or day the selectable
                            // dates reject. An empty string means the date passed all three.
                            textState.value = when {
                                parsedDate == null -> {
                                    String.format(
                                        validator.invalidFormatMessage,
                                        validator.inputFormat.displayPattern.uppercase(),
                                    )
                                }
                                validator.yearRange.contains(parsedDate.year).not() -> {
                                    String.format(
                                        validator.yearRangeMessage,
                                        DateText(validator.yearRange.first),
                                        DateText(validator.yearRange.last),
                                    )
                                }
                                // A rejected year and a rejected day share one message, which
                                // shows the date formatted with the stored locale.
                                validator.selectableDates.isSelectableYear(parsedDate.year).not() ||
                                    validator.selectableDates.isSelectableDate(parsedDate.timeMillis).not() -> {
                                    String.format(
                                        validator.notAllowedMessage,
                                        validator.dateFormatter.format(
                                            parsedDate.timeMillis,
                                            extra as Locale,
                                            false,
                                        ),
                                    )
                                }
                                else -> ""
                            }
                            // The listener gets the millis only when no error message was set and
                            // null otherwise, so it never receives a date while an error is
                            // showing.
                            onChange(
                                if ((textState.value as CharSequence).isEmpty())
                                    parsedDate?.timeMillis else null,
                            )
                        } else {
                            // Blank or still-incomplete input clears any earlier error and reports
                            // no date.
                            textState.value = ""
                            onChange(null)
                        }
                    }
                }
                Unit
            }
        }
    }
}
