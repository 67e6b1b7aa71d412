/*
 * Enum of fixed rows for a lazy list, where each entry draws itself through Content. A caller can
 * loop over the entries and call Content on each one inside a LazyItemScope.
 */
package app.auth.ui

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import components.VerticalSpacer
import photography.event.photo.sharing.R
import theme.AppColors
import theme.AppTypography as AppTheme

enum class ComposeItemContent {
    TITLE_ITEM {
        // Section header showing the account information string in upper case, kept to one line
        // and cut with an ellipsis when it is too long.
        @Composable
        override fun LazyItemScope.Content() =
            Text(
                text = stringResource(R.string.account_information).uppercase(),
                modifier = Modifier.padding(start = 20.dp, top = 20.dp, bottom = 8.dp),
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style = AppTheme.applyFont(AppTheme.typography().titleStyle)
                    .copy(color = AppColors.sectionTitle)
            )
    },
    SPACER_ITEM {
        @Composable
        override fun LazyItemScope.Content() =
            VerticalSpacer(100)
    };

    /**
     * Declared as an extension on LazyItemScope, so it can only be called inside a lazy list item.
     */
    @Composable
    abstract fun LazyItemScope.Content()
}
