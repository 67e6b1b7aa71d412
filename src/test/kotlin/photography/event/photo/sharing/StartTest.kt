/*
 * Launches MainActivity from the launcher intent, or from a VIEW intent when the link system
 * property is set, with native graphics so the window can be drawn. The first test runs the main
 * looper and compose clock for after seconds, prints the unmerged semantics tree and writes
 * target/start.png. It asserts the Icon node only for a plain launch with no waiting. The second
 * test checks that an event link puts its event id into the activity view model's screen.
 */
package photography.event.photo.sharing

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.net.Uri
import android.os.Looper
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onRoot
import androidx.compose.ui.test.printToString
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import java.io.File
import java.time.Duration

/**
 * Starts the app as a launcher does (or through a VIEW intent when -Dlink=<url> is given), lets it
 * run for -Dafter=<seconds> (none by default), prints what the screen shows and writes the window to
 * target/start.png.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartTest {
    @get:Rule
    val rule = createEmptyComposeRule()

    private val app get() = ApplicationProvider.getApplicationContext<App>()

    @Test
    fun startsOnTheSplashScreen() {
        val link = System.getProperty("link").orEmpty()
        // toInt throws on a value that isn't a whole number.
        val after = System.getProperty("after")?.toInt() ?: 0
        val intent = if (link.isEmpty()) app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        else Intent(Intent.ACTION_VIEW, Uri.parse(link)).setPackage(app.packageName)
        ActivityScenario.launch<MainActivity>(intent).use { scenario ->
            rule.waitForIdle()
            // after * 10 steps of 100 ms each: after = 3 gives 30 steps, 3 s of compose clock and
            // looper time, plus 50 ms of real sleep per step.
            repeat(after * 10) {
                rule.mainClock.advanceTimeBy(100)
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
                Thread.sleep(50)
            }
            println(rule.onRoot(useUnmergedTree = true).printToString())
            scenario.onActivity { activity ->
                val view = activity.window.decorView
                // The bitmap takes the decor view's size, and draw paints the whole window onto
                // it.
                val bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
                view.draw(Canvas(bitmap))
                File("target/start.png").outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
            }
            // Only a plain launch with no waiting is expected to still show the Icon node.
            if (link.isEmpty() && after == 0) rule.onNodeWithContentDescription("Icon").assertExists()
        }
    }

    @Test
    fun anEventLinkSelectsItsEvent() {
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse("https://photoshare.example/qr/ev42/")).setPackage(app.packageName)
        ActivityScenario.launch<MainActivity>(intent).use { scenario ->
            rule.waitForIdle()
            scenario.onActivity { assertEquals("ev42", it.viewModel.uiState.value.screen) }
        }
    }
}
