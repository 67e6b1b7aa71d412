package app.ads

import kotlinx.coroutines.CoroutineScope

/**
 * Only calls the state host's c(); the scope argument is unused.
 */
class SnackbarDisplayCoroutine(@JvmField val stateHost: w0.e2_2) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        stateHost.c()
    }

}
