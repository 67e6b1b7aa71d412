/*
 * Serves as the activity's Hilt component: it reports every class in EventModel.viewModelClasses
 * as injected and builds the view-model component from the two components it holds.
 */
package injection

import app.injection.AppComponent
import app.injection.RetainedComponent
import dagger.hilt.android.components.ActivityComponent
import dagger.hilt.android.internal.lifecycle.HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint
import dagger.hilt.internal.GeneratedComponent
import events.EventModel

/**
 * The activity's component: tells which view models are injected and builds their component.
 */
class InjectionHolder(val scope: AppComponent, val module: RetainedComponent) :
    ActivityComponent, GeneratedComponent, HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint {
    /**
     * A fresh map on each call, with the same classes as the builder's provider map.
     */
    fun viewModelKeys(): Map<Class<*>, Boolean> = EventModel.viewModelClasses.associateWith { true }

    override fun getViewModelKeys() = viewModelKeys()

    /**
     * Each call builds a new component with kind 13 over the same singleton and retained
     * components.
     */
    override fun getViewModelComponentBuilder() = EventModel(13, scope, module)
}
