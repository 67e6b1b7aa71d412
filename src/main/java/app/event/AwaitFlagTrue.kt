package app.event

import androidx.compose.runtime.MutableState
import w0.e2_2

/**
 * Runs f only when the flag is true at the moment of the call; it does not wait.
 */
suspend fun e2_2.awaitFlagTrue(flag : MutableState<Boolean>){
    if (flag.value) f()
}
