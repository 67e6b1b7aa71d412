/*
 * Factories that return composable lambdas for the store screen: a message dialog body, dialog
 * actions, two photo-limit rows and two pager tabs. Each lambda reads its state holders when it
 * composes, so changes to the state show on recomposition. A tab is selected when its index equals
 * pagerState.currentPage, and clicking it animates the pager from the given scope. The photo-limit
 * rows show a fixed string for the unlimited marker 999999 and a plural string for any other
 * value.
 */
package app.ui.store

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Tab
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.IntState
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.pluralStringResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Dialog body: a rounded box with a centered message and a confirm button below it.
 */
fun messageDialogContent(message: String, onConfirm: () -> Unit): @Composable () -> Unit = {
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .background(AppColors.DialogBackground, RoundedCornerShape(16.dp))
            .clip(RoundedCornerShape(16.dp))
    ) {
        // Padding is applied inside the clipped rounded box, so the text keeps 16dp from the
        // curved edges.
        Column(
            modifier = Modifier.padding(16.dp),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Text(
                text = message,
                modifier = Modifier.fillMaxWidth(),
                textAlign = TextAlign.Center,
                style = AppTypography.bodyLarge
            )
            VerticalSpace(16.dp)
            // The button only calls onConfirm and does not hide the dialog itself, unlike
            // dialogActionsContent, which sets visible to false on dismiss.
            AppButton(onClick = { onConfirm() }, content = ConfirmButtonContent)
        }
    }
}

/**
 * Confirm / dismiss actions of a dialog; dismissing hides it through [visible].
 */
fun dialogActionsContent(onConfirm: () -> Unit, visible: MutableState<Boolean>): @Composable () -> Unit = {
    DialogActions(
        onConfirm = { onConfirm() },
        onDismiss = { visible.value = false }
    )
}

/**
 * Row showing the current photo limit; 999999 stands for no limit.
 */
fun photoLimitContent(photoLimit: IntState, onShowPicker: (Boolean) -> Unit): @Composable () -> Unit = {
    val label = if (photoLimit.intValue == 999999) {
        // 999999 is the value that loadProductCoroutine writes for an unlimited purchase.
        stringResource(2131886637)
    } else {
        // The count both chooses the plural form and fills its placeholder; a limit of 5 picks the
        // English "other" form with 5 inserted.
        pluralStringResource(2131755028, photoLimit.intValue, photoLimit.intValue)
    }
    PhotoLimitRow(text = label, onClick = { onShowPicker(true) })
}

/**
 * Two tabs that follow the pager's current page and scroll it when clicked.
 */
fun pageTabsContent(pagerState: PagerState, scope: CoroutineScope): @Composable () -> Unit = {
    Tab(
        selected = pagerState.currentPage == 0,
        onClick = { scope.launch { pagerState.animateScrollToPage(0) } },
        text = { PageTabTitle(pagerState, 0) }
    )
    Tab(
        selected = pagerState.currentPage == 1,
        onClick = { scope.launch { pagerState.animateScrollToPage(1) } },
        text = { PageTabTitle(pagerState, 1) }
    )
}

/**
 * Same as [photoLimitContent], reading the limit from a state holder; 999999 stands for no limit.
 */
fun photoLimitStateContent(photoLimit: MutableState<Int>, onShowPicker: (Boolean) -> Unit): @Composable () -> Unit = {
    val label = if (photoLimit.value == 999999) {
        // This must stay the same marker as in photoLimitContent and loadProductCoroutine, or an
        // unlimited limit would show as a count.
        stringResource(2131886637)
    } else {
        // Reads from a MutableState instead of an IntState; otherwise it builds the same plural
        // string.
        pluralStringResource(2131755028, photoLimit.value, photoLimit.value)
    }
    PhotoLimitRow(text = label, onClick = { onShowPicker(true) })
}
