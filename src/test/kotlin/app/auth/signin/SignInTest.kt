/*
 * Tests the failing Google and Facebook sign-ins, with each test choosing the outcome through the
 * "signin.result" property before it builds the view model. Each test takes a view model from the
 * app component, sends one SignIn action with an activity, then pumps the main looper until the
 * state holds a toast, and compares that toast's text. setUp clears the stored preferences, signs
 * out and sets the email and name properties. tearDown clears all three properties so no later
 * test inherits an outcome.
 */
package app.auth.signin

import android.app.Activity
import android.content.Context
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import app.injection.AppComponent
import app.injection.SwitchingProvider
import com.facebook.FacebookActivity
import androidx.datastore.preferences.core.edit
import com.google.firebase.auth.FirebaseAuth
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowServiceManager
import photography.event.photo.sharing.App
import photography.event.photo.sharing.MainActivity
import photography.event.photo.sharing.core.ui.features.signin.SignInType
import java.time.Duration

/**
 * The error paths of Google and Facebook sign-in through SignInViewModel (the journeys that succeed
 * run from the start in OnboardingTest): a cancel or failure shows the code's toast.
 */
@RunWith(RobolectricTestRunner::class)
class SignInTest {
    private val app = ApplicationProvider.getApplicationContext<App>()
    /**
     * Cast so the tests can reach injected storage and the providers through the component.
     */
    private val component = app.generatedComponent() as AppComponent

    @Before fun setUp() {
        // No credential framework service on this "device": CredentialManager takes the pre-U provider.
        ShadowServiceManager.setServiceAvailability(Context.CREDENTIAL_SERVICE, false)
        // A first open: MainActivity stays on the intro and makes no sign-in view model of its own.
        runBlocking { component.localStorage.get().dataStore(app).edit { it.clear() } }
        // Signing out first makes the check that no user is current after a cancel meaningful.
        FirebaseAuth.getInstance().signOut()
        System.setProperty("signin.email", "ann@example.org")
        System.setProperty("signin.name", "Ann Example")
    }

    @After fun tearDown() {
        listOf("signin.email", "signin.name", "signin.result").forEach { System.clearProperty(it) }
    }

    /**
     * Requested through the component so the view model has the same injected dependencies as in
     * the app.
     */
    private fun viewModel() = SwitchingProvider<SignInViewModel>(component, 16, 1).get()

    /**
     * Polls up to 100 times. Each round advances the looper by 100 ms and sleeps 50 ms of real
     * time, about 5 s in all. It returns silently on timeout, so the assertion that follows
     * reports the null toast.
     */
    private fun idleUntil(done: () -> Boolean) {
        repeat(100) {
            if (done()) return
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(50)
        }
    }

    @Test fun googleCancelShowsTheFailureToast() {
        System.setProperty("signin.result", "cancel")
        val vm = viewModel()
        // Google sign-in needs only a plain Activity, built and brought up by Robolectric. The
        // trailing lambda is the success callback, which stays empty here.
        vm.handleAction(SignIn(SignInType.GOOGLE, Robolectric.buildActivity(Activity::class.java).setup().get()) {})
        idleUntil { vm.state.value.toast != null }
        // A Google cancel gives the generic failure text, and no Firebase user is left signed in.
        assertEquals("Sign-in failed. Please try again.", vm.state.value.toast)
        assertEquals(null, FirebaseAuth.getInstance().currentUser)
    }

    /**
     * The Facebook login starts for result from MainActivity. The helper builds FacebookActivity
     * from that same intent, lets it finish, and then feeds its result code and intent back to
     * MainActivity.
     */
    private fun facebook(vm: SignInViewModel): MainActivity {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        vm.handleAction(SignIn(SignInType.FACEBOOK, main) {})
        // The most recent activity that MainActivity started for result.
        val started = shadowOf(main).nextStartedActivityForResult
        // Fails here unless the login is routed through FacebookActivity.
        assertEquals(FacebookActivity::class.java.name, started.intent.component!!.className)
        val login = Robolectric.buildActivity(FacebookActivity::class.java, started.intent).setup().get()
        // The result reaches MainActivity.onActivityResult, which forwards it to the callback manager.
        shadowOf(main).receiveResult(started.intent, shadowOf(login).resultCode, shadowOf(login).resultIntent)
        return main
    }

    @Test fun facebookCancelShowsTheCancelToast() {
        System.setProperty("signin.result", "cancel")
        val vm = viewModel()
        facebook(vm)
        idleUntil { vm.state.value.toast != null }
        // A Facebook cancel has its own text, unlike Google's cancel, which shares the failure
        // message.
        assertEquals("Login Cancelled", vm.state.value.toast)
    }

    @Test fun facebookFailShowsTheFailedToast() {
        System.setProperty("signin.result", "fail")
        val vm = viewModel()
        facebook(vm)
        idleUntil { vm.state.value.toast != null }
        // A Facebook failure, chosen by "fail", gives a third text.
        assertEquals("Login Failed", vm.state.value.toast)
    }
}
