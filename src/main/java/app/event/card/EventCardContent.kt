/*
 * Draws one event card as a stack of layers: first a background, then an optional round icon
 * button, then a bottom-centred column with a date or subtitle, the event title and a
 * call-to-action button. The constructor only stores inputs, and invoke builds the whole tree from
 * them. Reading backgroundState and titleState inside invoke makes the card recompose whenever
 * either value changes. Taps reach the app only through onAction: the icon calls popBackStack and
 * the button calls openCamera with the same event.
 */
package app.event.card

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.basicMarquee
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.BlurredEdgeTreatment
import androidx.compose.ui.draw.blur
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import api.ApiService
import backgrounds.InstantBackground1
import backgrounds.InstantBackground2
import backgrounds.InstantBackground3
import backgrounds.InstantBackground4
import backgrounds.InstantBackground5
import image.RemoteImage
import app.event.model.EventModel
import photography.event.photo.sharing.R
import photography.event.photo.sharing.core.utils.InstantBackground
import photography.event.photo.sharing.data.EventType
import text.TitleText
import theme.AppColors
import theme.appTypography
import theme.withAppFont
import modifiers.clickableWithInterval as debouncedClickable
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * Holds all inputs as constructor properties so invoke can be called with just a ColumnScope.
 * backgroundState is mutable, but this class only reads it.
 */
class EventCardContent(
    val event: EventModel,
    val showIcon: Boolean,
    val onAction: ApiService,
    val screenHeight: Int,
    val backgroundState: MutableState<InstantBackground>,
    val titleState: State<String>
) {

    /**
     * ExperimentalFoundationApi is opted into for basicMarquee on the title. The ColumnScope
     * argument is not referenced in the body.
     */
    @OptIn(ExperimentalFoundationApi::class)
    @Composable
    operator fun invoke(it: ColumnScope) {

        // Box stacks its children in declaration order, so the background must come first and the
        // column last, or the background would cover the text and button.
        Box(modifier = Modifier) {

            // Instant events use a locally drawn background chosen by backgroundState. Each listed
            // value maps to exactly one background composable.
            if (event.type == EventType.instant) {
                when (backgroundState.value) {
                    InstantBackground.Instant1 -> InstantBackground1()
                    InstantBackground.Instant2 -> InstantBackground2()
                    InstantBackground.Instant3 -> InstantBackground3()
                    InstantBackground.Instant4 -> InstantBackground4()
                    InstantBackground.Instant5 -> InstantBackground5()
                }
            } else{
                // Every other event type passes titleState's current value to RemoteImage. The
                // image fills the card, is cropped to it and is anchored to the top edge.
                RemoteImage(
                    titleState.value,
                    Modifier.fillMaxSize(),
                    Alignment.TopCenter,
                    ContentScale.Crop
                )
            }


            // The icon button appears only when showIcon is false. It is placed 16 dp from the
            // start and 28 dp from the top of the card.
            if (!showIcon) {
                Box(
                    modifier = Modifier
                        .padding(start = 16.dp, top = 28.dp)
                        .size(36.dp)
                        .background(AppColors.iconBackground, CircleShape)
                        .clip(CircleShape)
                        .debouncedClickable { onAction.popBackStack() },
                    contentAlignment = Alignment.Center
                ) {
                    Image(
                        painter = painterResource(R.drawable.ic_event),
                        contentDescription = null,
                        modifier = Modifier.size(20.dp)
                    )
                }
            }

            // The bottom padding scales with screenHeight. For example, 800 × 0.09 = 72.0, so the
            // column sits 72 dp above the bottom. The result is a Double turned into dp, so
            // fractional values are kept.
            Column(
                modifier = Modifier
                    .padding(bottom = (screenHeight * 0.09).dp)
                    .align(Alignment.BottomCenter),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // A non-empty subTitle is used as is. An empty one is replaced by the creation
                // time, formatted in US English as weekday, month and day. The check counts
                // decimal characters, not magnitude: a 10-character value is multiplied by 1000,
                // while a 13-character value goes to Date unchanged.
                var newTitle = event.subTitle
                if (newTitle.isEmpty()) {
                    // A 10-digit timestamp is in seconds
                    newTitle = SimpleDateFormat(
                        "EEEE, MMMM d",
                        Locale.US,
                    ).format(
                        Date(
                            if (event.createdTimeInterval.toString().length == 10)
                                event.createdTimeInterval * 1000L else event.createdTimeInterval
                        )
                    )
                }
                // The subtitle or date is limited to one line and ends in an ellipsis if too long,
                // so the title below never moves down.
                Text(
                    text = newTitle,
                    textAlign = TextAlign.Center,
                    lineHeight = 23.87.sp,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                    style = withAppFont(
                        appTypography().bodyLarge.copy(
                            color = AppColors.dateText,
                            fontSize = 20.sp
                        )
                    ),
                )
                // The title is also one line. It scrolls with basicMarquee instead of being cut
                // off, and the 10 dp side padding keeps the scrolling text away from the card
                // edges.
                TitleText(
                    modifier = Modifier
                        .padding(horizontal = 10.dp)
                        .basicMarquee(),
                    text = event.title,
                    style = TextStyle(
                        color = Color.White,
                        fontSize = 54.sp,
                        fontWeight = FontWeight.W500,
                        fontFamily = FontFamily(Font(R.font.poppins_semibold)),
                        lineHeight = 64.44.sp
                    ),
                    maxLines = 1,
                    softWrap = true,
                    textAlign = TextAlign.Center
                )
                // The whole pill is one tap target that calls openCamera(event). Clipping before
                // the click modifier limits the touch ripple to the rounded 24 dp shape.
                Box(
                    modifier = Modifier
                        .padding(bottom = 28.dp)
                        .clip(RoundedCornerShape(24.dp))
                        .border(1.dp, AppColors.buttonBorder, RoundedCornerShape(24.dp))
                        .debouncedClickable { onAction.openCamera(event) }
                ) {
                    // Blurred backdrop behind the button content
                    Box(
                        modifier = Modifier
                            .matchParentSize()
                            .background(AppColors.buttonBackground, RoundedCornerShape(24.dp))
                            .blur(
                                60.dp,
                                60.dp,
                                BlurredEdgeTreatment(RoundedCornerShape(24.dp))
                            )
                    )
                    // The label and chevron are kept 2 dp apart and centred. The outer 20 dp gaps
                    // come from each child's own padding, not from the Row.
                    Row(
                        modifier = Modifier.clip(RoundedCornerShape(24.dp)),
                        horizontalArrangement = Arrangement.spacedBy(2.dp, Alignment.CenterHorizontally),
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        // An empty ctaTitle falls back to the fixed label, so the button never
                        // renders blank.
                        Text(
                            text = event.ctaTitle.ifEmpty { "Take photo" },
                            style = withAppFont(appTypography().bodyLarge).copy(color = AppColors.buttonText),
                            modifier = Modifier.padding(start = 20.dp)
                        )
                        // The chevron's 12 dp vertical padding sets the button's height. The white
                        // tint replaces the drawable's own colours.
                        Image(
                            painter = painterResource(R.drawable.ic_chevron_right),
                            contentDescription = null,
                            modifier = Modifier
                                .padding(vertical = 12.dp)
                                .padding(end = 20.dp)
                                .size(20.dp),
                            alignment = Alignment.Center,
                            contentScale = ContentScale.Fit,
                            colorFilter = ColorFilter.tint(Color.White)
                        )
                    }
                }
            }
        }
    }
}
