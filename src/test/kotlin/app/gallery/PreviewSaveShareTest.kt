/*
 * The photo preview's Save and Share actions run against a real uploaded photo, then against a URL
 * that cannot be read. The readable photo has to land in the media store with the expected name
 * and folder. Its share chooser has to wrap a send intent whose stream returns the uploaded bytes.
 * The unreadable one must produce no toast. Both previews are pushed onto the same started
 * activity with `Paywall.open`.
 */
package app.gallery

import android.content.Intent
import android.net.Uri
import android.provider.MediaStore
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ApplicationProvider
import app.subscription.Paywall
import com.google.firebase.storage.FirebaseStorage
import json.JsonUtils
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.tasks.await
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import photography.event.photo.sharing.App
import photography.event.photo.sharing.data.ImageModel

/** The photo preview's Save and Share buttons, from a signed-in start, on a photo read from its download URL. */
@RunWith(RobolectricTestRunner::class)
class PreviewSaveShareTest {
    @get:Rule
    val rule = createEmptyComposeRule()

    private val app = ApplicationProvider.getApplicationContext<App>()

    /**
     * Each tick that `Paywall` performs advances the compose rule's main clock by 100 ms.
     */
    init { Paywall.tick = { rule.mainClock.advanceTimeBy(100) } }

    @Test
    fun savePutsThePhotoInDcimAndShareOffersItsBytes() {
        Paywall.start().use { scenario ->
            val bytes = byteArrayOf(1, 2, 3, 4)
            // The bytes are uploaded to storage and the preview receives only the download URL, so
            // Save and Share must fetch the photo themselves.
            val url = runBlocking { FirebaseStorage.getInstance().getReference("images/album/photo.jpg").putBytes(bytes).await().storage.downloadUrl.await().toString() }
            val image = ImageModel(albumId = "album", url = url)
            Paywall.open(scenario, "photo_screen", JsonUtils.json.encodeToString(ImageModel.serializer(), image), ImageShareViewModel::class.java)
            Paywall.settle("preview") { rule.onAllNodes(hasText("Save")).fetchSemanticsNodes().isNotEmpty() }

            rule.onNodeWithText("Save").performClick()
            Paywall.settle("saved") { ShadowToast.getTextOfLatestToast() == "Save Success" }
            // `single` also requires that exactly one image row was inserted by this one Save.
            val row = shadowOf(app.contentResolver).insertStatements.single { it.uri == MediaStore.Images.Media.EXTERNAL_CONTENT_URI }.contentValues
            // The saved file's display name is built from the image id, in the form IMG_<id>.jpg.
            assertEquals("IMG_${image.id}.jpg", row.getAsString(MediaStore.MediaColumns.DISPLAY_NAME))
            assertEquals("DCIM/CameraEvents", row.getAsString(MediaStore.MediaColumns.RELATIVE_PATH))

            rule.onNodeWithText("Share").performClick()
            var chooser: Intent? = null
            // Robolectric's `nextStartedActivity` removes the intent it returns. The elvis keeps
            // the first one found, so a later poll cannot overwrite it with null.
            Paywall.settle("chooser") { scenario.onActivity { chooser = chooser ?: shadowOf(it).nextStartedActivity }; chooser != null }
            assertEquals(Intent.ACTION_CHOOSER, chooser!!.action)
            // The chooser carries the real send intent as its EXTRA_INTENT.
            val send = chooser!!.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!
            val stream = send.getParcelableExtra(Intent.EXTRA_STREAM, Uri::class.java)!!
            // Reading the shared stream back through the content resolver must give exactly the
            // four uploaded bytes.
            assertArrayEquals(bytes, app.contentResolver.openInputStream(stream)!!.use { it.readBytes() })

            // A photo that can't be read isn't saved, and says no "Save Success".
            ShadowToast.reset()
            val missing = ImageModel(albumId = "album", url = "file:///missing/photo.jpg")
            Paywall.open(scenario, "photo_screen", JsonUtils.json.encodeToString(ImageModel.serializer(), missing), ImageShareViewModel::class.java)
            Paywall.settle("second preview") { rule.onAllNodes(hasText("Save")).fetchSemanticsNodes().isNotEmpty() }
            rule.onNodeWithText("Save").performClick()
            // No success state exists to wait for here, so the test lets the UI go idle and then
            // checks that no toast was shown.
            rule.waitForIdle()
            assertNull(ShadowToast.getTextOfLatestToast())
        }
    }
}
