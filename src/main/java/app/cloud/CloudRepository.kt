/*
 * Wraps Firebase Storage, Firestore and Auth behind suspend functions for albums, events, images
 * and the user profile. Storage methods list a folder with listAll, then await each item's
 * download URL or upload task, mostly inside a 15-second withTimeout. They report either through a
 * Result from runCatching or through success and failure callbacks. Firestore methods turn a
 * document into a model by wrapping its raw data map in a JSONObject and decoding that text with
 * the shared json codec. Writes go the other way through the companion's toMap and plain helpers,
 * and some Task listener failures reach callers through ErrorForwarder instead of the surrounding
 * try block.
 */
package app.cloud

import android.net.Uri
import android.util.Base64
import androidx.core.net.toUri
import app.event.model.EventModel
import config.FirebaseConfig
import app.album.Album
import timber.log.Timber
import com.google.android.gms.tasks.Task
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.tasks.await
import kotlinx.coroutines.withContext
import kotlinx.coroutines.withTimeout
import photography.event.photo.sharing.data.SourceType
import java.util.UUID
import com.google.firebase.firestore.FieldPath
import com.google.firebase.firestore.Filter
import org.json.JSONObject
import json.JsonUtils as JsonProvider
import photography.event.photo.sharing.data.ImageModel
import app.instant.InstantEventQuery
import photography.event.photo.sharing.data.EventType

/**
 * Keeps no mutable fields; every method reaches the storage, firestore and auth clients through
 * the FirebaseConfig it is given.
 */
class CloudRepository(val firebase: FirebaseConfig) {

    /**
     * Fetch albums from Firebase Storage
     */
    suspend fun fetchAlbums(existingAlbums: List<Album>): Result<List<Album>> {
        return runCatching {
            // withTimeout cancels the whole listing after 15000 ms; runCatching catches the
            // TimeoutCancellationException and turns it into a failed Result, so callers get no
            // partial list.
            withTimeout(15000) {
                val storageRef = firebase.storage.getReference("user_uploads")
                // Starts from the caller's albums, so new folders are appended after them; a
                // folder whose title is already present is added again, not merged.
                val albums = existingAlbums.toMutableList()
                val futures = mutableListOf<Task<*>>()

                val source = storageRef.listAll().await()
                val listResult = source

                // Process folders (albums)
                for (folderRef in listResult.prefixes) {
                    val albumTitle = folderRef.name
                    // Each folder becomes an album with no photos; only its thumbnail is filled in
                    // later, by the listener below.
                    val album = Album(title = albumTitle, thumbnail = null, photos = emptyList())
                    albums.add(album)

                    // Fetch the first photo as thumbnail
                    val task = folderRef.listAll().addOnSuccessListener { listResult ->
                        if (listResult.items.isNotEmpty()) {
                            val thumbnailRef = listResult.items.first()
                            thumbnailRef.downloadUrl.addOnSuccessListener { uri ->
                                val index = albums.indexOfFirst { it.title == albumTitle }
                                if (index != -1) {
                                    albums[index] = albums[index].copy(thumbnail = uri)
                                }
                            }
                        }
                    }

                    // whenAll below waits for these folder listing tasks; the download-URL
                    // requests their listeners start are not in this list.
                    futures.add(task)
                }

                // Process individual files in root
                for (item in listResult.items) {
                    // Root files are handled one at a time, each awaiting its download URL before
                    // the next starts.
                    val photoUri = item.downloadUrl.await()
                    // Create or update SingleImagesAlbum
                    val singleAlbumIndex = albums.indexOfFirst { it.title == Album.ALBUM_SINGLE }
                    if (singleAlbumIndex != -1) {
                        val photos = albums[singleAlbumIndex].photos.toMutableList()
                        photos.add(Album.Photo(photoUri))
                        albums[singleAlbumIndex] = albums[singleAlbumIndex].copy(
                            photos = photos,
                            thumbnail = photoUri
                        )
                    } else {
                        val photos = listOf(Album.Photo(photoUri))
                        albums.add(
                            Album(
                                title = Album.ALBUM_SINGLE,
                                thumbnail = photoUri,
                                photos = photos
                            )
                        )
                    }
                }

                // Wait for all tasks to complete
                com.google.android.gms.tasks.Tasks.whenAll(futures).await()
                albums
            }
        }.onFailure {
            // Only the message is logged; the exception still travels to the caller inside the
            // returned Result.
            Timber.e("Error fetching albums: ${it.message}")
        }
    }

    /**
     * Fetch documents from a path
     */
    suspend fun fetchDocuments(path: String): Result<List<Any>> {
        return runCatching {
            withTimeout(15000) {
                val storageRef = firebase.storage.getReference(path)
                val listResult = storageRef.listAll().await()
                // Entries are plain strings, files first in listing order as "File: <name> - URL:
                // <download url>", then folders as "Folder: <name>".
                val results = mutableListOf<Any>()

                for (item in listResult.items) {
                    val downloadUrl = item.downloadUrl.await()
                    results.add("File: ${item.name} - URL: $downloadUrl")
                }

                for (folder in listResult.prefixes) {
                    results.add("Folder: ${folder.name}")
                }

                results
            }
        }.onFailure {
            Timber.e("Error getting documents: ${it.message}")
        }
    }

    /**
     * Upload a file/album directory to Firebase Storage
     */
    suspend fun uploadFile(
        album: Album,
        onComplete: () -> Unit,
        onFailure: (Exception) -> Unit
    ) {
        try {
            withTimeout(15000) {
                val uploadTasks = mutableListOf<Task<*>>()

                // The single-image album goes to flat names under uploads/ built from the clock;
                // any other album goes under uploads/<title>/ and keeps each file's last path
                // segment.
                if (album.title == Album.ALBUM_SINGLE) {
                    for (photo in album.photos) {
                        // Two photos handled in the same millisecond get the same name, and the
                        // later putFile writes to the same object.
                        val fileName = "file_${System.currentTimeMillis()}.jpg"
                        val ref = firebase.storage.getReference("uploads/$fileName")

                        // ErrorForwarder context 0 passes the upload exception itself to
                        // onFailure.
                        val task = photo.uri?.let { uri ->
                            ref.putFile(uri).addOnSuccessListener {
                            }.addOnFailureListener(ErrorForwarder(onFailure, 0))
                        }
                        // A photo with a null uri leaves task null, so !! throws a
                        // NullPointerException, which the catch below hands to onFailure.
                        uploadTasks.add(task!!)
                    }
                } else {
                    val ref = firebase.storage.getReference("uploads/${album.title}")
                    for (photo in album.photos) {
                        // Here, unlike the single-image branch, a photo with a null uri is simply
                        // skipped.
                        photo.uri?.let { uri ->
                            val filename = uri.lastPathSegment ?: ""
                            val photoRef = ref.child(filename)

                            val task = photoRef.putFile(uri).addOnSuccessListener {
                            }.addOnFailureListener(ErrorForwarder(onFailure, 1))
                            uploadTasks.add(task)
                        }
                    }
                }

                // Wait for all uploads to complete
                com.google.android.gms.tasks.Tasks.whenAll(uploadTasks).await()
                // Reached only after every upload task has finished; whenAll fails if any upload
                // failed, and that failure reaches the catch below as well as the ErrorForwarder.
                onComplete()
            }
        } catch (e: kotlinx.coroutines.TimeoutCancellationException) {
            e.printStackTrace()
            onFailure(e)
        } catch (e: Exception) {
            e.printStackTrace()
            onFailure(e)
        } catch (e: Throwable) {
            // A Throwable that is not an Exception is wrapped, keeping only its message, because
            // onFailure takes an Exception.
            e.printStackTrace()
            onFailure(Exception(e.message))
        }
    }

    /**
     * Delete a folder and all its contents from Firebase Storage
     */
    suspend fun deleteFolder(path: String): Result<Unit> {
        // Not wrapped in withTimeout. Files are deleted one by one, then each subfolder by a
        // recursive call whose failure getOrThrow rethrows, so the outer Result fails too;
        // anything deleted before that stays deleted.
        return runCatching {
            val storageRef = firebase.storage.reference.child(path)
            val listResult = storageRef.listAll().await()

            // Delete all items
            listResult.items.forEach { item ->
                item.delete().await()
            }

            // Recursively delete subfolders
            listResult.prefixes.forEach { folder ->
                deleteFolder(folder.path).getOrThrow()
            }

            // Delete the folder itself
            storageRef.delete().await()
        }
    }

    /**
     * Calls onSuccess once per file, in listing order, with its download Uri; an empty folder
     * calls neither callback. A failure midway leaves the earlier onSuccess calls made and then
     * calls onFailure once with the message.
     */
    suspend fun loadDocument(
        path: String,
        onSuccess: (Any) -> Unit,
        onFailure: (String) -> Unit
    ) {
        Timber.tag("FirestoreRepositoryImpl")

        try {
            withTimeout(15000) {
                val storageRef = firebase.storage.getReference(path)
                val listResult = storageRef.listAll().await()

                for (item in listResult.items) {
                    val downloadUrl = item.downloadUrl.await()
                    onSuccess(downloadUrl)
                }
            }
        } catch (e: kotlinx.coroutines.TimeoutCancellationException) {
            e.printStackTrace()
            onFailure(e.message ?: "Something went wrong")
        } catch (e: Exception) {
            e.printStackTrace()
            onFailure(e.message ?: "Something went wrong")
        } catch (e: Throwable) {
            e.printStackTrace()
            onFailure(Exception(e.message).message ?: "Something went wrong")
        }
    }

    /**
     * Lists path and passes each file's download Uri to onSuccess, one call per file, with the
     * same failure handling as loadDocument; it writes nothing.
     */
    suspend fun saveDocument(
        path: String,
        onSuccess: (Any) -> Unit,
        onFailure: (String) -> Unit
    ) {
        try {
            withTimeout(15000) {
                val storageRef = firebase.storage.getReference(path)
                val listResult = storageRef.listAll().await()

                for (item in listResult.items) {
                    val downloadUrl = item.downloadUrl.await()
                    onSuccess(downloadUrl)
                }
            }
        } catch (e: kotlinx.coroutines.TimeoutCancellationException) {
            e.printStackTrace()
            onFailure(e.message ?: "Something went wrong")
        } catch (e: Exception) {
            e.printStackTrace()
            onFailure(e.message ?: "Something went wrong")
        } catch (e: Throwable) {
            e.printStackTrace()
            onFailure(Exception(e.message).message ?: "Something went wrong")
        }
    }

    /**
     * Upload an image to Firebase Storage
     */
    suspend fun uploadImage(
        path: String,
        imageData: String,
        onSuccess: (Any) -> Unit,
        onFailure: (Any) -> Unit
    ) {
        try {
            withTimeout(15000) {
                val storageRef = firebase.storage.getReference(path)
                // imageData must be Base64 text readable with the DEFAULT flags; malformed input
                // makes decode throw IllegalArgumentException, which the Exception branch below
                // reports.
                val byteArray = Base64.decode(imageData, Base64.DEFAULT)

                val uploadTask = storageRef.putBytes(byteArray)

                // Results arrive through listeners after withTimeout has returned, so the
                // 15-second limit covers only decoding and starting the upload. onSuccess gets the
                // download Uri once it resolves; if metadata or its reference is null, neither
                // callback fires.
                uploadTask.addOnSuccessListener {
                    it.metadata?.reference?.downloadUrl?.addOnSuccessListener { downloadUri ->
                        onSuccess(downloadUri)
                    }?.addOnFailureListener { exception ->
                        onFailure.invoke(exception.message ?: "Something went wrong")
                    }
                }.addOnFailureListener { exception ->
                    onFailure.invoke(exception.message ?: "Something went wrong")
                }
            }
        } catch (e: kotlinx.coroutines.TimeoutCancellationException) {
            e.printStackTrace()
            onFailure.invoke(e.message ?: "Something went wrong")
        } catch (e: Exception) {
            e.printStackTrace()
            onFailure.invoke(e.message ?: "Something went wrong")
        } catch (e: Throwable) {
            e.printStackTrace()
            onFailure.invoke(Exception(e.message).message ?: "Something went wrong")
        }
    }

    /**
     * Process event by uploading to Storage and adding to Firestore
     */
    suspend fun processEvent(
        event: EventModel,
        files: List<java.io.File>,
        onSuccess: () -> Unit,
        onFailure: (Exception) -> Unit
    ) {
        // Uploads are started but not awaited, so onSuccess runs once every upload has been
        // started. Later failures of the download-URL lookup or the Firestore update reach
        // onFailure through ErrorForwarder contexts 3 and 2, while a failed upload reaches no
        // callback.
        try {
            withTimeout(15000) {
                val id = event.adminId

                files.forEach { file ->
                    val fileName = file.name
                    val uri = file.toUri()

                    // Upload to Storage: `uploads/user/<adminId>/<file.name>`
                    val storageRef = firebase.storage.getReference("uploads/user/$id/$fileName")

                    val uploadTask = storageRef.putFile(uri)
                    // arrayUnion adds the URL to the event's files array only if it is not already
                    // there, so re-uploading the same file keeps one entry; update fails if
                    // events/<id> does not exist.
                    uploadTask.addOnSuccessListener {
                        // Get the download URL
                        storageRef.downloadUrl.addOnSuccessListener { downloadUri ->
                            // Add to Firestore
                            firebase.firestore.collection("events")
                                .document(event.id)
                                .update(
                                    "files",
                                    com.google.firebase.firestore.FieldValue.arrayUnion(downloadUri.toString())
                                )
                                .addOnSuccessListener {}
                                .addOnFailureListener(ErrorForwarder(onFailure, 2))
                        }.addOnFailureListener(ErrorForwarder(onFailure, 3))
                    }.addOnFailureListener { exception ->
                        // Handle failure to upload
                    }
                }

                onSuccess()
            }
        } catch (e: kotlinx.coroutines.TimeoutCancellationException) {
            e.printStackTrace()
            onFailure(e)
        } catch (e: Exception) {
            e.printStackTrace()
            onFailure(e)
        } catch (e: Throwable) {
            e.printStackTrace()
            onFailure(Exception(e.message))
        }
    }

    /**
     * Uploads each photo as events/<eventId>/<random UUID>.jpg; continueWithTask rethrows an
     * upload error or moves on to the download-URL lookup. onSuccess fires once, when the number
     * of collected URLs reaches photoUris.size, with the URLs as strings in completion order, not
     * input order; an empty list uploads nothing and calls nothing.
     */
    suspend fun createEvent(
        eventId: String,
        title: String,
        adminId: String,
        adminName: String,
        photoUris: List<Uri>,
        sourceType: SourceType,
        onSuccess: (List<String>) -> Unit,
        onFailure: (Exception) -> Unit,
        onError: (Exception) -> Unit
    ) {
        val storageRef = firebase.storage.reference.child("events/$eventId")

        val uploadedUris = mutableListOf<Uri>()
        var task: Task<Uri>? = null
        // The block only starts the uploads and returns without waiting, so createEvent returns
        // before any callback runs.
        withContext(Dispatchers.IO) {

            photoUris.forEach { photoUri ->
                val photoId = UUID.randomUUID().toString()
                val photoRef = storageRef.child("$photoId.jpg")
                photoRef.putFile(photoUri).continueWithTask { task ->
                    if (!task.isSuccessful) {
                        task.exception?.let { throw it }
                    }
                    photoRef.downloadUrl
                }.addOnCompleteListener { task ->
                    if (task.isSuccessful) {
                        // With three photos, the third successful completion brings the size to 3
                        // and triggers onSuccess with all three URLs.
                        uploadedUris.add(task.result)
                        if (uploadedUris.size == photoUris.size) {
                            onSuccess(uploadedUris.map { uri -> uri.toString() })

                        }
                    } else {
                        task.result?.let {
                            if (it in uploadedUris) uploadedUris.remove(it)
                            onError(task.exception as Exception)
                        }
                    }
                }
            }
        }

    }

    /** The signed-in user's uid, or "" when nobody is signed in. */
    fun currentUserId(): String = firebase.auth.currentUser?.uid ?: ""

    /** The event document "events/<eventId>", or null if it is missing, unreadable or fails to decode. */
    suspend fun fetchEvent(eventId: String): EventModel? = try {
        // The data map is turned into JSON text and decoded, so its field names must match
        // EventModel's serial names; a missing document has null data and yields null without
        // decoding.
        firebase.firestore.collection("events").document(eventId).get().await().data
            ?.let { json.decodeFromString(EventModel.serializer(), JSONObject(it).toString()) }
    } catch (e: Exception) {
        Timber.e(e, "fetchEvent $eventId")
        null
    }

    /** Writes the event as "events/<id>", replacing any earlier version; onError gets false on failure. */
    suspend fun saveEvent(event: EventModel, onSuccess: () -> Unit, onError: (Boolean) -> Unit) {
        try {
            // Encoding to JSON and back through toMap gives Firestore only plain maps, lists and
            // primitives, with JSON null stored as a null field.
            val data = JSONObject(json.encodeToString(EventModel.serializer(), event)).toMap()
            firebase.firestore.collection("events").document(event.id).set(data).await()
            onSuccess()
        } catch (e: Exception) {
            Timber.e(e, "saveEvent ${event.id}")
            onError(false)
        }
    }

    /**
     * The instant events that query.userId administers, read from query.collectionPath;
     * onError gets false when the read fails.
     */
    suspend fun fetchEvents(query: InstantEventQuery, onSuccess: (List<EventModel>) -> Unit, onError: (Boolean) -> Unit) {
        val events = try {
            // The type filter runs on the client after the adminId query, so every event the user
            // administers is downloaded and decoded, and one document that fails to decode fails
            // the whole read.
            firebase.firestore.collection(query.collectionPath).whereEqualTo("adminId", query.userId).get().await()
                .map { json.decodeFromString(EventModel.serializer(), JSONObject(it.data).toString()) }
                .filter { it.type == EventType.instant }
        } catch (e: Exception) {
            Timber.e(e, "fetchEvents")
            // return onError(false) reports the failure and leaves the function, so onSuccess is
            // not called.
            return onError(false)
        }
        onSuccess(events)
    }

    /** Reads "albums/<albumId>": onSuccess gets the Album, onError the failure message. */
    suspend fun fetchAlbum(albumId: String, onSuccess: (Album) -> Unit, onError: (String) -> Unit) {
        try {
            val doc = firebase.firestore.collection("albums").document(albumId).get().await()
            // A missing document has null data and gets a fixed message; decoding errors reach
            // onError with their own message.
            val data = doc.data ?: return onError("Album not found")
            onSuccess(json.decodeFromString(Album.serializer(), JSONObject(data).toString()))
        } catch (e: Exception) {
            onError(e.message ?: "Something went wrong")
        }
    }

    /** The albums with these ids, in the same order; missing ones are skipped. */
    @JvmName("fetchAlbumsById")
    suspend fun fetchAlbums(albumIds: List<String>): Result<List<Album>> = runCatching {
        // Documents are read one after another; one that fails to decode ends the whole call as a
        // failed Result.
        albumIds.mapNotNull { id ->
            firebase.firestore.collection("albums").document(id).get().await().data
                ?.let { json.decodeFromString(Album.serializer(), JSONObject(it).toString()) }
        }
    }

    /** The image documents with these ids, queried ten at a time (LoadImagesCoroutine); failures give an empty list. */
    suspend fun getImages(ids: List<String>): List<ImageModel> = loadImages(ids)

    /** Writes the image document "images/<imageId>" for a photo uploaded to the album. */
    suspend fun savePhoto(
        albumId: String,
        imageId: String,
        ownerName: String?,
        ownerId: String,
        url: String,
        sourceType: SourceType,
        onError: (Throwable) -> Unit,
        onSuccess: () -> Unit,
    ) {
        try {
            val image = ImageModel(albumId = albumId, id = imageId, ownerId = ownerId, ownerName = ownerName, url = url, sourceType = sourceType)
            // The sourceType key is overwritten with the enum's name after encoding, so the stored
            // value is always that name, whatever form the serializer wrote.
            val data = JSONObject(json.encodeToString(ImageModel.serializer(), image)).toMap() + ("sourceType" to sourceType.name)
            firebase.firestore.collection("images").document(imageId).set(data).await()
            onSuccess()
        } catch (e: Exception) {
            onError(e)
        }
    }

    /** Adds the image id to the album's "images" list (see addImageToAlbum). */
    suspend fun linkPhotoToEvent(albumId: String, imageId: String, onError: (Throwable) -> Unit, onSuccess: () -> Unit) =
        addImageToAlbum(albumId, imageId, onError, onSuccess)

    /** How many more camera-roll images this user may add to the album (see countCameraRollImages). */
    suspend fun uploadedCount(albumId: String, userId: String, photoPerPerson: Int): Int =
        countCameraRollImages(albumId, userId, photoPerPerson)

    /**
     * Signs the user out of Firebase (the profile screen's log out); RefreshProfileCoroutine then
     * clears the stored token and forces a new login.
     */
    suspend fun fetchAlbums() {
        firebase.auth.signOut()
    }

    /**
     * Records the new avatar (download url) and name in the signed-in user's profile document,
     * users/<uid>; a null value keeps the stored field. Does nothing when nobody is signed in.
     */
    suspend fun saveFileRecord(image: Uri?, name: String?) {
        val uid = currentUserId().ifEmpty { return }
        val fields = buildMap<String, Any?> {
            image?.let { put("image", it.toString()) }
            name?.let { put("name", it) }
        }
        // With both arguments null there is nothing to write, so Firestore is not touched.
        if (fields.isEmpty()) return
        val ref = firebase.firestore.collection("users").document(uid)
        // update fails on a missing document, so the first save uses set and adds the id field as
        // well.
        if (ref.get().await().exists()) ref.update(fields).await() else ref.set(fields + ("id" to uid)).await()
    }

    internal companion object {
        /**
         * The single json codec that every encode and decode in the class uses.
         */
        val json = JsonProvider.json

        /**
         * Builds the map key by key, passing each value through plain so nested JSON becomes
         * nested Kotlin collections.
         */
        fun JSONObject.toMap(): Map<String, Any?> = keys().asSequence().associateWith { key -> plain(get(key)) }

        /**
         * JSONObject.NULL becomes null, objects become maps and arrays become lists, recursively,
         * while other values pass through; for example {"a":[1,{"b":null}]} gives mapOf("a" to
         * listOf(1, mapOf("b" to null))).
         */
        fun plain(v: Any?): Any? = when (v) {
            JSONObject.NULL -> null
            is JSONObject -> v.toMap()
            is org.json.JSONArray -> (0 until v.length()).map { plain(v.get(it)) }
            else -> v
        }
    }
}
