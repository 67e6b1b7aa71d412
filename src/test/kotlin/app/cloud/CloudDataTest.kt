/*
 * Checks the cloud layer without any UI: FirestoreUseCase and the cloud repository from the app
 * component, with FirebaseApp initialized on the Robolectric context. Each test uses random UUIDs
 * as ids so that tests never see one another's data. Where a call depends on the current user, the
 * test signs in with a fresh token first. Results are read back through the repository or the use
 * case and compared. Callbacks that must not run throw AssertionError, so a wrong path fails the
 * test.
 */
package app.cloud

import android.net.Uri
import java.net.URL
import androidx.test.core.app.ApplicationProvider
import app.event.model.EventModel
import app.injection.AppComponent
import com.google.firebase.FirebaseApp
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.auth.GoogleAuthProvider
import photography.event.photo.sharing.App
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.tasks.await
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import photography.event.photo.sharing.data.RevealPhoto
import photography.event.photo.sharing.data.SourceType
import java.io.File
import java.util.UUID

/** Events, images and files as the view models reach them: the app component's FirestoreUseCase. */
@RunWith(RobolectricTestRunner::class)
class CloudDataTest {
    /**
     * Initialized while the field is built, before the component and repositories are fetched from
     * it.
     */
    private val context = ApplicationProvider.getApplicationContext<App>().also { FirebaseApp.initializeApp(it) }
    private val component = context.generatedComponent() as AppComponent
    private val repository = component.cloudRepository.get()
    private val useCase = component.firestoreUseCase.get()
    private fun unique() = UUID.randomUUID().toString()

    /**
     * Signs in with a Google credential built from the given token and returns the resulting uid.
     */
    private fun signIn(token: String): String = runBlocking {
        FirebaseAuth.getInstance().signInWithCredential(GoogleAuthProvider.getCredential(token, null)).await().user!!.uid
    }

    @Test
    fun anEventSavedIsReadBack() = runBlocking {
        val event = EventModel(id = unique(), adminId = "host", title = "Garden party", photoPerPerson = 12, revealPhoto = RevealPhoto.after24hours)
        // An error on save throws, and an error on fetch throws its message.
        useCase.saveEvent(event, onError = { throw AssertionError("save failed") }, onSuccess = {})
        var read: EventModel? = null
        // The assertion that follows depends on the callback having run by the time fetchEvent
        // returns.
        useCase.fetchEvent(event.id, onSuccess = { read = it }, onError = { throw AssertionError(it) })
        // Data-class equality covers every field, including photoPerPerson and revealPhoto.
        assertEquals(event, read)
    }

    @Test
    fun joiningAddsTheUserOnceToTheParticipants() = runBlocking {
        val event = EventModel(id = unique(), adminId = unique())
        useCase.saveEvent(event, {}, {})
        val uid = signIn(unique())
        // Joins twice as the same user; the list still holds that user once.
        repeat(2) { repository.updateParticipants(event.id) }
        assertEquals(listOf(uid), repository.fetchEvent(event.id)!!.participants)
    }

    @Test
    fun cameraRollUploadsCountAgainstTheUsersPhotoLimit() = runBlocking {
        val album = unique()
        val uid = signIn(unique())
        // Callbacks are positional: the error callback rethrows the Throwable and the success
        // callback is empty.
        repository.savePhoto(album, unique(), "Ann", uid, "u1", SourceType.cameraRoll, { throw it }, {})
        repository.savePhoto(album, unique(), "Ann", uid, "u2", SourceType.cameraRoll, { throw it }, {})
        repository.savePhoto(album, unique(), "Ann", uid, "u3", SourceType.capture, { throw it }, {})
        repository.savePhoto(album, unique(), "Bob", unique(), "u4", SourceType.cameraRoll, { throw it }, {})
        // 8 = 10 − Ann's two camera-roll photos. Her capture and Bob's camera-roll photo leave the
        // result unchanged.
        assertEquals(8, repository.uploadedCount(album, uid, 10))
    }

    @Test
    fun anUploadedCoverIsReadBackFromItsDownloadUrl() = runBlocking {
        val picture = File(context.cacheDir, "cover.jpg").apply { writeBytes(byteArrayOf(1, 2, 3, 4)) }
        // upload returns a download URL as a string; reading that URL yields the same four bytes.
        val url = useCase.upload(context, "album-" + unique(), Uri.fromFile(picture))
        val stored = URL(url).readBytes()
        assertTrue(byteArrayOf(1, 2, 3, 4).contentEquals(stored))
    }

    @Test
    fun aSavedSessionNameAndLimitAreReadBackAndTheEditorIsReturned() = runBlocking {
        val event = EventModel(id = unique(), adminId = "host", title = "Garden party", numberOfGuest = 5)
        useCase.saveEvent(event, {}, {})
        val uid = signIn(unique())
        // saveSessionCount returns the uid of the signed-in user who made the edit.
        assertEquals(uid, useCase.saveSessionCount(event.id, newName = "Wedding", newLimit = 25))
        // Only the title and numberOfGuest change; every other field is kept.
        assertEquals(event.copy(title = "Wedding", numberOfGuest = 25), repository.fetchEvent(event.id))
    }

    @Test
    fun anEventIsRenamedAfterTheSignedInUser() = runBlocking {
        val event = EventModel(id = unique(), adminId = "host", title = "Garden party")
        useCase.saveEvent(event, {}, {})
        signIn(unique())
        var saved = false
        useCase.updateEventName(event.id, onSuccess = { saved = true }, onError = { throw AssertionError(it) })
        assertTrue(saved)
        // The new title equals fetchGroupName(), asked while the same user is still signed in.
        assertEquals(event.copy(title = useCase.fetchGroupName()), repository.fetchEvent(event.id))
    }

    @Test
    fun renamingAMissingEventFailsAndCreatesNothing() = runBlocking {
        val id = unique()
        var failed = false
        // A missing id reaches onError, and the fetch afterwards finds no document, so none was
        // created.
        useCase.updateEventName(id, onSuccess = { throw AssertionError("renamed a missing event") }, onError = { failed = true })
        assertTrue(failed)
        assertEquals(null, repository.fetchEvent(id))
    }
}
