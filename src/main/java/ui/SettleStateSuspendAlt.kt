package ui

import kotlinx.coroutines.CoroutineScope
import w0.e2_2

/**
 * Awaits source.c() and does nothing else. The scope is ignored.
 */
class SettleStateSuspendAlt(private val source: e2_2) {
    suspend operator fun invoke(scope: CoroutineScope){ source.c()        }
}
