package app.event

import androidx.compose.runtime.MutableState
import w0.e2_2

/**
 * Same check again: f runs only if the flag is true when called.
 */
suspend fun e2_2.awaitFlagTrueThree(flag : MutableState<Boolean>){
   if (flag.value) f()
}
