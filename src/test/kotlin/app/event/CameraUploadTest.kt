/*
 * Joins an event by scanning its QR, then tests the camera overlay's upload picker against a
 * quota. scanAndOpenCamera signs in, installs TestMediaStore as the MediaStore provider and
 * inserts three small coloured PNGs. It seeds event E-roll, allowing two photos a person, together
 * with its album. It then shows the scanner the event's QR and waits for the camera titled with
 * the event. The test taps three pictures, expects only two to be picked and uploads them. It then
 * checks the image documents and the album's list, and finally that a second opening of the picker
 * picks nothing.
 */
package app.event

import android.Manifest
import android.content.ContentValues
import android.graphics.Bitmap
import android.graphics.Color
import android.provider.MediaStore
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.hasAnyAncestor
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasScrollToIndexAction
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import app.event.model.EventModel
import app.injection.AppComponent
import com.google.firebase.firestore.FirebaseFirestore
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.tasks.await
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import photography.event.photo.sharing.App
import photography.event.photo.sharing.MainActivity
import testing.TestMediaStore
import testing.qrPicture
import testing.signedIn
import testing.step
import testing.stepUntil
import java.io.File
import java.util.UUID

/** The event camera's upload button, from a scanned event with a quota of two pictures a person, on a device holding three. */
@RunWith(RobolectricTestRunner::class)
class CameraUploadTest {
    @get:Rule
    val rule = createEmptyComposeRule()

    private val app = ApplicationProvider.getApplicationContext<App>()
    private val db get() = FirebaseFirestore.getInstance()

    /**
     * Writes a solid 40×30 PNG of the given colour into the file and returns the file.
     */
    private fun picture(file: File, color: Int) = file.apply {
        outputStream().use { Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).apply { eraseColor(color) }.compress(Bitmap.CompressFormat.PNG, 100, it) }
    }

    private fun scanAndOpenCamera(test: (String) -> Unit) {
        val uid = signedIn(app).uid
        // Registers the test provider under the MediaStore authority, so the picker's queries
        // reach it.
        Robolectric.setupContentProvider(TestMediaStore::class.java, MediaStore.AUTHORITY)
        for ((i, color) in listOf(Color.RED, Color.GREEN, Color.BLUE).withIndex()) {
            // Each row has a path, the DCIM folder, a name, one shared bucket, modified times one
            // apart in order, and the PNG type.
            app.contentResolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, ContentValues().apply {
                put("_data", picture(File(app.cacheDir, "IMG_$i.png"), color).path); put("relative_path", "DCIM/"); put("_display_name", "IMG_$i.png")
                put("bucket_id", 1); put("date_modified", 1721116000L + i); put("mime_type", "image/png")
            })
        }
        val now = System.currentTimeMillis() / 1000
        // Two photos a person; expires an hour from now.
        val event = EventModel(id = "E-roll", albumId = "A-roll", photoPerPerson = 2, title = "Garden party", createdTimeInterval = now, expiredTimeInterval = now + 3600)
        runBlocking {
            (app.generatedComponent() as AppComponent).firestoreUseCase.get().saveEvent(event, {}, {})
            db.collection("albums").document("A-roll").set(mapOf("id" to "A-roll")).await()
        }
        System.setProperty("camera.image", qrPicture("https://photoshare.example/qr/E-roll/").path)
        // The media permission lets the picker read the inserted pictures.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.READ_MEDIA_IMAGES)
        ActivityScenario.launch<MainActivity>(app.packageManager.getLaunchIntentForPackage(app.packageName)!!).use {
            rule.stepUntil("home") { rule.onAllNodesWithText("Scan QR").fetchSemanticsNodes().firstOrNull() }
            rule.onNodeWithText("Scan QR").performClick()
            rule.stepUntil("the event's camera") { rule.onAllNodesWithText("Garden party").fetchSemanticsNodes().firstOrNull() }
            // Cleared once the camera is reached, so no later frame decodes the QR again.
            System.clearProperty("camera.image")
            test(uid)
        }
    }

    /** The overlay's upload button: the round button left of the shutter (the largest round one) in its row. */
    private fun openPicker() {
        // Among the clickable nodes, the round ones are those with equal width and height.
        val nodes = rule.onAllNodes(hasClickAction())
        val round = nodes.fetchSemanticsNodes().withIndex().filter { it.value.size.width == it.value.size.height }
        // The shutter is the widest round node.
        val shutter = round.maxBy { it.value.size.width }.value.boundsInRoot
        // single fails unless exactly one round node shares the shutter's vertical centre and ends
        // left of it.
        nodes[round.single { it.value.boundsInRoot.center.y == shutter.center.y && it.value.boundsInRoot.right < shutter.left }.index].performClick()
        // Waits until the grid shows exactly three cells.
        rule.stepUntil("the picker's three pictures") { cells().fetchSemanticsNodes().takeIf { it.size == 3 } }
    }

    /** The picker's cells: its grid's textless tap targets (a picked one shows its place in a child). */
    private fun cells() = rule.onAllNodes(hasClickAction() and hasAnyAncestor(hasScrollToIndexAction()) and SemanticsMatcher("no text") { SemanticsProperties.Text !in it.config }, useUnmergedTree = true)

    /**
     * This album's camera-roll image documents, filtered on both fields.
     */
    private fun cameraRollImages() = runBlocking { db.collection("images").whereEqualTo("albumId", "A-roll").whereEqualTo("sourceType", "cameraRoll").get().await() }.documents

    @Test
    fun theUploadButtonListsTheDevicesPicturesAndPickedOnesLandInTheAlbumUnderNewNamesAgainstTheQuota() = scanAndOpenCamera { uid ->
        openPicker()
        // Taps cells 0, 1 and 2, with a step after each tap.
        repeat(3) { cells()[it].performClick(); rule.step() }
        // The quota leaves two: the third tap picks nothing.
        assertTrue(rule.onAllNodesWithText("1").fetchSemanticsNodes().isNotEmpty())
        // No "3" anywhere, so the third tap added nothing.
        assertTrue(rule.onAllNodesWithText("3").fetchSemanticsNodes().isEmpty())
        rule.onNodeWithText("Upload photos").performClick()
        // Exactly two camera-roll documents are in the album.
        rule.stepUntil("two pictures in the album") { cameraRollImages().takeIf { it.size == 2 } }
        rule.stepUntil("the picker closed") { true.takeIf { rule.onAllNodesWithText("Upload photos").fetchSemanticsNodes().isEmpty() } }
        val album = runBlocking { db.collection("albums").document("A-roll").get().await() }.get("images") as List<*>
        assertEquals(2, album.size)
        // UUID.fromString accepts either case and toString writes lower case, so equality after
        // uppercase() means each stored id is a UUID written in upper case.
        assertTrue(album.all { UUID.fromString(it as String).toString().uppercase() == it })
        // Both uploads are owned by the user who scanned.
        assertEquals(listOf(uid, uid), cameraRollImages().map { it.get("ownerId") })
        // Used up: the picker opens again and picks nothing.
        openPicker()
        // Taps the first cell again; with no "1" after five steps, nothing was picked.
        cells()[0].performClick()
        repeat(5) { rule.step() }
        assertTrue(rule.onAllNodesWithText("1").fetchSemanticsNodes().isEmpty())
    }
}
