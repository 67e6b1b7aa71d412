/*
 * Robolectric UI tests drive the event gallery and the photo preview against the Firebase
 * instances that the app's component supplies. Each test seeds an ended event with `event`, which
 * saves the event, uploads eleven one-byte photos to storage, saves their image records and then
 * the album that lists them. Tests either push the gallery route straight onto a started activity
 * with `openGallery`, or reach it through home's row tap with `myEndedEventsAlbum`. They then
 * assert on the view model's `uiState` or on what reached Firestore, storage and the content
 * resolver. The conditions passed to `Paywall.settle` and `stepUntil` describe the state each step
 * needs before the next action.
 */
package app.gallery

import android.provider.MediaStore
import androidx.test.core.app.ApplicationProvider
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import androidx.navigation.NavHostController
import app.album.Album
import app.event.EventViewModel
import app.event.InstantCameraState
import app.event.LockState
import app.injection.SwitchingProvider
import app.ui.home.EventActionLambda
import org.robolectric.shadows.ShadowToast
import photography.event.photo.sharing.data.RevealPhoto
import app.cloud.saveAlbum
import app.event.model.EventAlbumModel
import app.event.model.EventModel
import androidx.test.core.app.ActivityScenario
import photography.event.photo.sharing.MainActivity
import app.injection.AppComponent
import app.subscription.Paywall
import com.google.firebase.auth.FirebaseAuth
import json.JsonUtils
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.tasks.await
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onLast
import androidx.compose.ui.semantics.SemanticsProperties
import testing.signedIn
import testing.stepUntil
import androidx.compose.ui.test.performClick
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import photography.event.photo.sharing.App
import photography.event.photo.sharing.data.ImageModel
import photography.event.photo.sharing.data.SourceType
import java.util.UUID

/** The event's gallery (event_album_screen) and the photo preview (photo_screen) from a signed-in start. */
@RunWith(RobolectricTestRunner::class)
class GalleryTest {
    @get:Rule
    val rule = createEmptyComposeRule()

    /**
     * Each tick that `Paywall` performs advances the compose rule's main clock by 100 ms, so
     * time-driven UI work moves forward between checks.
     */
    init { Paywall.tick = { rule.mainClock.advanceTimeBy(100) } }

    private val app = ApplicationProvider.getApplicationContext<App>()
    /**
     * This is a getter, so every use reads the cloud repository again from the app's component
     * provider instead of caching one instance in the test.
     */
    private val repository get() = (app.generatedComponent() as AppComponent).cloudRepository.get()

    /** An ended event (hosted by [host], the user a guest) whose album holds 11 photos (more than one batch): 2 of the user's, 9 of Bob's. */
    private fun event(me: String, public: Boolean, host: String = "host"): EventModel = runBlocking {
        // `expiredTimeInterval` is in seconds and set 60 s in the past, so the event counts as
        // ended. A fresh album id keeps each call's photos apart from earlier ones.
        val event = EventModel(id = UUID.randomUUID().toString(), adminId = host, participants = listOf(me), title = "Wedding",
            expiredTimeInterval = System.currentTimeMillis() / 1000 - 60, albumId = UUID.randomUUID().toString(), guestCanViewGallery = public)
        // Saving the event comes first because the photos and album below refer to its album id.
        repository.saveEvent(event, {}, {})
        // The photo owners are split by index: i = 0 and 1 belong to the user and i = 2..10 belong
        // to "bob". Only i = 0 is a camera-roll photo. The user therefore owns 2 photos, one of
        // them from the camera roll, and Bob owns 9.
        val images = List(11) { i ->
            val url = repository.firebase.storage.getReference("images/${event.albumId}/$i.jpg").putBytes(byteArrayOf(i.toByte())).await()
                .storage.downloadUrl.await().toString()
            ImageModel(albumId = event.albumId, ownerId = if (i < 2) me else "bob", ownerName = if (i < 2) "Me" else "Bob", url = url,
                sourceType = if (i == 0) SourceType.cameraRoll else SourceType.capture)
        }
        // Failure callbacks rethrow, so a save that fails ends the test at this point instead of
        // leaving a half-seeded album.
        for (image in images) repository.savePhoto(event.albumId, image.id, image.ownerName, image.ownerId, image.url, image.sourceType, { throw it }, {})
        // The album lists the eleven image ids in upload order, and the gallery's photos come from
        // this list.
        repository.saveAlbum(Album(id = event.albumId, ownerId = "host", imageIds = images.map { it.id }), { throw it }, {})
        event
    }

    private fun openGallery(scenario: ActivityScenario<MainActivity>, event: EventModel): GalleryViewModel {
        // The route payload is the event wrapped in `EventAlbumModel` and serialized to JSON with
        // the app's shared `Json` instance.
        val payload = JsonUtils.json.encodeToString(EventAlbumModel.serializer(), EventAlbumModel(event))
        return Paywall.open(scenario, "event_album_screen", payload, GalleryViewModel::class.java)
    }

    @Test
    fun aGuestSeesOnlyTheirOwnPhotosUnlessTheGalleryIsPublicAndCanFilterByParticipant() {
        Paywall.start().use { scenario ->
            val me = FirebaseAuth.getInstance().currentUser!!.uid
            // `guestCanViewGallery` is false, so the guest should get only the 2 photos seeded as
            // theirs. Of those, only index 0 is from the camera roll, hence the expected 1.
            val private = openGallery(scenario, event(me, public = false))
            Paywall.settle("own photos") { private.uiState.value.images.size == 2 }
            assertTrue(private.uiState.value.images.all { it.ownerId == me })
            assertEquals(1, private.uiState.value.cameraRollImages.size)

            // With a public gallery the same seed gives all 11 photos, and the participant names
            // list the user's "Me" first, then "Bob".
            val public = openGallery(scenario, event(me, public = true))
            Paywall.settle("all photos") { public.uiState.value.images.size == 11 }
            assertEquals(listOf("Me", "Bob"), public.uiState.value.participantNames.map { it.name })
            // Filter: the participant tab shows that participant's photos.
            public.dispatchAction(FilterImageAction(2, public.uiState.value.participantNames[1]))
            // Bob owns 9 of the 11 photos, so the display list should shrink to those 9.
            Paywall.settle("Bob's photos") { public.uiState.value.displayImages.size == 9 }
            assertTrue(public.uiState.value.displayImages.all { it.ownerId == "bob" })
        }
    }

    @Test
    fun theMineTabShowsTheUsersOwnPhotosAndTheirCameraRollOnes() {
        Paywall.start().use { scenario ->
            val me = FirebaseAuth.getInstance().currentUser!!.uid
            val gallery = openGallery(scenario, event(me, public = true))
            Paywall.settle("all photos") { gallery.uiState.value.images.size == 11 }
            // The click goes through the rendered tab, not a direct action, so the screen's own
            // tab wiring to the filter is exercised.
            rule.onNodeWithText("Mine").performClick()
            // Only indexes 0 and 1 belong to the user, so "Mine" leaves 2 photos, and index 0 is
            // the single camera-roll one.
            Paywall.settle("own photos") { gallery.uiState.value.displayImages.size == 2 }
            assertTrue(gallery.uiState.value.displayImages.all { it.ownerId == me })
            assertEquals(1, gallery.uiState.value.cameraRollImages.size)
        }
    }

    /** The user's ended event (hosted by them) opened from home by its row's tap, then [test] on the album. */
    private fun myEndedEventsAlbum(test: (ActivityScenario<MainActivity>, GalleryViewModel, EventModel) -> Unit) {
        // The user hosts this event, so nothing in the test relies on the gallery's guest
        // visibility rules.
        val me = signedIn(app).uid
        val event = event(me, public = false, host = me)
        ActivityScenario.launch<MainActivity>(app.packageManager.getLaunchIntentForPackage(app.packageName)!!).use { scenario ->
            val row = hasText("Wedding") and hasText("ago", substring = true)
            // The row is the node carrying both the title and an "ago" time label, which marks the
            // ended event. `firstOrNull` stays null until the row has been composed.
            rule.stepUntil("the row") { rule.onAllNodes(row).fetchSemanticsNodes().firstOrNull() }
            rule.onNode(row).performClick()
            // The gallery view model is read from the screen that the tap navigated to, not
            // created by the test.
            val gallery = Paywall.viewModel(scenario, "event_album_screen", GalleryViewModel::class.java)
            Paywall.settle("loaded") { gallery.uiState.value.images.size == 11 }
            test(scenario, gallery, event)
        }
    }

    @Test
    fun theAlbumsExportWritesEveryPhotoToDcimAndEndsItsProgress() = myEndedEventsAlbum { _, gallery, _ ->
        rule.onNodeWithText("Export").performClick()
        // This matches any node exposing progress-bar range info, so the condition below also
        // requires every progress indicator to have left the screen.
        val progress = SemanticsMatcher.keyIsDefined(SemanticsProperties.ProgressBarRangeInfo)
        Paywall.settle("exported") {
            gallery.uiState.value.progress == 100 && !gallery.uiState.value.isExporting && rule.onAllNodes(progress).fetchSemanticsNodes().isEmpty()
        }
        // Robolectric's shadow content resolver records each insert. Only rows inserted into the
        // external images collection are counted.
        val rows = shadowOf(app.contentResolver).insertStatements.filter { it.uri == MediaStore.Images.Media.EXTERNAL_CONTENT_URI }
        // There is one row per photo, 11 in all, each filed under DCIM/CameraEvents.
        assertEquals(11, rows.count { it.contentValues.getAsString(MediaStore.MediaColumns.RELATIVE_PATH) == "DCIM/CameraEvents" })
    }

    @Test
    fun thePreviewsDeleteRemovesThePhotoFromStorageAndTheAlbum() = myEndedEventsAlbum { scenario, gallery, event ->
        rule.onAllNodesWithText("Me")[0].performClick()
        val preview = Paywall.viewModel(scenario, "photo_screen", ImageShareViewModel::class.java)
        // The image model the preview loaded is kept, so its id and URL can be checked after
        // deletion.
        val image = rule.stepUntil("the photo") { preview.contentFlow.value.imageModel }
        rule.stepUntil("Delete") { rule.onAllNodesWithText("Delete").fetchSemanticsNodes().firstOrNull() }
        rule.onNodeWithText("Delete").performClick()
        // The alert's Delete confirms.
        rule.stepUntil("the alert") { rule.onAllNodesWithText("Delete photo?").fetchSemanticsNodes().firstOrNull() }
        // Both the preview's button and the alert's confirm button read "Delete". The last node
        // matched is taken as the alert's.
        rule.onAllNodesWithText("Delete").onLast().performClick()
        // Three things must hold together: navigation has returned to the album route, the album
        // holds 10 photos, and the deleted id is not among those shown.
        Paywall.settle("back in the album without it") {
            Paywall.navController(scenario)?.currentDestination?.route?.startsWith("event_album_screen") == true &&
                gallery.uiState.value.images.size == 10 && gallery.uiState.value.displayImages.none { it.id == image.id }
        }
        runBlocking {
            // The photo's Firestore image document must be gone.
            assertFalse(repository.firebase.firestore.collection("images").document(image.id).get().await().exists())
            // The album document's "images" field must drop from 11 entries to 10 and no longer
            // hold the deleted id.
            val left = repository.firebase.firestore.collection("albums").document(event.albumId).get().await().data!!["images"] as List<*>
            assertEquals(10, left.size)
            assertFalse(image.id in left)
            // Asking storage for the file's download URL has to fail, which shows the uploaded
            // bytes were removed as well.
            assertTrue(runCatching { repository.firebase.storage.getReferenceFromUrl(image.url).downloadUrl.await() }.isFailure)
        }
    }

    /** The gallery gate (the camera's gallery button): a guest is refused before the reveal, the host goes to the album. */
    @Test
    fun theGalleryGateRefusesAGuestBeforeTheRevealAndLetsTheHostIn() {
        Paywall.start().use { scenario ->
            val nav = Paywall.navController(scenario) as NavHostController
            // The event view model comes from the component's switching provider, so the gate sees
            // the app's real dependencies.
            val events = SwitchingProvider<ViewModel>(app.generatedComponent() as AppComponent, 19, 1).get() as EventViewModel
            // The event is still running (it ends 3600 s from now), it is hosted by "host", and
            // its photos are revealed only afterwards.
            val event = EventModel(id = UUID.randomUUID().toString(), adminId = "host", revealPhoto = RevealPhoto.after,
                expiredTimeInterval = System.currentTimeMillis() / 1000 + 3600)
            // `gate` builds the camera's gallery-button action from the nav controller and state
            // holders seeded with this event, then runs it on the activity. The only thing that
            // varies between calls is the user id.
            fun gate(userId: String) = scenario.onActivity {
                EventActionLambda(nav, mutableStateOf(event), mutableStateOf(InstantCameraState(event = event, album = Album(), cameraName = "",
                    lockState = LockState.DEFAULT, userId = userId, caption = "")), mutableStateOf(events.createInitialState().copy(event = event)), it).invoke()
            }
            gate("guest")
            Paywall.settle("refused") { ShadowToast.getTextOfLatestToast() == "You do not have permission to access this content." }
            // A refused guest never leaves the home route.
            assertTrue(nav.currentDestination!!.route!!.startsWith("home_screen"))
            // A user id of "host" matches the event's `adminId`, so this time the action navigates
            // to the album.
            gate("host")
            Paywall.settle("album") { nav.currentDestination?.route?.startsWith("event_album_screen") == true }
        }
    }
}
