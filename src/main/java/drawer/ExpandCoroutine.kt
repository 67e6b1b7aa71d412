/*
 * A suspend block that, once launched, animates the given drawer state to Expanded.
 */
package drawer

import kotlinx.coroutines.CoroutineScope

class ExpandCoroutine(
    val drawerState: DrawerStateHolder
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        drawerState.animateTo(DrawerValue.Expanded)
    }
}
