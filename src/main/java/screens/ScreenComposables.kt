/*
 * Shows the splash screen from the navigation graph, filling in a Hilt view model when the caller
 * passes none. The splash screen starts the view model with the context once, then hands each new
 * UI state and the route's event id to SplashNavigation.
 */
package screens

import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.platform.LocalContext
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavHostController
import app.splash.InitArgs
import app.splash.SplashIcon
import app.splash.SplashNavigation
import app.splash.SplashViewModel

/**
 * Screens as the navigation graph calls them, with the composer passed explicitly.
 */
object ScreenComposables {
    /** The splash screen; id is the event to open afterwards, if any. */
    @Suppress("UNCHECKED_CAST")
    fun Screen(navController: NavHostController, id: String?, viewModel: SplashViewModel?, composer: Composer, changed: Int) {
        // Unlike the other wrappers, this passes the caller's changed flags through rather than 0.
        val content: @Composable () -> Unit = { SplashScreen(navController, id, viewModel ?: hiltViewModel()) }
        (content as (Composer, Int) -> Unit)(composer, changed)
    }
}

@Composable
private fun SplashScreen(navController: NavHostController, id: String?, viewModel: SplashViewModel) {
    val context = LocalContext.current
    // Keyed on Unit, so InitArgs is sent once each time the screen enters composition, not on
    // recomposition.
    LaunchedEffect(Unit) { viewModel.onEvent(InitArgs(context)) }
    val state = viewModel.uiState.collectAsState()
    // Keyed on the whole state value, so each distinct new state restarts the navigation step and
    // cancels one still running.
    LaunchedEffect(state.value) { SplashNavigation(state, navController, id)() }
    Scaffold(content = SplashIcon)
}
