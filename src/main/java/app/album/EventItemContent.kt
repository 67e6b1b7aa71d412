/*
 * Renders one event card for a horizontal lazy list. invoke takes the item index, reads that event
 * and its photo count, and draws a rounded, bordered box. Instant events show a photo counter and
 * all other events a cropped cover image; over it sit a top bar of action icons and a bottom block
 * with the name, subtitle and a view label. Click handlers are built inside remember blocks keyed
 * on the values they capture, so they are rebuilt only when those values change. Which icons
 * appear depends on whether the event has ended and whether the signed-in user owns it.
 */
package app.album

import androidx.activity.result.ActivityResultLauncher
import android.content.Context
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.event.model.EventModel
import handlers.EventActionLambda
import app.album.CallbackAction as EventCallbackAction
import images.EventCoverImage
import modifiers.noRippleClickable
import androidx.navigation.NavHostController
import photography.event.photo.sharing.data.EventType
import theme.ActionBarColor
import theme.CardBorderColor
import theme.LabelBackgroundColor
import theme.LabelTextColor
import theme.appTextStyle
import theme.appTypography
import widgets.CardActionIcon
import widgets.InstantPhotoCounter
import photography.event.photo.sharing.R

/**
 * Holds what one card needs: events is indexed by list position, photoCounts pairs an event id
 * with a count, and cardWidth is used as a dp value for the card and its icons.
 */
class EventItemContent(
    val events: List<EventModel>,
    val photoCounts: List<Pair<String, Int>>,
    val cardWidth: Double,
    val eventsState: State<List<EventModel>>,
    val launcher: ActivityResultLauncher<String>,
    val selectedEvent: MutableState<EventModel?>,
    val navController: NavHostController,
    val onQrClick: (EventModel) -> Unit,
    val context: Context,
    val onEditClick: (EventModel) -> Unit,
    val profileState: State<ProfileState>,
    val deleteDialogState: MutableState<Boolean>,
    val defaultSubtitle: String
) {
    /**
     * index must be valid for events, or events[index] throws; the LazyItemScope argument is not
     * read.
     */
    @Suppress("UNCHECKED_CAST")
    @Composable
    operator fun invoke(scope: LazyItemScope, index: Int) {
        val event = events[index]
        // When several pairs share the id, the first one wins; when none matches, the count falls
        // back to 1.
        val photoCount = photoCounts.firstOrNull { it.first == event.id }?.second ?: 1
        // Only the first card gets 20dp of start padding and only the last gets 20dp of end
        // padding. The last index is taken from eventsState's current list, not from events.
        Box(
            modifier = Modifier
                .padding(
                    start = if (index == 0) 20.dp else 0.dp,
                    end = if (index == eventsState.value.lastIndex) 20.dp else 0.dp
                )
                .fillMaxHeight()
                .width(cardWidth.dp)
                .clip(RoundedCornerShape(24.dp))
                .border(1.dp, CardBorderColor, RoundedCornerShape(24.dp))
        ) {
            // The inner box fills the outer one and handles taps for the whole card, and draws a
            // 3dp black border inside the 1dp outer border.
            Box(
                modifier = Modifier
                    .matchParentSize()
                    .clip(RoundedCornerShape(24.dp))
                    .border(3.dp, Color.Black, RoundedCornerShape(24.dp))
                    .noRippleClickable(onClick = remember(event, launcher) {
                        EventCardAction(event, launcher, selectedEvent)
                    })
            ) {
                if (event.type == EventType.instant) {
                    InstantPhotoCounter(photoCount)
                } else {
                    EventCoverImage(event.coverUrl, Modifier.matchParentSize(), Alignment.Center, ContentScale.Crop)
                }

                // Each icon is about a sixth of the card width. With cardWidth 240, that is about
                // 40dp, plus 1dp of padding on each side.
                val iconModifier = Modifier
                    .padding(horizontal = 1.dp)
                    .size((cardWidth * 0.16667).dp)

                // Action bar across the top of the card
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .background(ActionBarColor, RoundedCornerShape(22.dp))
                        .clip(RoundedCornerShape(22.dp))
                        .align(Alignment.TopCenter)
                        .padding(vertical = 15.dp),
                    horizontalArrangement = Arrangement.Center,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // Times are compared in whole seconds, so endsAt is treated as epoch seconds.
                    // Once the current second reaches endsAt (equal counts as ended), the gallery
                    // icon replaces the camera icon.
                    CardActionIcon(
                        iconModifier,
                        if (System.currentTimeMillis() / 1000 >= event.endsAt) R.drawable.ic_gallery else R.drawable.ic_camera,
                        remember(event, navController, launcher) {
                            EventNavigationAction(event, navController, launcher, selectedEvent)
                        }
                    )
                    CardActionIcon(
                        iconModifier,
                        R.drawable.ic_qr_code,
                        remember(onQrClick, event) { EventCallbackAction(onQrClick, event, 0) }
                    )
                    // The share handler is built with kind 0 from the context and event, and is
                    // remembered per context and event.
                    CardActionIcon(
                        iconModifier,
                        R.drawable.ic_share,
                        remember(context, event) { EventActionLambda(0, context, event) as () -> Unit }
                    )
                    // Edit appears only for the owner, and only while the current second is still
                    // before endsAt; at or after it the owner sees only delete.
                    val userId = profileState.value.userId
                    val ownerId = event.ownerId
                    // Owners can edit only while the event is still running
                    if (userId == ownerId && System.currentTimeMillis() / 1000 < event.endsAt) {
                        CardActionIcon(
                            iconModifier,
                            R.drawable.ic_edit,
                            remember(onEditClick, event) { EventCallbackAction(onEditClick, event, 1) }
                        )
                    }
                    // Delete is shown to the owner whether or not the event has ended; userId is
                    // read again from the current profile state.
                    if (profileState.value.userId == ownerId) {
                        CardActionIcon(
                            iconModifier,
                            R.drawable.ic_delete,
                            remember(event) { EventCardAction(event, selectedEvent, deleteDialogState) }
                        )
                    }
                }

                Column(
                    modifier = Modifier
                        .fillMaxWidth()
                        .wrapContentHeight()
                        .align(Alignment.BottomCenter)
                        .padding(bottom = 24.dp)
                        .padding(horizontal = 8.dp),
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    // Title and subtitle share one box, with the title aligned to the top and the
                    // subtitle to the bottom.
                    Box(Modifier) {
                        Text(
                            text = event.name,
                            modifier = Modifier.align(Alignment.TopCenter),
                            textAlign = TextAlign.Center,
                            overflow = TextOverflow.Ellipsis,
                            maxLines = 1,
                            style = appTextStyle(appTypography.cardTitle).copy(color = Color.White)
                        )
                        // An empty subtitle shows defaultSubtitle instead; text longer than two
                        // lines ends in an ellipsis.
                        Text(
                            text = event.subtitle.ifEmpty { defaultSubtitle },
                            modifier = Modifier.padding(top = 12.dp).align(Alignment.BottomCenter),
                            textAlign = TextAlign.Center,
                            overflow = TextOverflow.Ellipsis,
                            maxLines = 2,
                            style = TextStyle(
                                color = Color.White,
                                fontSize = 32.sp,
                                fontWeight = FontWeight.Bold,
                                fontFamily = FontFamily(Font(R.font.poppins_extra_bold)),
                                lineHeight = 38.19.sp
                            )
                        )
                    }
                    // The label gets an empty click handler, remembered once, so tapping it runs
                    // no action of its own.
                    Row(
                        modifier = Modifier
                            .padding(top = 20.dp)
                            .wrapContentSize()
                            .background(LabelBackgroundColor, RoundedCornerShape(24.dp))
                            .clip(RoundedCornerShape(24.dp))
                            .noRippleClickable(onClick = remember { {} })
                            .padding(horizontal = 12.dp, vertical = 10.dp),
                        horizontalArrangement = Arrangement.Center,
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        Text(
                            text = stringResource(R.string.view_event),
                            style = appTextStyle(appTypography.label).copy(color = LabelTextColor)
                        )
                        // The chevron has no content description, so accessibility services skip
                        // it, and it is tinted to match the label text.
                        Image(
                            painter = painterResource(R.drawable.ic_chevron_right),
                            contentDescription = null,
                            modifier = Modifier.size(16.dp).padding(2.dp),
                            alignment = Alignment.Center,
                            contentScale = ContentScale.Fit,
                            colorFilter = ColorFilter.tint(LabelTextColor)
                        )
                    }
                }
            }
        }
    }
}
