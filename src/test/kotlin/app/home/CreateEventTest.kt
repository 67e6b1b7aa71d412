/*
 * Home's "+" flow is driven through real taps, starting from the launcher intent with a freshly
 * signed-in user. `home` waits for the empty-events text before the test runs. `instantCard` walks
 * through creating an instant event: it opens the sheet, turns the unit wheel one row to hours and
 * taps Next. The tests then check the Firestore records that the flow writes: the instant event
 * itself, a captured photo in its album, and the home list after returning from the camera. The
 * last test also reaches a second event through a QR picture. The camera reads that picture
 * through a system property, which is cleared afterwards.
 */
package app.home

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.test.hasAnyDescendant
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasScrollAction
import androidx.compose.ui.test.performTouchInput
import androidx.compose.ui.test.swipe
import androidx.compose.ui.test.swipeUp
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithContentDescription
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import app.event.model.EventModel
import app.injection.AppComponent
import com.google.firebase.FirebaseApp
import com.google.firebase.auth.FirebaseAuth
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
import org.robolectric.annotation.Config
import photography.event.photo.sharing.App
import photography.event.photo.sharing.MainActivity
import photography.event.photo.sharing.R
import testing.qrPicture
import testing.signedIn
import testing.step
import testing.stepUntil

/** Creating an event from home's "+", by taps from the launcher with a signed-in user. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h800dp") // a phone's height: the instant sheet's wheels show
class CreateEventTest {
    @get:Rule
    val rule = createEmptyComposeRule()

    /**
     * `FirebaseApp` is initialized together with the context, before any Firestore or Auth
     * instance is requested.
     */
    private val app = ApplicationProvider.getApplicationContext<App>().also { FirebaseApp.initializeApp(it) }
    private val db get() = FirebaseFirestore.getInstance()

    private fun shows(text: String) = rule.onAllNodesWithText(text).fetchSemanticsNodes().isNotEmpty()

    /**
     * `takeIf` yields null until the text is shown, which keeps `stepUntil` stepping; a non-null
     * result ends the wait.
     */
    private fun waitFor(text: String) = rule.stepUntil("\"$text\"") { true.takeIf { shows(text) } }

    private fun tap(text: String) = rule.onNodeWithText(text).performClick()

    /** Signed in with no events, from the launcher to home. */
    private fun home(test: (ActivityScenario<MainActivity>) -> Unit) {
        signedIn(app)
        ActivityScenario.launch<MainActivity>(app.packageManager.getLaunchIntentForPackage(app.packageName)!!).use {
            // The "no events" text shows the new user's home has finished loading with an empty
            // list.
            waitFor(app.getString(R.string.no_events))
            test(it)
        }
    }

    /** "+", Instant, the unit wheel turned one row on (1 hour) and "Next": the created event's card. */
    private fun instantCard() {
        tap("+")
        tap(app.getString(R.string.instant))
        waitFor(app.getString(R.string.instant_event))
        repeat(20) { rule.step() } // the sheet's new event (its id)
        // The sheet raised, a drag of a row and a bit on the unit wheel (five rows show) settles on its next unit.
        rule.onNodeWithText(app.getString(R.string.instant_event)).performTouchInput { swipeUp() }
        repeat(10) { rule.step() }
        // The scrollable node that has an "Hours" descendant is the unit wheel. With five rows
        // visible each row is 20% of its height, so a drag of 30% moves it one and a half rows,
        // over 300 ms.
        rule.onNode(hasScrollAction() and hasAnyDescendant(hasText("Hours"))).performTouchInput { swipe(center, center - Offset(0f, height * 0.3f), 300) }
        repeat(20) { rule.step() } // the wheel settles and sets the event's end
        tap(app.getString(R.string.next))
        // "Take photo" appears on the created event's card.
        waitFor("Take photo")
    }

    /** The event camera: the overlay's back button. */
    private fun waitForCamera() = rule.stepUntil("the event's camera") { true.takeIf { rule.onAllNodesWithContentDescription("Back").fetchSemanticsNodes().isNotEmpty() } }

    /**
     * Only events whose type is "instant" are read. Each document's map is turned into JSON text
     * and decoded with the app's serializer.
     */
    private fun savedInstantEvents() = runBlocking { db.collection("events").whereEqualTo("type", "instant").get().await() }.documents
        .map { JsonUtils.json.decodeFromString(EventModel.serializer(), JSONObject(it.data!!).toString()) }

    @Test
    fun plusShowsTheChooser() = home {
        tap("+")
        waitFor(app.getString(R.string.create_event))
        assertTrue(listOf(R.string.scheduled, R.string.instant).all { shows(app.getString(it)) })
    }

    @Test
    fun scheduledOpensTheScheduledForm() = home {
        tap("+")
        tap(app.getString(R.string.scheduled))
        waitFor(app.getString(R.string.add_comment))
    }

    @Test
    fun takePhotoOnTheInstantCardShootsIntoTheSavedEventsAlbum() = home {
        instantCard()
        // The ids that existed before the tap are recorded so the event created by "Take photo"
        // can be told apart. `single` then requires exactly one new one.
        val before = savedInstantEvents().map { it.id }
        tap("Take photo")
        waitForCamera()
        val event = savedInstantEvents().single { it.id !in before }
        assertTrue(event.albumId.isNotEmpty())
        // The signed-in user is the event's admin.
        assertEquals(FirebaseAuth.getInstance().currentUser!!.uid, event.adminId)
        // The wheel was set to hours, so the event lasts 3600 s.
        assertEquals(3600L, event.expiredTimeInterval - event.createdTimeInterval)
        // The overlay's shutter: its largest round button.
        val shutter = rule.onAllNodes(hasClickAction()).let { nodes ->
            nodes[nodes.fetchSemanticsNodes().withIndex().filter { it.value.size.width == it.value.size.height }.maxBy { it.value.size.width }.index]
        }
        // The shot is taken only once the event's per-person photo count is on screen and above
        // zero.
        rule.stepUntil("the shot's quota") { true.takeIf { shows("${event.photoPerPerson}") && event.photoPerPerson > 0 } }
        shutter.performClick()
        // The wait ends at the first image record saved under the event's album id.
        val shot = rule.stepUntil("the shot in the event's album") {
            runBlocking { db.collection("images").whereEqualTo("albumId", event.albumId).get().await() }.documents.firstOrNull()
        }
        // Photos shot in the camera are stored with the source type "capture".
        assertEquals("capture", shot.get("sourceType"))
    }

    @Test
    fun theNewEventAndAScannedOneShowOnHome() = home { scenario ->
        instantCard()
        tap("Take photo")
        waitForCamera()
        // Going back from the camera should land on home, which must now show the "+" button and
        // no longer show the empty-events text.
        scenario.onActivity { it.onBackPressedDispatcher.onBackPressed() }
        rule.stepUntil("the new event on home") { true.takeIf { shows("+") && !shows(app.getString(R.string.no_events)) } }

        // Another host's event, whose link the camera sees as a QR picture.
        val now = System.currentTimeMillis() / 1000
        // Another host's running event with a fixed id: it was created now and ends in an hour.
        val scanned = EventModel(id = "E-home", adminId = "host", title = "Garden party", createdTimeInterval = now, expiredTimeInterval = now + 3600)
        runBlocking { (app.generatedComponent() as AppComponent).firestoreUseCase.get().saveEvent(scanned, {}, {}) }
        // The encoded link ends with the event's id, so scanning it should open "Garden party".
        val file = qrPicture("https://photoshare.example/qr/E-home/")
        // The camera reads its picture from this system property. It is cleared in the `finally`
        // block so the path cannot leak into later tests.
        System.setProperty("camera.image", file.path)
        // The camera permission is granted so "Scan QR" can open the camera.
        org.robolectric.Shadows.shadowOf(app).grantPermissions(android.Manifest.permission.CAMERA)
        try {
            tap("Scan QR")
            rule.stepUntil("the scanned event's camera") { true.takeIf { shows("Garden party") && rule.onAllNodesWithContentDescription("Back").fetchSemanticsNodes().isNotEmpty() } }
            scenario.onActivity { it.onBackPressedDispatcher.onBackPressed() }
            // After going back, home must list both the new instant event and the scanned "Garden
            // party".
            rule.stepUntil("both events on home") { true.takeIf { shows("+") && shows("Garden party") && !shows(app.getString(R.string.no_events)) } }
        } finally {
            System.clearProperty("camera.image")
        }
    }
}
