package ui

import kotlinx.coroutines.CoroutineScope
import w0.e2_2

class SettleStateThenCallbackAlt(private val source: e2_2, private val onComplete: () -> Unit) {
    /**
     * The callback follows c() strictly in order and is skipped if c() throws.
     */
    suspend operator fun invoke(scope: CoroutineScope) { source.c(); onComplete() }
}
