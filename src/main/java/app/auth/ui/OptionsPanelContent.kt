/*
 * Renders one of two confirmation panels, chosen by an integer, each with a title, a message and
 * two tappable actions. It holds no state and never dismisses itself. It only forwards taps to the
 * two callbacks the caller passes in. In both layouts the left action shows the cancel label and
 * calls onPrimaryClick, and the right action shows the log-out or delete label and calls
 * onSecondaryClick. The card layout takes its colors and text styles from the theme objects, while
 * the alert layout builds its text styles inline with fixed fonts and sizes.
 */
package app.auth.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Text
import androidx.compose.material3.VerticalDivider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import theme.AppColors
import theme.AppTypography as AppTheme
import photography.event.photo.sharing.R

// Variant 0 is a card with two side-by-side buttons; any other value is an alert-style panel.
@Composable
fun OptionsPanelContent(
    variant: Int,
    onPrimaryClick: () -> Unit,
    onSecondaryClick: () -> Unit,
) {
    // Only the exact value 0 picks the card, so negative numbers and every other positive number
    // fall through to the alert panel.
    when (variant) {
        0 -> {
            // One 16 dp shape is reused for the card and both buttons, so their corner radii stay
            // equal unless they are split into separate values.
            val shape = RoundedCornerShape(16.dp)
            // The background is drawn with the shape, and clip then keeps the children from
            // drawing past the rounded corners.
            Box(
                modifier =
                    Modifier
                        .fillMaxWidth()
                        .background(AppColors.cardBackground, shape)
                        .clip(shape),
            ) {
                // The 16 dp inner padding insets all three rows from the card edge, so the
                // buttons' full width is the card width minus 32 dp.
                Column(
                    modifier = Modifier.padding(16.dp),
                ) {
                    // Width fills the column so that centered alignment centers the title across
                    // the whole card rather than within the text's own width.
                    Text(
                        text = stringResource(R.string.log_out_title),
                        modifier = Modifier.fillMaxWidth(),
                        textAlign = TextAlign.Center,
                        softWrap = true,
                        style =
                            AppTheme.titleStyle(
                                AppTheme.typography().title,
                            ),
                    )
                    // The top padding comes before fillMaxWidth, so the 8 dp gap sits above the
                    // message and the text still spans the full width.
                    Text(
                        text = stringResource(R.string.log_out_message),
                        textAlign = TextAlign.Center,
                        softWrap = true,
                        style = AppTheme.messageStyle(AppTheme.typography().body),
                        modifier =
                            Modifier
                                .padding(top = 8.dp)
                                .fillMaxWidth(),
                    )

                    // Both children take weight 1f, so after the 16 dp gap each button gets
                    // exactly half of the remaining width.
                    Row(
                        modifier =
                            Modifier
                                .padding(top = 16.dp)
                                .fillMaxWidth(),
                        horizontalArrangement = Arrangement.spacedBy(16.dp),
                    ) {
                        // The background carries its own shape, but clip before clickable is what
                        // keeps the press ripple inside the rounded corners. Here clip comes after
                        // weight, while the second button clips before its background; both orders
                        // end clipped before the click handler.
                        Box(
                            modifier =
                                Modifier
                                    .background(AppColors.primaryButtonBackground, shape)
                                    .weight(1f)
                                    .clip(shape)
                                    .clickable { onPrimaryClick() },
                            contentAlignment = Alignment.Center,
                        ) {
                            // The 16 dp vertical padding sets the button height, because the box
                            // itself has no fixed height.
                            Text(
                                text = stringResource(R.string.cancel),
                                style = AppTheme.buttonStyle(AppTheme.typography().body),
                                modifier =
                                    Modifier
                                        .padding(vertical = 16.dp),
                            )
                        }
                        // Tapping this box calls onSecondaryClick, which is the log-out action in
                        // this layout.
                        Box(
                            modifier =
                                Modifier
                                    .weight(1f)
                                    .clip(shape)
                                    .background(AppColors.secondaryButtonBackground, shape)
                                    .clickable { onSecondaryClick() },
                            contentAlignment = Alignment.Center,
                        ) {
                            // Copying the shared button style and overriding only its color keeps
                            // the font, size and weight identical to the cancel label.
                            Text(
                                text = stringResource(R.string.log_out),
                                style =
                                    AppTheme.buttonStyle(AppTheme.typography().body).copy(color = AppColors.accent),
                                modifier =
                                    Modifier
                                        .padding(vertical = 16.dp),
                            )
                        }
                    }
                }
            }
        }
        else -> {
            // This panel uses a 14 dp corner radius, separate from the card's 16 dp shape.
            val shape = RoundedCornerShape(14.dp)
            // widthIn gives the slot a width between 250 and 280 dp. Because wrapContentSize comes
            // after it, the background and clip measure at content size and are centered in that
            // slot. The centered horizontal alignment centers each unpadded child, such as the
            // divider and the button row.
            Column(
                modifier =
                    Modifier.widthIn(250.dp, 280.dp).wrapContentSize()
                        .background(Color(0xFFD2D2D2), shape)
                        .clip(shape),
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                // The two padding calls stack, giving 16 dp on the left, right and top and none
                // below, so the message's own 2 dp top padding sets the gap.
                Text(
                    text = stringResource(R.string.delete_photo),
                    style =
                        TextStyle(
                            fontFamily =
                                FontFamily(
                                    Font(R.font.poppins_extra_bold),
                                ),
                            fontSize = 17.sp,
                            fontWeight = FontWeight.Bold,
                            color = Color.Black,
                            textAlign = TextAlign.Center,
                            letterSpacing = (-0.41).sp,
                            lineHeight = 22.sp,
                        ),
                    modifier =
                        Modifier
                            .padding(horizontal = 16.dp)
                            .padding(top = 16.dp),
                )
                // softWrap lets long translations wrap within the 280 dp cap instead of running
                // past the panel edge.
                Text(
                    text = stringResource(R.string.delete_photo_message),
                    softWrap = true,
                    style =
                        TextStyle(
                            fontFamily =
                                FontFamily(
                                    Font(R.font.poppins_regular),
                                ),
                            fontSize = 13.sp,
                            fontWeight = FontWeight.Normal,
                            color = Color.Black,
                            textAlign = TextAlign.Center,
                            letterSpacing = (-0.08).sp,
                            lineHeight = 18.sp,
                        ),
                    modifier =
                        Modifier
                            .padding(horizontal = 16.dp)
                            .padding(top = 2.dp),
                )

                // thickness sets the drawn line, and the extra height modifier pins the layout
                // height to the same 0.5 dp. The 16 dp top padding is the space between the
                // message and the buttons.
                HorizontalDivider(
                    color = Color(0x5C3C3C43),
                    thickness = 0.5.dp,
                    modifier =
                        Modifier
                            .padding(top = 16.dp)
                            .height(0.5.dp),
                )

                // A fixed 44 dp height gives the vertical divider a bounded height to fill.
                // Vertical centering then places each label in the middle of that strip.
                Row(
                    modifier = Modifier.height(44.dp),
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    // With interactionSource and indication set to null, a tap shows no ripple or
                    // press state. The clickable area is only the text's own width share and line
                    // height, not the full 44 dp row.
                    Text(
                        text = stringResource(R.string.cancel),
                        style =
                            TextStyle(
                                fontFamily =
                                    FontFamily(
                                        Font(R.font.poppins_regular),
                                    ),
                                fontSize = 17.sp,
                                fontWeight = FontWeight.Normal,
                                color = Color(0xFF007AFF),
                                textAlign = TextAlign.Center,
                                letterSpacing = (-0.41).sp,
                                lineHeight = 22.sp,
                            ),
                        modifier =
                            Modifier
                                .weight(1f)
                                .clickable(interactionSource = null, indication = null) { onPrimaryClick() },
                    )

                    // fillMaxHeight(1f) stretches the line to the row's fixed 44 dp, which it
                    // could not do if the row height were left to its content.
                    VerticalDivider(
                        color = Color(0x5C3C3C43),
                        thickness = 0.5.dp,
                        modifier =
                            Modifier
                                .fillMaxHeight(1f),
                    )

                    // Bold weight plus the accent color sets the destructive action apart from
                    // cancel, and a tap here calls onSecondaryClick.
                    Text(
                        text = stringResource(R.string.delete),
                        style =
                            TextStyle(
                                fontFamily =
                                    FontFamily(
                                        Font(R.font.poppins_extra_bold),
                                    ),
                                fontSize = 17.sp,
                                fontWeight = FontWeight.Bold,
                                color = AppColors.accent,
                                textAlign = TextAlign.Center,
                                letterSpacing = (-0.41).sp,
                                lineHeight = 22.sp,
                            ),
                        modifier =
                            Modifier
                                .weight(1f)
                                .clickable(interactionSource = null, indication = null) { onSecondaryClick() },
                    )
                }
            }
        }
    }
}
