package appinit

import kotlinx.coroutines.CoroutineScope

/**
 * The block ParallelStartup launches once the startup sequence is done: it runs consent setup.
 */
class ConsentInitCoroutine(
    private val consentInitializer: () -> Unit,
    private val initializer: Analytics,
) : suspend (CoroutineScope) -> Unit {
    /**
     * Only the consent setup runs; the scope and the analytics initializer are not used.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        consentInitializer()
    }
}
