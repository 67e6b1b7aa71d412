/*
 * Two factory functions return composable lambdas instead of being composables themselves, so
 * callers plug them into a sheet or scaffold slot. The first lays out a rounded column with two
 * centered texts, a lazy list that hands every entry to SheetListItem along with the callbacks,
 * view model, context and onDismiss, then a divider and footer buttons that open the privacy
 * policy and terms with the given context. The second draws the caller's content and then adds
 * overlays driven by the message and isLoading states and by uiState's status. Those overlays
 * recompose whenever the caller changes these states.
 */
package app.auth.signin

import android.content.Context
import android.support.v4.media.session.b_2
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import components.SheetFooterButtons
import base.BaseViewStatus
import photography.event.photo.sharing.core.base.ViewStatus
import theme.AppTypography
import theme.BorderColor
import theme.DividerColor
import theme.SecondaryTextColor
import theme.SheetBackgroundColor
import theme.bold
import theme.medium
import theme.regular

// Bottom sheet body: title, subtitle, a list of entries and two footer actions.
fun itemsSheetContent(
    entries: List<Any?>,
    onItemClick: (Any?) -> Unit,
    onItemAction: (Any?, Any?) -> Unit,
    viewModel: SheetViewModel,
    context: Context,
    onDismiss: () -> Unit,
): @Composable ColumnScope.() -> Unit = {
    Column(
        modifier = Modifier
            .padding(horizontal = 8.dp)
            .fillMaxWidth()
            .background(SheetBackgroundColor, RoundedCornerShape(32.dp))
            .clip(RoundedCornerShape(32.dp))
            .padding(horizontal = 32.dp, vertical = 24.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Text(
            text = stringResource(2131886604),
            textAlign = TextAlign.Center,
            style = AppTypography.headlineLarge.copy(color = Color.White),
        )
        Text(
            text = stringResource(2131886605),
            modifier = Modifier.padding(top = 4.dp),
            textAlign = TextAlign.Center,
            style = regular(AppTypography.bodySmall.copy(color = Color.White)),
        )
        // The 24dp vertical padding keeps the list apart from the subtitle and the divider, while
        // spacedBy(8.dp) adds gaps only between items, not before the first or after the last.
        LazyColumn(
            modifier = Modifier
                .padding(vertical = 24.dp)
                .fillMaxWidth(),
            verticalArrangement = Arrangement.spacedBy(8.dp),
        ) {
            // Each entry goes to SheetListItem unchanged. An empty list draws no rows, so only the
            // list's padding remains between the subtitle and the divider.
            items(entries) { entry ->
                SheetListItem(entry, onItemClick, onItemAction, viewModel, context, onDismiss)
            }
        }
        HorizontalDivider(modifier = Modifier.fillMaxWidth(), thickness = 1.dp, color = DividerColor)
        // Both footer lambdas capture the context passed to this function; onDismiss is not given
        // to the footer.
        SheetFooterButtons({ openPrivacyPolicy(context) }, { openTermsOfUse(context) })
    }
}

// Scaffold body that shows the screen content plus message, loading and error overlays.
fun statusScaffoldContent(
    content: @Composable (PaddingValues) -> Unit,
    message: MutableState<String?>,
    isLoading: MutableState<Boolean>,
    uiState: BaseViewStatus?,
    loadingContent: (@Composable () -> Unit)?,
    errorContent: (@Composable () -> Unit)?,
): @Composable (PaddingValues) -> Unit = { padding ->
    content(padding)
    if (message.value != null) {
        // This runs only while message.value is non-null, which the !! relies on. The second
        // lambda writes null back, so on the next recomposition this branch is skipped.
        b_2.D(message.value!!, { message.value = null })
    }
    if (isLoading.value) {
        // Back press and outside taps are both disabled and onDismissRequest does nothing, so the
        // dialog stays until some caller sets isLoading.value to false.
        Dialog(
            onDismissRequest = {},
            properties = DialogProperties(dismissOnBackPress = false, dismissOnClickOutside = false),
        ) {
            CircularProgressIndicator()
        }
    }
    when (uiState?.status) {
        // Loading is matched by equality, while Error is matched by type, so any Error instance
        // with any message takes the second branch.
        ViewStatus.Loading -> {
            if (loadingContent == null) {
                // With no loadingContent given, a full-size box with a centered black spinner is
                // drawn after the content.
                Box(modifier = Modifier.fillMaxSize()) {
                    CircularProgressIndicator(
                        modifier = Modifier.align(Alignment.Center),
                        color = Color.Black,
                    )
                }
            } else {
                loadingContent()
            }
        }
        is ViewStatus.Error -> {
            if (errorContent == null) {
                // The explicit cast repeats the branch's type check because uiState?.status is
                // read again here; the error's message is passed with null as the second argument.
                b_2.F((uiState?.status as ViewStatus.Error).message, null)
            } else {
                errorContent()
            }
        }
        else -> {}
    }
}
