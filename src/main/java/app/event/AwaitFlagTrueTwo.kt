package app.event

import androidx.compose.runtime.MutableState
import w0.e2_2

/**
 * Same check as awaitFlagTrue: f runs only if the flag is already true.
 */
suspend fun e2_2.awaitFlagTrueTwo(flag : MutableState<Boolean>){
   if (flag.value) f()
}
