/*
 * Declares eight suspend function objects, each taking a CoroutineScope and returning Unit, so any
 * of them fits where a suspend (CoroutineScope) -> Unit is expected. Every class keeps the arity
 * and completion it was built with, but invoke reads neither and ignores its scope.
 */
package app.navigation.destinations

import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

// The effects each destination launches once when it enters the composition, as (arity,
// completion) suspend lambdas. Their bodies are not in the tree; they capture nothing, and here
// they do nothing.

class EventListLambda(val arity: Int, val completion: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    /**
     * Returns without suspending, so a caller that launches it resumes at once.
     */
    override suspend fun invoke(scope: CoroutineScope) = Unit
}

class EventDetailLambda(val arity: Int, val completion: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = Unit
}

class AlbumDetailLambda(val arity: Int, val completion: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = Unit
}

class PhotoDetailLambda(val arity: Int, val completion: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = Unit
}

class AlbumListLambda(val arity: Int, val completion: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = Unit
}

class ParameterizedLambda(val arity: Int, val completion: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = Unit
}

class EventListSerializer(val arity: Int, val completion: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = Unit
}

/**
 * This class is separate from the no-argument EventTypeSerializer that app.instant's
 * ReadSettingEvent extends, since its constructor requires arity and completion.
 */
class EventTypeSerializer(val arity: Int, val completion: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = Unit
}
