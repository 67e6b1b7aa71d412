/*
 * Composable body of a sheet for choosing photographers, with a header row holding a close icon
 * and a centered title, then an avatar strip and a grid built from several states. It reads
 * pageState, itemsState, selectedState and countState during composition, so a change to any of
 * them recomposes the sheet. Selection changes from the grid are written back into selection
 * through a SetValueCallback of kind 0. The header icon's click goes through HeaderIconClick with
 * the same selection state.
 */
package app.ads

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.event.model.EventModel
import app.imagepicker.PhotoViewModel
import app.ui.helpers.UriUtils
import theme.AppColors
import theme.AppTypography
import photography.event.photo.sharing.R

class SignInSheetContent(val event: EventModel, val selection: MutableState<Any?>, val viewModel: PhotoViewModel, val enabled: Boolean, val onClose: () -> Unit, val onItemClick: (Any?) -> Unit, val pageState: MutableState<Any?>, val itemsState: MutableState<Any?>, val selectedState: MutableState<Any?>, val countState: MutableState<Any?>) : @Composable ColumnScope.() -> Unit {
    @Composable
    override fun ColumnScope.invoke() {
        // The top padding leaves a 32 dp gap above the sheet, and the background's corners are
        // rounded at 10 percent.
        Column(
            modifier = Modifier
                .padding(top = 32.dp)
                .fillMaxSize()
                .background(AppColors.sheetBackground, RoundedCornerShape(10))
        ) {
            Box(
                modifier = Modifier
                    .padding(top = 14.dp)
                    .padding(horizontal = 16.dp)
                    .fillMaxWidth()
            ) {
                Box(
                    modifier = Modifier
                        .size(36.dp)
                        .align(Alignment.CenterStart)
                        .background(AppColors.iconBackground, CircleShape)
                        .clip(CircleShape)
                        .clickable(onClick = remember(pageState, onClose, viewModel) {
                            HeaderIconClick(onClose, selection, viewModel, pageState)
                        })
                ) {
                    Image(
                        painter = painterResource(R.drawable.arrow_down_icon),
                        contentDescription = null,
                        modifier = Modifier.size(16.dp).align(Alignment.Center),
                        alignment = Alignment.Center,
                        contentScale = ContentScale.Fit,
                        colorFilter = ColorFilter.tint(AppColors.iconTint)
                    )
                }
                // The title is centered in the Box on its own, apart from the icon at its start,
                // so long text is cut to one line with an ellipsis.
                Text(
                    text = stringResource(R.string.select_photographers),
                    modifier = Modifier.align(Alignment.Center),
                    textAlign = TextAlign.Center,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                    style = AppTypography.applyFont(AppTypography.styles().title).copy(color = AppColors.titleText)
                )
            }
            // The page comes from the PhotoViewModel.State held in pageState; any other value
            // there throws a ClassCastException.
            UriUtils.Avatar((pageState.value as PhotoViewModel.State).page, event.photographers, selection)
            val persons = itemsState.value as List<*>
            val selected = selectedState.value as List<*>
            // countState may hold any Number, which is truncated to an Int.
            val intValue = (countState.value as Number).toInt()
            // With no keys, this callback is created once for the composable's lifetime and keeps
            // writing the grid's list into the first selection state.
            val onSelectionChange = remember { SetValueCallback(selection, 0) }
            UriUtils.Grid(event, viewModel, persons, selected, intValue, enabled, onClose, onItemClick, onSelectionChange)
        }
    }

}
