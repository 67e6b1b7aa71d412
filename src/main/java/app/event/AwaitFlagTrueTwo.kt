/*
 * Suspends to show the sheet if the flag is already true; otherwise returns at once.
 */
@file:OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)
package app.event

import androidx.compose.runtime.MutableState
import androidx.compose.material3.SheetState

suspend fun SheetState.awaitFlagTrueTwo(flag : MutableState<Boolean>){
   if (flag.value) show()
}
