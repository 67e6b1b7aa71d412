/*
 * Application that builds its dependency component lazily through a holder. On the first onCreate
 * it fetches that component and stores an AppComponentFactory, all before the platform onCreate
 * runs.
 */
package photography.event.photo.sharing

import android.app.Application
import common.ComponentSupplier
import dagger.hilt.internal.GeneratedComponentManagerHolder as ComponentOwner
import dagger.hilt.android.internal.managers.ApplicationComponentManager as LazyValue
import factories.AppComponentFactory
import injection.ApplicationComponent
import injection.ComponentBuilder
import dagger.hilt.internal.GeneratedComponentManager as ComponentProvider

class App : Application(), ComponentProvider<Any>, ComponentOwner {
    val componentHolder = LazyValue(ComponentSupplier(this, 26))
    var initialized = false
    override fun generatedComponent(): Any = componentHolder.generatedComponent()

    override fun componentManager() = componentHolder

    override fun onCreate() {
        // The flag keeps this setup to one run even if onCreate is entered again.
        if (!initialized) {
            initialized = true
            // Both casts throw ClassCastException unless the generated component implements
            // ApplicationComponent and ComponentBuilder.
            componentHolder.generatedComponent() as ApplicationComponent as ComponentBuilder
            appComponent = AppComponentFactory(AppComponentFactory())
        }
        super.onCreate()
    }

    lateinit var appComponent: AppComponentFactory
}
