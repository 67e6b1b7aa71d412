/*
 * Checks the scan-to-join rules in two ways. The first goes straight through the album view
 * model's scan action and reads the toast it publishes. The second runs end to end through
 * MainActivity, where the "camera.image" property hands the scanner a QR picture. scan sends one
 * ValidateEvent and polls the content flow until a toast appears. The UI test seeds a running
 * event and a completed event. It points the camera at the completed one first and then at the
 * running one, so the order of the setProperty calls matters. It then checks the stored
 * participants, and a second launch checks that home lists the joined event.
 */
package app.album

import android.Manifest
import android.os.Looper
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithContentDescription
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ActivityScenario
import app.event.model.EventModel
import kotlinx.coroutines.runBlocking
import org.junit.Rule
import photography.event.photo.sharing.MainActivity
import testing.qrPicture
import testing.signedIn
import testing.stepUntil
import androidx.test.core.app.ApplicationProvider
import app.injection.AppComponent
import app.injection.SwitchingProvider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.robolectric.shadows.ShadowToast
import photography.event.photo.sharing.data.Status
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import photography.event.photo.sharing.App
import java.time.Duration

/** The scan-to-join rules the scanner's result goes through (AlbumViewModel, ScanWithTimeoutJob, HandleQrScanJob). */
@RunWith(RobolectricTestRunner::class)
class QrScanRulesTest {
    @get:Rule
    val rule = createEmptyComposeRule()

    /**
     * Returns the first non-empty toast. Each of up to 500 rounds advances the paused main looper
     * by 20 ms and also sleeps 20 ms of real time, so work finishing off the main thread can post
     * its result; the wait is bounded near 500 × 20 ms = 10 s of real time.
     */
    private fun scan(url: String, activeEvents: Int): String {
        val app = ApplicationProvider.getApplicationContext<App>()
        // Taken from the generated component rather than constructed, so the view model gets the
        // same injected dependencies as the running app.
        val viewModel = SwitchingProvider<AlbumViewModel>(app.generatedComponent() as AppComponent, 13, 1).get()
        viewModel.handleScanAction(ValidateEvent(url, activeEvents))
        repeat(500) {
            // An empty toast means no result yet, so only a non-empty one ends the wait.
            if (viewModel.contentFlow.value.toast.isNotEmpty()) return viewModel.contentFlow.value.toast
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20)); Thread.sleep(20)
        }
        // On timeout the loop falls through with whatever toast is held, so a missing result shows
        // up as an assertion mismatch rather than an exception.
        return viewModel.contentFlow.value.toast
    }

    @Test
    fun aLinkOfAnotherHostIsRefusedAndAFifthActiveEventIsCapped() {
        // The other host is refused before any count is looked at. The valid link with four active
        // events already held is refused by the cap, because joining would make a fifth.
        assertEquals("Invalid URL", scan("https://elsewhere.example/qr/E1", 0))
        assertEquals("You have reached the maximum number of active events", scan("https://photoshare.example/qr/E1", 4))
    }

    @Test
    fun aScannedRunningEventIsJoinedAndACompletedOneRefused() {
        val app = ApplicationProvider.getApplicationContext<App>()
        val user = signedIn(app)
        // The event times are in whole seconds since the epoch; an expiry one hour ahead keeps
        // E-scan running for the whole test.
        val now = System.currentTimeMillis() / 1000
        val event = EventModel(id = "E-scan", title = "Garden party", adminId = "host", participants = listOf("host"), createdTimeInterval = now, expiredTimeInterval = now + 3600)
        val firestore = (app.generatedComponent() as AppComponent).firestoreUseCase.get()
        runBlocking {
            // The error and success callbacks are empty, so a failed save only shows up later,
            // when the scan finds nothing.
            firestore.saveEvent(event, {}, {})
            // The copy keeps the admin, participants and times, so only the id, title and
            // completed status set the two events apart.
            firestore.saveEvent(event.copy(id = "E-done", title = "Old party", status = Status.completed), {}, {})
        }
        // The camera sees a QR picture of the event's link, as the app shares it: first the completed event's.
        System.setProperty("camera.image", qrPicture("https://photoshare.example/qr/E-done/").path)
        // Granted before launch so the scanner reaches the camera without a permission prompt.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA)
        val launcher = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        ActivityScenario.launch<MainActivity>(launcher).use {
            rule.stepUntil("home") { rule.onAllNodesWithText("Scan QR").fetchSemanticsNodes().firstOrNull() }
            rule.onNodeWithText("Scan QR").performClick()
            // The refusal is a platform toast read through Robolectric's shadow, and only that
            // exact text ends the wait.
            rule.stepUntil("the refusal") { ShadowToast.getTextOfLatestToast()?.takeIf { it == "Event is completed" } }
            // Nothing titled with the completed event is on screen, so no screen for it was
            // opened.
            assertTrue(rule.onAllNodesWithText("Old party").fetchSemanticsNodes().isEmpty())
            // The scanner stays open after the refusal, so changing the property makes its next
            // frame decode the running event's link.
            System.setProperty("camera.image", qrPicture("https://photoshare.example/qr/E-scan/").path)
            // The camera screen: the event's name over the preview, with its back button.
            rule.stepUntil("the event's camera") {
                // The title on its own could match elsewhere; also requiring a node described as
                // Back ties the match to the camera screen.
                rule.onAllNodesWithText("Garden party").fetchSemanticsNodes().firstOrNull()?.takeIf { rule.onAllNodesWithContentDescription("Back").fetchSemanticsNodes().isNotEmpty() }
            }
        }
        // Cleared after the activity closes, so later tests in the process do not scan this
        // picture.
        System.clearProperty("camera.image")
        // The joining user is appended after the host, who was already the only participant, so
        // the order is host then user.
        assertEquals(listOf("host", user.uid), runBlocking { firestore.cloudRepository.fetchEvent("E-scan") }!!.participants)
        // Started again, home loads the user's events from the store: the joined one is among them.
        ActivityScenario.launch<MainActivity>(launcher).use {
            rule.stepUntil("the joined event on home") { rule.onAllNodesWithText("Garden party").fetchSemanticsNodes().firstOrNull() }
        }
    }
}
