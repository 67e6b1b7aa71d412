/*
 * Saves a user id and a profile string through the LocalStorage instance taken from the app's
 * component. It then builds a separate LocalStorage on the same context and reads both values back
 * as the first item of its flows. The test passes only if the values outlast the instance that
 * wrote them.
 */
package storage

import app.injection.AppComponent
import photography.event.photo.sharing.App
import androidx.test.core.app.ApplicationProvider
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class LocalStorageTest {
    private val context = ApplicationProvider.getApplicationContext<App>()

    @Test
    fun valuesAreKeptForANewInstance() = runBlocking {
        val storage = (context.generatedComponent() as AppComponent).localStorage.get()
        storage.saveUserId("user-7")
        storage.saveUserProfile("{\"name\":\"Ann\"}")
        val again = LocalStorage(context)
        assertEquals("user-7", again.getUserId().first())
        assertEquals("{\"name\":\"Ann\"}", again.getUserProfile().first())
    }
}
