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

    private fun scan(url: String, activeEvents: Int): String {
        val app = ApplicationProvider.getApplicationContext<App>()
        val viewModel = SwitchingProvider<AlbumViewModel>(app.generatedComponent() as AppComponent, 13, 1).get()
        viewModel.handleScanAction(ValidateEvent(url, activeEvents))
        repeat(500) {
            if (viewModel.contentFlow.value.toast.isNotEmpty()) return viewModel.contentFlow.value.toast
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20)); Thread.sleep(20)
        }
        return viewModel.contentFlow.value.toast
    }

    @Test
    fun aLinkOfAnotherHostIsRefusedAndAFifthActiveEventIsCapped() {
        assertEquals("Invalid URL", scan("https://elsewhere.example/qr/E1", 0))
        assertEquals("You have reached the maximum number of active events", scan("https://photoshare.example/qr/E1", 4))
    }

    @Test
    fun aScannedEventLinkOpensTheEventsCamera() {
        val app = ApplicationProvider.getApplicationContext<App>()
        signedIn(app)
        val now = System.currentTimeMillis() / 1000
        val event = EventModel(id = "E-scan", title = "Garden party", createdTimeInterval = now, expiredTimeInterval = now + 3600)
        runBlocking { (app.generatedComponent() as AppComponent).firestoreUseCase.get().saveEvent(event, {}, {}) }
        // The camera sees a QR picture of the event's link, as the app shares it.
        val file = qrPicture("https://photoshare.example/qr/E-scan/")
        System.setProperty("camera.image", file.path)
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA)
        ActivityScenario.launch<MainActivity>(app.packageManager.getLaunchIntentForPackage(app.packageName)!!).use {
            rule.stepUntil("home") { rule.onAllNodesWithText("Scan QR").fetchSemanticsNodes().firstOrNull() }
            rule.onNodeWithText("Scan QR").performClick()
            // The camera screen: the event's name over the preview, with its back button.
            rule.stepUntil("the event's camera") {
                rule.onAllNodesWithText("Garden party").fetchSemanticsNodes().firstOrNull()?.takeIf { rule.onAllNodesWithContentDescription("Back").fetchSemanticsNodes().isNotEmpty() }
            }
        }
        System.clearProperty("camera.image")
    }
}
