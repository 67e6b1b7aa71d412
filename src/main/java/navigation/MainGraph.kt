package navigation

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.animation.ExperimentalSharedTransitionApi
import androidx.compose.animation.SharedTransitionScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.NavType
import androidx.navigation.compose.composable
import androidx.navigation.navArgument
import app.navigation.destinations.IdDestinationContent
import functions.ComposableSlot

/**
 * The app's destinations. label, the id of the event that a link opened, takes precedence over a
 * route's own id.
 */
@OptIn(ExperimentalSharedTransitionApi::class)
fun NavGraphBuilder.mainGraph(label: String?, navController: NavHostController, sharedTransitionScope: SharedTransitionScope) {
    composable("splash_screen/qr/{id}", content = destination(-1, IdDestinationContent(label, navController, 0)))
    composable(
        "home_screen?parametersArg={parametersArg}",
        arguments = listOf(navArgument("parametersArg") { type = NavType.StringType; nullable = true }),
        content = destination(-2, IdDestinationContent(label, navController, 1)),
    )
}

/** A lowered destination body as the content that composable() takes. */
private fun destination(key: Int, body: ComposableSlot): @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit =
    lowered(composableLambdaInstance(key, true, body))

// A generic cast checks only the class; a cast to a function type would also check the arity, and
// a composable lambda reports the first arity it implements.
@Suppress("UNCHECKED_CAST")
private fun <T> lowered(lambda: Any) = lambda as T
