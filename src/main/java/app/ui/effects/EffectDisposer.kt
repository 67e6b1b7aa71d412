package app.ui.effects

import androidx.compose.runtime.DisposableEffectResult

/**
 * What a DisposableEffect block returns (ClickHandler kind 24 returns EffectDisposer(0)); kind is
 * an R8 merge index. The tree holds no body for any kind, so dispose does nothing.
 */
class EffectDisposer(private val kind: Int) : DisposableEffectResult {
    /**
     * This is empty for every kind, so disposing the effect releases nothing.
     */
    override fun dispose() {
    }
}
