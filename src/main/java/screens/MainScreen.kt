package screens

import androidx.compose.animation.ExperimentalSharedTransitionApi
import androidx.compose.animation.SharedTransitionLayout
import androidx.compose.material3.DrawerState
import androidx.compose.material3.ModalNavigationDrawer
import androidx.compose.runtime.Composable
import app.tabs.ScreenContent
import kotlinx.coroutines.CoroutineScope

/**
 * The activity's screen: the navigation graph inside the drawer; screen is the id of the event
 * to open, if a link gave one.
 */
@OptIn(ExperimentalSharedTransitionApi::class)
@Composable
fun MainScreen(drawerState: DrawerState, coroutineScope: CoroutineScope, screen: String?) {
    // The drawer is empty and gestures are off, so it opens only through drawerState.
    ModalNavigationDrawer(drawerContent = {}, drawerState = drawerState, gesturesEnabled = false) {
        // The whole graph sits in one shared-transition scope, so screens can share element
        // transitions.
        SharedTransitionLayout { ScreenContent(screen) }
    }
}
