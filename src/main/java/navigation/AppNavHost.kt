package navigation

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost

/**
 * The app's navigation host; it opens on the splash screen, whose event id is empty here.
 */
@Composable
fun AppNavHost(navController: NavHostController, modifier: Modifier, builder: NavGraphBuilder.() -> Unit) {
    // This route must stay matched to the splash pattern that mainGraph registers,
    // splash_screen/qr/{id}.
    NavHost(navController, startDestination = "splash_screen/qr/", modifier = modifier, builder = builder)
}
