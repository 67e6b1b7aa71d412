/*
 * Home's event cards and row taps are exercised with events saved straight to Firestore, each
 * under a newly signed-in user. Every test saves an event first and then launches the activity
 * from the launcher intent. Card icons are found by their test tag under a node with the event's
 * title. Outcomes are read from the nav controller's current route, from started intents, from
 * toasts, or from the repository.
 */
package app.home

import android.Manifest
import android.content.Intent
import androidx.compose.ui.test.SemanticsNodeInteraction
import androidx.compose.ui.test.hasAnyAncestor
import androidx.compose.ui.test.hasTestTag
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import app.event.model.EventModel
import app.injection.AppComponent
import app.subscription.Paywall
import com.google.firebase.FirebaseApp
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import photography.event.photo.sharing.App
import photography.event.photo.sharing.MainActivity
import photography.event.photo.sharing.R
import photography.event.photo.sharing.data.RevealPhoto
import testing.signedIn
import testing.stepUntil
import java.util.UUID

/** Home's event cards (app.album.EventItemContent in EventListItem's row) and the rows' tap, from the launcher by taps. */
@RunWith(RobolectricTestRunner::class)
class EventCardTest {
    @get:Rule
    val rule = createEmptyComposeRule()

    private val app = ApplicationProvider.getApplicationContext<App>().also { FirebaseApp.initializeApp(it) }
    /**
     * The app's component provides both the Firestore use case that saves events and the cloud
     * repository that fetches them.
     */
    private val component = app.generatedComponent() as AppComponent
    /**
     * `now` is fixed once per test instance, in seconds. It is the base for every event's creation
     * and end times.
     */
    private val now = System.currentTimeMillis() / 1000

    /** Signs in a new user and saves an event hosted by them (or by [host], with the user as a guest). */
    private fun event(title: String, endsIn: Long = 3600, host: String? = null, reveal: RevealPhoto = RevealPhoto.during): EventModel {
        val me = signedIn(app).uid
        // When no [host] is given the user is the admin. The user is always a participant.
        // `createdTimeInterval` is set 7200 s in the past, so with the default `endsIn` of 3600
        // the event ran 2 h ago and still runs for another hour.
        val event = EventModel(id = UUID.randomUUID().toString(), adminId = host ?: me, participants = listOf(me), albumId = UUID.randomUUID().toString(),
            title = title, createdTimeInterval = now - 7200, expiredTimeInterval = now + endsIn, revealPhoto = reveal)
        runBlocking { component.firestoreUseCase.get().saveEvent(event, {}, {}) }
        return event
    }

    private fun home(test: (ActivityScenario<MainActivity>) -> Unit) =
        ActivityScenario.launch<MainActivity>(app.packageManager.getLaunchIntentForPackage(app.packageName)!!).use(test)

    private fun waitFor(what: String, done: () -> Boolean) = rule.stepUntil(what) { true.takeIf { done() } }

    private fun shows(text: String) = rule.onAllNodesWithText(text).fetchSemanticsNodes().isNotEmpty()

    /** The icon [icon] (its resource name) on the card of [title]. */
    private fun icon(title: String, icon: String): SemanticsNodeInteraction {
        // The wait has to finish first because `onNode` would fail while the card is still absent.
        // Matching under an ancestor with the title ties the icon to that one card.
        waitFor("the card of $title") { rule.onAllNodes(hasTestTag(icon) and hasAnyAncestor(hasText(title))).fetchSemanticsNodes().isNotEmpty() }
        return rule.onNode(hasTestTag(icon) and hasAnyAncestor(hasText(title)))
    }

    /**
     * An empty route stands for the case where no nav controller or destination exists yet, so
     * `startsWith` checks simply fail.
     */
    private fun route(scenario: ActivityScenario<MainActivity>) = Paywall.navController(scenario)?.currentDestination?.route ?: ""

    private fun waitForRoute(scenario: ActivityScenario<MainActivity>, name: String) = waitFor(name) { route(scenario).startsWith(name) }

    @Test
    fun aRunningEventsCardOpensItsCameraOnceThePermissionIsGranted() {
        event("Garden party")
        // The permission is granted before launch, so the camera icon can go straight to the
        // camera route.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA)
        home { scenario ->
            icon("Garden party", "ic_camera").performClick()
            waitForRoute(scenario, "event_screen")
        }
    }

    @Test
    fun theOwnersCardOpensTheEventsSettingsAndDeletesAfterTheConfirmation() {
        val event = event("Garden party")
        home { scenario ->
            icon("Garden party", "ic_edit").performClick()
            waitForRoute(scenario, "event_settings_screen")
        }
        // The activity is launched again so that deletion starts from home, not from the settings
        // screen.
        home {
            icon("Garden party", "ic_delete").performClick()
            waitFor("the confirmation") { shows(app.getString(R.string.warning)) }
            rule.onNodeWithText(app.getString(R.string.delete)).performClick()
            waitFor("the event leaves home") { !shows("Garden party") }
        }
        // After the confirmation, the repository no longer finds the event.
        assertNull(runBlocking { component.cloudRepository.get().fetchEvent(event.id) })
    }

    @Test
    fun aGuestsCardHasNeitherSettingsNorDelete() {
        event("Wedding", host = "host")
        home {
            // Waiting for the camera icon makes sure the guest's card has rendered before the test
            // checks that edit and delete are absent.
            icon("Wedding", "ic_camera")
            // The host is "host", not the user, so the card offers no settings and no delete icon.
            assertEquals(0, rule.onAllNodes(hasTestTag("ic_edit") or hasTestTag("ic_delete")).fetchSemanticsNodes().size)
        }
    }

    @Test
    fun theShareIconSendsTheEventsLink() {
        val event = event("Garden party")
        home {
            icon("Garden party", "ic_share").performClick()
            // The share icon starts a plain-text send intent whose text is the event's link,
            // containing its id.
            val sent = shadowOf(app).nextStartedActivity
            assertEquals(listOf(Intent.ACTION_SEND, "text/plain", "https://photoshare.example/qr/${event.id}/"),
                listOf(sent.action, sent.type, sent.getStringExtra(Intent.EXTRA_TEXT)))
        }
    }

    @Test
    fun anEndedEventsAlbumOpensForItsHostAndIsRefusedToAGuestBeforeTheReveal() {
        // The event ended 60 s ago and reveals its photos only 24 hours after that, and the user
        // is a guest. The gallery icon therefore shows the no-permission toast and home stays
        // current.
        event("Wedding", endsIn = -60, host = "host", reveal = RevealPhoto.after24hours)
        home { scenario ->
            icon("Wedding", "ic_gallery").performClick()
            waitFor("the no-permission toast") { ShadowToast.getTextOfLatestToast() == "You do not have permission to access this content." }
            assert(route(scenario).startsWith("home_screen"))
        }
        // `event` signs in a new user again, who now hosts "Garden party", so the same icon opens
        // the album.
        event("Garden party", endsIn = -60, reveal = RevealPhoto.after24hours)
        home { scenario ->
            icon("Garden party", "ic_gallery").performClick()
            waitForRoute(scenario, "event_album_screen")
        }
    }

    @Test
    fun aRowsTapOpensItsEvent() {
        event("Garden party")
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA)
        home { scenario ->
            val row = hasText("Garden party") and hasText("left", substring = true)
            waitFor("the row") { rule.onAllNodes(row).fetchSemanticsNodes().isNotEmpty() }
            rule.onNode(row).performClick()
            waitForRoute(scenario, "event_screen")
        }
    }
}
