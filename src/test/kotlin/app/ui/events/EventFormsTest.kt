/*
 * Exercises the scheduled-event form and the event settings screen from a signed-in start, plus
 * some checks on view models and the date validator without any navigation. open signs in and
 * launches from the launcher intent. It waits until the NavController, found by reflection in the
 * activity lifecycle's observers, reaches home_screen. It then navigates to the route with the
 * payload's bytes JSON-encoded and URI-escaped into parametersArg. Tests fetch view models from
 * the current back stack entry, drive them with processAction and wait after each action, because
 * state changes arrive later. Saved events are read back through the component's firestore use
 * case.
 */
package app.ui.events

import android.net.Uri
import testing.stepUntil
import android.os.Looper
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.onRoot
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.printToString
import androidx.lifecycle.LifecycleRegistry
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavController
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import app.event.EventViewModel
import app.event.ImportPhotoAction
import app.event.UpdateGuestCanViewGallery
import app.event.UpdateSelectedDate
import app.event.RevealPhotoAction
import app.event.SetDocument
import app.event.UpdateDate
import app.event.UpdateEvent
import app.event.UpdateEventName
import app.event.model.EventModel
import app.event.model.UserProfile
import testing.signedIn
import app.imagepicker.CreateScheduleArg
import app.imagepicker.CreateScheduleViewModel
import app.imagepicker.ValidateTextCoroutine
import app.injection.AppComponent
import app.injection.SwitchingProvider
import androidx.compose.runtime.mutableStateOf
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.auth.GoogleAuthProvider
import json.JsonUtils
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.tasks.await
import kotlinx.serialization.builtins.ByteArraySerializer
import kotlinx.serialization.json.Json
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import photography.event.photo.sharing.App
import photography.event.photo.sharing.MainActivity
import photography.event.photo.sharing.R
import java.time.Duration
import java.util.Calendar
import java.util.Date
import ui.DateRangeValidator

/**
 * The scheduled-event form and the event settings, opened from a signed-in start the way their callers open them
 * (ExportEventJob for the form: a CreateScheduleArg on create_schedule_screen; an EventModel on event_settings_screen).
 * Home's "+" and settings entries are not used: the test navigates with the callers' payload.
 */
@RunWith(RobolectricTestRunner::class)
class EventFormsTest {
    /**
     * Empty rule: the activity comes from ActivityScenario, and the rule only finds its
     * composition and steps it.
     */
    @get:Rule
    val rule = createEmptyComposeRule()
    private val app get() = ApplicationProvider.getApplicationContext<App>()

    /**
     * The found lambdas return null while the condition is not met, so Boolean checks are written
     * as true.takeIf { ... }.
     */
    private fun <T> waitUntil(what: String, found: () -> T?): T = rule.stepUntil(what, found)

    /** The graph's controller: the observer NavHost puts on the activity's lifecycle holds it. */
    private fun navController(main: MainActivity): NavController {
        // observerMap is private to LifecycleRegistry and is read by reflection; its iterator is
        // reached through the map's superclass.
        val map = LifecycleRegistry::class.java.getDeclaredField("observerMap").apply { isAccessible = true }.get(main.lifecycle)
        val iterator = map.javaClass.superclass.getMethod("iterator").invoke(map) as Iterator<Map.Entry<Any, Any>>
        // first throws when no observer's class name starts with
        // androidx.navigation.NavController, so the home wait wraps this call in runCatching until
        // NavHost has added its observer.
        val observer = iterator.asSequence().map { it.key }.first { it.javaClass.name.startsWith("androidx.navigation.NavController") }
        // The controller is the observer's first declared field whose type is NavController.
        return observer.javaClass.declaredFields.first { it.type == NavController::class.java }.apply { isAccessible = true }.get(observer) as NavController
    }

    /** Signed in (first open done), home shows; then the route opens with the payload. */
    private fun open(route: String, json: String, test: (MainActivity, NavController) -> Unit) {
        // The profile the sign-in keeps is what the event form reads for the user's name.
        signedIn(app)
        // use closes the scenario when test returns or throws.
        ActivityScenario.launch<MainActivity>(app.packageManager.getLaunchIntentForPackage(app.packageName)!!).use { scenario ->
            lateinit var main: MainActivity
            scenario.onActivity { main = it }
            // Stays null while the controller can't be found or isn't on home yet, so the wait
            // keeps stepping.
            val nav = waitUntil("home") { runCatching { navController(main) }.getOrNull()?.takeIf { it.currentDestination?.route?.startsWith("home_screen") == true } }
            // An empty route skips navigation. For json "{}" the bytes are 123 and 125, which
            // encode as [123,125]; Uri.encode escapes this to %5B123%2C125%5D.
            if (route.isNotEmpty()) scenario.onActivity { nav.navigate("$route?parametersArg=" + Uri.encode(Json.encodeToString(ByteArraySerializer(), json.toByteArray()))) }
            test(main, nav)
        }
    }

    /**
     * Returns the instance already in the entry's store for T, or builds one through the entry's
     * default factory; the !! fails on an empty back stack.
     */
    private inline fun <reified T : androidx.lifecycle.ViewModel> NavController.viewModel(): T = ViewModelProvider(currentBackStackEntry!!)[T::class.java]

    /**
     * Epoch seconds for now moved by whole calendar days. For example, 2 gives the same clock time
     * two days later, and the division drops the milliseconds.
     */
    private fun seconds(daysFromNow: Int) = Calendar.getInstance().apply { add(Calendar.DAY_OF_MONTH, daysFromNow) }.timeInMillis / 1000

    /**
     * The form opens with CreateScheduleArg(null, 0). A date two days ahead plus 9:30 PM must end
     * the event at 21:30 on that day once Next has moved on to guest_limit_subscription_screen.
     */
    @Test
    fun aScheduledEventGetsItsLaterEndAndGoesOnToTheGuestNumber() = open("create_schedule_screen", JsonUtils.json.encodeToString(CreateScheduleArg.serializer(), CreateScheduleArg(null, 0))) { _, nav ->
        waitUntil("the form") { true.takeIf { rule.onAllNodes(hasText(app.getString(R.string.add_comment))).fetchSemanticsNodes().isNotEmpty() } }
        val events = nav.viewModel<EventViewModel>()
        val schedule = nav.viewModel<CreateScheduleViewModel>()
        // The event view model starts from the schedule's new event (LoadItemCoroutine).
        waitUntil("the event") { true.takeIf { events.contentFlow.value.event.id == schedule.contentFlow.value.event.id } }
        events.processAction(UpdateDate(seconds(2)))
        waitUntil("the date") { events.contentFlow.value.selectedDate }
        // 9, 30, "PM" must come out as HOUR_OF_DAY 21 and MINUTE 30 in the asserts below.
        events.processAction(RevealPhotoAction(null, 9, 30, "PM"))
        waitUntil("the time") { events.contentFlow.value.selectedTime }
        rule.onNodeWithText(app.getString(R.string.next)).performClick()
        waitUntil("the guest-number screen") { true.takeIf { nav.currentDestination?.route?.startsWith("guest_limit_subscription_screen") == true } }
        // expiredTimeInterval is in seconds, so it is multiplied by 1000 for Calendar's
        // milliseconds.
        val end = Calendar.getInstance().apply { timeInMillis = events.contentFlow.value.eventUpdate!!.expiredTimeInterval * 1000 }
        assertEquals(listOf(21, 30), listOf(end.get(Calendar.HOUR_OF_DAY), end.get(Calendar.MINUTE)))
        assertEquals(Calendar.getInstance().apply { add(Calendar.DAY_OF_MONTH, 2) }.get(Calendar.DAY_OF_YEAR), end.get(Calendar.DAY_OF_YEAR))
    }

    @Test
    fun theSettingsRenameTheEventTheyOpenWith() = open("event_settings_screen", JsonUtils.json.encodeToString(EventModel.serializer(), EventModel(id = "e1", title = "Party", expiredTimeInterval = seconds(1)))) { _, nav ->
        val events = waitUntil("the settings") { nav.takeIf { it.currentDestination?.route?.startsWith("event_settings") == true }?.let { runCatching { it.viewModel<EventViewModel>() }.getOrNull() }?.takeIf { it.contentFlow.value.event.id == "e1" } }
        events.processAction(UpdateEventName("Garden party"))
        // Each action runs in its own coroutine: the update waits for the name.
        waitUntil("the name") { true.takeIf { events.contentFlow.value.event.title == "Garden party" } }
        events.processAction(UpdateEvent(app, null) {})
        // The value returned by the wait is the eventUpdate itself, so its title is checked
        // directly.
        assertEquals("Garden party", waitUntil("the update") { events.contentFlow.value.eventUpdate }.title)
    }

    @Test
    fun anEventSavedWithAPickedCoverShowsTheUploadedCover() {
        // A three-byte file in filesDir whose file Uri becomes the cover, so the save has a local
        // cover to send up.
        val picked = java.io.File(app.filesDir, "picked.png").apply { writeBytes(byteArrayOf(1, 2, 3)) }
        val event = EventModel(id = "e2", albumId = "a2", title = "Picnic", coverImage = Uri.fromFile(picked).toString(), expiredTimeInterval = seconds(1))
        open("event_settings_screen", JsonUtils.json.encodeToString(EventModel.serializer(), event)) { _, nav ->
            val events = waitUntil("the settings") { nav.takeIf { it.currentDestination?.route?.startsWith("event_settings") == true }?.let { runCatching { it.viewModel<EventViewModel>() }.getOrNull() }?.takeIf { it.contentFlow.value.event.id == "e2" } }
            events.processAction(SetDocument(app) {})
            // eventSuccess stays null until SetDocument has saved the event.
            val saved = waitUntil("the saved event") { events.contentFlow.value.eventSuccess }
            // The cover went up under covers/<key>, and the event saved with its new album shows it.
            assertTrue(saved.coverImage, saved.coverImage.endsWith("covers/A2"))
            var read: EventModel? = null
            // The failure callback rethrows as AssertionError so a failed read fails the test, and
            // runBlocking waits for the fetch to finish.
            runBlocking { (app.generatedComponent() as AppComponent).firestoreUseCase.get().fetchEvent("e2", { read = it }, { throw AssertionError(it) }) }
            // The event read back must equal the saved one by equals.
            assertEquals(saved, read)
        }
    }

    /** The end date's picker refuses a day before the start (DateRangeValidator, read from the start state). */
    @Test
    fun anEndDayBeforeTheStartIsRefused() {
        val start = mutableStateOf(Date())
        // The validator gets a bound 30 days ahead (86_400_000 ms is one day) and a start state of
        // now.
        val dates = DateRangeValidator(Date(System.currentTimeMillis() + 30 * 86_400_000L), start)
        // One day back is refused and one day ahead is allowed, so the expected result is false,
        // true.
        assertEquals(listOf(false, true), listOf(-1, 1).map { dates.isSelectableDate(System.currentTimeMillis() + it * 86_400_000L) })
    }

    /** Settings edits are saved (ImportPhoto): the new name, the gallery flag and the picked day, which keeps the end's time of day. */
    @Test
    fun settingsEditsAreSaved() = open("event_settings_screen", JsonUtils.json.encodeToString(EventModel.serializer(), EventModel(id = "e3", title = "Party", createdTimeInterval = seconds(0), expiredTimeInterval = seconds(1)))) { _, nav ->
        val events = waitUntil("the settings") { nav.takeIf { it.currentDestination?.route?.startsWith("event_settings") == true }?.let { runCatching { it.viewModel<EventViewModel>() }.getOrNull() }?.takeIf { it.contentFlow.value.event.id == "e3" } }
        events.processAction(UpdateEventName("Garden party"))
        waitUntil("the name") { true.takeIf { events.contentFlow.value.event.title == "Garden party" } }
        events.processAction(UpdateGuestCanViewGallery(true))
        waitUntil("the flag") { events.contentFlow.value.guestCanViewGallery }
        // UpdateSelectedDate is given milliseconds (seconds(3) * 1000), while UpdateDate above is
        // given seconds.
        events.processAction(UpdateSelectedDate(seconds(3) * 1000))
        waitUntil("the day") { events.contentFlow.value.selectedDate }
        var saved: EventModel? = null
        // The callback receives the saved event, and the wait below lasts until it is set.
        events.processAction(ImportPhotoAction(null) { saved = it })
        waitUntil("the save") { saved }
        var read: EventModel? = null
        runBlocking { (app.generatedComponent() as AppComponent).firestoreUseCase.get().fetchEvent("e3", { read = it }, { throw AssertionError(it) }) }
        // Both fields go into one list so a single assert reports both.
        assertEquals(listOf("Garden party", "true"), listOf(read!!.title, read!!.guestCanViewGallery.toString()))
        // createdTimeInterval holds the picked day, in seconds.
        val day = Calendar.getInstance().apply { timeInMillis = read!!.createdTimeInterval * 1000 }
        assertEquals(Calendar.getInstance().apply { add(Calendar.DAY_OF_MONTH, 3) }.get(Calendar.DAY_OF_YEAR), day.get(Calendar.DAY_OF_YEAR))
        // The selected date's hour must match the hour of the original end (seconds(1)), so
        // picking a new day kept the end's time of day.
        assertEquals(Calendar.getInstance().apply { timeInMillis = seconds(1) * 1000 }.get(Calendar.HOUR_OF_DAY), Calendar.getInstance().apply { timeInMillis = events.contentFlow.value.selectedDate!! * 1000 }.get(Calendar.HOUR_OF_DAY))
    }

    /** A time that has passed is refused (the state keeps no time); an empty comment leaves the subtitle as it was. */
    @Suppress("UNCHECKED_CAST")
    @Test
    fun aPastTimeAndAnEmptyCommentAreRefused() = runBlocking {
        val component = app.generatedComponent() as AppComponent
        // The view model comes straight from the component, with no screen and no event opened.
        val events = SwitchingProvider<EventViewModel>(component, 19, 1).get()
        events.processAction(UpdateDate(seconds(-1)))
        waitUntil("the date") { events.contentFlow.value.selectedDate }
        // 9:30 AM on yesterday's date has passed, so selectedTime must stay null.
        events.processAction(RevealPhotoAction(null, 9, 30, "AM"))
        // Nothing can be waited for when the expected result is a missing value, so the looper is
        // run for a fixed 10 × 100 ms instead.
        repeat(10) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)); Thread.sleep(20) }
        assertNull(events.contentFlow.value.selectedTime)

        val schedule = SwitchingProvider<CreateScheduleViewModel>(component, 3, 1).get()
        for (comment in listOf("Dinner", "")) {
            (ValidateTextCoroutine(schedule, mutableStateOf(comment), null) as suspend CoroutineScope.() -> Unit)(this)
            repeat(5) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)) }
        }
        assertEquals("Dinner", schedule.contentFlow.value.event.subTitle)
    }

    /** An event without a document id is not saved: the save fails and no saved event is reported. */
    @Test
    fun anEventWithoutIdIsNotSaved() {
        val events = SwitchingProvider<EventViewModel>(app.generatedComponent() as AppComponent, 19, 1).get()
        var done = false
        events.processAction(SetDocument(app) { done = true })
        // takeIf { it } gives null until the callback has set done.
        waitUntil("the attempt") { done.takeIf { it } }
        assertNull(events.contentFlow.value.eventSuccess)
    }
}
