/*
 * Serves as Hilt's view-model component and its builder in one object: every builder step returns
 * the same instance, so savedStateHandle, viewModelLifecycle and build can run in any order, and
 * the handle and lifecycle are not kept. HiltViewModelFactory reads getHiltViewModelMap, which
 * pairs each class in viewModelClasses with a SwitchingProvider keyed by that class's position, so
 * the list order and the provider ids must stay in step.
 */
package events

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import app.album.AlbumViewModel
import app.auth.signin.SignInViewModel
import app.auth.ui.CaptureViewModel
import app.event.EventViewModel
import app.event.sync.StoreViewModel
import app.gallery.GalleryViewModel
import app.gallery.ImageShareViewModel
import app.home.HomeViewModel
import app.imagepicker.CreateScheduleViewModel
import app.imagepicker.PhotoViewModel
import app.instant.InstantEventViewModel
import app.premium.FilterViewModel
import app.splash.SplashViewModel
import app.subscription.Navigator
import app.subscription.SubscriptionViewModel
import app.ui.home.IntroViewModel
import cyneza.CynezaViewModel
import session.LifecycleSource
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
    /**
     * The handle is ignored; returning this keeps the builder chain on the same object.
     */
    override fun savedStateHandle(handle: SavedStateHandle) = this

    override fun viewModelLifecycle(lifecycle: ViewModelLifecycle) = this

    /**
     * The built component is the builder itself.
     */
    override fun build() = this

    /**
     * A new map and new providers are made on each call; for example CynezaViewModel, at index 0,
     * gets provider id 0, and EventViewModel, the twentieth entry, gets id 19.
     */
    override fun getHiltViewModelMap(): Map<Class<*>, Provider<ViewModel>> =
        viewModelClasses.withIndex().associate { (id, cls) -> cls to SwitchingProvider<ViewModel>(singleton, id, 1) }

    /**
     * Always empty, so every class is served only through the plain map above.
     */
    override fun getHiltViewModelAssistedMap() = emptyMap<Class<*>, Any>()

    /**
     * Shared with InjectionHolder, which reports each of these classes as an injected view-model
     * key.
     */
    companion object {
        /** Indexed by the provider ids of SwitchingProvider. */
        val viewModelClasses: List<Class<out ViewModel>> = listOf(
            CynezaViewModel::class.java, LifecycleSource::class.java, ImageShareViewModel::class.java,
            CreateScheduleViewModel::class.java, GalleryViewModel::class.java, StoreViewModel::class.java,
            CaptureViewModel::class.java, app.album.CameraViewModel::class.java, PhotoViewModel::class.java,
            app.event.CameraViewModel::class.java, InstantEventViewModel::class.java, IntroViewModel::class.java,
            FilterViewModel::class.java, AlbumViewModel::class.java, HomeViewModel::class.java,
            Navigator::class.java, SignInViewModel::class.java, SplashViewModel::class.java,
            SubscriptionViewModel::class.java, EventViewModel::class.java,
        )
    }
}
