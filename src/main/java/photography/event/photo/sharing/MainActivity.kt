/*
 * Single activity that hosts the Compose UI, sets up Hilt injection and forwards incoming view
 * links to a lifecycle view model. Construction registers a context listener and a lazy view
 * model. onCreate first runs the platform onCreate through setupViewModel, then styles the window,
 * locks portrait orientation and installs or reuses a ComposeView. One component manager is
 * created under a lock and backs injection, the view model factory and the saved-state holder.
 * Links reach handleIntentData from both onNewIntent and onResume.
 */
package photography.event.photo.sharing

import app.ads2.AdLifecycleObserver
import analytics.FacebookEventsLogger
import colors.ColorConstants
import common.UriHolder
import androidx.appcompat.app.AppCompatActivity
import dagger.hilt.internal.GeneratedComponentManagerHolder as ComponentOwner
import dagger.hilt.android.internal.managers.ActivityComponentManager as ComponentManager
import androidx.compose.ui.platform.ComposeView
import dagger.hilt.android.internal.lifecycle.HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint as ComponentEntryPoint
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory as ViewModelFactory
import events.EventModel
import dagger.hilt.android.internal.managers.SavedStateHandleHolder as ViewModelHolder
import injection.ContextListener
import injection.InjectionHolder
import androidx.lifecycle.ViewModelLazy
import app.tabs.ScreenComposer
import session.LifecycleEvent
import session.LifecycleSource
import app.auth.signin.LoggerHolder
import dagger.hilt.EntryPoints

import android.content.Intent
import android.content.pm.ActivityInfo
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.ViewGroup
import android.view.WindowManager

import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.graphics.toArgb
import androidx.core.view.WindowCompat
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.findViewTreeLifecycleOwner
import androidx.lifecycle.findViewTreeViewModelStoreOwner
import androidx.lifecycle.setViewTreeLifecycleOwner
import androidx.lifecycle.setViewTreeViewModelStoreOwner
import androidx.savedstate.findViewTreeSavedStateRegistryOwner
import androidx.savedstate.setViewTreeSavedStateRegistryOwner

import java.lang.ref.WeakReference
import java.util.Objects

class MainActivity : AppCompatActivity(), ComponentOwner {
    /**
     * Guards the one-time creation of componentManager.
     */
    val lock = Any()
    /**
     * Volatile lets the unlocked null check in getComponentManager see a manager written by
     * another thread.
     */
    @JvmField
    @Volatile
    var componentManager: ComponentManager? = null
    /**
     * The view model is built on the first read of value, from the producers set in init. Its
     * factory is the overridden defaultViewModelProviderFactory.
     */
    val viewModelLazy: ViewModelLazy<LifecycleSource>
    val viewModel get() = viewModelLazy.value
    var viewModelHolder: ViewModelHolder? = null
    var injected = false
    override fun generatedComponent(): Any {
        return getComponentManager().generatedComponent()
    }

    override fun componentManager() = getComponentManager()

    init {
        // AppCompatActivity's own listener is added in its constructor, so it runs before this one
        // when the context becomes available.
        addOnContextAvailableListener(ContextListener(this, 0))
        // The producers are lambdas, so the store, factory and extras are read only when value is
        // first read, once the activity is attached. Reading viewModelStore before then throws.
        val factoryProducer = { defaultViewModelProviderFactory }
        val storeProducer = { viewModelStore }
        val extrasProducer = { defaultViewModelCreationExtras }
        viewModelLazy = ViewModelLazy(LifecycleSource::class, storeProducer, factoryProducer, extrasProducer)
    }

    /**
     * Wraps the default factory in a Hilt factory. View models whose keys appear in the entry
     * point's map are built from the component, and all others fall back to the default factory.
     */
    override val defaultViewModelProviderFactory: ViewModelProvider.Factory get() {
        val factory = super.defaultViewModelProviderFactory
        // The entry point is cast to InjectionHolder, so a component without that interface throws
        // here.
        val entryPoint = EntryPoints.get(this, ComponentEntryPoint::class.java) as InjectionHolder
        val map = entryPoint.viewModelKeys()
        val eventModel = EventModel(13, entryPoint.scope, entryPoint.module)
        return ViewModelFactory(map, Objects.requireNonNull(factory), eventModel)
    }

    /**
     * Double-checked locking. The first check skips the lock once the manager exists, and the
     * second stops two threads that both saw null from creating two managers.
     */
    fun getComponentManager(): ComponentManager {
        if (componentManager == null) {
            synchronized(lock) {
                if (componentManager == null) {
                    componentManager = ComponentManager(this)
                }
            }
        }
        return componentManager!!
    }

    companion object {
        const val DEFAULT_CODE = 0
    }

    fun handleIntentData(intent: Intent) {
        val action = intent.action
        val data = intent.data

        // Only ACTION_VIEW intents with a non-empty data URI reach the view model. Every other
        // intent is ignored.
        if (Intent.ACTION_VIEW == action && data != null) {
            val dataString = data.toString()
            if (dataString.isNotEmpty()) {
                val uriHolder = UriHolder(dataString, 5)
                viewModelLazy.value.onEvent(LifecycleEvent(uriHolder.uri))
            }
        }
    }

    /**
     * Called from onCreate. The superclass onCreate dispatches the context-available listeners,
     * including the one added in init, and only after that is the saved-state holder fetched.
     */
    fun setupViewModel(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Without a component-owning application, viewModelHolder stays null, and onDestroy then
        // skips clear.
        if (application !is ComponentOwner) return

        // The holder lives in the activity-retained component's view model, so it outlasts a
        // recreated activity.
        viewModelHolder = getComponentManager().savedStateHandleHolder

        // An invalid holder gets this activity's creation extras before any view model needs a
        // saved-state handle.
        if (viewModelHolder!!.isInvalid) {
            viewModelHolder!!.setExtras(this.defaultViewModelCreationExtras)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // The shared LoggerHolder instance receives each result before the superclass handles it.
        LoggerHolder.sharedInstance.onActivityResult(requestCode, resultCode, data)
        super.onActivityResult(requestCode, resultCode, data)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        setupViewModel(savedInstanceState)
        // A weak reference lets the ad observer reach this activity without keeping it alive after
        // it is destroyed.
        AdLifecycleObserver.activityRef = WeakReference(this)

        for (observer in AdLifecycleObserver.observers) {
            // No observer type is ever created, so any registered entry fails this cast.
            observer as Nothing
        }
        // config window
        with(window) {
            // Without this flag, the status and navigation bar colors set next are not drawn.
            addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
            val barColor = ColorConstants.systemBarColor
            statusBarColor = barColor.toArgb()
            navigationBarColor = barColor.toArgb()
            setBackgroundDrawable(ColorDrawable(Color.parseColor("#000000")))
            // Content is laid out behind the system bars, so the Compose UI has to apply insets
            // itself.
            WindowCompat.setDecorFitsSystemWindows(this, false)
        }
        supportActionBar?.hide()
        requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        // Created once per process, so later activity instances reuse the same logger.
        if (FacebookEventsLogger.instance == null) {
            FacebookEventsLogger.instance = FacebookEventsLogger(application, 11)
        }
        // One root composable is built per onCreate and used whether the ComposeView is reused or
        // new.
        val content = composableLambdaInstance(-232993987, true, ScreenComposer(this, 2)) as @Composable () -> Unit
        // If the content frame's first child is already a ComposeView, only its content is
        // replaced.
        val existingView = window.decorView.findViewById<ViewGroup>(android.R.id.content)?.getChildAt(0) as? ComposeView
        if (existingView != null) {
            existingView.setParentCompositionContext(null)
            existingView.setContent(content)
        } else {
            val composeHost = ComposeView(this)
            composeHost.setParentCompositionContext(null)
            composeHost.setContent(content)
            // ComposeView needs lifecycle, view model store and saved-state owners on its view
            // tree before it composes. Owners already present are kept.
            val decorView = window.decorView
            if (decorView.findViewTreeLifecycleOwner() == null) {
                decorView.setViewTreeLifecycleOwner(this)
            }
            if (decorView.findViewTreeViewModelStoreOwner() == null) {
                decorView.setViewTreeViewModelStoreOwner(this)
            }
            if (decorView.findViewTreeSavedStateRegistryOwner() == null) {
                decorView.setViewTreeSavedStateRegistryOwner(this)
            }
            setContentView(composeHost, ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT))
        }
    }
    override fun onDestroy() {
        super.onDestroy()
        // Skipped when setupViewModel returned before setting the holder.
        if (viewModelHolder != null) viewModelHolder!!.clear()
    }
    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // The new intent replaces the launch one, so onResume sends its link again, not the old one.
        setIntent(intent)
        // onResume follows and reads this same intent, so the link passes through handleIntentData
        // a second time.
        handleIntentData(intent)
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so the current intent's link is sent again each time the activity
        // returns to the foreground.
        handleIntentData(intent)
    }
}
