package ui

import android.content.Context
import android.view.inputmethod.InputMethodManager
import androidx.compose.foundation.clickable
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.TextFieldValue
import app.utils.findActivity
import photography.event.photo.sharing.R
import theme.TextColor

// The pieces ScheduleSheetContent names: closing the sheet, the field's placeholder and its clear icon.

/** Hides the keyboard, then closes the sheet. */
internal fun closeSheet(context: Context, cancel: () -> Unit) {
    // Hiding the keyboard needs a window token, which the activity's decor view supplies.
    val view = context.findActivity().window.decorView
    (context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager).hideSoftInputFromWindow(view.windowToken, 0)
    // cancel runs after the hide request, whether or not a keyboard was up.
    cancel()
}

/**
 * The placeholder uses the text colour at half alpha.
 */
@Composable
internal fun FieldPlaceholder() = Text(stringResource(R.string.add_comment), color = TextColor.copy(alpha = 0.5f))

/** Clears the field once it holds text. */
@Composable
internal fun FieldTrailingIcon(push: MutableState<TextFieldValue>) {
    // Shown only while there is text. A tap replaces the whole value, so text, selection and
    // composition all reset.
    if (push.value.text.isNotEmpty()) Text("✕", Modifier.clickable { push.value = TextFieldValue("") }, color = TextColor)
}
