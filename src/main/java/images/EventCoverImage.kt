package images

import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import coil.compose.AsyncImage

/** An event card's cover (missing from the tree, written from app.album.EventItemContent): the picture at [url], as the rows draw theirs. */
@Composable
fun EventCoverImage(url: String, modifier: Modifier, alignment: Alignment, contentScale: ContentScale) {
    // There is no content description, so accessibility skips the cover. No placeholder or error
    // painter is set, so a failed load draws nothing.
    AsyncImage(model = url, contentDescription = null, modifier = modifier, alignment = alignment, contentScale = contentScale)
}
