/*
 * Wraps a coroutine context as a scope that use { } can close.
 */
package app.scope

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job

/** 클로저블 스코프 */
class ClosableScope(
	override val coroutineContext: CoroutineContext,
): CoroutineScope, AutoCloseable {
	/**
	 * Without a Job in the context, close does nothing.
	 */
	override fun close() = coroutineContext[Job]?.cancel(null) ?: Unit
}
