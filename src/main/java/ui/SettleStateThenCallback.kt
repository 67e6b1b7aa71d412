package ui

import kotlinx.coroutines.CoroutineScope
import w0.e2_2

class SettleStateThenCallback(private val source: e2_2, private val onComplete: () -> Unit) {
    /**
     * onComplete runs only after c() returns normally. If c() throws or is cancelled, onComplete
     * is skipped.
     */
    suspend operator fun invoke(scope: CoroutineScope) { source.c(); onComplete() }
}
