/*
 * Exercises photo uploads and the picker through `PhotoViewModel`. The view model is built from
 * the app component, and the test signs in a fresh user with a random credential. Uploads go
 * through the view model's repository with callbacks that record progress, uploaded names and
 * failure into fields, and the Robolectric main looper is idled afterwards so those callbacks have
 * run. Tests check the stored names and the album's links in Firestore, the quota once it is used
 * up, the failure for an unreadable file, the upload button's analytics event and reset, and the
 * listing of device images from a test media provider.
 */
package app.imagepicker

import android.content.ContentValues
import android.net.Uri
import android.provider.MediaStore
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import org.robolectric.Robolectric
import testing.TestMediaStore
import android.os.Looper
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import app.ads.UploadAction
import base.SendEvent
import app.ads.SelectionToggle
import app.cloud.createEvent
import app.event.model.EventModel
import app.injection.AppComponent
import app.injection.SwitchingProvider
import app.upload.UploadItem
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.auth.GoogleAuthProvider
import com.google.firebase.firestore.FirebaseFirestore
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.tasks.await
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import photography.event.photo.sharing.App
import photography.event.photo.sharing.MainActivity
import photography.event.photo.sharing.data.SourceType
import java.io.File
import java.util.UUID

/** Uploads of picked photos through the picker's view model as the app's component builds it (id 8). */
@RunWith(RobolectricTestRunner::class)
class PickerUploadTest {
    private val app = ApplicationProvider.getApplicationContext<App>()
    /**
     * The provider builds a `ViewModel` for the given id; the cast fails the test if that id
     * yields another class.
     */
    private val viewModel = SwitchingProvider<ViewModel>(app.generatedComponent() as AppComponent, 8, 1).get() as PhotoViewModel
    /**
     * Signs in at construction with a random token, so each test uploads as a new uid.
     */
    private val uid = runBlocking {
        FirebaseAuth.getInstance().signInWithCredential(GoogleAuthProvider.getCredential(UUID.randomUUID().toString(), null)).await().user!!.uid
    }
    /**
     * A quota of two pictures per person, which the two-picture upload fills.
     */
    private val event = EventModel(id = UUID.randomUUID().toString(), albumId = UUID.randomUUID().toString(), photoPerPerson = 2)
    /**
     * Every value passed to `onRequestUpload`, in order; the last one is checked.
     */
    private val progress = mutableListOf<Any?>()
    private var uploaded: List<*>? = null
    private var failure: Any? = null

    /**
     * Blocks on the upload and then runs the main looper's queued work, so the fields are set
     * before the assertions read them.
     */
    private fun upload(vararg images: Uri) = runBlocking {
        viewModel.firestore.repository.createEvent(
            eventId = event.id, albumId = event.albumId, clientId = uid, folderId = "Ann", image = images.toList(),
            sourceType = SourceType.cameraRoll, onRequestUpload = { progress += it }, onUploadSuccess = { uploaded = it as List<*> },
            onUploadFailure = { failure = it },
        )
        shadowOf(Looper.getMainLooper()).idle() // the upload tasks' listeners run on the main thread
    }

    /**
     * Writes three bytes to a cache file and returns its file URI; the content does not matter to
     * the upload.
     */
    private fun photo(name: String) = Uri.fromFile(File(app.cacheDir, name).apply { writeBytes(byteArrayOf(1, 2, 3)) })

    /**
     * The album's "images" field, or null when the document or the field is absent.
     */
    private suspend fun albumImages() =
        FirebaseFirestore.getInstance().collection("albums").document(event.albumId).get().await().get("images") as List<*>?

    @Test
    fun picturesAreStoredUnderNewNamesLinkedToTheAlbumAndFillTheQuota() = runBlocking {
        // The album document exists first so the upload has an album to link names into.
        FirebaseFirestore.getInstance().collection("albums").document(event.albumId).set(mapOf("id" to event.albumId)).await()
        upload(photo("a.jpg"), photo("b.jpg"))
        val names = uploaded!!
        assertEquals(2, names.size)
        // Each name equals its upper-case form and parses as a UUID; `fromString` throws on
        // anything else.
        assertTrue(names.all { it == (it as String).uppercase() && UUID.fromString(it) != null })
        assertEquals(names.toSet(), albumImages()!!.toSet())
        // Progress ends at 1f once both pictures are stored.
        assertEquals(1f, progress.last())
        // The per-person quota is now used up: the picker refuses a further selection.
        uploadImageCoroutine(viewModel, event)
        // Two allowed minus two uploaded leaves 0.
        assertEquals(0, viewModel.state.value.availableImage)
        val selection = mutableStateOf<Any?>(emptyList<UploadItem>())
        // Toggling a picture with 0 available leaves the selection empty.
        SelectionToggle({ }, mutableStateOf(viewModel.state.value), selection, UploadItem(1, photo("c.jpg"), null, null, 0L), viewModel.state.value.availableImage).invoke()
        assertEquals(emptyList<UploadItem>(), selection.value)
    }

    @Test
    fun aPictureThatCannotBeReadFailsTheUploadWithItsMessage() = runBlocking {
        // The file is never written, so reading it fails.
        upload(Uri.fromFile(File(app.cacheDir, "missing.jpg")))
        // The failure message names the file; the failure's text is also the assertion message.
        assertTrue(failure.toString(), (failure as String).contains("missing.jpg"))
        assertEquals(null, uploaded)
        // No album document was created, so nothing was linked.
        assertEquals(null, albumImages())
    }

    @Test
    fun theUploadButtonSendsUploadPhotoThenLinksThePicturesClearsThePickerAndCallsBack() = runBlocking {
        FirebaseFirestore.getInstance().collection("albums").document(event.albumId).set(mapOf("id" to event.albumId)).await()
        // Completed by the upload action's last callback.
        val done = CompletableDeferred<Unit>()
        val sent = mutableListOf<Any?>()
        ActivityScenario.launch(MainActivity::class.java).use { scenario ->
            lateinit var picker: PhotoViewModel
            scenario.onActivity {
                // Scoped to the activity, so it is the picker the screen would use.
                picker = ViewModelProvider(it)[PhotoViewModel::class.java]
                // The picker's upload button: upload_photo is sent first, then the selection is uploaded.
                UploadAction(false, { e: Any? -> sent += e }, picker, it, event, mutableStateOf<Any?>(picker.state.value),
                    mutableStateOf<Any?>(listOf(UploadItem(1, photo("d.jpg"), null, null, 0L))), { done.complete(Unit) }).invoke()
            }
            // Polls up to 200 rounds of 20 ms, running the main looper's queue each round, until
            // the callback completes.
            repeat(200) { if (!done.isCompleted) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(20) } }
            assertTrue(done.isCompleted)
            // Exactly one event, the upload_photo event, with its screen name.
            assertEquals(listOf(SendEvent("upload_photo", mapOf("screen_name" to "EVENT_PHOTO_LIBRARY"))), sent)
            assertEquals(1, albumImages()!!.size)
            assertEquals(picker.createInitialState(), picker.state.value) // cleared, not uploading
        }
    }

    @Test
    fun thePickerListsTheDevicesImagesAndApartThoseOfTheRecentRange() {
        // Registers the test provider under the media authority, so the content resolver's inserts
        // and queries reach it.
        Robolectric.setupContentProvider(TestMediaStore::class.java, MediaStore.AUTHORITY)
        // Three images, named by index, whose modification times the picker sorts and filters.
        for ((i, modified) in listOf(1721116000L, 1700000000L, 1721117000L).withIndex()) {
            app.contentResolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, ContentValues().apply {
                put("_data", "/sdcard/DCIM/$i.jpg"); put("relative_path", "DCIM/"); put("_display_name", "$i.jpg")
                put("bucket_id", 1); put("date_modified", modified); put("mime_type", "image/jpeg")
            })
        }
        ActivityScenario.launch(MainActivity::class.java).use { scenario ->
            lateinit var picker: PhotoViewModel
            scenario.onActivity { activity ->
                picker = ViewModelProvider(activity)[PhotoViewModel::class.java]
                // Loading runs in the view model's scope, as the screen would start it.
                picker.viewModelScope.launch { loadPhotosCoroutine(activity, picker) }
            }
            // Stops once the recent list has entries; the full list is read at the same point.
            repeat(200) { if (picker.state.value.filteredImage.isEmpty()) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(20) } }
            // Newest first; the recent list keeps those modified within the picker's range.
            assertEquals(listOf(1721117000L, 1721116000L, 1700000000L), picker.state.value.image.map { (it as UploadItem).uploadedAt })
            assertEquals(listOf(1721117000L, 1721116000L), picker.state.value.filteredImage.map { (it as UploadItem).uploadedAt })
        }
    }
}
