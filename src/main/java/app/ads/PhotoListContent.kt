/*
 * Fills a lazy list scope with one item per entry in photos. Because it is a function of
 * LazyListScope, it can be passed directly as a list's content lambda. Mode 0 selects variant 0,
 * and any other value selects variant 1. That number goes to both the content-type function and
 * every PhotoItemContent.
 */
package app.ads

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.MutableState

import photography.event.photo.sharing.data.RevealPhoto

import app.event.EventViewModel as PhotoSharer

/**
 * The suppression covers the casts of photos and selectedState, which generic erasure leaves
 * unchecked at runtime.
 */
@Suppress("UNCHECKED_CAST")
class PhotoListContent(
    val photos: Array<RevealPhoto>,
    val listModifier: RoundedCornerShape,
    val selectedState: MutableState<*>,
    val sharer: PhotoSharer,
    val mode: Int,
) : (LazyListScope) -> Unit {
    override fun invoke(scope: LazyListScope) {
        when (mode) {
            // A null key makes items identified by their position.
            0 -> scope.items(
                count = photos.size,
                key = null,
                contentType = ArrayIndexLambda(photos as Array<Any?>, 0),
                itemContent = { PhotoItemContent(photos, listModifier, selectedState as MutableState<RevealPhoto>, sharer, 0)(this, it) },
            )

            else -> scope.items(
                count = photos.size,
                key = null,
                contentType = ArrayIndexLambda(photos as Array<Any?>, 1),
                itemContent = { PhotoItemContent(photos, listModifier, selectedState as MutableState<RevealPhoto>, sharer, 1)(this, it) },
            )
        }
    }
}
