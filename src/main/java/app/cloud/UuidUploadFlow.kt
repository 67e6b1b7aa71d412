/*
 * Uploads a file under rootRef with a random upper-case UUID name (no extension). It awaits the
 * upload and then the download URL. Next it saves the photo record and links it through the
 * repository, then returns the UUID. Progress events feed an UploadProgressCounter built from
 * counterOffset, totalUploads and collectOverrides.
 */
package app.cloud

import android.net.Uri
import app.auth.signin.FailureLogger
import app.cloud.CloudRepository
import app.progress.UploadProgressCounter
import com.google.firebase.storage.StorageReference
import java.util.Locale
import java.util.UUID
import kotlinx.coroutines.tasks.await
import photography.event.photo.sharing.data.SourceType

/**
 * Uploads the photo under a random upper-case UUID, saves its download URL through the repository
 * and links it to the event. Progress is counted through counterOffset, totalUploads and collectOverrides.
 * Returns the generated name.
 */
class UuidUploadFlow(
    private val rootRef: StorageReference,
    private val uri: Uri,
    private val repository: CloudRepository,
    private val selectImpressions: String?,
    private val evOrIn: String,
    private val eventId: String,
    private val photoName: String,
    private val source: SourceType,
    private val counterOffset: kotlin.jvm.internal.Ref.IntRef,
    private val totalUploads: List<*>,
    private val collectOverrides: Function1<*, *>,
    private val callback: Function1<*, *>,
) {

    suspend fun run(): String {


        val fileName = UUID.randomUUID().toString().uppercase(Locale.ROOT)

        val f1Photos = rootRef.child(fileName)

        val uploadTask = f1Photos.putFile(uri)

        uploadTask.addOnProgressListener(
            ProgressForwarder(UploadProgressCounter(counterOffset, totalUploads, collectOverrides, 6), 2)
        )

        // FailureLogger only observes the failure. The await below still throws it, so the save
        // and link never run.
        uploadTask.addOnFailureListener(FailureLogger(1))

        uploadTask.await()

        val downloadUri = f1Photos.downloadUrl.await()

        val fallback = downloadUri.toString()

        // When selectImpressions is null, evOrIn is stored as the tags.
        val photoTags = selectImpressions ?: evOrIn

        // The argument order here is name, file name, tags, event id and URL. This differs from
        // the order UploadAndNotifyFlow uses for the same method.
        repository.savePhoto(
            photoName,
            fileName,
            photoTags,
            eventId,
            fallback,
            source,
            {},
            {}
        )

        // Link-completion results go to callback through CallbackAdapter. Linking failures are
        // passed to an empty lambda.
        repository.linkPhotoToEvent(photoName, fileName, CallbackAdapter(callback, 3), {})

        return fileName
    }
}
