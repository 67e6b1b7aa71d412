/*
 * Tests the home screen for a signed-in user. Each test seeds events through the app's Firestore
 * use case. It then starts `MainActivity` either from its launcher intent or with a view intent
 * carrying an event link. Results are awaited as text in the Compose tree or as Robolectric's
 * latest toast, and joins are checked by reading participants back from the cloud repository. The
 * tests cover listing hosted and joined events, joining by link on launch and while running,
 * refusals for a full or completed event, a row's counts and time left, the empty view,
 * pull-to-refresh, and the active-event limit for instant events.
 */
package app.home

import android.content.Intent
import testing.step
import testing.stepUntil
import android.net.Uri
import android.os.Looper
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.edit
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.onRoot
import androidx.compose.ui.test.performTouchInput
import androidx.compose.ui.test.swipeDown
import androidx.compose.ui.test.printToString
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import app.event.model.EventModel
import app.injection.AppComponent
import com.google.firebase.FirebaseApp
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.auth.GoogleAuthProvider
import com.google.firebase.firestore.FirebaseFirestore
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.tasks.await
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.robolectric.shadows.ShadowToast
import photography.event.photo.sharing.data.Status
import org.junit.Test
import testing.signedIn
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import photography.event.photo.sharing.App
import photography.event.photo.sharing.MainActivity
import photography.event.photo.sharing.R
import java.time.Duration
import java.util.UUID

/** Home with a signed-in user: the events of the Firestore stand-in, as MainActivity shows them, and "+". */
@RunWith(RobolectricTestRunner::class)
class HomeTest {
    /**
     * An empty rule because each test starts its own activity through a scenario or a Robolectric
     * controller.
     */
    @get:Rule
    val rule = createEmptyComposeRule()

    private val app = ApplicationProvider.getApplicationContext<App>().also { FirebaseApp.initializeApp(it) }
    private val component = app.generatedComponent() as AppComponent
    /**
     * Seconds, taken once per test instance; every event time below is an offset from it.
     */
    private val now = System.currentTimeMillis() / 1000

    /**
     * Returns the signed-in user's uid, which tests use as admin or participant.
     */
    private fun signIn(): String = signedIn(app).uid

    /**
     * Saves the events in order, blocking until each save returns; the success and failure
     * callbacks are ignored.
     */
    private fun save(vararg events: EventModel) = runBlocking {
        for (event in events) component.firestoreUseCase.get().saveEvent(event, {}, {})
    }

    /**
     * Waits until some node carries exactly this text; the quoted text labels the wait.
     */
    private fun waitFor(text: String) = rule.stepUntil("\"$text\"") { true.takeIf { rule.onAllNodesWithText(text).fetchSemanticsNodes().isNotEmpty() } }

    /**
     * With no link the app starts as from the launcher. With a link, a view intent whose path
     * holds the event id is restricted to the app's package so the app itself handles it.
     */
    private fun launch(link: String? = null) = ActivityScenario.launch<MainActivity>(
        if (link == null) app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        else Intent(Intent.ACTION_VIEW, Uri.parse("https://photoshare.example/qr/$link/")).setPackage(app.packageName)
    )

    /**
     * The `!!` fails the test when the event was not stored.
     */
    private fun participants(id: String) = runBlocking { component.cloudRepository.get().fetchEvent(id)!!.participants }

    /**
     * Compares only the most recent toast, so it waits until that one has exactly this text.
     */
    private fun waitForToast(text: String) = rule.stepUntil("the toast \"$text\"") { true.takeIf { ShadowToast.getTextOfLatestToast() == text } }

    @Test
    fun homeListsTheEventsTheUserHostsOrJoined() {
        val me = signIn()
        // One event the user hosts without being a participant, and one hosted by someone else
        // that lists the user as participant; home must show both.
        save(
            EventModel(id = UUID.randomUUID().toString(), adminId = me, title = "Garden party", createdTimeInterval = now - 100, expiredTimeInterval = now + 3600),
            EventModel(id = UUID.randomUUID().toString(), adminId = "host", participants = listOf(me), title = "Wedding", createdTimeInterval = now, expiredTimeInterval = now + 3600),
        )
        launch().use { waitFor("Wedding"); waitFor("Garden party") }
    }

    @Test
    fun anEventLinkJoinsTheEventAndListsIt() {
        val me = signIn()
        val id = UUID.randomUUID().toString()
        // The event already has one participant, so a join must keep "guest" and add the user
        // after it.
        save(EventModel(id = id, adminId = "host", participants = listOf("guest"), title = "Birthday", expiredTimeInterval = now + 3600))
        launch(id).use { waitFor("Birthday") }
        assertEquals(listOf("guest", me), participants(id))
    }

    @Test
    fun aLinkThatReachesTheRunningAppJoinsItsEventAndStaysAfterResume() {
        val me = signIn()
        val first = UUID.randomUUID().toString()
        val second = UUID.randomUUID().toString()
        save(EventModel(id = first, adminId = "host", title = "Birthday", expiredTimeInterval = now + 3600),
            EventModel(id = second, adminId = "host", title = "Wedding", expiredTimeInterval = now + 3600))
        // (a controller, as ActivityScenario loses an activity whose intent changes)
        val controller = Robolectric.buildActivity(MainActivity::class.java, Intent(Intent.ACTION_VIEW, Uri.parse("https://photoshare.example/qr/$first/"))).setup()
        try {
            waitFor("Birthday")
            // Pause, new intent, then resume, as a running activity receives a second link.
            controller.pause().newIntent(Intent(Intent.ACTION_VIEW, Uri.parse("https://photoshare.example/qr/$second/"))).resume()
            waitFor("Wedding")
            // After resume the view model's current screen is the second event's id, not the
            // first.
            assertEquals(second, controller.get().viewModel.uiState.value.screen)
        } finally {
            // Torn down in `finally`, so a failed wait still releases the activity.
            controller.pause().stop().destroy()
        }
        // The second event started with no participants, so the join leaves exactly the user.
        assertEquals(listOf(me), participants(second))
    }

    @Test
    fun aFullOrEndedEventIsRefused() {
        signIn()
        // Two participants against a guest limit of 2 leaves no room.
        val full = EventModel(id = UUID.randomUUID().toString(), adminId = "host", participants = listOf("a", "b"), numberOfGuest = 2, title = "Full")
        val ended = EventModel(id = UUID.randomUUID().toString(), adminId = "host", status = Status.completed, title = "Ended")
        save(full, ended)
        launch(full.id).use { waitForToast("Number of participants is full") }
        launch(ended.id).use { waitForToast("Event is completed") }
        // The refused join leaves the participant list as it was.
        assertEquals(listOf("a", "b"), participants(full.id))
    }

    @Test
    fun anEventsRowShowsItsGuestsPhotosAndEndTime() {
        val me = signIn()
        // Three image documents tied to the album, which the row counts as its photos.
        runBlocking { repeat(3) { FirebaseFirestore.getInstance().collection("images").document().set(mapOf("albumId" to "album-7")).await() } }
        // Five participants and an expiry 5 h 60 s ahead, so the row shows "5" guests, "3" photos
        // and "5 hours left".
        save(EventModel(id = UUID.randomUUID().toString(), adminId = me, participants = listOf(me, "a", "b", "c", "d"), albumId = "album-7", title = "Picnic", expiredTimeInterval = now + 5 * 3600 + 60))
        launch().use { waitFor("Picnic"); waitFor("5"); waitFor("3"); waitFor("5 hours left") }
    }

    @Test
    fun anEmptyAccountShowsTheNoEventsView() {
        signIn()
        launch().use { waitFor(app.getString(R.string.no_events)) }
    }

    @Test
    fun pullingTheListDownFetchesTheEventsAgain() {
        val me = signIn()
        save(EventModel(id = UUID.randomUUID().toString(), adminId = me, title = "Garden party", expiredTimeInterval = now + 3600))
        launch().use {
            waitFor("Garden party")
            repeat(20) { rule.step() } // past the refresh that follows the page's first showing (PollEventListJob)
            // Saved after the first load, so only a new fetch can bring it onto the screen.
            save(EventModel(id = UUID.randomUUID().toString(), adminId = me, title = "Wedding", expiredTimeInterval = now + 3600))
            // A downward swipe on the root triggers the list's pull-to-refresh.
            rule.onRoot().performTouchInput { swipeDown() }
            waitFor("Wedding")
        }
    }

    @Test
    fun anInstantEventIsRefusedPastFourActiveEvents() {
        val me = signIn()
        // Four running events, created now and expiring in an hour, reach the limit.
        save(*Array(4) { EventModel(id = UUID.randomUUID().toString(), adminId = me, title = "Event $it", createdTimeInterval = now, expiredTimeInterval = now + 3600) })
        launch().use {
            waitFor("Event 0") // (the list loads at once; later rows are below the cards, off screen)
            rule.onNodeWithText("+").performClick()
            rule.onNodeWithText(app.getString(R.string.instant)).performClick()
            waitForToast("You have reached the maximum number of active events")
            // The instant event screen must not open after the refusal.
            assert(rule.onAllNodesWithText(app.getString(R.string.instant_event)).fetchSemanticsNodes().isEmpty())
        }
    }
}
