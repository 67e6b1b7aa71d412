/*
 * Launches the main activity and waits until a TextureView is in its window. It then reads the
 * ExoPlayer out of that view's SurfaceListener through the private field "player". A listener
 * added on the activity's thread records each error code and marks when buffering starts again
 * after an error. The test waits for at least two errors and that renewed buffering, so a failed
 * retry is seen too. It then checks that the first error is file-not-found and that the current
 * media item still points at the intro_1 asset.
 */
package player

import android.view.TextureView
import android.view.View
import android.view.ViewGroup
import androidx.media3.common.PlaybackException
import androidx.media3.common.Player
import androidx.media3.exoplayer.ExoPlayer
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import app.subscription.Paywall
import app.tabs.SurfaceListener
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import photography.event.photo.sharing.App
import photography.event.photo.sharing.MainActivity

/** The intro's video player on a first open: its video isn't in the tree, so playback fails and is retried. */
@RunWith(RobolectricTestRunner::class)
class VideoPlayerTest {
    @get:Rule
    val rule = createEmptyComposeRule()

    private fun textureView(view: View): TextureView? =
        view as? TextureView ?: (view as? ViewGroup)?.let { group -> (0 until group.childCount).firstNotNullOfOrNull { textureView(group.getChildAt(it)) } }

    @Test
    fun aPlaybackErrorPreparesTheSameVideoAgain() {
        val app = ApplicationProvider.getApplicationContext<App>()
        ActivityScenario.launch<MainActivity>(app.packageManager.getLaunchIntentForPackage(app.packageName)!!).use { scenario ->
            var view: TextureView? = null
            // Each try looks the view up on the activity's thread and moves the compose clock 100
            // ms; the predicate holds once a TextureView is found.
            Paywall.settle("intro video") { scenario.onActivity { view = textureView(it.window.decorView) }; rule.mainClock.advanceTimeBy(100); view != null }
            val listener = view!!.surfaceTextureListener as SurfaceListener
            // The field is private, so it must be made accessible before get; the cast to
            // ExoPlayer fails if it holds another type.
            val player = SurfaceListener::class.java.getDeclaredField("player").apply { isAccessible = true }.get(listener) as ExoPlayer
            val errors = mutableListOf<Int>()
            var preparedAgain = false
            scenario.onActivity {
                player.addListener(object : Player.Listener {
                    override fun onPlayerError(error: PlaybackException) { errors += error.errorCode }
                    // Buffering counts as a new prepare only after an error, so the first
                    // buffering before any failure is ignored.
                    override fun onPlaybackStateChanged(state: Int) { if (errors.isNotEmpty() && state == Player.STATE_BUFFERING) preparedAgain = true }
                })
            }
            // Two errors are needed so that the retried prepare is seen failing as well, not just
            // the first attempt.
            Paywall.settle("retry") { preparedAgain && errors.size >= 2 }
            assertEquals(PlaybackException.ERROR_CODE_IO_FILE_NOT_FOUND, errors.first())
            scenario.onActivity { assertEquals("file:///android_asset/videos/intro_1.mp4", player.currentMediaItem!!.localConfiguration!!.uri.toString()) }
        }
    }
}
