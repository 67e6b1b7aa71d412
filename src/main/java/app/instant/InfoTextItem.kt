/*
 * Shows two centered black instruction strings in a lazy list item: a large headline, then a
 * smaller body text cut to two lines with an ellipsis and 24 dp of space below. Because Content
 * extends LazyItemScope, it can only be called inside a lazy list item block.
 */
package app.instant

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.graphics.Color
import photography.event.photo.sharing.R
import theme.AppTypography as AppTheme

object InfoTextItem {
    @Composable
    fun LazyItemScope.Content() {
        Text(
            text = stringResource(R.string.anchor_instructions_1),
            textAlign = TextAlign.Center,
            style = AppTheme.typography.headlineLarge.copy(color = Color.Black),
        )
        // The body style goes through adjustTextStyle first, and the black color is applied to
        // whatever that returns.
        Text(
            text = stringResource(R.string.anchor_instructions_2),
            modifier = Modifier.padding(bottom = 24.dp),
            textAlign = TextAlign.Center,
            overflow = TextOverflow.Ellipsis,
            softWrap = true,
            maxLines = 2,
            style = AppTheme.adjustTextStyle(AppTheme.typography.bodySmall).copy(color = Color.Black)
        )
    }

}
