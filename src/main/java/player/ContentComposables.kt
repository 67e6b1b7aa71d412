package player

import android.graphics.SurfaceTexture
import android.net.Uri
import android.view.TextureView
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.viewinterop.AndroidView
import androidx.media3.common.MediaItem
import androidx.media3.common.Player
import androidx.media3.exoplayer.ExoPlayer
import app.tabs.PlaybackErrorHandler
import app.tabs.PlayerDisposableResult
import app.tabs.SurfaceListener
import kotlin.jvm.internal.Ref

/**
 * The video player the intro pages and the sign-in background compose (`F8.VideoViews.video` in
 * other files). Its own body is not in the tree; it is put together from the pieces that are: an
 * ExoPlayer drawing into a TextureView (SurfaceListener attaches the first surface), retried on
 * errors (PlaybackErrorHandler) and released when it leaves the composition (ActionHandler kind 0).
 */
object ContentComposables {
    /**
     * `unused` is null at every call site; what it stood for is not known. The video loops without
     * sound, as a background video.
     */
    @Suppress("UNCHECKED_CAST")
    @JvmStatic
    fun VideoPlayer(modifier: Modifier, uri: Uri?, unused: Any?, composer: Composer, changed: Int) {
        // The view is run with the caller's composer and a changed value of 0, so it is never
        // skipped as unchanged.
        val content: @Composable () -> Unit = { VideoPlayerView(modifier, uri) }
        (content as (Composer, Int) -> Unit)(composer, 0)
    }

    @Composable
    private fun VideoPlayerView(modifier: Modifier, uri: Uri?) {
        val context = LocalContext.current
        // A new uri builds a new player. With a null uri no media item is set, so the player
        // prepares with nothing to play.
        val player = remember(uri) {
            ExoPlayer.Builder(context).build().apply {
                if (uri != null) setMediaItem(MediaItem.fromUri(uri))
                repeatMode = Player.REPEAT_MODE_ALL
                volume = 0f
                playWhenReady = true
                prepare()
            }
        }
        // Keyed on player, so a new player never gets the previous player's surface.
        val surfaceRef = remember(player) { Ref.ObjectRef<SurfaceTexture?>() }
        // Keyed on player, so the error listener and the release both follow the same instance
        // that remember built.
        DisposableEffect(player) {
            player.addListener(PlaybackErrorHandler(context, uri, player))
            // What ActionHandler kind 0 returns; that file does not build yet.
            PlayerDisposableResult(player, 1)
        }
        AndroidView(
            factory = { viewContext ->
                TextureView(viewContext).apply { surfaceTextureListener = SurfaceListener(surfaceRef, player) }
            },
            modifier = modifier,
            // Same as ClickHandler kind 13, which does not build yet.
            onRelease = { println("VideoPlayerView release") },
        )
    }
}
