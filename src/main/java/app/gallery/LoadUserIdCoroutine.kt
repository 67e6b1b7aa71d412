/*
 * Fetches the user id from the firestore usecase, then pushes a copy of the current preview state
 * carrying that id and the given image.
 */
package app.gallery

import photography.event.photo.sharing.data.ImageModel

class LoadUserIdCoroutine(private val owner: ImageShareViewModel, private val model: ImageModel) {
    suspend operator fun invoke() {
        val userId = owner.firestoreUsecase.getUserId()
        owner.processEvent(
            (owner.contentFlow.value as ImagePreviewState).copy(
                imageModel = model,
                userId = userId
            )
        )
    }
}
