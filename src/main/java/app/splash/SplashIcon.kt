/*
 * A composable splash layout: a 100dp app icon centred in a full-size Box, with SplashOverlay on
 * top.
 */
package app.splash

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import app.components.SplashOverlay
import photography.event.photo.sharing.R

/**
 * The PaddingValues argument is accepted but not used.
 */
val SplashIcon: @Composable (PaddingValues) -> Unit = {

    Box(
        modifier = Modifier.fillMaxSize()
    ) {

        Image(
            painterResource(R.drawable.iconapp_android), "Icon",
            modifier = Modifier.align(Alignment.Center).size(100.dp)
        )

        // Box stacks its children in order, so this overlay draws above the icon.
        SplashOverlay()
    }
}
