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
import androidx.compose.runtime.currentComposer
import app.navigation.destinations.DestinationContent
import app.navigation.destinations.IdDestinationContent
import app.navigation.destinations.ParameterizedDestinationContent
import app.subscription.SubscriptionArg
import gallery.GalleryComposables
import kotlinx.serialization.json.Json

/**
 * The app's destinations. label, the id of the event that a link opened, takes precedence over a
 * route's own id. The typed destinations (payload routes) carry their model as parametersArg,
 * JSON bytes of it; their route names are the ones below.
 */
@OptIn(ExperimentalSharedTransitionApi::class)
fun NavGraphBuilder.mainGraph(label: String?, navController: NavHostController, sharedTransitionScope: SharedTransitionScope) {
    // Only the splash and home contents receive label. Keys run from -1 to -13, one per
    // destination, and must stay distinct.
    composable("splash_screen/qr/{id}", content = destination(-1, IdDestinationContent(label, navController, 0)))
    // home_screen takes an optional parametersArg but reads label first, because a link's event id
    // outranks the route's.
    composable(
        "home_screen?parametersArg={parametersArg}",
        arguments = optional,
        content = destination(-2, IdDestinationContent(label, navController, 1)),
    )
    composable("intro_screen", content = destination(-3, DestinationContent(navController, 3)))
    composable("sign_in_screen?parametersArg={parametersArg}", arguments = optional, content = destination(-4, DestinationContent(navController, 0)))
    composable("download_screen", content = destination(-5, DestinationContent(navController, 5)))
    composable("create_schedule_screen?parametersArg={parametersArg}", arguments = optional, content = destination(-6, DestinationContent(navController, 6)))
    // The settings' paywall link gives the SubscriptionArg itself as JSON, with no event.
    composable("subscription_screen?parametersArg={parametersArg}", arguments = optional) { entry ->
        val arg = entry.arguments?.getString("parametersArg")?.let { Json.decodeFromString(SubscriptionArg.serializer(), it) } ?: SubscriptionArg()
        // The current composer goes in with a changed value of 0, so nothing is assumed unchanged.
        GalleryComposables.GalleryScreen(null, navController, arg.isUpdate, arg, null, { }, currentComposer, 0)
    }
    composable("filter_subscription_screen?parametersArg={parametersArg}", arguments = optional, content = destination(-7, DestinationContent(navController, 1)))
    composable("photo_limit_subscription_screen?parametersArg={parametersArg}", arguments = optional, content = destination(-8, DestinationContent(navController, 2)))
    composable("guest_limit_subscription_screen?parametersArg={parametersArg}", arguments = optional, content = destination(-9, DestinationContent(navController, 4)))
    composable("event_settings_screen?parametersArg={parametersArg}", arguments = optional, content = destination(-10, DestinationContent(navController, 7)))
    composable("event_screen?parametersArg={parametersArg}", arguments = optional, content = destination(-11, DestinationContent(navController, 8)))
    composable("event_album_screen?parametersArg={parametersArg}", arguments = optional, content = destination(-12, ParameterizedDestinationContent(navController, sharedTransitionScope, 0)))
    composable("photo_screen?parametersArg={parametersArg}", arguments = optional, content = destination(-13, ParameterizedDestinationContent(navController, sharedTransitionScope, 1)))
}

/**
 * Nullable, so a route can be navigated without ?parametersArg= and its content then reads null.
 * Navigation needs an optional query argument to be nullable or carry a default.
 */
private val optional = listOf(navArgument("parametersArg") { type = NavType.StringType; nullable = true })

/** A lowered destination body as the content that composable() takes. */
private fun destination(key: Int, body: Function4<Any?, Any?, Any?, Any?, Any?>): @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit =
    lowered(composableLambdaInstance(key, true, body))

// A generic cast checks only the class; a cast to a function type would also check the arity, and
// a composable lambda reports the first arity it implements.
@Suppress("UNCHECKED_CAST")
private fun <T> lowered(lambda: Any) = lambda as T
