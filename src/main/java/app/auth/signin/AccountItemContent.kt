/*
 * Draws one sign-in button for a lazy list, with no regard for which row it is. The class keeps
 * the account list and the callbacks it was built with, and each call of invoke reads the account
 * at the given index. It draws a full-width pill-shaped row with the Google "G" icon and a
 * one-line label. Only the click handler uses the account, through a StartSignInAction made from
 * it and the stored callbacks. The icon and label are the same on every row.
 */
package app.auth.signin

import android.content.Context
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import photography.event.photo.sharing.R
import androidx.compose.foundation.clickable
import photography.event.photo.sharing.core.ui.features.signin.SignInType
import theme.AppColors
import theme.appTypography
import theme.withAppFont

class AccountItemContent(
    private val accounts: List<SignInItem>,
    private val onSelect: (type: SignInType) -> Unit,
    private val signInAction: (event: String, params: Map<*, *>?) -> Unit,
    private val listState: SignInViewModel,
    private val context: Context,
    private val onRemove: () -> Unit
) {
    @Composable
    operator fun invoke(
        scope: LazyItemScope,
        index: Int
    ) {
        // The index must lie in 0 until accounts.size, or List.get throws. AccountListContent
        // keeps it in range by giving the list exactly accounts.size items.
        val account = accounts[index]
        // remember keys on all six inputs, so the StartSignInAction is built again only when one
        // of them changes by equals. Recomposition then reuses the same instance and clickable is
        // not handed a new handler each time.
        val onClick = remember(onSelect, account, signInAction, listState, context, onRemove) {
            StartSignInAction(onSelect, account, signInAction, listState, context, onRemove)
        }
        // The 100.dp radius is more than half the row's height, so RoundedCornerShape clamps it
        // and both ends come out fully round. The clip sits before clickable, so the press ripple
        // stays inside that same pill shape.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .background(AppColors.buttonBackground, RoundedCornerShape(100.dp))
                .clip(RoundedCornerShape(100.dp))
                .clickable(onClick = onClick),
            horizontalArrangement = Arrangement.spacedBy(10.dp, Alignment.CenterHorizontally),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The null contentDescription marks the icon as decorative, because the label beside
            // it already names the action for accessibility.
            Image(
                painter = painterResource(R.drawable.googleg_standard_color_18),
                contentDescription = null,
                modifier = Modifier.size(20.dp),
                alignment = Alignment.Center,
                contentScale = ContentScale.Fit
            )
            // maxLines 1 with ellipsis keeps the row one line high on narrow screens, and copy
            // swaps only the colour into the app's labelLarge style.
            Text(
                text = stringResource(R.string.sign_in_with_play_services),
                modifier = Modifier.padding(vertical = 16.dp),
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style = withAppFont(appTypography().labelLarge).copy(color = AppColors.buttonText)
            )
        }
    }
}
