/*
 * Checks that, for each index of `EventModel.viewModelClasses`, the component's
 * `SwitchingProvider` given that index as id builds an instance of exactly that class.
 */
package app.injection

import androidx.lifecycle.ViewModel
import androidx.test.core.app.ApplicationProvider
import events.EventModel
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import photography.event.photo.sharing.App

@RunWith(RobolectricTestRunner::class)
class AppComponentTest {
    @Test
    fun everyMappedViewModelIsBuiltByItsProvider() {
        val component = ApplicationProvider.getApplicationContext<App>().generatedComponent() as AppComponent
        EventModel.viewModelClasses.forEachIndexed { id, viewModelClass ->
            assertEquals(viewModelClass, SwitchingProvider<ViewModel>(component, id, 1).get().javaClass)
        }
    }
}
