/*
 * Passes every player error to retryPlayback with the captured context, uri and player; the player
 * must be non-null by the first error.
 */
package app.tabs

import android.content.Context
import android.net.Uri
import androidx.media3.common.PlaybackException
import androidx.media3.common.Player
import androidx.media3.exoplayer.ExoPlayer
import app.player.retryPlayback

class PlaybackErrorHandler(
    private val context: Context,
    private val uri: Uri?,
    private val player: ExoPlayer?,
) : Player.Listener {
    override fun onPlayerError(error: PlaybackException) {
        retryPlayback(context, uri, player!!)
    }
}
