package image

import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import coil.compose.AsyncImage
import coil.compose.AsyncImagePainter

/** An image loaded from its URL (Coil), the way the cards and the gallery grid call it. */
@Composable
fun RemoteImage(url: String?, modifier: Modifier, alignment: Alignment, contentScale: ContentScale) =
    AsyncImage(model = url, contentDescription = null, modifier = modifier, alignment = alignment, contentScale = contentScale)

/** The same with a content description, a transform and a state listener, as the event header calls it. */
@Composable
fun RemoteImage(
    url: String?, modifier: Modifier, contentDescription: String?, transform: ((AsyncImagePainter.State) -> AsyncImagePainter.State)?,
    onState: ((AsyncImagePainter.State) -> Unit)?, alignment: Alignment,
) = AsyncImage(url, contentDescription, modifier, transform ?: AsyncImagePainter.DefaultTransform, onState, alignment)
