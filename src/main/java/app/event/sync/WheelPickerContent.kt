/*
 * Draws one item of a wheel picker at a given index, with layoutKind choosing between two layouts.
 * Kind 0 is a full-width row showing a count with a unit label, and any other kind is a small
 * round badge showing a multiplier such as "2x". Both layouts look up their value in valuesState
 * by index and compare the index with pickerState.indexState to style the selected item, so the
 * index must lie within the list.
 */
package app.event.sync

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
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
import wheelpicker.WheelPickerContentScope
import playback.fling.ItemRef as WheelPickerState
import photography.event.photo.sharing.R

/**
 * Item content of the wheel pickers: layout kind 0 draws a row of the vertical picker,
 * any other kind draws a round badge of the horizontal picker.
 */
@Composable
fun WheelPickerContentScope.WheelPickerContent(
    index: Int,
    layoutKind: Int,
    pickerState: WheelPickerState,
    valuesState: MutableState<List<Number>>,
) {
    // In both kinds an item is styled as selected only when its index equals indexState.intValue;
    // the badge kind also maps negative values to 0 first.
    when (layoutKind) {
        0 -> {
            // The selected row gets a rounded background, a 12dp start shift of the number and a
            // visible unit label, while other rows keep a transparent background.
            Row(
                modifier = Modifier
                    .padding(horizontal = 32.dp)
                    .fillMaxWidth()
                    .background(
                        if (pickerState.indexState.intValue == index) AppColors.selectedItemBackground else Color.Transparent,
                        RoundedCornerShape(16.dp),
                    )
                    .clip(RoundedCornerShape(16.dp))
                    .padding(horizontal = 16.dp),
                horizontalArrangement = Arrangement.spacedBy(10.dp, Alignment.CenterHorizontally),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // 999999 stands for a value that is shown with its own label instead of the number
                val text = if (valuesState.value[index].toInt() == 999999) {
                    stringResource(R.string.unlimited)
                } else {
                    // Values go through toInt, so a fractional entry such as 2.7 is shown
                    // truncated as "2".
                    valuesState.value[index].toInt().toString()
                }
                // weight(1f) lets the number take all the width left after the unit label,
                // centering it within that space.
                Text(
                    text,
                    Modifier
                        .padding(start = if (pickerState.indexState.intValue == index) 12.dp else 0.dp)
                        .weight(1f),
                    style = TextStyle(
                        color = AppColors.wheelNumberText,
                        fontSize = 36.sp,
                        fontWeight = FontWeight.Bold,
                        fontFamily = FontFamily(Font(R.font.poppins_regular)),
                        letterSpacing = (-0.41).sp,
                        textAlign = TextAlign.Center,
                        lineHeight = 38.73.sp,
                    ),
                )
                // Unselected rows draw the label in Color.Transparent rather than omitting it. It
                // still takes its width, so the number's space stays the same as the selection
                // moves.
                Text(
                    stringResource(R.string.photo_limit_per_guest),
                    style = AppTheme.adjustStyle(AppTheme.typography().bodyMedium).copy(
                        color = if (pickerState.indexState.intValue == index) AppColors.selectedUnitText else Color.Transparent,
                    ),
                )
            }
        }
        else -> {
            // A negative indexState such as -1 falls back to 0, so the first badge is then
            // highlighted.
            val selectedIndex = if (pickerState.indexState.intValue >= 0) pickerState.indexState.intValue else 0
            Box(
                modifier = Modifier
                    .size(26.dp)
                    .background(AppColors.speedBadgeBackground, CircleShape)
                    .clip(CircleShape),
                contentAlignment = Alignment.Center,
            ) {
                // The value is read as a Float, so the remainder test below works on the float:
                // 1.5 gives "1.5x" while 2.0 gives "2x".
                val value = valuesState.value[index].toFloat()
                // Whole numbers are shown without a fraction, e.g. "2x" instead of "2.0x"
                val label = if (value % 1.0 == 0.0) "${value.toInt()}x" else "${value}x"
                // The badge at selectedIndex uses the fixed color literal, and all the others are
                // drawn in white.
                Text(
                    text = label,
                    style = TextStyle(
                        color = if (index != selectedIndex) Color.White else Color(0xFFFFD50B),
                        fontSize = 12.sp,
                        fontWeight = FontWeight.Bold,
                        fontFamily = FontFamily(Font(R.font.poppins_regular)),
                        textAlign = TextAlign.Center,
                    ),
                )
            }
        }
    }
}
