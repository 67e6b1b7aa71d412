/*
 * Tests the event camera screen, reached by navigating MainActivity's NavController to
 * event_screen with the event as its argument. openCamera signs in, stores the session, seeds an
 * empty album and any earlier captures owned by the user, and builds the home view model. It
 * launches the app, reaches the controller by reflection through the back-press dispatcher and
 * navigates. The tests cover the shutter's upload and counter, refusal once the quota is used, the
 * filter wheel, and the share sheet's link and QR image. forget clears preferences and signs out
 * after each test.
 */
package app.event

import android.content.Intent
import android.graphics.BitmapFactory
import androidx.compose.ui.semantics.SemanticsProperties
import com.google.zxing.BinaryBitmap
import com.google.zxing.RGBLuminanceSource
import com.google.zxing.common.HybridBinarizer
import com.google.zxing.qrcode.QRCodeReader
import testing.step
import testing.stepUntil
import java.net.URL
import android.net.Uri
import android.os.Looper
import androidx.activity.OnBackPressedCallback
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.onRoot
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.printToString
import androidx.datastore.preferences.core.edit
import androidx.navigation.NavController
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
import json.JsonUtils
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.tasks.await
import kotlinx.serialization.builtins.ByteArraySerializer
import kotlinx.serialization.json.Json
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import photography.event.photo.sharing.App
import photography.event.photo.sharing.MainActivity
import storage.LocalStorage
import java.time.Duration

/**
 * The event camera from a signed-in start: MainActivity goes home, then event_screen opens with the event as
 * its callers encode it (UTF-8 JSON of the EventModel), as the create-schedule flow does (ShareActionRunner kind 3).
 */
@RunWith(RobolectricTestRunner::class)
class EventCameraTest {
    @get:Rule
    val rule = createEmptyComposeRule()

    private val app get() = ApplicationProvider.getApplicationContext<App>()
    private val db get() = FirebaseFirestore.getInstance()

    private fun settle() = rule.step()

    private fun waitUntil(what: String, done: () -> Boolean) = rule.stepUntil(what) { true.takeIf { done() } }

    /**
     * Every image document of the album, whatever its owner or source.
     */
    private fun images(albumId: String) = runBlocking { db.collection("images").whereEqualTo("albumId", albumId).get().await() }.documents

    @After
    fun forget() = runBlocking {
        LocalStorage(app).dataStore(app).edit { it.clear() }
        FirebaseAuth.getInstance().signOut()
    }

    /** Signs in, seeds the album (and any earlier captures), opens home, then the camera on the event. */
    private fun openCamera(albumId: String, photoPerPerson: Int, earlierCaptures: Int, test: (String) -> Unit) {
        val uid = runBlocking { FirebaseAuth.getInstance().signInWithCredential(GoogleAuthProvider.getCredential("token", null)).await().user!!.uid }
        runBlocking {
            LocalStorage(app).apply {
                saveUserId(uid); saveUid(uid); saveToken("token")
                saveUserProfile(JsonUtils.json.encodeToString(UserProfile.serializer(), UserProfile(id = uid, name = "Ann", email = "ann@host")))
            }
            // The album starts with an empty images list, so the test can watch it grow.
            db.collection("albums").document(albumId).set(mapOf("id" to albumId, "images" to emptyList<String>())).await()
            repeat(earlierCaptures) {
                // Earlier captures get ids albumId-0, albumId-1 and so on, owned by the user with
                // source capture, so they use up quota before the camera opens.
                db.collection("images").document("$albumId-$it").set(mapOf("albumId" to albumId, "ownerId" to uid, "sourceType" to "capture")).await()
            }
        }
        SwitchingProvider<HomeViewModel>(app.generatedComponent() as AppComponent, 14, 1).get()
        ActivityScenario.launch<MainActivity>(app.packageManager.getLaunchIntentForPackage(app.packageName)!!).use { scenario ->
            repeat(30) { settle() }
            val event = EventModel(id = "E-$albumId", albumId = albumId, photoPerPerson = photoPerPerson, title = "Party")
            // The event becomes JSON, and the JSON becomes UTF-8 bytes.
            val bytes = JsonUtils.json.encodeToString(EventModel.serializer(), event).toByteArray(Charsets.UTF_8)
            scenario.onActivity { activity ->
                val callbacks = activity.onBackPressedDispatcher.javaClass.getDeclaredField("onBackPressedCallbacks")
                    .apply { isAccessible = true }.get(activity.onBackPressedDispatcher) as Collection<OnBackPressedCallback>
                // The graph's controller, behind the back handler NavHost registers on the activity.
                fun field(o: Any, name: String) = o.javaClass.getDeclaredField(name).apply { isAccessible = true }.get(o)!!
                // Picks the back callback whose class is named PredictiveBackHandlerCallback and
                // reads its currentOnBack lambda.
                val onBack = field(callbacks.first { it.javaClass.simpleName == "PredictiveBackHandlerCallback" }, "currentOnBack")
                // That lambda holds the compose navigator in a synthetic field named
                // $composeNavigator.
                val navigator = field(onBack, "\$composeNavigator")
                // Navigator's private _state field holds the navigator state, an inner object of
                // NavController.
                val state = androidx.navigation.Navigator::class.java.getDeclaredField("_state").apply { isAccessible = true }.get(navigator)!!
                // The state's outer reference, this$0, is the controller itself.
                val nav = field(state, "this\$0") as NavController
                // The bytes are encoded again as a JSON array of numbers and then URL-encoded. '{'
                // is byte 123, so the array starts "[123,".
                nav.navigate("event_screen?parametersArg=" + Uri.encode(Json.encodeToString(ByteArraySerializer(), bytes)))
            }
            waitUntil("the camera named after the event") { rule.onAllNodesWithText("Party").fetchSemanticsNodes().isNotEmpty() }
            test(uid)
        }
    }

    /** The overlay's shutter: its largest round button (72 dp; the lens toggle is 48). */
    private fun shutter() = rule.onAllNodes(hasClickAction()).let { nodes ->
        nodes[nodes.fetchSemanticsNodes().withIndex().filter { it.value.size.width == it.value.size.height }.maxBy { it.value.size.width }.index]
    }

    /**
     * True when any node's text is exactly n, the number the overlay's counter shows.
     */
    private fun counterShows(n: Int) = rule.onAllNodesWithText("$n").fetchSemanticsNodes().isNotEmpty()

    @Test
    fun aShotIsScaledUploadedAsAnImageOfTheAlbumAndCountsAgainstTheQuota() = openCamera("A-shot", 2, 0) { uid ->
        waitUntil("the quota of 2") { counterShows(2) }
        shutter().performClick()
        // The null check keeps the cast from failing while the album has no images field yet.
        waitUntil("the image document and its link") {
            images("A-shot").isNotEmpty() && runBlocking { db.collection("albums").document("A-shot").get().await() }.get("images") != null &&
                (runBlocking { db.collection("albums").document("A-shot").get().await() }.get("images") as List<*>).isNotEmpty()
        }
        val image = images("A-shot").single()
        // The shot is stored as a capture owned by the user.
        assertEquals(listOf(uid, "capture"), listOf(image.get("ownerId"), image.get("sourceType")))
        val album = runBlocking { db.collection("albums").document("A-shot").get().await() }
        // The album lists exactly that document's id.
        assertEquals(listOf(image.id), album.get("images"))
        // The stand-in's 2560x1920 shot is stored scaled by BitmapUploadFlow: landscape is limited by width only.
        val stored = BitmapFactory.Options().apply { inJustDecodeBounds = true }
        URL(image.get("url") as String).openStream().use { BitmapFactory.decodeStream(it, null, stored) }
        // The width caps at 1920 and the 4:3 ratio is kept: 1920 × 1920 / 2560 = 1440.
        assertEquals(listOf(1920, 1440), listOf(stored.outWidth, stored.outHeight))
        // One shot of the two is used, so the counter falls to 1.
        waitUntil("one shot left") { counterShows(1) }
    }

    @Test
    fun theShutterRefusesOnceThePersonsQuotaIsUsed() = openCamera("A-full", 1, 1) {
        waitUntil("the quota used up") { counterShows(0) }
        shutter().performClick()
        repeat(30) { settle() }
        // Still only the seeded document: the shutter uploaded nothing.
        assertEquals(1, images("A-full").size)
    }

    @Test
    fun tappingAFilterOfTheWheelBringsItsPage() = openCamera("A-filter", 3, 0) {
        val blackWhite = rule.onNodeWithText("Black & white")
        // Records where "None", the selected filter before the tap, sits in the wheel.
        val none = rule.onNodeWithText("None").fetchSemanticsNode().boundsInRoot.left
        blackWhite.performClick()
        // Done once "Black & white" has moved to that same left edge.
        waitUntil("the wheel on black and white") { blackWhite.fetchSemanticsNode().boundsInRoot.left == none }
    }

    /** The share chip (the overlay's one textless clickable that isn't round) opens the share sheet. */
    private fun openShareSheet() {
        val nodes = rule.onAllNodes(hasClickAction())
        // The first clickable node with no text whose width differs from its height.
        nodes[nodes.fetchSemanticsNodes().indexOfFirst { SemanticsProperties.Text !in it.config && it.size.width != it.size.height }].performClick()
        waitUntil("the share sheet") { rule.onAllNodesWithText("Share link").fetchSemanticsNodes().isNotEmpty() }
    }

    @Test
    fun theShareSheetSendsTheEventsLinkAsText() = openCamera("A-link", 3, 0) {
        openShareSheet()
        rule.onNodeWithText("Share link").performClick()
        val sent = shadowOf(app).nextStartedActivity
        // Sends plain text whose link path holds the event's id, E-A-link.
        assertEquals(listOf(Intent.ACTION_SEND, "text/plain", "https://photoshare.example/qr/E-A-link/"), listOf(sent.action, sent.type, sent.getStringExtra(Intent.EXTRA_TEXT)))
    }

    @Test
    fun theShareSheetSendsTheEventsQrAsAPngOfTheAppsProvider() = openCamera("A-qr", 3, 0) {
        openShareSheet()
        rule.onNodeWithText("Share image").performClick()
        // The share sheet is a chooser that wraps the actual intent in EXTRA_INTENT.
        val sent = shadowOf(app).nextStartedActivity.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!
        val uri = sent.getParcelableExtra(Intent.EXTRA_STREAM, Uri::class.java)!!
        // The PNG is served by the app's own provider authority, the package name plus
        // ".provider".
        assertEquals(listOf("image/png", app.packageName + ".provider"), listOf(sent.type, uri.authority))
        val png = app.contentResolver.openInputStream(uri).use { BitmapFactory.decodeStream(it) }
        // Copies the decoded ARGB pixels into an array for ZXing's luminance source.
        val pixels = IntArray(png.width * png.height).also { png.getPixels(it, 0, png.width, 0, 0, png.width, png.height) }
        // Decoding the QR gives back the event's link.
        assertEquals("https://photoshare.example/qr/E-A-qr/", QRCodeReader().decode(BinaryBitmap(HybridBinarizer(RGBLuminanceSource(png.width, png.height, pixels)))).text)
    }
}
