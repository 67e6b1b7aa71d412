package app.splash

import android.app.Activity
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import app.home.HomeViewModel
import app.injection.AppComponent
import app.injection.SwitchingProvider
import androidx.datastore.preferences.core.edit
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.auth.GoogleAuthProvider
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.tasks.await
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import photography.event.photo.sharing.App
import java.time.Duration

/** The startup behind the splash screen, through the view model the app component builds. */
@RunWith(RobolectricTestRunner::class)
class SplashViewModelTest {
    private val app = ApplicationProvider.getApplicationContext<App>()
    private val component = app.generatedComponent() as AppComponent

    /**
     * A new view model is built for each start, so each start reads the storage again.
     */
    private fun splash() = component.localStorage.get().let {
        SplashViewModel(component.analytics.get(), it, component.firebaseConfigHandler.get(), component.cynezaManager.get())
    }

    private fun start(viewModel: SplashViewModel): SplashState {
        // The splash screen passes its activity, which the consent step needs.
        viewModel.onEvent(InitArgs(Robolectric.buildActivity(Activity::class.java).setup().get()))
        // Up to 200 rounds, each advancing the main looper by 100 ms.
        repeat(200) {
            if (viewModel.uiState.value.isCompleted) return viewModel.uiState.value
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(50)
        }
        throw AssertionError("the splash never completed: ${viewModel.uiState.value}")
    }

    @Test
    fun theFirstStartAsksForTheIntroAndSignInLaterStartsGoHome() {
        // Signed out, with cleared storage, the start counts as the first one and needs a sign-in.
        FirebaseAuth.getInstance().signOut()
        runBlocking { component.localStorage.get().dataStore(app).edit { it.clear() } }
        val first = start(splash())
        assertEquals(true, first.isFirstOpen)
        assertEquals(true, first.needSignIn)

        runBlocking { FirebaseAuth.getInstance().signInWithCredential(GoogleAuthProvider.getCredential("token", null)).await() }
        // The home screen's view model marks the first open as done when it starts.
        SwitchingProvider<HomeViewModel>(component, 14, 1).get()
        // Gives the home view model time to store the first-open flag before the next start reads
        // it.
        repeat(20) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)); Thread.sleep(10) }
        val later = start(splash())
        assertEquals(false, later.isFirstOpen)
        assertEquals(false, later.needSignIn)
        // Lets the home view model's start-up work finish before the next test shares its storage.
        repeat(50) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)); Thread.sleep(10) }
    }
}
