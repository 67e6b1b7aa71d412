/*
 * Starts signed in and opens the scheduled-event form from home's "+". It drives the date and time
 * rows through their Android picker dialogs, reached with Robolectric's ShadowDialog. A time
 * already past must leave the time row unchanged. Then it picks a day two days ahead at 21:30,
 * types a comment, passes the guest-tier screen and waits until home lists an event. It then
 * decodes the single Firestore events document with that subTitle as EventModel and compares its
 * time, guest count and type. The fixed screen qualifier keeps the form's rows laid out for the
 * lookups.
 */
package schedulescreen

import android.app.DatePickerDialog
import android.app.TimePickerDialog
import android.content.DialogInterface
import android.os.Looper
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import app.event.model.EventModel
import com.google.firebase.FirebaseApp
import com.google.firebase.firestore.FirebaseFirestore
import json.JsonUtils
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.tasks.await
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import photography.event.photo.sharing.App
import photography.event.photo.sharing.MainActivity
import photography.event.photo.sharing.R
import photography.event.photo.sharing.data.EventType
import testing.signedIn
import testing.step
import testing.stepUntil
import java.util.Calendar

/** A scheduled event created from home's "+" by taps, its day and time picked in the pickers' dialogs. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h800dp")
class CreateScheduleTest {
    @get:Rule
    val rule = createEmptyComposeRule()

    /**
     * Firebase is initialized here, before any getInstance call in the test.
     */
    private val app = ApplicationProvider.getApplicationContext<App>().also { FirebaseApp.initializeApp(it) }

    /**
     * Fetches nodes without asserting, so a missing text gives false instead of failing and can be
     * polled.
     */
    private fun shows(text: String) = rule.onAllNodesWithText(text).fetchSemanticsNodes().isNotEmpty()

    /**
     * takeIf turns the check into a non-null value only while the text shows, which is what
     * stepUntil waits for.
     */
    private fun waitFor(text: String) = rule.stepUntil("\"$text\"") { true.takeIf { shows(text) } }

    /** The texts of the form's row that label names. */
    private fun row(label: String) = rule.onNode(hasClickAction() and hasText(label)).fetchSemanticsNode().config[SemanticsProperties.Text].map { it.text }

    /** Opens the row's picker, sets it and answers OK. */
    private fun <T : DialogInterface> pick(label: String, set: (T) -> Unit) {
        // The row is the node that is both clickable and carries the label's text.
        rule.onNode(hasClickAction() and hasText(label)).performClick()
        // Idling the main looper lets the click show its dialog before the latest dialog is read.
        shadowOf(Looper.getMainLooper()).idle()
        // Both picker dialogs are AlertDialog subclasses, so the cast holds; T only narrows it for
        // the caller's setter.
        @Suppress("UNCHECKED_CAST") val dialog = ShadowDialog.getLatestDialog() as android.app.AlertDialog
        set(dialog as T)
        // The positive button delivers the set value to the row; the five steps let the form
        // recompose with it.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        repeat(5) { rule.step() }
    }

    @Test
    fun aScheduledEventIsSavedWithItsDayTimeCommentAndGuestsAndListedOnHome() {
        signedIn(app)
        ActivityScenario.launch<MainActivity>(app.packageManager.getLaunchIntentForPackage(app.packageName)!!).use {
            waitFor(app.getString(R.string.no_events))
            rule.onNodeWithText("+").performClick()
            rule.onNodeWithText(app.getString(R.string.scheduled)).performClick()
            val selectTime = app.getString(R.string.select_time)
            waitFor(selectTime)
            repeat(10) { rule.step() } // the form's event reaches the event view model

            // 12:00 AM today has passed: RevealPhotoAction refuses it and the row keeps the event's time.
            val before = row(selectTime)
            pick<TimePickerDialog>(selectTime) { it.updateTime(0, 0) }
            // The row's texts before and after the refused pick must match.
            assertEquals(before, row(selectTime))

            // Two days ahead keeps the picked day and 21:30 in the future at any hour the test
            // runs.
            val day = Calendar.getInstance().apply { add(Calendar.DAY_OF_MONTH, 2) }
            // Calendar months are zero-based, as updateDate expects, so they pass through
            // unchanged.
            pick<DatePickerDialog>(app.getString(R.string.select_date)) { it.updateDate(day.get(Calendar.YEAR), day.get(Calendar.MONTH), day.get(Calendar.DAY_OF_MONTH)) }
            pick<TimePickerDialog>(selectTime) { it.updateTime(21, 30) }
            // The row shows 21:30 in 12-hour form, as "9:30 PM".
            waitFor("9:30 PM")
            rule.onNode(hasSetTextAction()).performTextInput("Garden party")
            repeat(10) { rule.step() }
            rule.onNodeWithText(app.getString(R.string.next)).performClick()

            // The guest-number screen: its first tier (5 guests, free), then its button.
            rule.stepUntil("the guest tiers") { true.takeIf { shows("Free") && !shows(selectTime) } }
            repeat(10) { rule.step() }
            rule.onNodeWithText(app.getString(R.string.next)).performClick()

            // Home is reached once "+" shows and the empty-list text is gone.
            rule.stepUntil("the event on home") { true.takeIf { shows("+") && !shows(app.getString(R.string.no_events)) } }
            val event = rule.stepUntil("the saved event") {
                // singleOrNull gives null for no match or several, so polling goes on until
                // exactly one saved document matches the comment.
                runBlocking { FirebaseFirestore.getInstance().collection("events").whereEqualTo("subTitle", "Garden party").get().await() }.documents.singleOrNull()
            }.let { JsonUtils.json.decodeFromString(EventModel.serializer(), JSONObject(it.data!!).toString()) }
            // The apply block changes `day` itself, setting 21:30:00.000 local time on the picked
            // date; dividing by 1000 gives seconds, the unit expiredTimeInterval is compared in.
            val expected = day.apply { set(Calendar.HOUR_OF_DAY, 21); set(Calendar.MINUTE, 30); set(Calendar.SECOND, 0); set(Calendar.MILLISECOND, 0) }.timeInMillis / 1000
            // The form's event had 10 guests (EventModelFactory); the tier's 5 came back with it.
            assertEquals(Triple(expected, 5, EventType.schedule), Triple(event.expiredTimeInterval, event.numberOfGuest, event.type))
            // A non-empty albumId shows the saved event was given an album.
            assertTrue(event.albumId.isNotEmpty())
        }
    }
}
