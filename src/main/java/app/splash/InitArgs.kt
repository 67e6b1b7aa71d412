/*
 * A SplashEvent that carries the context for initialization.
 */
package app.splash

import android.content.Context

data class InitArgs(
    val context: Context
) : SplashEvent {
    /**
     * Prints as "Init(...)" rather than using the data class name.
     */
    override fun toString(): String = "Init(context=$context)"
}
