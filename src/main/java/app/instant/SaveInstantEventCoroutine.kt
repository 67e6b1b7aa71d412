/*
 * Sets the current event's id to collectionId and passes that state to processEvent. It then saves
 * the event through the repository, passing the onSaved and onResult callbacks through.
 */
package app.instant

suspend fun InstantEventViewModel.saveInstantEventCoroutine(
    collectionId: String,
    onSaved: () -> Unit,
    onResult: (Boolean) -> Unit
) {
    val event = contentFlow.value.event
    val newReset = contentFlow.value.copy(
        event = event.copy(
            id = collectionId
        )
    )
    processEvent(newReset)
    val instantEventModel = contentFlow.value.event.copy(
        id = collectionId
    )
    firestoreUsecase.repository.saveEvent(instantEventModel, { onSaved() }) {
        onResult(it)
    }
}
