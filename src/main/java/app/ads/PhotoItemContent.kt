/*
 * Renders one row of a lazy list for the photo at a given index, styling it as selected or not by
 * comparing it with the shared selectedPhoto state. The same comparison drives the background
 * colour, border, text colour and trailing check icon, so all four change together whenever that
 * state changes. Each row's click handler is a PhotoRevealAction built from the photo, the view
 * model, the selection state and kind, and remembered across recompositions.
 */
package app.ads

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.event.EventViewModel
import theme.AppColors
import theme.AppTypography as AppTheme
import photography.event.photo.sharing.data.RevealPhoto
import photography.event.photo.sharing.R

/**
 * Lazy list item for one selectable photo option; [kind] picks the click action variant.
 */
class PhotoItemContent(
    val photos: Array<RevealPhoto>,
    val density: RoundedCornerShape,
    val selectedPhoto: MutableState<RevealPhoto>,
    val onClick: EventViewModel,
    val kind: Int,
) {

    /**
     * The lazy list calls this for each item with its scope and index; the body does not use
     * scope.
     */
    @Composable
    operator fun invoke(
        scope: LazyItemScope,
        index: Int,
    ) {
        // index must lie in 0 until photos.size, otherwise the array access throws.
        val photo = photos[index]

        // Modifier order matters here: the background is painted in the shape, then clip applies
        // the same shape, so the border and click ripple drawn after it stay inside the rounded
        // corners.
        Box(
            modifier =
                (
                    Modifier.fillMaxWidth()
                        .background(
                            if (photo != selectedPhoto.value) {
                                // Unselected rows use the plain item background together with a 1
                                // dp itemBorder outline.
                                AppColors.itemBackground
                            } else {
                                // The selected row switches to the highlighted background, and its
                                // border drops to 0 dp and transparent.
                                AppColors.selectedItemBackground
                            },
                            density,
                        )).clip(
                    density,
                )
                    .border(
                        if (photo == selectedPhoto.value) {0.dp}
                        else {1.dp},
                        if (photo == selectedPhoto.value) {Color.Transparent}
                        else {AppColors.itemBorder},
                        density
                    )
                    .clickable(
                        onClick =
                            remember(selectedPhoto, photo, onClick) {
                                // The action is rebuilt only when selectedPhoto, photo or onClick
                                // changes; the result is cast to a no-argument function so
                                // clickable can take it.
                                PhotoRevealAction(
                                    photo,
                                    onClick,
                                    selectedPhoto,
                                    kind
                                )
                            } as () -> Unit
                    ),
            contentAlignment = Alignment.TopStart,
        ) {
            // The label is centred and kept to one ellipsised line, and its 16 dp vertical padding
            // sets the row height.
            Text(
                text = stringResource(photo.stringRes),
                modifier =
                    Modifier
                        .padding(vertical = 16.dp)
                        .align(Alignment.Center),
                textAlign = TextAlign.Center,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style =
                    AppTheme.applyFont(
                        AppTheme.typography().titleLarge
                            .copy(
                                color =
                                    if (photo == selectedPhoto.value) {AppColors.accent}
                                    else {AppColors.textColor}
                            )
                    ),
            )
            // The check mark appears only on the selected row, 16 dp from the end edge. It is
            // tinted with the accent colour using SrcIn, so only the icon's own shape takes the
            // tint.
            if (photo == selectedPhoto.value) {
                Image(
                    painter = painterResource(R.drawable.ic_check),
                    contentDescription = null,
                    modifier =
                        Modifier.padding(end = 16.dp).size(
                            16.dp,
                        )
                            .align(Alignment.CenterEnd),
                    colorFilter =
                        ColorFilter.tint(
                            AppColors.accent,
                            BlendMode.SrcIn
                        ),
                )
            }
        }
    }
}
