package testing

import android.os.Looper
import androidx.compose.ui.test.junit4.ComposeTestRule
import androidx.compose.ui.test.onRoot
import androidx.compose.ui.test.printToString
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** One step of a wait: the compose clock and the main looper 100 ms on, and time for other threads. */
fun ComposeTestRule.step() {
    mainClock.advanceTimeBy(100)
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
    // A real sleep, since background threads don't follow the fake clocks.
    Thread.sleep(50)
}

/** Steps until found gives a value (at most 300 steps) and gives it, else fails with the screen. */
fun <T> ComposeTestRule.stepUntil(what: String, found: () -> T?): T {
    // found is checked before each step, so a value already there returns without stepping; 300
    // steps are 30 s of fake time.
    repeat(300) { found()?.let { return it }; step() }
    // The failure shows the unmerged semantics tree.
    throw AssertionError("$what never happened: " + onRoot(useUnmergedTree = true).printToString())
}
