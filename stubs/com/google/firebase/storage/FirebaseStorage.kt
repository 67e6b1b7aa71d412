// Stand-in for com.google.firebase.storage (firebase-storage), which is not served by Maven
// Central. Objects are files under <app files dir>/firebase-storage/<path>; download URLs are
// http:// URLs of those files on a loopback server of this process, which serves them (GET) as the
// real service serves its download URLs. Upload tasks do the copy at once and complete before they
// return.
package com.google.firebase.storage

import android.app.Activity
import android.net.Uri
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.OnCanceledListener
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.OnFailureListener
import com.google.android.gms.tasks.OnSuccessListener
import com.google.android.gms.tasks.SuccessContinuation
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.firebase.FirebaseApp
import com.sun.net.httpserver.HttpServer
import java.io.File
import java.net.InetAddress
import java.net.InetSocketAddress
import java.io.InputStream
import java.util.concurrent.Executor

class FirebaseStorage private constructor() {
    internal val root: File get() = FirebaseApp.dataDir("firebase-storage")

    val reference: StorageReference get() = StorageReference(this, "")

    fun getReference(location: String): StorageReference = reference.child(location)

    /** Serves GET <path> with the stored file at that path, 404 when there is none. */
    private val server: HttpServer by lazy {
        HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0).apply {
            createContext("/") { exchange ->
                val file = File(root, exchange.requestURI.path).canonicalFile
                if (exchange.requestMethod == "GET" && file.isFile && file.path.startsWith(root.canonicalPath)) {
                    exchange.sendResponseHeaders(200, file.length())
                    exchange.responseBody.use { out -> file.inputStream().use { it.copyTo(out) } }
                } else exchange.sendResponseHeaders(404, -1)
                exchange.close()
            }
            start()
        }
    }

    internal val baseUrl: String get() = "http://127.0.0.1:${server.address.port}"

    /** The reference for a download URL this storage handed out. */
    fun getReferenceFromUrl(fullUrl: String): StorageReference {
        val uri = Uri.parse(fullUrl)
        require(fullUrl.startsWith("$baseUrl/") && uri.path != null) { "The storage Uri could not be parsed." }
        return getReference(uri.path!!)
    }

    companion object {
        private val instance = FirebaseStorage()

        @JvmStatic
        fun getInstance(): FirebaseStorage = instance
    }
}

class StorageException(message: String, val errorCode: Int) : Exception(message) {
    companion object {
        const val ERROR_OBJECT_NOT_FOUND = -13010
        const val ERROR_UNKNOWN = -13000
    }
}

class StorageMetadata internal constructor(val reference: StorageReference?, val sizeBytes: Long) {
    val name: String? get() = reference?.name
    val path: String get() = reference?.path ?: ""
}

class ListResult internal constructor(val items: List<StorageReference>, val prefixes: List<StorageReference>)

fun interface OnProgressListener<ProgressT> {
    fun onProgress(snapshot: ProgressT)
}

class StorageReference internal constructor(val storage: FirebaseStorage, path: String) {
    /** Slash-separated, without leading or trailing slash; "" is the root. */
    private val key: String = path.split('/').filter { it.isNotEmpty() }.joinToString("/")

    val path: String get() = "/$key"
    val name: String get() = key.substringAfterLast('/')
    val parent: StorageReference? get() = if (key.isEmpty()) null else StorageReference(storage, key.substringBeforeLast('/', ""))
    val root: StorageReference get() = StorageReference(storage, "")

    private val file: File get() = File(storage.root, key)

    fun child(pathString: String): StorageReference = StorageReference(storage, "$key/$pathString")

    fun putBytes(bytes: ByteArray): UploadTask = upload { bytes.inputStream() }

    fun putFile(uri: Uri): UploadTask = upload {
        if (uri.scheme == null || uri.scheme == "file") File(uri.path!!).inputStream()
        else FirebaseApp.getInstance().applicationContext.contentResolver.openInputStream(uri)
            ?: throw StorageException("Cannot open $uri", StorageException.ERROR_UNKNOWN)
    }

    private fun upload(open: () -> InputStream): UploadTask = UploadTask(
        try {
            require(key.isNotEmpty()) { "Cannot upload to the root" }
            file.parentFile?.mkdirs()
            val size = open().use { input -> file.outputStream().use { input.copyTo(it) } }
            Tasks.forResult(UploadTask.TaskSnapshot(this, size, StorageMetadata(this, size)))
        } catch (e: Exception) {
            Tasks.forException(e as? StorageException ?: StorageException(e.toString(), StorageException.ERROR_UNKNOWN))
        }
    )

    val downloadUrl: Task<Uri>
        get() = if (file.isFile) Tasks.forResult(Uri.parse(storage.baseUrl + "/" + Uri.encode(key, "/"))) else notFound()

    fun delete(): Task<Void?> {
        if (!file.isFile || !file.delete()) return notFound()
        // Folders exist only through their objects, so emptied folders go too.
        var dir = file.parentFile
        while (dir != null && dir != storage.root && dir.list()?.isEmpty() == true && dir.delete()) dir = dir.parentFile
        return Tasks.forResult(null)
    }

    /** The objects and folders directly under this reference, sorted by name. */
    fun listAll(): Task<ListResult> {
        val entries = file.listFiles()?.sortedBy { it.name } ?: emptyList()
        return Tasks.forResult(
            ListResult(
                entries.filter { it.isFile }.map { child(it.name) },
                entries.filter { it.isDirectory }.map { child(it.name) },
            )
        )
    }

    private fun <T> notFound(): Task<T> =
        Tasks.forException(StorageException("Object does not exist at location.", StorageException.ERROR_OBJECT_NOT_FOUND))

    override fun equals(other: Any?) = other is StorageReference && other.key == key
    override fun hashCode() = key.hashCode()
    /**
     * The real toString puts the bucket name where this one has stub.
     */
    override fun toString() = "gs://stub$path"
}

/** An upload; already finished when it is returned, so progress is reported once, at 100 %. */
class UploadTask internal constructor(private val task: Task<TaskSnapshot>) : Task<UploadTask.TaskSnapshot>() {
    class TaskSnapshot internal constructor(val storage: StorageReference, val bytesTransferred: Long, val metadata: StorageMetadata?) {
        val totalByteCount: Long get() = bytesTransferred
    }

    fun addOnProgressListener(listener: OnProgressListener<in TaskSnapshot>): UploadTask = apply {
        task.addOnSuccessListener { listener.onProgress(it) }
    }

    override fun isComplete() = task.isComplete
    override fun isSuccessful() = task.isSuccessful
    override fun isCanceled() = task.isCanceled
    override fun getResult(): TaskSnapshot = task.result
    override fun <X : Throwable?> getResult(type: Class<X>): TaskSnapshot = task.getResult(type)
    override fun getException(): Exception? = task.exception

    override fun addOnSuccessListener(l: OnSuccessListener<in TaskSnapshot>) = apply { task.addOnSuccessListener(l) }
    override fun addOnSuccessListener(a: Activity, l: OnSuccessListener<in TaskSnapshot>) = apply { task.addOnSuccessListener(a, l) }
    override fun addOnSuccessListener(e: Executor, l: OnSuccessListener<in TaskSnapshot>) = apply { task.addOnSuccessListener(e, l) }
    override fun addOnFailureListener(l: OnFailureListener) = apply { task.addOnFailureListener(l) }
    override fun addOnFailureListener(a: Activity, l: OnFailureListener) = apply { task.addOnFailureListener(a, l) }
    override fun addOnFailureListener(e: Executor, l: OnFailureListener) = apply { task.addOnFailureListener(e, l) }
    override fun addOnCompleteListener(l: OnCompleteListener<TaskSnapshot>) = apply { task.addOnCompleteListener(l) }
    override fun addOnCompleteListener(a: Activity, l: OnCompleteListener<TaskSnapshot>) = apply { task.addOnCompleteListener(a, l) }
    override fun addOnCompleteListener(e: Executor, l: OnCompleteListener<TaskSnapshot>) = apply { task.addOnCompleteListener(e, l) }
    override fun addOnCanceledListener(l: OnCanceledListener) = apply { task.addOnCanceledListener(l) }
    override fun addOnCanceledListener(a: Activity, l: OnCanceledListener) = apply { task.addOnCanceledListener(a, l) }
    override fun addOnCanceledListener(e: Executor, l: OnCanceledListener) = apply { task.addOnCanceledListener(e, l) }
    override fun <R> continueWith(c: Continuation<TaskSnapshot, R>): Task<R> = task.continueWith(c)
    override fun <R> continueWith(e: Executor, c: Continuation<TaskSnapshot, R>): Task<R> = task.continueWith(e, c)
    override fun <R> continueWithTask(c: Continuation<TaskSnapshot, Task<R>>): Task<R> = task.continueWithTask(c)
    override fun <R> continueWithTask(e: Executor, c: Continuation<TaskSnapshot, Task<R>>): Task<R> = task.continueWithTask(e, c)
    override fun <R> onSuccessTask(c: SuccessContinuation<TaskSnapshot, R>): Task<R> = task.onSuccessTask(c)
    override fun <R> onSuccessTask(e: Executor, c: SuccessContinuation<TaskSnapshot, R>): Task<R> = task.onSuccessTask(e, c)
}
