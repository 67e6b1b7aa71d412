package app.subscription

import android.net.Uri
import android.os.Looper
import androidx.lifecycle.ViewModel
import testing.signedIn
import app.injection.AppComponent
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.navigation.NavController
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import kotlinx.coroutines.flow.first
import kotlinx.serialization.builtins.ByteArraySerializer
import kotlinx.serialization.json.Json
import org.robolectric.Shadows.shadowOf
import photography.event.photo.sharing.App
import photography.event.photo.sharing.MainActivity
import java.time.Duration

/**
 * Test driver for the paywalls: the app started signed in from the launcher (splash -> home), then
 * its NavController sent to a paywall route with the payload its callers encode, as home, the
 * camera and the settings do (their screens are built elsewhere).
 */
object Paywall {
    /** Run at each step of settle: a test with a compose rule advances its clock here. */
    var tick: () -> Unit = {}

    fun settle(what: String = "condition", until: () -> Boolean) {
        // Up to 300 rounds; each runs tick, advances the main looper by 100 ms and sleeps 50 ms,
        // about 15 s of real time in all.
        repeat(300) {
            if (until()) return
            tick()
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(50)
        }
        // The message names the last route start saw, to show where the app stopped.
        throw AssertionError("never settled: $what (at $last)")
    }

    /**
     * Set only by start, from the routes it sees while waiting for home.
     */
    private var last: String? = null

    fun start(): ActivityScenario<MainActivity> {
        val app = ApplicationProvider.getApplicationContext<App>()
        signedIn(app)
        val scenario = ActivityScenario.launch<MainActivity>(app.packageManager.getLaunchIntentForPackage(app.packageName)!!)
        // Each route read is kept in last, so a failure shows where startup stopped.
        settle("home") { navController(scenario)?.currentDestination?.route.also { last = it }?.startsWith("home_screen") == true }
        // The startup's product loading has ended (its last step publishes Initialized).
        val manager = (app.generatedComponent() as AppComponent).cynezaManager.get()
        settle("products") { manager.uiState.value is cyneza.Initialized }
        return scenario
    }

    /**
     * The NavHost's controller, reached from the back callback the NavHost registers on the
     * activity (its back handler holds the compose navigator, whose state belongs to the controller).
     */
    fun navController(scenario: ActivityScenario<MainActivity>): NavController? {
        var found: NavController? = null
        scenario.onActivity { activity ->
            val field = activity.onBackPressedDispatcher.javaClass.getDeclaredField("onBackPressedCallbacks").apply { isAccessible = true }
            // The search from each back callback is limited to 6 levels of fields.
            found = (field.get(activity.onBackPressedDispatcher) as Collection<*>).firstNotNullOfOrNull { search(it, 6) }
        }
        return found
    }

    private fun search(value: Any?, depth: Int): NavController? {
        if (value is NavController) return value
        // Fields of java.* classes are not entered, and depth 0 ends the walk, so it stays out of
        // the JDK's internals and cannot loop forever.
        if (value == null || depth == 0 || value.javaClass.name.startsWith("java.")) return null
        var type: Class<*>? = value.javaClass
        while (type != null && type != Any::class.java) {
            for (field in type.declaredFields) {
                // Static and primitive fields are skipped: the controller is searched only in
                // object fields of each instance.
                if (java.lang.reflect.Modifier.isStatic(field.modifiers) || field.type.isPrimitive) continue
                // A field that cannot be made accessible or read counts as null and is passed
                // over.
                val next = runCatching { field.isAccessible = true; field.get(value) }.getOrNull()
                // A compose State is searched through its current value.
                val inner = if (next is androidx.compose.runtime.State<*>) next.value else next
                search(inner, depth - 1)?.let { return it }
            }
            type = type.superclass
        }
        return null
    }

    /** Navigates to route with the payload (UTF-8 JSON bytes) and returns the view model its screen holds. */
    fun <T : ViewModel> open(scenario: ActivityScenario<MainActivity>, route: String, json: String, type: Class<T>): T {
        val controller = navController(scenario)!!
        scenario.onActivity {
            // The payload's UTF-8 bytes are encoded as a JSON array of numbers ("ab" gives
            // [97,98]) and then URL-encoded into parametersArg.
            controller.navigate(route + "?parametersArg=" + Uri.encode(Json.encodeToString(ByteArraySerializer(), json.toByteArray())))
        }
        return viewModel(scenario, route, type)
    }

    /** The view model of [type] that the screen of [route], once shown, holds. */
    fun <T : ViewModel> viewModel(scenario: ActivityScenario<MainActivity>, route: String, type: Class<T>): T {
        var viewModel: T? = null
        settle("$route view model") {
            // Only the current entry for this route is used; while navigation is in progress this
            // is null and settle keeps waiting.
            viewModel = navController(scenario)?.currentBackStackEntry?.takeIf { it.destination.route?.startsWith(route) == true }?.let { entry ->
                runCatching {
                    ViewModelProvider.create(entry.viewModelStore, object : ViewModelProvider.Factory {
                        // This factory throws, so only a view model the screen has already created
                        // is returned; until then runCatching yields null.
                        override fun <V : ViewModel> create(modelClass: Class<V>, extras: CreationExtras): V = error("not built by the screen")
                    })[type]
                }.getOrNull()
            }
            viewModel != null
        }
        return viewModel!!
    }
}
