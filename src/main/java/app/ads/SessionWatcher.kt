package app.ads

import w0.e2_2

import yc.D_2

/**
 * Runs repository.c() once when launched in the given scope.
 */
class SessionWatcher(val repository: e2_2) : suspend (D_2) -> Unit {
    override suspend fun invoke(scope: D_2) {
        repository.c()
    }
}
