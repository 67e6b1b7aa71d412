/*
 * Builds the content of a bottom sheet as a Compose column: a header with a round button at each
 * side and a centered single-line text field between them, followed by a LazyColumn of events. All
 * state, focus objects and callbacks come from the constructor, and invoke only lays them out.
 * Every event handler is a helper lambda object wrapped in remember, so the same instance is
 * reused across recompositions until its keys change. The text field reads textState and
 * enabledState, and the Done handler and the list content both receive those same state objects,
 * so edits and enabling are shared between header and list.
 */
package app.ads

import android.content.Context
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.TextField
import androidx.compose.material3.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.SoftwareKeyboardController
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.event.CameraViewModel
import app.event.EventViewModel
import theme.withAppFont as applyFont
import theme.AppColors.borderColor
import theme.AppColors.buttonBackground
import theme.AppColors.contentColor
import theme.AppColors.sheetBackground
import theme.AppColors.textColor
import theme.appTypography as typography

// Bottom sheet content: a header with two round buttons around a text field, followed by the event list.
class ShareSheetContent(
    val state: LazyListState,
    val showPermissionDialog: List<Any?>,
    val context: Context,
    val eventViewModel: EventViewModel,
    val uiState: CameraViewModel,
    val onDismiss: () -> Unit,
    val selectedState: State<String?>,
    val onShare: () -> Unit,
    val focusManager: FocusRequester,
    val mode: SoftwareKeyboardController,
    val focusState: FocusManager,
    val textState: MutableState<String>,
    val enabledState: MutableState<Boolean>,
    val dataSource: State<Any?>
) {
    /**
     * The unchecked cast applies only to the type argument; selectedState must really be a
     * MutableState, or the cast at the list content throws ClassCastException.
     */
    @Suppress("UNCHECKED_CAST")
    @Composable
    operator fun invoke(scope: ColumnScope) {
        // Modifier order matters here. The outer 8dp paddings sit outside the rounded background,
        // clip keeps children inside the 32dp corners, and the final 24dp bottom padding is
        // applied inside the background.
        Column(
            modifier = Modifier
                .padding(bottom = 8.dp)
                .padding(horizontal = 8.dp)
                .fillMaxWidth()
                .background(sheetBackground, RoundedCornerShape(32.dp))
                .clip(RoundedCornerShape(32.dp))
                .padding(bottom = 24.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // The header is a full-width box; its three children are placed by align, at the
            // start, top center and end.
            Box(modifier = Modifier.padding(16.dp).fillMaxWidth()) {
                // The dismiss button is a 32dp circle, and its click wrapper is remembered with
                // onDismiss as the key, so a new callback gives a new wrapper.
                Box(
                    modifier = Modifier
                        .size(32.dp)
                        .align(Alignment.CenterStart)
                        .background(buttonBackground, CircleShape)
                        .clip(CircleShape)
                        .clickable(onClick = remember(onDismiss) { ActionLambda(onDismiss, 2) }),
                    contentAlignment = Alignment.Center
                ) {
                    // A 16dp icon centered in the 32dp circle, loaded by numeric resource id and
                    // tinted with contentColor.
                    Image(
                        painter = painterResource(2131231004),
                        contentDescription = null,
                        modifier = Modifier.size(16.dp).align(Alignment.Center),
                        alignment = Alignment.Center,
                        contentScale = ContentScale.Fit,
                        colorFilter = ColorFilter.tint(contentColor)
                    )
                }
                // The 34dp horizontal padding keeps the field clear of the 32dp buttons on both
                // sides, leaving a 2dp gap. Width is held between 150 and 170dp and height between
                // 37 and 60dp, and the border is drawn before clipping to the same 8dp shape.
                Box(
                    modifier = Modifier
                        .padding(horizontal = 34.dp)
                        .align(Alignment.TopCenter)
                        .widthIn(min = 150.dp, max = 170.dp)
                        .heightIn(min = 37.dp, max = 60.dp)
                        .wrapContentHeight()
                        .border(2.dp, borderColor, RoundedCornerShape(8.dp))
                        .clip(RoundedCornerShape(8.dp)),
                    contentAlignment = Alignment.Center
                ) {
                    // Edits go through TextChangeLambda, and focus changes go through
                    // KeyboardFocusLambda with the keyboard controller. The click handler has no
                    // interaction source or indication, so a tap shows no ripple and only requests
                    // focus. That handler is remembered without keys, so it keeps the first
                    // FocusRequester for this position.
                    TextField(
                        value = textState.value,
                        onValueChange = remember(eventViewModel) { TextChangeLambda(eventViewModel, textState) },
                        modifier = Modifier
                            .focusRequester(focusManager)
                            .onFocusChanged(remember(mode) { KeyboardFocusLambda(mode, 0) })
                            .clickable(
                                interactionSource = null,
                                indication = null,
                                onClick = remember { FocusRequestLambda(focusManager, 0) }
                            ),
                        enabled = enabledState.value,
                        textStyle = applyFont(
                            typography().titleLarge.copy(color = contentColor, textAlign = TextAlign.Center)
                        ),
                        keyboardOptions = KeyboardOptions(imeAction = ImeAction.Done),
                        keyboardActions = KeyboardActions(
                            onDone = remember(eventViewModel, focusState, context) {
                                // The Done handler is recreated when the view model, FocusManager
                                // or context changes; the two state objects are passed but are not
                                // keys.
                                KeyboardDoneLambda(eventViewModel, focusState, context, textState, enabledState)
                            }
                        ),
                        singleLine = true,
                        colors = TextFieldDefaults.colors(
                            focusedTextColor = textColor,
                            unfocusedTextColor = textColor,
                            focusedContainerColor = Color.Transparent,
                            unfocusedContainerColor = Color.Transparent,
                            disabledContainerColor = Color.Transparent,
                            cursorColor = Color.Black,
                            focusedIndicatorColor = Color.Transparent,
                            unfocusedIndicatorColor = Color.Transparent,
                            disabledIndicatorColor = Color.Transparent,
                            errorIndicatorColor = Color.Transparent
                        )
                    )
                }
                // The share button has the same layout as the dismiss button at the opposite end,
                // and its click wrapper is keyed on onShare.
                Box(
                    modifier = Modifier
                        .size(32.dp)
                        .align(Alignment.CenterEnd)
                        .background(buttonBackground, CircleShape)
                        .clip(CircleShape)
                        .clickable(onClick = remember(onShare) { ActionLambda(onShare, 3) }),
                    contentAlignment = Alignment.Center
                ) {
                    // The icon is sized, centered and tinted the same way as the dismiss icon,
                    // from a different resource id.
                    Image(
                        painter = painterResource(2131231033),
                        contentDescription = null,
                        modifier = Modifier.size(16.dp).align(Alignment.Center),
                        alignment = Alignment.Center,
                        contentScale = ContentScale.Fit,
                        colorFilter = ColorFilter.tint(contentColor)
                    )
                }
            }
            // The list scroll position lives in the LazyListState passed in, so it outlasts this
            // composable.
            LazyColumn(
                modifier = Modifier.padding(horizontal = 8.dp),
                state = state,
                content = remember(showPermissionDialog, context, eventViewModel, uiState, onDismiss, selectedState) {
                    // dataSource and textState are passed in but are not remember keys, so the
                    // remembered content keeps the instances it was built with until one of the
                    // six keys changes.
                    EventListLambda(
                        showPermissionDialog,
                        context,
                        eventViewModel,
                        uiState,
                        onDismiss,
                        dataSource,
                        textState,
                        selectedState as MutableState<String?>
                    )
                }
            )
        }
    }
}
