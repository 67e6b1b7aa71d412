/*
 * Turns a list of sign-in accounts into lazy list items, one row per account. Because the class is
 * itself a (LazyListScope) -> Unit, an instance can be passed straight to a LazyColumn as its
 * content.
 */
package app.auth.signin

import android.content.Context
import androidx.compose.foundation.lazy.LazyListScope
import app.ads.ListItemDispatcher
import app.auth.signin.SignInItem as AccountWrapper
import app.auth.signin.SignInViewModel as ListState
import photography.event.photo.sharing.core.ui.features.signin.SignInType

class AccountListContent(
    private val accounts: List<AccountWrapper>,
    private val onSelect: (type: SignInType) -> Unit,
    private val signInAction: (event: String, params: Map<*, *>?) -> Unit,
    private val listState: ListState,
    private val context: Context,
    private val onRemove: () -> Unit
) : (LazyListScope) -> Unit {
    override fun invoke(scope: LazyListScope) {
        // One AccountItemContent serves every row, and each row differs only by the index passed
        // in.
        val itemContent = AccountItemContent(accounts, onSelect, signInAction, listState, context, onRemove)
        // With key null, items are tracked by position, so a reordered list rebinds rows by index.
        scope.items(
            count = accounts.size,
            key = null,
            contentType = ListItemDispatcher(3, accounts),
            itemContent = { index -> itemContent(this, index) }
        )
    }
}
