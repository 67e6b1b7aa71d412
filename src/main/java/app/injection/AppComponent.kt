/*
 * Wires the app's dependency graph for Hilt. AppComponent holds one provider per app-wide object,
 * each built on first use and then cached, and hands out a builder for the retained component.
 * That component in turn hands out a builder for activity components. The chain runs AppComponent,
 * then RetainedComponent, then InjectionHolder, and each keeps a reference to the one above it so
 * activity-level objects can reach the singletons. Both builders return themselves from their
 * setters, so calls can be chained before build.
 */
package app.injection

import appinit.Analytics
import android.app.Activity
import android.content.Context
import app.billing.BillingRepository
import app.cloud.CloudRepository
import config.FirebaseConfig
import cyneza.CynezaManager
import dagger.hilt.android.components.ActivityComponent
import dagger.hilt.android.components.ActivityRetainedComponent
import dagger.hilt.android.internal.builders.ActivityComponentBuilder
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder
import dagger.hilt.android.internal.managers.ActivityComponentManager
import dagger.hilt.android.internal.lifecycle.RetainedLifecycleImpl
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint
import dagger.hilt.android.internal.managers.SavedStateHandleHolder
import dagger.hilt.internal.GeneratedComponent
import dagger.internal.DoubleCheck
import app.usecase.FirestoreUseCase
import injection.ApplicationComponent
import injection.ComponentBuilder
import injection.InjectionHolder
import javax.inject.Provider
import storage.LocalStorage

/**
 * The application's context, as the singleton component hands it to the objects it builds.
 */
class ContextModule(val context: Context)

/**
 * The singleton component: each app-wide object is built on first use and then kept.
 */
class AppComponent(val contextModule: ContextModule) :
    ApplicationComponent, ComponentBuilder, GeneratedComponent,
    HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint {
    /**
     * DoubleCheck.provider wraps each SwitchingProvider so its object is made on the first get and
     * the same instance is returned afterwards, with locking across threads. The second argument
     * differs per field (0 to 6) and is the only thing that tells these providers apart.
     */
    val cynezaManager: Provider<CynezaManager> = DoubleCheck.provider(SwitchingProvider(this, 0, 0))
    val localStorage: Provider<LocalStorage> = DoubleCheck.provider(SwitchingProvider(this, 1, 0))
    val mlCyneZa: Provider<BillingRepository> = DoubleCheck.provider(SwitchingProvider(this, 2, 0))
    val firestoreUseCase: Provider<FirestoreUseCase> = DoubleCheck.provider(SwitchingProvider(this, 3, 0))
    val cloudRepository: Provider<CloudRepository> = DoubleCheck.provider(SwitchingProvider(this, 4, 0))
    val firebaseConfigHandler: Provider<FirebaseConfig> = DoubleCheck.provider(SwitchingProvider(this, 5, 0))
    val analytics: Provider<Analytics> = DoubleCheck.provider(SwitchingProvider(this, 6, 0))

    override fun retainedComponentBuilder() = object : ActivityRetainedComponentBuilder {
        override fun savedStateHandleHolder(holder: SavedStateHandleHolder) = this

        // Each build makes a new RetainedComponent that shares this singleton component.
        override fun build(): ActivityRetainedComponent = RetainedComponent(this@AppComponent)
    }
}

/**
 * The component kept across an activity's recreation; it builds the activity components.
 */
class RetainedComponent(val singleton: AppComponent) :
    ActivityRetainedComponent, GeneratedComponent, ActivityComponentManager.ActivityComponentBuilderEntryPoint,
    HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint {
    /**
     * One lifecycle per retained component, returned by every getActivityRetainedLifecycle call.
     */
    private val lifecycle = RetainedLifecycleImpl()

    override fun getActivityRetainedLifecycle() = lifecycle

    override fun activityComponentBuilder() = object : ActivityComponentBuilder {
        override fun activity(activity: Activity) = this

        // Each build makes a new InjectionHolder tied to both this retained component and the
        // singleton.
        override fun build(): ActivityComponent = InjectionHolder(singleton, this@RetainedComponent)
    }
}
