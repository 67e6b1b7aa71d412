/*
 * A suspend block that, once launched, also just calls settle on the drawer state.
 */
package drawer

import kotlinx.coroutines.CoroutineScope

class SnapCoroutine(
    val drawerState: DrawerStateHolder
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        drawerState.settle()
    }
}
