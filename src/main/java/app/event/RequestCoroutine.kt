/*
 * Refetches the current event by id and stores it in the content, then calls back with null. A
 * failure calls back with its message.
 */
package app.event

import kotlinx.coroutines.CoroutineScope

suspend fun CoroutineScope.RequestCoroutine(scope: EventViewModel, callback: (String?) -> Unit) {
    scope.firestoreUsecase.fetchEvent(
        scope.contentFlow.value.event.id,
        { event ->
            scope.updateContent(scope.contentFlow.value.copy(event = event))
            callback(null)
        },
        { message -> callback(message) }
    )
}
