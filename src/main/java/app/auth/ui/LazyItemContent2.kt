/*
 * Adds rows to a lazy list for four kinds of lists, each an extension on LazyListScope that emits
 * one item per list element through itemsIndexed. The index drives the layout. Settings and
 * instant rows round only the outer corners of the group. Those two and suggestion rows put a
 * divider between neighbours but not after the last one. Action tiles instead size themselves by
 * how many actions the list holds. Icons and titles are resource ids, resolved with
 * painterResource and stringResource during composition.
 */
package app.auth.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Text
import androidx.compose.runtime.key
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.gallery.DetailEventActionItem
import app.instant.InstantItem
import theme.AppColors
import theme.AppTypography as AppTheme
import photography.suggest.ui.SuggestItem

/**
 * Draws settings entries as one rounded card. Each row is inset 20dp from the list edges, shows
 * its icon and title, and ends with a fixed trailing icon; tapping a row calls its onClick. With
 * three entries, index 0 gets 12dp top corners, index 1 none, and index 2 12dp bottom corners. A
 * single entry is both first and last, so it gets all four.
 */
internal fun LazyListScope.settingsContentItems(items: List<SettingItem>) {
    // Wrapping the body in key(entry.title) ties the row's composition group to its title
    // resource, so a different title at the same index starts with fresh remembered state instead
    // of reusing the old one.
    itemsIndexed(items) { index, entry ->
        key(entry.title) {
            // Only the first and last rows of the group get rounded corners
            val shape = RoundedCornerShape(
                topStart = if (index == 0) 12.dp else 0.dp,
                topEnd = if (index == 0) 12.dp else 0.dp,
                bottomEnd = if (index == items.lastIndex) 12.dp else 0.dp,
                bottomStart = if (index == items.lastIndex) 12.dp else 0.dp,
            )
            // Modifier order matters here. Background and clip share one shape, and clip comes
            // before clickable so the press ripple stays inside the rounded corners. The inner
            // padding comes after clickable, so the padded area is part of the touch target.
            Row(
                modifier = Modifier
                    .padding(horizontal = 20.dp)
                    .fillMaxWidth()
                    .background(AppColors.cardBackground, shape)
                    .clip(shape)
                    .clickable { entry.onClick() }
                    .padding(horizontal = 16.dp, vertical = 14.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                Image(
                    painter = painterResource(entry.icon),
                    contentDescription = null,
                    modifier = Modifier.size(24.dp),
                    alignment = Alignment.Center,
                    contentScale = ContentScale.Fit,
                    colorFilter = ColorFilter.tint(AppColors.iconPrimary),
                )
                Text(
                    text = stringResource(entry.title),
                    modifier = Modifier.padding(horizontal = 16.dp),
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                    style = AppTheme.semiBold(AppTheme.typography.bodyLarge).copy(color = AppColors.textPrimary),
                )
                // The weighted spacer takes whatever width the icon and title leave, pushing the
                // trailing icon to the row's end; a title too long for one line is ellipsized.
                Spacer(modifier = Modifier.height(1.dp).weight(1f))
                Image(
                    painter = painterResource(2131231006),
                    contentDescription = null,
                    modifier = Modifier.size(16.dp),
                    alignment = Alignment.Center,
                    contentScale = ContentScale.Fit,
                    colorFilter = ColorFilter.tint(AppColors.iconSecondary),
                )
            }
            // Dividers go only between rows and use the same 20dp inset as the rows, so nothing is
            // drawn under the last row's rounded bottom edge.
            if (index != items.lastIndex) {
                HorizontalDivider(
                    modifier = Modifier.padding(horizontal = 20.dp).fillMaxWidth(),
                    thickness = 1.dp,
                    color = Color(0xFF252525),
                )
            }
        }
    }
}

/**
 * Uses the same grouped layout as the settings rows, but with 16dp outer corners, no horizontal
 * inset, no clipping and no click handling of its own. Any trailing control comes from the item
 * itself.
 */
internal fun LazyListScope.instantItems(items: List<InstantItem>) {
    itemsIndexed(items) { index, item ->
        key(item.title) {
            val shape = RoundedCornerShape(
                topStart = if (index == 0) 16.dp else 0.dp,
                topEnd = if (index == 0) 16.dp else 0.dp,
                bottomEnd = if (index == items.lastIndex) 16.dp else 0.dp,
                bottomStart = if (index == items.lastIndex) 16.dp else 0.dp,
            )
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .background(AppColors.surface, shape)
                    .padding(horizontal = 16.dp, vertical = 12.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                Image(
                    painter = painterResource(item.icon),
                    contentDescription = null,
                    modifier = Modifier.size(24.dp),
                    alignment = Alignment.Center,
                    contentScale = ContentScale.Fit,
                    colorFilter = ColorFilter.tint(AppColors.onSurface),
                )
                Text(
                    text = stringResource(item.title),
                    modifier = Modifier.padding(start = 12.dp),
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                    style = AppTheme.medium(AppTheme.typography.bodyMedium).copy(color = AppColors.onSurface),
                )
                Spacer(modifier = Modifier.height(1.dp).weight(1f))
                // This is called after the weighted spacer, so whatever the item's trailingContent
                // emits sits at the right end of the row.
                item.trailingContent()
            }
            // The full-width divider between rows matches the row's lack of horizontal inset and
            // is skipped after the last row.
            if (index != items.lastIndex) {
                HorizontalDivider(
                    modifier = Modifier.fillMaxWidth(),
                    thickness = 1.dp,
                    color = Color(0xFF252525),
                )
            }
        }
    }
}

/**
 * Renders actions as rounded tiles with an icon above a one-line title, both tinted with the
 * accent colour when the item is selected; tapping a tile calls the item's onClick.
 */
internal fun LazyListScope.detailEventActionItems(items: List<DetailEventActionItem>) {
    itemsIndexed(items) { _, item ->
        key(item.icon) {
            val tint = if (item.selected) AppColors.accent else AppColors.iconSecondary
            // Selected items get a MutableInteractionSource kept across recompositions by
            // remember, while unselected items pass null. Because indication is null below,
            // neither case draws press feedback.
            val interactionSource = if (item.selected) remember { MutableInteractionSource() } else null
            // Each action's share of the row width depends on how many actions there are
            val widthFraction = when (items.size) {
                // Fractions are of the lazy list parent's width. Two actions take 0.49 each, 98%
                // in total, and three take 0.3 each, 90%. From four on, each takes 0.23, so five
                // actions need 115% and together exceed the parent width.
                1 -> 1f
                2 -> 0.49f
                3 -> 0.3f
                else -> 0.23f
            }
            // Clipping to the same 10dp shape as the background keeps the tile's content inside
            // the rounded corners. The vertical padding comes after clickable, so it counts as
            // touchable area.
            Column(
                modifier = Modifier
                    .fillParentMaxWidth(widthFraction)
                    .background(AppColors.surface, RoundedCornerShape(10.dp))
                    .clip(RoundedCornerShape(10.dp))
                    .clickable(
                        interactionSource = interactionSource,
                        indication = null,
                        onClick = { item.onClick() },
                    )
                    .padding(vertical = 8.dp),
                verticalArrangement = Arrangement.spacedBy(8.dp),
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                Image(
                    painter = painterResource(item.icon),
                    contentDescription = null,
                    modifier = Modifier.size(16.dp),
                    alignment = Alignment.Center,
                    colorFilter = ColorFilter.tint(tint),
                )
                Text(
                    text = stringResource(item.title),
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                    style = AppTheme.typography.bodyMedium.copy(color = tint),
                )
            }
        }
    }
}

/**
 * Lists suggestions as a 40dp icon beside a one-line title and a subtitle of up to two ellipsized
 * lines. Unlike the other builders, it wraps rows in no key call, so items are told apart only by
 * their position.
 */
internal fun LazyListScope.suggestItems(items: List<SuggestItem>) {
    itemsIndexed(items) { index, item ->
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.spacedBy(16.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Image(
                painter = painterResource(item.icon),
                contentDescription = null,
                modifier = Modifier.size(40.dp),
                alignment = Alignment.Center,
                contentScale = ContentScale.Fit,
            )
            Column {
                Column(
                    modifier = Modifier.padding(vertical = 16.dp),
                    verticalArrangement = Arrangement.spacedBy(4.dp),
                ) {
                    Text(
                        text = stringResource(item.title),
                        modifier = Modifier,
                        textAlign = TextAlign.Start,
                        maxLines = 1,
                        style = AppTheme.medium(AppTheme.typography.bodyLarge).copy(color = Color.White),
                    )
                    Text(
                        text = stringResource(item.subtitle),
                        modifier = Modifier,
                        textAlign = TextAlign.Start,
                        overflow = TextOverflow.Ellipsis,
                        softWrap = true,
                        maxLines = 2,
                        style = AppTheme.semiBold(AppTheme.typography.bodySmall).copy(color = AppColors.textSecondary),
                    )
                }
                // The divider sits inside the text column, so it starts under the text rather than
                // under the icon, and it is left out after the last suggestion.
                if (index != items.lastIndex) {
                    HorizontalDivider(
                        modifier = Modifier.weight(1f),
                        thickness = 1.dp,
                        color = AppColors.divider,
                    )
                }
            }
        }
    }
}
