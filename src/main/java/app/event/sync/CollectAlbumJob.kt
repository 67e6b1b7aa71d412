/*
 * Feeds each stored purchase string to DecodeAlbumJob, cancelling an unfinished decode when a
 * newer string arrives.
 */
package app.event.sync

import kotlinx.coroutines.flow.collectLatest

internal class CollectAlbumJob(
    val viewModel: StoreViewModel
) {
    suspend operator fun invoke() {
        viewModel.localStorage.observePurchase().collectLatest {
            DecodeAlbumJob(viewModel).invoke(it)
        }
    }
}
