/*
 * Builds a column of full-width rounded buttons for a sheet: save, an optional share, an optional
 * report and cancel. Save, share and report only call the callbacks handed to the constructor.
 * Cancel launches a coroutine in the supplied scope that hides the supplied SheetState through
 * SheetEffect. Which optional buttons appear is read from the two flags on each composition.
 */
@file:OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)

package sheet

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import theme.AppColors
import theme.AppTypography as AppTheme
import androidx.compose.material3.SheetState
import photography.event.photo.sharing.R

/**
 * scope and sheetState are used only by the cancel button; none of the other buttons hides the
 * sheet itself.
 */
class SheetOptions(
    private val onDismiss: () -> Unit,
    private val showSecondary: Boolean,
    private val onSecondary: () -> Unit,
    private val showTertiary: Boolean,
    private val onTertiary: () -> Unit,
    private val scope: CoroutineScope,
    private val sheetState: SheetState,
) {

    @Composable
    operator fun invoke(columnScope: ColumnScope) {
        // The column paints the shared rounded background. Horizontal padding sits on each button,
        // so every button is inset 24.dp from the sides.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .background(AppColors.surface, RoundedCornerShape(32.dp))
        ) {
            // This first button takes 24.dp of top padding, while the optional buttons after it
            // take 8.dp, which leaves an 8.dp gap between stacked buttons. Its click runs
            // onDismiss.
            Box(
                modifier = Modifier
                    .padding(horizontal = 24.dp)
                    .padding(top = 24.dp)
                    .fillMaxWidth()
                    .background(AppColors.surfaceVariant, RoundedCornerShape(16.dp))
                    .clip(RoundedCornerShape(16.dp))
                    .border(1.dp, AppColors.outline, RoundedCornerShape(16.dp))
                    .clickable { onDismiss() },
                contentAlignment = Alignment.Center
            ) {
                // Each label takes the body style from AppTheme, an alias of AppTypography, and
                // copies it with only the colour replaced.
                Text(
                    text = stringResource(R.string.save),
                    modifier = Modifier.padding(vertical = 16.dp),
                    style = AppTheme.textStyle(AppTheme.current().body).copy(color = AppColors.onSurface),
                )
            }

            // The check is negated: share is shown when showSecondary is false, so passing true
            // removes the button.
            if (!showSecondary) {
                Box(
                    modifier = Modifier
                        .padding(horizontal = 24.dp)
                        .padding(top = 8.dp)
                        .fillMaxWidth()
                        .background(AppColors.surfaceVariant, RoundedCornerShape(16.dp))
                        .clip(RoundedCornerShape(16.dp))
                        .border(1.dp, AppColors.outline, RoundedCornerShape(16.dp))
                        .clickable { onSecondary() },
                    contentAlignment = Alignment.Center
                ) {
                    Text(
                        text = stringResource(R.string.share),
                        modifier = Modifier.padding(vertical = 16.dp),
                        style = AppTheme.textStyle(AppTheme.current().body).copy(color = AppColors.onSurface),
                    )
                }
            }

            // Unlike the share check, this one is not negated: report appears only when
            // showTertiary is true.
            if (showTertiary) {
                Box(
                    modifier = Modifier
                        .padding(horizontal = 24.dp)
                        .padding(top = 8.dp)
                        .fillMaxWidth()
                        .background(AppColors.surfaceVariant, RoundedCornerShape(16.dp))
                        .clip(RoundedCornerShape(16.dp))
                        .border(1.dp, AppColors.outline, RoundedCornerShape(16.dp))
                        .clickable { onTertiary() },
                    contentAlignment = Alignment.Center
                ) {
                    // Report is the only label drawn in the error colour instead of onSurface.
                    Text(
                        text = stringResource(R.string.report),
                        modifier = Modifier.padding(vertical = 16.dp),
                        style = AppTheme.textStyle(AppTheme.current().body).copy(color = AppColors.error),
                    )
                }
            }

            // Last button runs the sheet-state effect in the given scope
            Box(
                modifier = Modifier
                    .padding(24.dp)
                    .fillMaxWidth()
                    .background(AppColors.primary, RoundedCornerShape(16.dp))
                    .clip(RoundedCornerShape(16.dp))
                    .clickable { scope.launch { SheetEffect(sheetState)(this) } }
            ) {
                // Each click on the enclosing box launches a new coroutine and builds a fresh
                // SheetEffect, passing that coroutine's own scope as the argument; onDismiss is
                // not called on this path. This label alone is limited to one line with an
                // ellipsis, and it is centred by both align and textAlign.
                Text(
                    text = stringResource(R.string.cancel),
                    modifier = Modifier
                        .padding(vertical = 16.dp)
                        .align(Alignment.Center),
                    textAlign = TextAlign.Center,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                    style = AppTheme.textStyle(AppTheme.current().body).copy(color = Color.White),
                )
            }
        }
    }
}
