package storage

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class LocalStorageTest {
    private val context = ApplicationProvider.getApplicationContext<Context>()

    @Test
    fun valuesAreKeptForANewInstance() = runBlocking {
        LocalStorage(context).saveUserId("user-7")
        LocalStorage(context).saveUserProfile("{\"name\":\"Ann\"}")
        val again = LocalStorage(context)
        assertEquals("user-7", again.getUserId().first())
        assertEquals("{\"name\":\"Ann\"}", again.getUserProfile().first())
    }
}
