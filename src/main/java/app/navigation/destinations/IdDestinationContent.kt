/*
 * Shows one of two screens that take an id: destination 0 shows ScreenComposables.Screen, and any
 * other value shows AlbumComposables.AlbumScreen. Both take the id from routeId when it is
 * non-null and otherwise from the entry's "id" argument.
 */
package app.navigation.destinations

import actions.SingleAction
import album.AlbumComposables
import androidx.lifecycle.Lifecycle
import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composer
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import screens.ScreenComposables

/**
 * A null routeId together with an entry that has no "id" argument gives the screen a null id.
 */
class IdDestinationContent(
    val routeId: String?,
    val navController: NavHostController,
    val destination: Int,
): Function4<Any?, Any?, Any?, Any?, Any?> {
    override fun invoke(
        arg1: Any?,
        arg2: Any?,
        arg3: Any?,
        arg4: Any?,
    ): Any? {
        when(destination){
            0 -> {
                val animatedContentScope = arg1 as AnimatedContentScope
                val backStackEntry = arg2 as NavBackStackEntry
                val composer = arg3 as Composer

                // This branch composes without checking the lifecycle state, so it runs for any
                // entry it is given.
                val route = routeId ?: backStackEntry.arguments?.getString("id")
                ScreenComposables.Screen(navController, route, null, composer, 0)
            }
            else -> {
                val animatedContentScope = arg1 as AnimatedContentScope
                val backStackEntry = arg2 as NavBackStackEntry
                val composer = arg3 as Composer
                val effect = backStackEntry.lifecycle.currentState

                if (effect != Lifecycle.State.DESTROYED) {
                    // routeId takes priority, and the back stack argument is read only when
                    // routeId is null.
                    val route = routeId ?: backStackEntry.arguments?.getString("id")

                    // Callback is cached across recompositions
                    composer.startReplaceGroup(1889253347)
                    var onAction = composer.rememberedValue()
                    if (onAction === Composer.Empty) {
                        onAction = SingleAction(25)
                        composer.updateRememberedValue(onAction)
                    }
                    composer.endReplaceGroup()

                    // The id is the only input that varies here. false and the nulls are fixed,
                    // and the cached action gives AlbumScreen the same SingleAction instance on
                    // every pass.
                    AlbumComposables.AlbumScreen(
                        navController,
                        route,
                        false,
                        null,
                        null,
                        null,
                        null,
                        onAction as Function1<Any?, Any?>,
                        composer,
                        12582912
                    )
                }
            }
        }
        return Unit
    }
}
