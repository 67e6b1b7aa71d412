package app.album

import app.home.HomeViewModel

/**
 * Completion callback that app.home.ListEventHandler (kind 0) passes to HomeViewModel.updateItems
 * once the fetched events are shown (R8-merged lambdas; kind 2 is the one whose use is known: it
 * ends the loading that HomeInitLoaderCoroutine started before the fetch). Kind 1, used by
 * app.home.EventLoadCoroutine, is not in the tree and does nothing here.
 */
class ViewModelAction(private val viewModel: HomeViewModel, private val kind: Int) : () -> Unit {
    override fun invoke() {
        when (kind) {
            2 -> viewModel.setLoading(false)
        }
    }
}
