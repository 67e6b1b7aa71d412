package app.player

import android.content.Context
import android.net.Uri
import androidx.media3.common.MediaItem
import androidx.media3.exoplayer.ExoPlayer

/**
 * Called by PlaybackErrorHandler on a playback error: the same `uri` is set again and the player
 * prepared, so playback starts over. `context` is passed by the caller and not needed here.
 */
fun retryPlayback(context: Context, uri: Uri?, player: ExoPlayer) {
    // With a null uri the current media item is kept and only prepared again.
    if (uri != null) {
        player.setMediaItem(MediaItem.fromUri(uri))
    }
    player.prepare()
}
