/*
 * Tests the settings page with a real Firebase user and the stored session that sign-in leaves
 * behind. openSettings signs in and writes the user id, uid, token and profile to LocalStorage. It
 * builds the home view model so the start goes home, launches MainActivity, swipes the pager to
 * its second page, waits for the user's handle and then hands over the activity. The tests edit
 * the profile, log out, delete the account and open the link rows. They check the preference
 * store, Firestore, Firebase Storage and the intents the activity started.
 */
package app.auth.ui

import android.Manifest
import testing.step
import testing.stepUntil
import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Looper
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onLast
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.onRoot
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.performScrollToNode
import androidx.compose.ui.test.performTextReplacement
import androidx.compose.ui.test.performTouchInput
import androidx.compose.ui.test.printToString
import androidx.compose.ui.test.swipeLeft
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.stringPreferencesKey
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import app.event.model.EventModel
import app.event.model.UserProfile
import app.home.HomeViewModel
import app.injection.AppComponent
import app.injection.SwitchingProvider
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.auth.GoogleAuthProvider
import com.google.firebase.firestore.FirebaseFirestore
import com.google.firebase.storage.FirebaseStorage
import json.JsonUtils
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.tasks.await
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import photography.event.photo.sharing.App
import photography.event.photo.sharing.MainActivity
import photography.event.photo.sharing.R
import storage.LocalStorage
import java.io.File
import java.time.Duration

/** The settings page of home (the pager's second page), from a signed-in start. */
@RunWith(RobolectricTestRunner::class)
class SettingsTest {
    /**
     * An empty rule, because ActivityScenario launches MainActivity rather than the rule.
     */
    @get:Rule
    val rule = createEmptyComposeRule()

    private val app get() = ApplicationProvider.getApplicationContext<App>()
    /**
     * A new LocalStorage on each access, reading the same DataStore the app writes to.
     */
    private val storage get() = LocalStorage(app)
    private val db get() = FirebaseFirestore.getInstance()
    /**
     * Set by openSettings before any test body runs.
     */
    private lateinit var uid: String

    private fun settle() = rule.step()

    /**
     * stepUntil waits for a non-null value, so the boolean is turned into true or null.
     */
    private fun waitUntil(what: String, done: () -> Boolean) = rule.stepUntil(what) { true.takeIf { done() } }

    /**
     * The quoted text is only the label handed to stepUntil.
     */
    private fun waitFor(text: String) = waitUntil("\"$text\"") { rule.onAllNodesWithText(text).fetchSemanticsNodes().isNotEmpty() }

    /** Later tests in this process share the stored preferences and the signed-in user. */
    @After
    fun forget() = runBlocking {
        storage.dataStore(app).edit { it.clear() }
        FirebaseAuth.getInstance().signOut()
    }

    /** Scrolls the settings list until the node with this text is shown. */
    private fun scrollTo(text: String) = rule.onAllNodes(SemanticsMatcher.keyIsDefined(SemanticsProperties.VerticalScrollAxisRange))
        .onLast().performScrollToNode(hasText(text))

    /**
     * Reads the "token" preference straight from the DataStore. After a logout or a deletion the
     * tests expect an empty string there, not a missing key.
     */
    private fun token() = runBlocking { storage.dataStore(app).data.first()[stringPreferencesKey("token")] }

    /** Signs in as sign-in leaves things (user id, token, profile), opens home and swipes to settings. */
    private fun openSettings(test: (Activity) -> Unit) {
        // Signs in with a Google credential built from the string "token"; the uid is whatever the
        // auth backend gives back.
        uid = runBlocking { FirebaseAuth.getInstance().signInWithCredential(GoogleAuthProvider.getCredential("token", null)).await().user!!.uid }
        runBlocking {
            // saveUserId and saveUid both receive the same uid.
            storage.saveUserId(uid); storage.saveUid(uid); storage.saveToken("token")
            // The profile is stored as a JSON string encoded with the app's shared Json instance.
            storage.saveUserProfile(JsonUtils.json.encodeToString(UserProfile.serializer(), UserProfile(id = uid, name = "Ann", email = "ann@host")))
        }
        // The home screen's view model marks the first open as done, so the start goes home.
        SwitchingProvider<HomeViewModel>(app.generatedComponent() as AppComponent, 14, 1).get()
        // Twenty rounds of 100 ms of looper time let the view model's stored writes land before
        // the activity reads them at start.
        repeat(20) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)); Thread.sleep(10) }
        ActivityScenario.launch<MainActivity>(app.packageManager.getLaunchIntentForPackage(app.packageName)!!).use { scenario ->
            repeat(30) { settle() }
            // Swiping left moves the home pager from its first page to settings.
            rule.onRoot().performTouchInput { swipeLeft() }
            waitFor("@ann")
            var activity: Activity? = null
            // onActivity runs on the main thread, so the activity is captured into a local
            // variable to pass it out.
            scenario.onActivity { activity = it }
            test(activity!!)
        }
    }

    @Test
    fun editingTheProfileSavesTheNameAndTheUploadedAvatar() = openSettings { activity ->
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE)
        rule.onNodeWithText(app.getString(R.string.edit_profile)).performClick()
        settle()
        // The avatar's edit badge: the one clickable node without text or children.
        rule.onAllNodes(SemanticsMatcher("badge") {
            SemanticsActions.OnClick in it.config && it.children.isEmpty() &&
                SemanticsProperties.Text !in it.config && SemanticsProperties.EditableText !in it.config
        }, useUnmergedTree = true).onFirst().performClick()
        settle()
        // Three bytes are enough, because the checks compare only the saved name and the avatar's
        // download URL.
        val picked = File(app.cacheDir, "picked.jpg").apply { writeBytes(byteArrayOf(1, 2, 3)) }
        // Tapping the badge started a content picker for result.
        val request = shadowOf(activity).nextStartedActivityForResult.intent
        assertEquals(Intent.ACTION_GET_CONTENT, request.action)
        // Feeds a result back as if the file had been picked.
        shadowOf(activity).receiveResult(request, Activity.RESULT_OK, Intent().setData(Uri.fromFile(picked)))
        // Replaces the name field's "Ann" with "Bea".
        rule.onNodeWithText("Ann").performTextReplacement("Bea")
        rule.onNodeWithText(app.getString(R.string.save)).performClick()
        // Waits until the stored profile JSON holds the new name.
        waitUntil("the profile saved") { runBlocking { storage.getUserProfile().first() }.contains("Bea") }

        val saved = JsonUtils.json.decodeFromString(UserProfile.serializer(), runBlocking { storage.getUserProfile().first() })
        // The avatar is expected under avatars/<uid> in Storage, and its download URL must be the
        // profile's image.
        val url = runBlocking { FirebaseStorage.getInstance().reference.child("avatars/$uid").downloadUrl.await() }.toString()
        assertEquals(listOf("Bea", url), listOf(saved.name, saved.image))
        // The same name and URL must also be in the user's Firestore document in users.
        val doc = runBlocking { db.collection("users").document(uid).get().await() }
        assertEquals(listOf("Bea", url), listOf(doc.data?.get("name"), doc.data?.get("image")))
    }

    @Test
    fun loggingOutClearsTheTokenAndGoesToSignIn() = openSettings {
        // The screen labels its log-out button with the contact string (the last of two).
        scrollTo(app.getString(R.string.delete))
        rule.onAllNodesWithText(app.getString(R.string.contact_us)).onLast().performClick()
        // Confirms the dialog with the platform OK string.
        rule.onNodeWithText(app.getString(android.R.string.ok)).performClick()
        // Logging out ends on the welcome screen, with an empty token and no Firebase user.
        waitFor(app.getString(R.string.welcome_to_pg))
        assertEquals("", token())
        assertNull(FirebaseAuth.getInstance().currentUser)
    }

    @Test
    fun deletingTheAccountRemovesTheUsersEventsAlbumsAndFilesAndKeepsOthers() = openSettings {
        val repository = (app.generatedComponent() as AppComponent).firestoreUseCase.get()
        // The first event is administered by the signed-in user and the second by someone else;
        // putting the uid in the ids gives each run its own documents.
        val mine = EventModel(id = "mine-$uid", adminId = uid, albumId = "album-$uid")
        val other = EventModel(id = "other-$uid", adminId = "someone", albumId = "album-other")
        runBlocking {
            for (event in listOf(mine, other)) repository.saveEvent(event, {}, {})
            // Album documents are written straight to the albums collection, with only an id
            // field.
            for (album in listOf(mine.albumId, other.albumId)) db.collection("albums").document(album).set(mapOf("id" to album)).await()
            // One file in each event's Storage folder, so removal of the whole folder can be seen.
            FirebaseStorage.getInstance().reference.child("events/${mine.id}/a.jpg").putBytes(byteArrayOf(1)).await()
            FirebaseStorage.getInstance().reference.child("events/${other.id}/a.jpg").putBytes(byteArrayOf(1)).await()
        }
        scrollTo(app.getString(R.string.delete))
        rule.onNodeWithText(app.getString(R.string.delete)).performClick()
        settle()
        // The confirm button is enabled only once the word on it is typed.
        val word = app.getString(R.string.delete).uppercase()
        // The last editable field is the confirm dialog's input.
        rule.onAllNodes(SemanticsMatcher.keyIsDefined(SemanticsProperties.EditableText)).onLast().performTextReplacement(word)
        // Once the word is typed, the last node showing that text is the confirm button, not the
        // field.
        rule.onAllNodesWithText(word).onLast().performClick()
        waitFor(app.getString(R.string.welcome_to_pg))

        // Splits the path at its first slash, so "events/mine-X" reads collection "events",
        // document "mine-X".
        fun exists(path: String) = runBlocking { db.collection(path.substringBefore("/")).document(path.substringAfter("/")).get().await().exists() }
        // True when the folder directly holds at least one file.
        fun stored(path: String) = runBlocking { FirebaseStorage.getInstance().reference.child(path).listAll().await().items.isNotEmpty() }
        // Nothing of the user's own event is left: no event, no album and no files.
        assertFalse(exists("events/${mine.id}") || exists("albums/${mine.albumId}") || stored("events/${mine.id}"))
        // The other admin's event, album and files all remain.
        assertTrue(exists("events/${other.id}") && exists("albums/${other.albumId}") && stored("events/${other.id}"))
        assertNull(FirebaseAuth.getInstance().currentUser)
        assertEquals("", token())
    }

    @Test
    fun theRowsOpenThePoliciesShareTheAppMailSupportAndAskForAReview() = openSettings { activity ->
        fun open(title: Int): Intent? {
            scrollTo(app.getString(title))
            rule.onNodeWithText(app.getString(title)).performClick()
            settle()
            return shadowOf(activity).nextStartedActivity
        }
        // Terms and privacy open the same policy page, with terms at its #tos anchor.
        assertEquals("https://vendor.example/policies/#tos", open(R.string.terms_of_use)!!.dataString)
        assertEquals("https://vendor.example/policies/", open(R.string.privacy_policy)!!.dataString)
        val share = open(R.string.share_app)!!
        assertEquals(Intent.ACTION_SEND, share.action)
        // The shared text ends in the app's store listing, which is keyed by the package name.
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT)!!.endsWith("id=${app.packageName}"))
        // No store answers here: the review request fails and nothing is shown.
        assertNull(open(R.string.rate_us))
        scrollTo(app.getString(R.string.contact_us))
        // The first node with the contact string is the real contact row; the last is log-out.
        rule.onAllNodesWithText(app.getString(R.string.contact_us)).onFirst().performClick()
        settle()
        val mail = shadowOf(activity).nextStartedActivity
        // SENDTO with a bare "mailto:" and no address.
        assertEquals(listOf(Intent.ACTION_SENDTO, "mailto:"), listOf(mail.action, mail.dataString))
        assertTrue(mail.getStringExtra(Intent.EXTRA_SUBJECT)!!.startsWith("[Android] "))
        // The subject is tagged for the platform, and the body carries device details.
        assertTrue(mail.getStringExtra(Intent.EXTRA_TEXT)!!.contains("Device Model"))
    }
}
