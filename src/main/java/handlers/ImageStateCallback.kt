package handlers

import androidx.compose.runtime.MutableState
import coil.compose.AsyncImagePainter

/** A header image's load state: the loading flag holds while the image loads (kind 13). */
@Suppress("UNCHECKED_CAST")
class ImageStateCallback(private val kind: Int, private val loading: MutableState<*>, private val url: MutableState<*>) : (AsyncImagePainter.State) -> Unit {
    /**
     * Success, Error and Empty all clear the flag, so it never stays set after a failed load.
     */
    override fun invoke(state: AsyncImagePainter.State) {
        (loading as MutableState<Any?>).value = state is AsyncImagePainter.State.Loading
    }
}
