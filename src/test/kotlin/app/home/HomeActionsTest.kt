package app.home

import android.os.Looper
import testing.stepUntil
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.onRoot
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.printToString
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import app.event.model.EventModel
import app.injection.AppComponent
import com.google.firebase.FirebaseApp
import kotlinx.coroutines.runBlocking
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
import testing.signedIn
import java.time.Duration
import java.util.UUID

/** Home's "+" (create an event) and the picked event's menu (delete), from a signed-in start. */
@RunWith(RobolectricTestRunner::class)
class HomeActionsTest {
    @get:Rule
    val rule = createEmptyComposeRule()

    private val app = ApplicationProvider.getApplicationContext<App>().also { FirebaseApp.initializeApp(it) }
    private val component = app.generatedComponent() as AppComponent
    private val now = System.currentTimeMillis() / 1000

    private fun hosted(me: String, title: String) =
        EventModel(id = UUID.randomUUID().toString(), adminId = me, title = title, createdTimeInterval = now, expiredTimeInterval = now + 3600)

    private fun save(vararg events: EventModel) = runBlocking { for (e in events) component.firestoreUseCase.get().saveEvent(e, {}, {}) }

    private fun waitUntil(what: String, done: () -> Boolean) = rule.stepUntil(what) { true.takeIf { done() } }

    private fun shows(text: String) = rule.onAllNodesWithText(text).fetchSemanticsNodes().isNotEmpty()

    private fun launch() = ActivityScenario.launch<MainActivity>(app.packageManager.getLaunchIntentForPackage(app.packageName)!!)

    @Test
    fun plusIsRefusedPastFourActiveEvents() {
        val me = signedIn(app).uid
        save(*Array(4) { hosted(me, "Event $it") })
        launch().use {
            waitUntil("the events") { shows("Event 3") }
            rule.onNodeWithText("+").performClick()
            waitUntil("the toast") { ShadowToast.getTextOfLatestToast() == "You have reached the maximum number of active events" }
            assert(!shows(app.getString(R.string.instant_event)))
        }
    }

    @Test
    fun thePickedEventsMenuDeletesIt() {
        val me = signedIn(app).uid
        val event = hosted(me, "Garden party")
        save(event)
        launch().use {
            waitUntil("the event") { shows("Garden party") }
            rule.onNodeWithText("Garden party").performClick()
            waitUntil("the menu") { shows(app.getString(R.string.delete)) }
            rule.onNodeWithText(app.getString(R.string.delete)).performClick()
            waitUntil("the event leaves home") { !shows("Garden party") }
        }
        assertNull(runBlocking { component.cloudRepository.get().fetchEvent(event.id) })
    }
}
