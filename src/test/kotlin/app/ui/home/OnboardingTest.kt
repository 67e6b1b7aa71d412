/*
 * Runs a first open with no signed-in user, from the launcher intent or a VIEW link, through the
 * intro and sign-in to home. setUp clears the data store, marks the credential service unavailable
 * and signs out of Firebase, so each test starts before sign-in. toSignIn clicks through the intro
 * when it shows and stops on the sign-in choices. The Google and Facebook tests pick a choice by
 * its index among nodes with the same text, then check that home shows and that the Firebase user
 * id was stored.
 */
package app.ui.home

import android.content.Context
import testing.stepUntil
import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.view.TextureView
import android.view.View
import android.view.ViewGroup
import androidx.media3.exoplayer.ExoPlayer
import app.tabs.SurfaceListener
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.onRoot
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.printToString
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import com.facebook.FacebookActivity
import com.google.firebase.auth.FirebaseAuth
import androidx.datastore.preferences.core.edit
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowServiceManager
import photography.event.photo.sharing.App
import photography.event.photo.sharing.MainActivity
import photography.event.photo.sharing.R
import app.injection.AppComponent
import java.time.Duration

/** A first open with no signed-in user: splash, intro, sign-in, home. */
@RunWith(RobolectricTestRunner::class)
class OnboardingTest {
    @get:Rule
    val rule = createEmptyComposeRule()

    private val app get() = ApplicationProvider.getApplicationContext<App>()

    @Before fun setUp() {
        // Clearing stored preferences makes each test start with no kept user or first-open state.
        runBlocking { storage.dataStore(app).edit { it.clear() } }
        // No credential framework service on this "device": Credential Manager takes the provider of the manifest.
        ShadowServiceManager.setServiceAvailability(Context.CREDENTIAL_SERVICE, false)
        FirebaseAuth.getInstance().signOut()
    }

    /**
     * True when at least one node matches, merged tree.
     */
    private fun shows(matcher: SemanticsMatcher) = rule.onAllNodes(matcher).fetchSemanticsNodes().isNotEmpty()

    private fun <T> waitUntil(what: String, found: () -> T?): T = rule.stepUntil(what, found)

    /** Waits until one of the texts shows and gives it. */
    private fun waitFor(vararg texts: String) = waitUntil(texts.toList().toString()) { texts.firstOrNull { shows(hasText(it)) } }

    /** From the launcher (or a link) through the intro, on the first open, to the sign-in choices. */
    private fun toSignIn(intent: Intent = app.packageManager.getLaunchIntentForPackage(app.packageName)!!): ActivityScenario<MainActivity> {
        val scenario = ActivityScenario.launch<MainActivity>(intent)
        // waitFor returns whichever of the two texts shows first. If it isn't the welcome text,
        // the intro is on screen and three Next clicks take it to the end.
        if (waitFor(app.getString(R.string.intro_title_1), app.getString(R.string.welcome_to_pg)) != app.getString(R.string.welcome_to_pg)) {
            repeat(3) { rule.onNodeWithText(app.getString(R.string.next)).performClick() }
            waitFor(app.getString(R.string.welcome_to_pg))
        }
        rule.onNodeWithText(app.getString(R.string.welcome_to_pg)).performClick()
        // Returns only once the sign-in choices are showing.
        waitFor(app.getString(R.string.sign_in_with_play_services))
        return scenario
    }

    private val storage get() = (app.generatedComponent() as AppComponent).localStorage.get()

    /** Home shows, and the user id is kept where the sign-in's own path keeps it. */
    private fun assertSignedInAtHome(saved: Flow<String>) {
        // Home: the sign-in screen has gone and the pager of home's events shows.
        waitUntil("home") { true.takeIf { !shows(hasText(app.getString(R.string.welcome_to_pg))) && shows(SemanticsMatcher.keyIsDefined(SemanticsProperties.HorizontalScrollAxisRange)) } }
        // The saved flow's first value must be the current Firebase uid; the !! fails if no user
        // is signed in.
        assertEquals(FirebaseAuth.getInstance().currentUser!!.uid, runBlocking { saved.first() })
    }

    @Test
    fun theIntroFinishesOnTheSignInScreen() {
        ActivityScenario.launch<MainActivity>(app.packageManager.getLaunchIntentForPackage(app.packageName)!!).use {
            waitFor(app.getString(R.string.intro_title_1))
            repeat(3) { rule.onNodeWithText(app.getString(R.string.next)).performClick() }
            waitFor(app.getString(R.string.welcome_to_pg))
            // The sign-in screen plays its own background video (SignInBackgroundContent) under the banner.
            waitUntil("sign-in video") { var uris = emptyList<String>(); it.onActivity { a -> uris = videoUris(a.window.decorView) }; uris.firstOrNull { u -> u.endsWith("/videos/sign_in.mp4") } }
        }
    }

    /**
     * Walks the view tree depth first. For each TextureView it reads the private player field of
     * its listener by reflection and takes the current item's uri. The cast expects that listener
     * to hold an ExoPlayer.
     */
    private fun videoUris(view: View): List<String> = when (view) {
        is TextureView -> listOfNotNull((SurfaceListener::class.java.getDeclaredField("player").apply { isAccessible = true }
            .get(view.surfaceTextureListener) as ExoPlayer).currentMediaItem?.localConfiguration?.uri?.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { videoUris(view.getChildAt(it)) }
        else -> emptyList()
    }

    @Test
    fun aGoogleSignInReachesHomeWithTheUserSaved() {
        toSignIn().use { scenario ->
            rule.onAllNodesWithText(app.getString(R.string.sign_in_with_play_services))[0].performClick()
            assertSignedInAtHome(storage.getUserId())
            // The first home open starts the onboarding: the notification permission is asked for.
            waitUntil("the permission request") { var asked: Array<String>? = null; scenario.onActivity { asked = shadowOf(it).lastRequestedPermission?.requestedPermissions }; asked?.toList() }
                .let { assertEquals(listOf("android.permission.POST_NOTIFICATIONS"), it) }
        }
    }

    @Test
    fun aFacebookSignInReachesHome() {
        toSignIn().use { scenario ->
            rule.onAllNodesWithText(app.getString(R.string.sign_in_with_play_services))[1].performClick()
            scenario.onActivity { main ->
                // The login runs in its own activity, whose result comes back to MainActivity.
                val started = shadowOf(main).nextStartedActivityForResult
                val login = Robolectric.buildActivity(FacebookActivity::class.java, started.intent).setup().get()
                shadowOf(main).receiveResult(started.intent, shadowOf(login).resultCode, shadowOf(login).resultIntent)
            }
            assertSignedInAtHome(storage.userFlow())
        }
    }

    @Test
    fun aSignInFromAnEventLinkReachesHomeWithTheEvent() {
        val link = Intent(Intent.ACTION_VIEW, Uri.parse("https://photoshare.example/qr/ev42/")).setPackage(app.packageName)
        toSignIn(link).use { scenario ->
            rule.onAllNodesWithText(app.getString(R.string.sign_in_with_play_services))[0].performClick()
            assertSignedInAtHome(storage.getUserId())
            // After sign-in from the link, the activity's view model must hold ev42, the event id
            // from the link's path.
            scenario.onActivity { assertEquals("ev42", it.viewModel.uiState.value.screen) }
        }
    }
}
