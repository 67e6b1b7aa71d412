package photography.event.photo.sharing

import android.app.Application
import common.ComponentSupplier
import componentholder.ComponentOwner
import componentmanager.LazyValue
import factories.AppComponentFactory
import injection.ApplicationComponent
import injection.ComponentBuilder
import providers.ComponentProvider

class App : Application(), ComponentProvider, ComponentOwner {
    /**
     * The component is built lazily on first get(), so getComponent() before onCreate still works.
     */
    val componentHolder = LazyValue(ComponentSupplier(this, 26))
    var initialized = false
    override fun getComponent(): Any = componentHolder.get()

    override fun onCreate() {
        // The guard keeps a second onCreate call from rebuilding appComponent.
        if (!initialized) {
            initialized = true
            // Forces component creation now, before super.onCreate, so startup failures surface
            // here.
            componentHolder.get() as ApplicationComponent as ComponentBuilder
            appComponent = AppComponentFactory(AppComponentFactory())
        }
        super.onCreate()
    }

    lateinit var appComponent: AppComponentFactory
}
