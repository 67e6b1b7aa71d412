package events

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import app.injection.AppComponent
import app.injection.RetainedComponent
import app.injection.SwitchingProvider
import dagger.hilt.android.ViewModelLifecycle
import dagger.hilt.android.components.ViewModelComponent
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory
import dagger.hilt.internal.GeneratedComponent
import javax.inject.Provider

/**
 * Builds the view-model component and is that component: it maps each injected view model class
 * to the provider that builds it; kind only tells the merged builders apart.
 */
class EventModel(val kind: Int, val singleton: AppComponent, val retained: RetainedComponent) :
    ViewModelComponentBuilder, ViewModelComponent, GeneratedComponent,
    HiltViewModelFactory.ViewModelFactoriesEntryPoint {
    override fun savedStateHandle(handle: SavedStateHandle) = this

    override fun viewModelLifecycle(lifecycle: ViewModelLifecycle) = this

    override fun build() = this

    override fun getHiltViewModelMap(): Map<Class<*>, Provider<ViewModel>> =
        viewModelClasses.withIndex().associate { (id, cls) -> cls to SwitchingProvider<ViewModel>(singleton, id, 1) }

    override fun getHiltViewModelAssistedMap() = emptyMap<Class<*>, Any>()

    companion object {
        /** Indexed by the provider ids of SwitchingProvider. */
        val viewModelClasses: List<Class<out ViewModel>> = listOf()
    }
}
