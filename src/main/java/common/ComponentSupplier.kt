package common

import app.injection.AppComponent
import app.injection.ContextModule
import photography.event.photo.sharing.App

/**
 * Builds the application's singleton component; kind only tells the merged suppliers apart.
 */
class ComponentSupplier(val app: App, val kind: Int) : dagger.hilt.android.internal.managers.ComponentSupplier {
    /**
     * Every call builds a new component around the app's context module.
     */
    override fun get(): Any = AppComponent(ContextModule(app))
}
