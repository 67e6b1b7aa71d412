/*
 * A suspend block that, once launched, calls settle on the drawer state.
 */
package drawer

import kotlinx.coroutines.CoroutineScope

class SettleCoroutine(
    val drawerState: DrawerStateHolder
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        drawerState.settle()
    }
}
