package app.event.sync

import androidx.compose.runtime.Composable

/** The photo-limit paywall's lambdas: the wheel's focus band, left clear (the focused row draws its own highlight). */
internal object PaywallLambdas {
    /**
     * Left empty on purpose: a band here would draw over the focused row's own highlight.
     */
    val pickerFocus: @Composable () -> Unit = {}
}
