package image

import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import coil.compose.AsyncImage

/** An image loaded from its URL (Coil), the way the cards and the gallery grid call it. */
@Composable
fun RemoteImage(url: String?, modifier: Modifier, alignment: Alignment, contentScale: ContentScale) =
    AsyncImage(model = url, contentDescription = null, modifier = modifier, alignment = alignment, contentScale = contentScale)
