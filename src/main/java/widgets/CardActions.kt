package widgets

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import components.InstantEventThumbnail
import modifiers.noRippleClickable

// The event card's pieces (app.album.EventItemContent), missing from the tree and written from that caller.

/** An icon of the card's action bar, running [onClick] on a tap; its tag is the icon's resource name (ic_camera, ic_share, ...). */
@Composable
fun CardActionIcon(modifier: Modifier, icon: Int, onClick: () -> Any?) {
    // getResourceEntryName throws Resources.NotFoundException for an unknown id. For
    // R.drawable.ic_share the tag is "ic_share".
    val name = LocalContext.current.resources.getResourceEntryName(icon)
    // There is no content description, so tests find the icon by its tag. onClick's result is
    // dropped.
    Image(painterResource(icon), null, modifier.testTag(name).noRippleClickable { onClick() })
}

/** An instant event's card background: its InstantBackground style (the rows' thumbnail) over the whole card. */
@Composable
fun BoxScope.InstantPhotoCounter(style: Int) {
    // matchParentSize takes the Box's size from its other children and never makes the Box bigger.
    InstantEventThumbnail(style, Modifier.matchParentSize())
}
