/*
 * Acts as a zero-argument function whose kind picks one activity-bound result. Kinds 0 to 2 return
 * the activity's default view-model factory, its view-model store and its creation extras. Kind 3
 * builds a saved-state view-model factory from the application, the activity and the intent's
 * extras, which are null when there is no intent. Kind 4 reports the activity fully drawn and
 * returns Unit. Kind 5 wraps a new kind-4 instance in a fully-drawn reporter, so the reporter's
 * callback ends up calling reportFullyDrawn. Every other kind creates a back-invoke callback.
 */
package app.injection

import activity.BackInvokeCallback
import activity.ComponentActivity
import activity.FullyDrawnReporter
import activity.OnBackInvokedCallbackFactory
import android.os.Build
import android.os.Handler
import android.os.Looper
import androidx.lifecycle.SavedStateViewModelFactory
import kotlin.jvm.internal.Lambda
import tasks.ReportFullyDrawnTask

class ActivityLambda(val activity: ComponentActivity, val kind: Int) : Lambda<Any>(0),
        () -> Any {
    override fun invoke(): Any {
        when (kind) {
            0 -> {
                return activity.defaultViewModelProviderFactory
            }
            1 -> {
                return activity.viewModelStore
            }
            2 -> {
                return activity.defaultViewModelCreationExtras
            }
            3 -> {
                return SavedStateViewModelFactory(activity.application, activity, activity.intent?.extras)
            }
            4 -> {
                activity.reportFullyDrawn()

                return Unit
            }
            5 -> {
                return FullyDrawnReporter(
                        activity.reportFullyDrawnExecutor,
                        ActivityLambda(activity, 4)
                )
            }
            else -> {
                val callback = BackInvokeCallback(OnBackInvokedCallbackFactory(activity, 1))

                // Below API 33 the callback is returned without any registration. From 33 on, a
                // call from a thread other than main posts a task holding the callback to the main
                // looper instead of calling addObserverForBackInvoker directly.
                if (Build.VERSION.SDK_INT >= 33) {
                    if (Looper.myLooper() != Looper.getMainLooper()) {
                        android.os.Handler(
                                android.os.Looper.getMainLooper()
                        ).post(
                                ReportFullyDrawnTask(12, activity, callback)
                        )
                    } else {
                        activity.addObserverForBackInvoker(callback)
                    }
                }

                // The same callback instance is returned on every path, registered or not.
                return callback
            }
        }
    }
}
