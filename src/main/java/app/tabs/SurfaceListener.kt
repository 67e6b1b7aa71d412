/*
 * Connects a TextureView to an ExoPlayer: the first available texture is stored in the shared
 * reference and wrapped in a Surface for the player. Later callbacks leave that texture as it is.
 */
package app.tabs

import android.graphics.SurfaceTexture
import android.view.Surface
import android.view.TextureView
import androidx.media3.exoplayer.ExoPlayer
import kotlin.jvm.internal.Ref

class SurfaceListener(
    private val surfaceRef: Ref.ObjectRef<SurfaceTexture?>,
    private val player: ExoPlayer
) :
    TextureView.SurfaceTextureListener {
    override fun onSurfaceTextureAvailable(surface: SurfaceTexture, width: Int, height: Int) {
        println("VideoPlayerView onSurfaceTextureAvailable")
        if (surfaceRef.element == null) {
            surfaceRef.element = surface
            player.setVideoSurface(Surface(surfaceRef.element))
        }
    }

    override fun onSurfaceTextureSizeChanged(surface: SurfaceTexture, width: Int, height: Int) {
    }

    override fun onSurfaceTextureDestroyed(surface: SurfaceTexture): Boolean {
        // Returning false tells TextureView not to release the texture itself, which leaves it to
        // whoever holds the reference.
        return false
    }

    override fun onSurfaceTextureUpdated(surface: SurfaceTexture) {
    }
}
