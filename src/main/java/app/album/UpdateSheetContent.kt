/*
 * Composes the update sheet's body: a rounded, bordered box holding a title, an image and a
 * clickable button, with a loading overlay on top. The constructor supplies the state.
 * visibleState gates a VisibilityEffect that calls dismissHandler.dismiss, isLoading shows the
 * overlay, and onClick runs when the button is tapped. screenHeight sets the vertical gaps above
 * the image and the button.
 */
package app.album

import android.support.v4.media.session.VisibilityEffect
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SheetState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import theme.AppTypography as AppTheme
import theme.AppTypography
import theme.ButtonBackground
import theme.ButtonText
import theme.LoadingOverlay
import theme.SheetBackground
import theme.SheetBorder
import theme.buttonStyle
import theme.titleStyle

/**
 * Content container for the update modal sheet.
 */
@OptIn(ExperimentalMaterial3Api::class)
class UpdateSheetContent(
    private val shape: RoundedCornerShape,
    private val sheetState: SheetState,
    private val owner: MutableIntState,
    private val dismissHandler: InstantCameraUiState,
    private val position: Int,
    private val visibleState: MutableState<Boolean>,
    private val screenHeight: Int,
    private val onClick: () -> Unit,
    private val isLoading: MutableState<Boolean>
) {
    @Composable
    fun invoke(scope: ColumnScope) {
        // clip is last in the chain, so every child, including the rectangular loading overlay, is
        // cut to the rounded shape; the background and border already use that same shape.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .wrapContentHeight()
                .background(SheetBackground, shape)
                .border(1.dp, SheetBorder, shape)
                .clip(shape)
        ) {
            // The effect is only composed while visibleState is true, and it leaves composition
            // once that value turns false.
            if (visibleState.value) {
                // Receives the sheet's current isVisible value and a block that calls
                // dismissHandler.dismiss with this sheet's position and the owner state.
                VisibilityEffect(sheetState.isVisible) {
                    dismissHandler.dismiss(position, owner)
                }
            }
            Column(
                modifier = Modifier.fillMaxWidth(),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // AppTheme is an import alias of AppTypography, so typography and primaryColor
                // come from the same object.
                val typography = AppTypography
                val primaryColor = AppTheme.primary
                // The title stays on one line and ends in an ellipsis when it is too long; its
                // primary color is set before titleStyle is applied.
                Text(
                    text = stringResource(2131886588),
                    modifier = Modifier.padding(top = 26.dp),
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                    style = titleStyle(typography.titleLarge.copy(color = primaryColor))
                )
                // Image and button offsets scale with the screen height.
                Image(
                    painter = painterResource(2131231102),
                    contentDescription = null,
                    modifier = Modifier
                        .padding(top = (0.116 * screenHeight).dp)
                        .size(174.dp),
                    alignment = Alignment.Center,
                    contentScale = ContentScale.Fit
                )
                // With a screenHeight of 800, the gap above this button is 76.8.dp and the gap
                // above the image is 92.8.dp. Padding comes first in the chain, so these gaps and
                // the 24.dp sides lie outside the background, the border and the click area.
                Box(
                    modifier = Modifier
                        .padding(top = (screenHeight * 0.096).dp, bottom = 32.dp)
                        .padding(horizontal = 24.dp)
                        .fillMaxWidth()
                        .background(ButtonBackground, RoundedCornerShape(14.dp))
                        .clip(RoundedCornerShape(14.dp))
                        .border(1.dp, SheetBorder, RoundedCornerShape(14.dp))
                        .clickable { onClick() },
                    contentAlignment = Alignment.Center
                ) {
                    // The ButtonText color is copied in after buttonStyle, so it overrides any
                    // color that buttonStyle sets.
                    Text(
                        text = stringResource(2131886224),
                        modifier = Modifier.padding(vertical = 16.dp),
                        textAlign = TextAlign.Center,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1,
                        style = buttonStyle(AppTypography.titleLarge).copy(color = ButtonText)
                    )
                }
            }
            // Declared after the column, so it draws on top of it. matchParentSize takes the Box's
            // size once the other children are measured, so the overlay never makes the sheet
            // taller; a null indication means taps show no ripple.
            if (isLoading.value) {
                // Covers the sheet and swallows clicks while loading.
                Box(
                    modifier = Modifier
                        .matchParentSize()
                        .background(LoadingOverlay, RectangleShape)
                        .clickable(interactionSource = null, indication = null) {}
                ) {
                    // The spinner is centered over the overlay and drawn in the primary color.
                    CircularProgressIndicator(
                        modifier = Modifier
                            .align(Alignment.Center)
                            .size(32.dp),
                        color = AppTheme.primary
                    )
                }
            }
        }
    }
}
