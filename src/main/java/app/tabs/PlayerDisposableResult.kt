package app.tabs

import androidx.compose.runtime.DisposableEffectResult
import androidx.media3.exoplayer.ExoPlayer

/**
 * What the video player's DisposableEffect (ActionHandler kind 0) returns: on dispose the player is
 * released. `kind` is R8's merge index; callers only pass 1.
 */
class PlayerDisposableResult(private val player: ExoPlayer, private val kind: Int) : DisposableEffectResult {
    override fun dispose() {
        // The player must not be used after this. kind does not change what happens.
        player.release()
    }
}
