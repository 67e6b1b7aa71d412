package app.ui.home

import android.os.Looper
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.onRoot
import androidx.compose.ui.test.printToString
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import com.google.firebase.auth.FirebaseAuth
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import photography.event.photo.sharing.App
import photography.event.photo.sharing.MainActivity
import java.time.Duration

/** A first open with no signed-in user, from the launcher: splash, intro, sign-in. */
@RunWith(RobolectricTestRunner::class)
class OnboardingTest {
    @get:Rule
    val rule = createEmptyComposeRule()

    private val app get() = ApplicationProvider.getApplicationContext<App>()

    private fun waitFor(text: String) {
        repeat(300) {
            if (rule.onAllNodesWithText(text).fetchSemanticsNodes().isNotEmpty()) return
            rule.mainClock.advanceTimeBy(100)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(50)
        }
        throw AssertionError("\"$text\" never showed: " + rule.onRoot(useUnmergedTree = true).printToString())
    }

    @Test
    fun theIntroFinishesOnTheSignInScreen() {
        FirebaseAuth.getInstance().signOut()
        ActivityScenario.launch<MainActivity>(app.packageManager.getLaunchIntentForPackage(app.packageName)!!).use {
            waitFor(app.getString(photography.event.photo.sharing.R.string.intro_title_1))
            repeat(3) { rule.onNodeWithText(app.getString(photography.event.photo.sharing.R.string.next)).performClick() }
            waitFor(app.getString(photography.event.photo.sharing.R.string.welcome_to_pg))
        }
    }
}
