/*
 * Deletes a user's events and their albums in one Firestore batch, then each event's storage
 * folder and the signed-in auth user, and finally calls def. Album ids come from the fetched
 * events, and folder and account deletion start only after the batch commits.
 */
package app.cloud

import com.google.firebase.firestore.DocumentReference
import timber.log.Timber
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

suspend fun CloudRepository.deleteAccount(t: String, def: () -> Unit) {
    val firebaseAuth = firebase.auth
    val db = firebase.firestore

    val events2 = mutableListOf<String>()
    val deleteEvents = mutableListOf<DocumentReference>()
    val deleteAlbums = mutableListOf<DocumentReference>()

    val eventsResult = runCatching { fetchDocumentsTimeoutBlock(this, t) }
    // A fetch failure still ends with def, but a null result, missing albums or a failed commit
    // return without calling it.
    if (eventsResult.isFailure) {
        Timber.e("deleteAccount: ${eventsResult.exceptionOrNull()?.message}")
        def()
        return
    }
    val events = eventsResult.getOrNull() ?: return

    // Two events in the same album give a single album delete.
    val albumIds = events.map { it.albumId }.distinct()
    events2.addAll(events.map { it.id })
    events.forEach { deleteEvents += db.collection("events").document(it.id) }

    val albumsResult = this.fetchAlbums(albumIds)
        .getOrNull() ?: return

    albumsResult.forEach { deleteAlbums += db.collection("albums").document(it.id) }

    // The batch commit is awaited; the account is kept if it fails
    val committed = suspendCoroutine<Boolean> { cont ->
        db.batch()
            .apply {
                deleteEvents.forEach { delete(it) }
                deleteAlbums.forEach { delete(it) }
            }.commit()
            .addOnCompleteListener {
                if (!it.isSuccessful) Timber.e("deleteAccount: ${it.exception?.message}")
                cont.resume(it.isSuccessful)
            }
    }
    if (!committed) return

    events2.forEach { deleteFolder("events/${it}") }

    firebaseAuth.currentUser?.delete()

    def()

}
