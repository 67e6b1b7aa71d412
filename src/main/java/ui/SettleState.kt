package ui

import kotlinx.coroutines.CoroutineScope
import w0.e2_2

/**
 * Calls source.c() and returns when it does. The scope argument is not used.
 */
class SettleState(private val source: e2_2) {
    suspend operator fun invoke(scope: CoroutineScope){ source.c()        }
}
