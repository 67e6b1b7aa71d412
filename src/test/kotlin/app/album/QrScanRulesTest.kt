package app.album

import android.os.Looper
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
    private fun scan(url: String, activeEvents: Int): String {
        val app = ApplicationProvider.getApplicationContext<App>()
        val viewModel = SwitchingProvider<AlbumViewModel>(app.generatedComponent() as AppComponent, 13, 1).get()
        viewModel.handleScanAction(ValidateEvent(url, activeEvents))
        repeat(100) {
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
}
