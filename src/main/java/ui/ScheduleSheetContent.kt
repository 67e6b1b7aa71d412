/*
 * Builds a comment-entry panel: a header row with a round close button and a centered title, then
 * a single-line text field. The text lives in push. The field reads push and writes it on every
 * edit, and the same state is passed to FieldTrailingIcon. Focus works in both directions: callers
 * request focus through dispatch, and each focus change is copied into parse as a Boolean. The
 * close button passes retry and cancel to closeSheet.
 */
package ui

import android.content.Context
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.material3.TextField
import androidx.compose.material3.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.FocusState
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import theme.ButtonBackgroundColor
import theme.FieldBorderColor
import theme.FieldContainerColor
import theme.IconColor
import theme.TextColor
import theme.appTextStyle
import theme.appTypography
import photography.event.photo.sharing.R

@Composable
internal fun ScheduleSheetContent(
    dispatch: FocusRequester,
    cancel: () -> Unit,
    retry: Context,
    push: MutableState<TextFieldValue>,
    parse: MutableState<Boolean>
) {
    // Stacks the header row above the text field.
    Column {
        // The full-width box lets the button align to the start edge while the title centers
        // across the whole row. On the button, padding comes before size, so the 36dp circle sits
        // inside its padding. clip comes before clickable, so the press ripple stays circular.
        // remember is keyed on retry and cancel, so the click lambda is rebuilt only when one of
        // them changes.
        Box(modifier = Modifier.padding(top = 14.dp).fillMaxWidth()) {
            // Round icon button at the start of the header row
            Box(
                modifier = Modifier
                    .padding(start = 16.dp)
                    .padding(vertical = 4.dp)
                    .size(36.dp)
                    .background(ButtonBackgroundColor, CircleShape)
                    .clip(CircleShape)
                    .align(Alignment.CenterStart)
                    .clickable(onClick = remember(retry, cancel) { { closeSheet(retry, cancel) } }),
                contentAlignment = Alignment.Center
            ) {
                // A 20dp icon is centered in the 36dp circle and tinted with IconColor. Because
                // contentDescription is null, accessibility services get no label for this button.
                Image(
                    painter = painterResource(R.drawable.ic_close),
                    contentDescription = null,
                    modifier = Modifier.size(20.dp).align(Alignment.Center),
                    alignment = Alignment.Center,
                    contentScale = ContentScale.Fit,
                    colorFilter = ColorFilter.tint(IconColor)
                )
            }

            // The title stays on one line and is ellipsized when too long. It is centered in the
            // full row, not in the space beside the button.
            Text(
                text = stringResource(R.string.add_comment),
                modifier = Modifier.align(Alignment.Center),
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style = appTextStyle(appTypography().title).copy(color = TextColor)
            )
        }

        // Every edit is written straight into push, and focus changes go into parse. Both lambdas
        // are remembered without keys, so each keeps one instance across recompositions. Padding
        // comes before background, clip and border, so the 12dp rounded border sits inside the
        // 24dp side margins. Indicator and label colors are transparent, which hides the default
        // underline and leaves the modifier border as the only outline. Container colors are the
        // same when focused, unfocused or disabled.
        TextField(
            value = push.value,
            onValueChange = remember { { value: TextFieldValue -> push.value = value } },
            modifier = Modifier
                .padding(horizontal = 24.dp)
                .padding(top = 24.dp)
                .background(Color.Transparent, RoundedCornerShape(12.dp))
                .clip(RoundedCornerShape(12.dp))
                .border(1.dp, FieldBorderColor, RoundedCornerShape(12.dp))
                .fillMaxWidth()
                .focusRequester(dispatch)
                .onFocusChanged(remember { { state: FocusState -> parse.value = state.isFocused } }),
            textStyle = appTextStyle(appTypography().body).copy(color = TextColor),
            placeholder = { FieldPlaceholder() },
            trailingIcon = { FieldTrailingIcon(push) },
            singleLine = true,
            colors = TextFieldDefaults.colors(
                focusedTextColor = TextColor,
                unfocusedTextColor = TextColor,
                focusedContainerColor = FieldContainerColor,
                unfocusedContainerColor = FieldContainerColor,
                disabledContainerColor = FieldContainerColor,
                errorContainerColor = Color.Transparent,
                cursorColor = TextColor,
                focusedIndicatorColor = Color.Transparent,
                unfocusedIndicatorColor = Color.Transparent,
                focusedLabelColor = Color.Transparent,
                unfocusedLabelColor = Color.Transparent,
                disabledLabelColor = Color.Transparent
            )
        )
    }
}
