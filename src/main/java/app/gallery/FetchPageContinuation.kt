/*
 * Asks the repository for the album of the event in the current content state. The handlers are
 * built with the given user id and the value 1, where fetchRefresh passes 0.
 */
package app.gallery

internal suspend fun fetchPage(
    source: GalleryViewModel,
    stateFlow: String,
) {
    val event = source.contentFlow.value.event
    return source.firestoreUsecase.repository.fetchAlbum(
        event.albumId,
        ActionInvoker(
            source,
            event,
            stateFlow,
            1,
        ),
        StringActionInvoker(
            source,
            event,
            1,
        ),
    )
}
