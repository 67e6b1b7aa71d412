@file:OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)

package app.gallery

import androidx.compose.material3.SheetState
import kotlinx.coroutines.CoroutineScope

/** The gallery reset's (EventActionLambda kind 1) sheet job: hides the sheet. */
fun LoadEventsAction(sheetState: SheetState, completion: Any?): suspend CoroutineScope.() -> Unit = { sheetState.hide() }
