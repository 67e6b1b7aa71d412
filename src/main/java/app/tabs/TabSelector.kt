package app.tabs

import app.imagepicker.PhotoViewModel

/**
 * The picker upload's progress callback (kind 8, the one kind its caller builds): each batch
 * progress (0..1) goes into the picker state's progress.
 */
class TabSelector(private val viewModel: PhotoViewModel, private val kind: Int) : (Any?) -> Any? {
    override fun invoke(progress: Any?): Any? {
        // progress must be a Number or the cast throws. A Double 0.5 becomes 0.5f, and every other
        // field is copied.
        viewModel.setState(viewModel.state.value.copy(progress = (progress as Number).toFloat()))
        return Unit
    }
}
