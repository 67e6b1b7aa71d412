package app.usecase

import app.cloud.CoverUrlLoader

import android.content.Context
import android.graphics.Bitmap
import android.net.Uri
import app.cloud.saveDocumentBlock
import app.cloud.BitmapUploadFlow
import app.cloud.CloudRepository
import app.home.StateCallbackFunction
import app.cloud.deleteImageAction
import app.event.model.EventModel
import java.util.Locale
import kotlinx.coroutines.tasks.await
import timber.log.Timber
import photography.event.photo.sharing.data.ImageModel
import photography.event.photo.sharing.data.SourceType

/**
 * The view models' entry to the cloud data: the signed-in user's id and the event, image and
 * cover operations, run through [cloudRepository].
 */
class FirestoreUseCase(val cloudRepository: CloudRepository) {
    /** Same object as [cloudRepository], under the name some callers use. */
    val repository: CloudRepository get() = cloudRepository

    /** The signed-in user's uid, or "" when nobody is signed in. */
    fun currentUserId(): String = cloudRepository.currentUserId()

    /**
     * Same value as currentUserId.
     */
    fun getUserId(): String = currentUserId()

    /**
     * Returns the signed-in uid, the same as currentUserId.
     */
    fun readToken(): String = currentUserId()

    /** The owner of new albums and events: the signed-in user. */
    fun getOwnerId(): String = currentUserId()

    /** The id whose events the home screen lists: the signed-in user. */
    fun loadId(): String = currentUserId()

    /** Events that userId administers or takes part in; onSuccess gets a List<EventModel>. */
    suspend fun fetch(userId: String, onSuccess: (Any?) -> Unit, onError: (Any?) -> Unit) =
        saveDocumentBlock(cloudRepository, userId, onSuccess, onError)

    /**
     * A null event goes to onError as "Event not found". An exception from the repository is not
     * caught and reaches the caller.
     */
    suspend fun fetchEvent(eventId: String, onSuccess: (EventModel) -> Unit, onError: (String) -> Unit) {
        val event = cloudRepository.fetchEvent(eventId)
        if (event != null) onSuccess(event) else onError("Event not found")
    }

    /** A new, unused document id in "events", for an event that is not stored yet. */
    fun fetchStore(): String = cloudRepository.firebase.firestore.collection("events").document().id

    /**
     * This takes onError before onSuccess, while the repository call takes onSuccess first.
     */
    suspend fun saveEvent(event: EventModel, onError: (Boolean) -> Unit, onSuccess: () -> Unit) =
        cloudRepository.saveEvent(event, onSuccess, onError)

    /**
     * Stores the new name (title) and guest limit (numberOfGuest) in the event "events/<eventUid>"
     * and returns the signed-in user's uid, the user who made the change. A failed write, e.g. a
     * missing event or an empty id, is only logged; the uid is returned all the same.
     */
    suspend fun saveSessionCount(eventUid: String, newName: String, newLimit: Int): String {
        try {
            cloudRepository.firebase.firestore.collection("events").document(eventUid)
                .update(mapOf("title" to newName, "numberOfGuest" to newLimit)).await()
        } catch (e: Exception) {
            // Logged with the event id, and the caller still gets a uid.
            Timber.e(e, "saveSessionCount $eventUid")
        }
        return currentUserId()
    }

    /**
     * Renames the event "events/<id>" after the signed-in user: its title becomes the name
     * fetchGroupName gives. onError gets the failure message, e.g. for a missing event.
     */
    suspend fun updateEventName(id: String, onSuccess: () -> Unit, onError: (String) -> Unit) {
        try {
            // The title is read from the signed-in user at call time, and onSuccess runs only
            // after the write completes.
            cloudRepository.firebase.firestore.collection("events").document(id).update("title", fetchGroupName()).await()
        } catch (e: Exception) {
            // Returning here keeps onSuccess from running after a failure.
            return onError(e.message ?: "Something went wrong")
        }
        onSuccess()
    }

    /** Writes the image document again, e.g. after its fields changed. */
    suspend fun updateImage(image: ImageModel) {
        // set without merge replaces the whole document with the image's fields.
        cloudRepository.firebase.firestore.collection("images").document(image.id).set(image).await()
    }

    /** Deletes the image file, its document and its id in the album. */
    suspend fun deleteImage(image: ImageModel) = deleteImageAction(image, cloudRepository)

    /**
     * Uploads the picked image as the cover of the album, under covers/<upper-cased album id>, and
     * returns its download URL.
     */
    suspend fun upload(context: Context, albumId: String, uri: Uri): String = CoverUrlLoader(context, uri, cloudRepository, albumId) {}.load()

    /** The caption shown on the camera: the signed-in user's display name, or "". */
    suspend fun fetchCaption(): String = cloudRepository.firebase.auth.currentUser?.displayName ?: ""

    /** The owner name photos are uploaded under: the signed-in user's display name, or "". */
    suspend fun fetchGroupName(): String = cloudRepository.firebase.auth.currentUser?.displayName ?: ""

    /**
     * Same value as fetchGroupName.
     */
    suspend fun readFolder(): String = fetchGroupName()

    /**
     * Uploads a captured photo through BitmapUploadFlow (scaled to at most 1920 wide or 1080 high, JPEG under
     * events/<eventId>/), whose success chain writes its image document and adds it to the album (albumId);
     * onSuccess runs then, a failure goes to the camera's log callback.
     */
    suspend fun uploadCapturedImage(
        bitmap: Bitmap,
        eventId: String,
        ownerName: String?,
        albumId: String,
        sourceType: SourceType,
        onSuccess: () -> Unit,
        onError: (Throwable) -> Unit,
    ) {
        // A null ownerName is passed as empty text.
        BitmapUploadFlow(cloudRepository, bitmap, eventId, ownerName ?: "", albumId, sourceType, onSuccess, StateCallbackFunction(12)).run()
    }
}
