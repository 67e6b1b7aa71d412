/*
 * Gets the current user id and copies it into the content state. It then fetches the given event's
 * album with handlers built for that user and the value 0.
 */
package app.gallery

import app.event.model.EventModel

internal suspend fun fetchRefresh(
    source: GalleryViewModel,
    stateFlow: EventModel,
) {
    val userId = source.firestoreUsecase.getUserId()
    // The copy changes only userId and keeps every other field of the current state.
    source.processEvent(
        source.contentFlow.value.copy(
            userId = userId,
        ),
    )
    return source.firestoreUsecase.repository.fetchAlbum(
        stateFlow.albumId,
        ActionInvoker(
            source,
            stateFlow,
            userId,
            0,
        ),
        StringActionInvoker(
            source,
            stateFlow,
            0,
        ),
    )
}
