/*
 * Drives the event settings screen end to end under Robolectric. The `settings` helper signs in,
 * stores a running event owned by the user, launches the app, taps that event's edit icon on home
 * and waits for the title field before it hands the scenario and the event to a test body. Tests
 * act through Compose semantics. They check the outcome by the navigation route, read from the
 * activity's nav controller, and by reading the event back from the cloud repository. One test
 * renames the event and switches on gallery viewing. The other opens both paywalls reachable from
 * settings and checks that an unpaid purchase leaves the photo limit unchanged.
 */
package app.home

import androidx.compose.ui.test.hasAnyAncestor
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasTestTag
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performTextReplacement
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import app.event.model.EventModel
import app.injection.AppComponent
import app.subscription.Paywall
import com.google.firebase.FirebaseApp
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import photography.event.photo.sharing.App
import photography.event.photo.sharing.MainActivity
import photography.event.photo.sharing.R
import testing.signedIn
import testing.stepUntil
import java.util.UUID

/** The event settings (resources/PainterResources), opened from home by the owner's edit icon on the card. */
@RunWith(RobolectricTestRunner::class)
class EventSettingsTest {
    /**
     * An empty rule because `ActivityScenario` starts the activity; the rule only finds and acts
     * on nodes of the activity that is running.
     */
    @get:Rule
    val rule = createEmptyComposeRule()

    /**
     * Firebase is initialized on the test application before any component member is used.
     */
    private val app = ApplicationProvider.getApplicationContext<App>().also { FirebaseApp.initializeApp(it) }
    private val component = app.generatedComponent() as AppComponent

    /**
     * `stepUntil` finishes on a non-null result, so `true.takeIf { done() }` turns the Boolean
     * check into true when it holds and null otherwise; `what` labels the wait.
     */
    private fun waitFor(what: String, done: () -> Boolean) = rule.stepUntil(what) { true.takeIf { done() } }

    /**
     * Matches whole texts only, since `onAllNodesWithText` does not match substrings by default.
     */
    private fun shows(text: String) = rule.onAllNodesWithText(text).fetchSemanticsNodes().isNotEmpty()

    /**
     * Blocks on the repository's suspend fetch; the `!!` fails the test when the event is not
     * stored.
     */
    private fun stored(id: String) = runBlocking { component.cloudRepository.get().fetchEvent(id) }!!

    /** Signs in, saves a running event of the user's, starts from the launcher and opens its settings by the card's edit icon. */
    private fun settings(test: (ActivityScenario<MainActivity>, EventModel) -> Unit) {
        // Times are in seconds: created 7200 s ago and expiring in 3600 s, so the event is running
        // when home loads.
        val now = System.currentTimeMillis() / 1000
        val me = signedIn(app).uid
        val event = EventModel(id = UUID.randomUUID().toString(), adminId = me, participants = listOf(me), albumId = UUID.randomUUID().toString(),
            title = "Garden party", createdTimeInterval = now - 7200, expiredTimeInterval = now + 3600, photoPerPerson = 10)
        runBlocking { component.firestoreUseCase.get().saveEvent(event, {}, {}) }
        ActivityScenario.launch<MainActivity>(app.packageManager.getLaunchIntentForPackage(app.packageName)!!).use { scenario ->
            val edit = hasTestTag("ic_edit") and hasAnyAncestor(hasText("Garden party"))
            waitFor("the card") { rule.onAllNodes(edit).fetchSemanticsNodes().isNotEmpty() }
            rule.onNode(edit).performClick()
            // Settings count as open once an editable field holds the event's title.
            waitFor("the settings") { rule.onAllNodes(hasSetTextAction() and hasText("Garden party")).fetchSemanticsNodes().isNotEmpty() }
            test(scenario, event)
        }
    }

    /**
     * Falls back to "" when there is no controller or destination, so `startsWith` checks keep
     * waiting instead of failing.
     */
    private fun route(scenario: ActivityScenario<MainActivity>) = Paywall.navController(scenario)?.currentDestination?.route ?: ""

    @Test
    fun aRenamedEventWithItsGalleryOnIsSavedAndHomeShowsTheNewName() = settings { scenario, event ->
        rule.onNode(hasSetTextAction()).performTextReplacement("Birthday")
        // The assertion expects the gallery flag to be on after this single click.
        rule.onNodeWithText(app.getString(R.string.guest_can_view_gallery)).performClick()
        // The save button can sit below the visible area, so it is scrolled into view first.
        rule.onNodeWithText(app.getString(R.string.save)).performScrollTo().performClick()
        // The stored event is read only after the route is back on home.
        waitFor("home") { route(scenario).startsWith("home_screen") }
        val saved = stored(event.id)
        // The call-to-action title, which the screen does not edit, stays as it was.
        assertEquals(listOf("Birthday", true, "Take photo"), listOf(saved.title, saved.guestCanViewGallery, saved.ctaTitle))
        waitFor("the new name on home") { shows("Birthday") }
    }

    @Test
    fun theFilterAndPhotoLimitRowsOpenTheirPaywallsWhoseBuyEndsUnpaid() = settings { scenario, event ->
        rule.onNodeWithText(app.getString(R.string.premium_filters)).performScrollTo().performClick()
        waitFor("the filter paywall") { route(scenario).startsWith("filter_subscription_screen") }
        scenario.onActivity { it.onBackPressedDispatcher.onBackPressed() }
        waitFor("the settings again") { route(scenario).startsWith("event_settings_screen") }
        // Matched as a substring, since the row's text holds more than the title string.
        rule.onNodeWithText(app.getString(R.string.photo_limit_title), substring = true).performScrollTo().performClick()
        waitFor("the photo-limit paywall") { route(scenario).startsWith("photo_limit_subscription_screen") }
        val store = component.cynezaManager.get()
        // Waits for the products before tapping, so the tap acts on a loaded store.
        waitFor("the products") { store.uiState.value is cyneza.Initialized }
        rule.onNodeWithText(app.getString(R.string.unlock)).performClick()
        waitFor("the unpaid end") { store.uiState.value is cyneza.Failed }
        // Still the 10 the event was saved with, because the purchase ended unpaid.
        assertEquals(10, stored(event.id).photoPerPerson)
    }
}
