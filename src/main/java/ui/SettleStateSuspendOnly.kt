package ui

import kotlinx.coroutines.CoroutineScope
import w0.e2_2

/**
 * Only suspends on source.c(). The scope parameter is unused.
 */
class SettleStateSuspendOnly(private val source: e2_2) {
    suspend operator fun invoke(scope: CoroutineScope){ source.c()        }
}
