/*
 * Defines two ScreenContent variants that differ by receiver scope. The shared-transition variant
 * builds the navigation host, padded away from the status and navigation bars, and fills it with
 * mainGraph. The animated-visibility variant is a private rounded overlay box that shows an
 * optional caption.
 */
package app.tabs

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.animation.ExperimentalSharedTransitionApi
import androidx.compose.animation.SharedTransitionScope
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.navigation.compose.rememberNavController
import navigation.AppNavHost
import navigation.mainGraph
import theme.OverlayBackground
import theme.appTypography
import theme.withAppFont

@Composable
private fun AnimatedVisibilityScope.ScreenContent(
    label: String? = null
) {
    Box(
        modifier = Modifier
            .wrapContentSize()
            .background(OverlayBackground, RoundedCornerShape(16.dp))
            .padding(16.dp)
    ) {
        // With a null label, the box still draws as a padded rounded background with no text.
        label?.let {
            Text(
                text = it,
                style = withAppFont(appTypography().caption).copy(color = Color.Black)
            )
        }
    }
}

@OptIn(ExperimentalSharedTransitionApi::class)
@Composable
internal fun SharedTransitionScope.ScreenContent(
    label: String? = null
) {
    // The controller is remembered, so its back stack lasts as long as this composable stays in
    // composition.
    val navController = rememberNavController()
    AppNavHost(
        navController = navController,
        modifier = Modifier
            .statusBarsPadding()
            .navigationBarsPadding()
    ) {
        // this@ScreenContent passes the SharedTransitionScope receiver to mainGraph, not the graph
        // builder of the lambda.
        mainGraph(label, navController, this@ScreenContent)
    }
}
