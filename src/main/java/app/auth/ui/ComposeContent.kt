/*
 * Renders one of two Compose layouts from a single class, picked by an integer mode that only the
 * two public constructors set. The first constructor pairs a plain-string state with a reference
 * string and a cancel action. The second pairs a TextFieldValue state with an EventViewModel and a
 * Context. Calling the instance as a function casts the Any-typed fields back to the types its
 * mode implies. It then draws either a card whose confirm action runs the callback only on an
 * exact text match, or a send row that passes non-blank text to the view model before running the
 * callback.
 */
package app.auth.ui

import android.content.Context
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.Text
import androidx.compose.material3.TextField
import androidx.compose.material3.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.event.EventViewModel
import theme.AppColors
import theme.AppTypography as AppTheme
import app.ui.layout.VerticalSpacer

/**
 * Mode 0 shows a confirmation card with a text input and cancel/confirm buttons;
 * mode 1 shows a send button that is highlighted once the text input is not blank.
 */
class ComposeContent private constructor(
    private val mode: Int,
    private val source: Any,
    private val callback: () -> Unit,
    private val state: MutableState<*>,
    private val extra: Any,
) {

    /**
     * Selects mode 0. Here source is the string the input must equal for callback to run, and
     * extra is stored as the cancel action that the left button invokes.
     */
    constructor(
        source: String,
        callback: () -> Unit,
        state: MutableState<String>,
        extra: () -> Unit,
    ) : this(0, source, callback, state, extra)

    /**
     * Selects mode 1. Here source is the view model that receives the typed text, extra is the
     * Context handed to its send call, and callback runs only after a send.
     */
    constructor(
        source: EventViewModel,
        extra: Context,
        callback: () -> Unit,
        state: MutableState<TextFieldValue>,
    ) : this(1, source, callback, state, extra)

    /**
     * The unchecked casts below hold only because mode and the field types are always set together
     * through the private constructor. A constructor that paired a mode with other types would
     * throw ClassCastException the first time this is composed.
     */
    @Suppress("UNCHECKED_CAST")
    @Composable
    operator fun invoke() {
        if (mode == 0) {
            val textState = state as MutableState<String>
            val sourceText = source as String
            val callbackFn = callback
            // The cancel action runs on every tap of the left button, with no check of the typed
            // text.
            val onCancel = extra as () -> Unit
            // The rounded 16dp background makes the whole content read as a single card.
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .background(AppColors.dialogBackground, RoundedCornerShape(16.dp))
                    .clip(RoundedCornerShape(16.dp)),
            ) {
                Column(modifier = Modifier.padding(16.dp)) {
                    Text(
                        text = stringResource(2131886220),
                        modifier = Modifier.fillMaxWidth(),
                        textAlign = TextAlign.Center,
                        softWrap = true,
                        style = AppTheme.titleStyle(AppTheme.typography().titleLarge),
                    )
                    Text(
                        text = stringResource(2131886219),
                        modifier = Modifier.padding(top = 8.dp).fillMaxWidth(),
                        textAlign = TextAlign.Center,
                        softWrap = true,
                        style = AppTheme.bodyStyle(AppTheme.typography().bodyMedium),
                    )
                    VerticalSpacer(16.dp)
                    // Reading textState.value during composition makes every keystroke recompose
                    // this block. onValueChange writes each edit straight back into the state the
                    // caller owns.
                    val text = textState.value
                    // This is a single-line field whose height stays between 56 and 70 dp. The
                    // keyboard's Done action applies the same match check as the confirm button,
                    // so either path can run the callback.
                    TextField(
                        value = text,
                        onValueChange = { textState.value = it },
                        modifier = Modifier
                            .fillMaxWidth()
                            .heightIn(56.dp, 70.dp)
                            .border(1.dp, AppColors.inputAccent, RoundedCornerShape(8.dp)),
                        textStyle = AppTheme.typography().bodyMedium.copy(color = AppColors.inputAccent),
                        keyboardOptions = KeyboardOptions(imeAction = ImeAction.Done),
                        keyboardActions = KeyboardActions(
                            onDone = {
                                if (textState.value == sourceText) {
                                    // The comparison is exact and case-sensitive, with no
                                    // trimming. With sourceText "abc", typing "abc " or "ABC"
                                    // leaves the callback uncalled, and nothing else is shown.
                                    callbackFn()
                                }
                            },
                        ),
                        singleLine = true,
                        colors = TextFieldDefaults.colors(
                            focusedTextColor = AppColors.inputAccent,
                            unfocusedTextColor = AppColors.inputAccent,
                            focusedContainerColor = Color.Transparent,
                            unfocusedContainerColor = Color.Transparent,
                            disabledContainerColor = Color.Transparent,
                            cursorColor = Color.White,
                            focusedIndicatorColor = Color.Transparent,
                            unfocusedIndicatorColor = Color.Transparent,
                            disabledIndicatorColor = Color.Transparent,
                            errorIndicatorColor = Color.Transparent,
                        ),
                    )
                    // Both buttons take weight 1f, so they split the width left after the 16dp gap
                    // equally.
                    Row(
                        modifier = Modifier.padding(top = 16.dp).fillMaxWidth(),
                        horizontalArrangement = Arrangement.spacedBy(16.dp),
                    ) {
                        Box(
                            modifier = Modifier
                                .background(AppColors.secondaryButton, RoundedCornerShape(16.dp))
                                .weight(1f)
                                .clip(RoundedCornerShape(16.dp))
                                .clickable { onCancel() },
                            contentAlignment = Alignment.Center,
                        ) {
                            Text(
                                text = stringResource(2131886149),
                                modifier = Modifier.padding(vertical = 16.dp),
                                style = AppTheme.buttonStyle(AppTheme.typography().bodyMedium),
                            )
                        }
                        // This is the confirm button, which can run the callback repeatedly if
                        // tapped again while the text still matches.
                        Box(
                            modifier = Modifier
                                .weight(1f)
                                .clip(RoundedCornerShape(16.dp))
                                .background(AppColors.primaryButton, RoundedCornerShape(16.dp))
                                .clickable {
                                    // The state is read at click time rather than through the
                                    // composed local, so the comparison always uses the latest
                                    // input.
                                    if (textState.value == sourceText) {
                                        callbackFn()
                                    }
                                },
                            contentAlignment = Alignment.Center,
                        ) {
                            Text(
                                text = stringResource(2131886218),
                                modifier = Modifier.padding(vertical = 16.dp),
                                style = AppTheme.buttonStyle(AppTheme.typography().bodyMedium)
                                    .copy(color = AppColors.primaryButtonText),
                            )
                        }
                    }
                }
            }
        } else {
            // Mode 1 expects a TextFieldValue state, so only its text part is used here.
            val textState = state as MutableState<TextFieldValue>
            val viewModel = source as EventViewModel
            val context = extra as Context
            val text = textState.value.text
            // Whitespace is trimmed before the length check. For example, "  hi " trims to "hi"
            // with length 2, giving true, while "   " trims to length 0, giving false. False
            // selects the disabled background and the inactive content colour.
            val hasText = text.trim().toString().length > 0
            // The whole row is the click target, so tapping either the label or the icon starts a
            // send.
            Row(
                modifier = Modifier
                    .padding(horizontal = 24.dp)
                    .fillMaxWidth()
                    .background(
                        if (hasText) Color.White else AppColors.disabledButton,
                        RoundedCornerShape(14.dp),
                    )
                    .clip(RoundedCornerShape(14.dp))
                    .clickable {
                        // The click checks the current state again with isNotBlank instead of
                        // reusing hasText from the last composition. Blank text makes the tap do
                        // nothing, and callback never runs without a send.
                        if (textState.value.text.isNotBlank()) {
                            // The untrimmed text is sent, so leading and trailing spaces reach the
                            // view model. The callback runs only after send returns.
                            viewModel.send(context, textState.value.text)
                            callback()
                        }
                    },
                horizontalArrangement = Arrangement.spacedBy(10.dp, Alignment.CenterHorizontally),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // The label stays on one line and is cut with an ellipsis. Its colour follows
                // hasText, so it updates as the user types.
                Text(
                    text = stringResource(2131886617),
                    textAlign = TextAlign.Center,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                    style = AppTheme.typography().titleLarge.copy(
                        color = if (hasText) AppColors.activeContent else AppColors.inactiveContent,
                    ),
                )
                // The icon has a null contentDescription and takes the same tint as the label, so
                // both switch colour together when hasText changes.
                Image(
                    painter = painterResource(2131231009),
                    contentDescription = null,
                    modifier = Modifier.padding(vertical = 16.dp).size(24.dp),
                    alignment = Alignment.Center,
                    contentScale = ContentScale.Fit,
                    colorFilter = ColorFilter.tint(
                        if (hasText) AppColors.activeContent else AppColors.inactiveContent,
                    ),
                )
            }
        }
    }
}
