/*
 * Creates each injected object from the AppComponent using two integers: kind chooses the group
 * and providerId chooses the type within it. Each constructor's dependencies come from the
 * component's own providers, such as localStorage, firestoreUseCase, cynezaManager and
 * firebaseConfigHandler, so one get() can call back into the component for other objects. Anything
 * needing an Android context reads it from contextModule and null-checks it first. An id outside a
 * group's range throws AssertionError carrying that id.
 */
package app.injection

import album.AlbumLoadJob
import app.album.AlbumViewModel
import app.album.CameraViewModel
import appinit.Analytics
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.billing.BillingRepository
import app.cloud.CloudRepository
import app.ui.home.IntroViewModel
import app.auth.ui.CaptureViewModel
import dagger.internal.Preconditions
import session.LifecycleSource
import config.FirebaseConfig
import app.event.EventViewModel
import app.instant.InstantEventViewModel
import app.usecase.FirestoreUseCase
import app.imagepicker.PhotoViewModel
import app.gallery.GalleryViewModel
import app.imagepicker.CreateScheduleViewModel
import app.home.HomeViewModel
import javax.inject.Provider
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.splash.SplashViewModel
import androidx.credentials.CredentialManager
import app.premium.FilterViewModel
import app.subscription.Navigator
import app.gallery.ImageShareViewModel
import app.auth.signin.SignInViewModel
import storage.LocalStorage
import app.event.sync.StoreViewModel
import cyneza.CynezaManager
import cyneza.CynezaViewModel
import app.subscription.SubscriptionViewModel

// kind 0 builds the singletons, any other kind builds the view models.
class SwitchingProvider<T>(
val factoryComponent: AppComponent,
val providerId: Int,
val kind: Int,
) : Provider<T> {

/**
 * The result is cast to T without a runtime check, so a wrong id-to-type pairing surfaces as a
 * ClassCastException where the caller uses the value, not here.
 */
@Suppress("UNCHECKED_CAST")
override fun get(): T = when (kind) {
0 -> when (providerId) {
0 -> {
val context = factoryComponent.contextModule.context
// Dagger's checkNotNullFromProvides throws a NullPointerException if the module's context is null,
// so the constructor below never receives null.
Preconditions.checkNotNullFromProvides(context)
val localStorage = factoryComponent.localStorage.get()
// The manager needs the component's local storage and mlCyneZa objects to be resolvable before it
// is built.
val mlCyneZa = factoryComponent.mlCyneZa.get()
CynezaManager(context, localStorage, mlCyneZa) as T
}
1 -> {
val context = factoryComponent.contextModule.context
Preconditions.checkNotNullFromProvides(context)
LocalStorage(context) as T
}
2 -> {
val context = factoryComponent.contextModule.context
Preconditions.checkNotNullFromProvides(context)
BillingRepository(context) as T
}
3 -> {
// The use case needs the cloud repository, and the repository built by id 4 needs the config
// handler, so resolving this id can pull in that whole chain.
val cloudRepository = factoryComponent.cloudRepository.get()
FirestoreUseCase(cloudRepository) as T
}
4 -> {
val firebaseConfigHandler = factoryComponent.firebaseConfigHandler.get()
CloudRepository(firebaseConfigHandler) as T
}
5 -> {
val context = factoryComponent.contextModule.context
Preconditions.checkNotNullFromProvides(context)
FirebaseConfig(context) as T
}
6 -> {
val context = factoryComponent.contextModule.context
Preconditions.checkNotNullFromProvides(context)
Analytics(context) as T
}
else -> throw AssertionError(providerId)
}
else -> {
// View-model ids run from 0 to 19; each branch yields a ViewModel, and that value is cast to T at
// the end.
val viewModel: ViewModel = when (providerId) {
0 -> {
val cynezaManager = factoryComponent.cynezaManager.get()
CynezaViewModel(cynezaManager)
}
1 -> LifecycleSource()
2 -> {
val firestoreUseCase = factoryComponent.firestoreUseCase.get()
ImageShareViewModel(firestoreUseCase)
}
3 -> {
// The config handler is fetched, but its result is discarded. Keep the call if fetching it is
// needed to initialise it before the view model starts.
factoryComponent.firebaseConfigHandler.get()
val albumViewModel = CreateScheduleViewModel()
// Loading starts on Dispatchers.IO as soon as the view model is created, before any caller
// receives it. Because it runs in viewModelScope, the job is cancelled when the view model is
// cleared.
albumViewModel.viewModelScope.launch(Dispatchers.IO, block = AlbumLoadJob(null, albumViewModel))
albumViewModel
}
4 -> {
val firestoreUseCase = factoryComponent.firestoreUseCase.get()
GalleryViewModel(firestoreUseCase)
}
5 -> {
val cynezaManager = factoryComponent.cynezaManager.get()
val localStorage = factoryComponent.localStorage.get()
StoreViewModel(cynezaManager, localStorage)
}
6 -> {
val localStorage = factoryComponent.localStorage.get()
val firestoreUseCase = factoryComponent.firestoreUseCase.get()
CaptureViewModel(localStorage, firestoreUseCase)
}
7 -> {
val firestoreUseCase = factoryComponent.firestoreUseCase.get()
CameraViewModel(firestoreUseCase)
}
8 -> {
val firestoreUseCase = factoryComponent.firestoreUseCase.get()
PhotoViewModel(firestoreUseCase)
}
9 -> {
val firestoreUseCase = factoryComponent.firestoreUseCase.get()
// This is the CameraViewModel from the event package. The full name keeps it apart from the album
// CameraViewModel built by id 7.
app.event.CameraViewModel(firestoreUseCase, factoryComponent.localStorage.get())
}
10 -> {
val firebaseConfigHandler = factoryComponent.firebaseConfigHandler.get()
val firestoreUseCase = factoryComponent.firestoreUseCase.get()
InstantEventViewModel(firebaseConfigHandler, firestoreUseCase)
}
11 -> {
val localStorage = factoryComponent.localStorage.get()
val firebaseConfigHandler = factoryComponent.firebaseConfigHandler.get()
IntroViewModel(localStorage, firebaseConfigHandler)
}
12 -> {
val cynezaManager = factoryComponent.cynezaManager.get()
val localStorage = factoryComponent.localStorage.get()
FilterViewModel(cynezaManager, localStorage)
}
13 -> {
val firestoreUseCase = factoryComponent.firestoreUseCase.get()
val localStorage = factoryComponent.localStorage.get()
AlbumViewModel(localStorage, firestoreUseCase)
}
14 -> {
val firestoreUseCase = factoryComponent.firestoreUseCase.get()
val localStorage = factoryComponent.localStorage.get()
HomeViewModel(localStorage, firestoreUseCase)
}
15 -> {
val cynezaManager = factoryComponent.cynezaManager.get()
Navigator(cynezaManager)
}
16 -> {
SignInViewModel.Companion
val firebaseConfigHandler = factoryComponent.firebaseConfigHandler.get()
// The context is checked before CredentialManager.create, so a null context fails with the Dagger
// message rather than inside the credentials library.
Preconditions.checkNotNullFromProvides(factoryComponent.contextModule.context)
// A new credential manager is created for each view model rather than taken from the component.
val toolbox = CredentialManager.create(factoryComponent.contextModule.context)
val localStorage = factoryComponent.localStorage.get()
val firestoreUseCase = factoryComponent.firestoreUseCase.get()
SignInViewModel(firebaseConfigHandler, toolbox, localStorage, firestoreUseCase)
}
17 -> {
// The splash view model is the only one here that takes the analytics singleton built by id 6.
val analytics = factoryComponent.analytics.get()
val localStorage = factoryComponent.localStorage.get()
val firebaseConfigHandler = factoryComponent.firebaseConfigHandler.get()
val cynezaManager = factoryComponent.cynezaManager.get()
SplashViewModel(analytics, localStorage, firebaseConfigHandler, cynezaManager)
}
18 -> {
val cynezaManager = factoryComponent.cynezaManager.get()
val firestoreUseCase = factoryComponent.firestoreUseCase.get()
val localStorage = factoryComponent.localStorage.get()
SubscriptionViewModel(cynezaManager, firestoreUseCase, localStorage)
}
19 -> {
val firestoreUseCase = factoryComponent.firestoreUseCase.get()
val localStorage = factoryComponent.localStorage.get()
EventViewModel(localStorage, firestoreUseCase)
}
else -> throw AssertionError(providerId)
}
// The unchecked cast from ViewModel to T is the same as the one on the singleton path.
viewModel as T
}
}
}
