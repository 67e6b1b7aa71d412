/*
 * Renders one of two controls, picked by kind: 0 gives a round icon button near the top, and any
 * other value gives a full-width primary button near the bottom. Both route clicks to an
 * ActionClickHandler built with the matching kind and this class's shared FilterState holder, flag
 * and navigator. Vertical padding and the icon button's diameter are fractions of windowHeight.
 */
package app.premium

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import app.navigation.ScreenNavigator
import theme.AppColors
import weldevex.FileDestination

class ToolbarContent(
    private val windowHeight: Int,
    private val stateHolder: MutableState<FilterState>,
    private val isFavorite: Boolean,
    private val controller: ScreenNavigator,
    private val kind: Int,
) {
    @Composable
    fun Content() {
        when (kind) {
            0 -> ToolbarMain()
            else -> ToolbarMenu()
        }
    }

    @Composable
    private fun ToolbarMain() {
        Box(modifier = Modifier
            .wrapContentHeight()
            .fillMaxWidth()
            .padding(horizontal = 16.dp)
            .padding(top = (this.windowHeight * 0.02463f).dp)) {
            // remember keeps one handler across recompositions and builds a new one only when the
            // state holder, flag or navigator changes.
            val onClick = remember(this@ToolbarContent.stateHolder, this@ToolbarContent.isFavorite, this@ToolbarContent.controller) {
                ActionClickHandler(this@ToolbarContent.isFavorite, this@ToolbarContent.controller, this@ToolbarContent.stateHolder, 0)
            }
            // Example: a windowHeight of 812 gives a button about 36 dp across and top padding of
            // about 20 dp.
            Box(modifier = Modifier
                .size((this@ToolbarContent.windowHeight * 0.04433f).dp)
                .background(AppColors.buttonBackground, CircleShape)
                .clip(CircleShape)
                .clickable(onClick = onClick),
                contentAlignment = Alignment.Center) {
                Image(
                    painter = painterResource(2131231005),
                    contentDescription = null,
                    modifier = Modifier.size(16.dp),
                    alignment = Alignment.Center,
                    contentScale = ContentScale.Crop,
                    colorFilter = ColorFilter.tint(AppColors.iconTint),
                )
            }
        }
    }

    @Composable
    private fun ToolbarMenu() {
        val modifier = Modifier
            .padding(horizontal = 8.dp)
            .padding(bottom = (this.windowHeight * 0.02463f).dp)
            .fillMaxWidth()
        // Keyed the same way as the icon button's handler, so the instance survives recomposition.
        val onClick = remember(this.stateHolder, this.isFavorite, this.controller) {
            // isFavorite becomes the handler's flag. With kind 1, a false flag forwards the event
            // as a payload, and a true flag shares it and dismisses.
            ActionClickHandler(this.isFavorite, this.controller, this.stateHolder, 1)
        }
        FileDestination.PrimaryButton(
            modifier = modifier,
            textRes = 2131886516,
            onClick = onClick,
        )
    }
}
