/*
 * Reads one album document and reports through callbacks: onSuccess gets the raw DocumentSnapshot,
 * and onError gets the failure message.
 */
package app.cloud

import kotlinx.coroutines.tasks.await

suspend fun loadDocumentBlock(
    dataSource: CloudRepository,
    albumId: String,
    onError: (Any?) -> Unit,
    onSuccess: (Any?) -> Unit,
) {
    dataSource.firebase.firestore.collection("albums").document(albumId)
        .get()
        .addOnSuccessListener(onSuccess)
        .addOnFailureListener { error ->
            onError(error.message ?: "Something went wrong")
        }
        .await()
}
