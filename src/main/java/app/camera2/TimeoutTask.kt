/*
 * Runs one of three timed jobs picked by mode. Mode 0 fails and cancels a future that has not
 * completed in time, and mode 1 pushes an update into app state. Mode 2, set by the secondary
 * constructor, compares the given timestamp with the last recorded one to decide whether to start,
 * restart or extend an activity session.
 */
package app.camera2

import android.content.Context
import java.util.concurrent.TimeoutException

class TimeoutTask(
    val target: Any?,
    val context: Any?,
    val timestamp: Long,
    val mode: Int,
) : Runnable {

    /**
     * Fixes mode 2 and swaps the argument order, so the activity name becomes target and the
     * Context becomes context.
     */
    constructor(
        target: String?,
        timestamp: Long,
        context: Context?
    ) : this(target, context, timestamp, 2)

    override fun run() {
        when (mode) {
            0 -> {
                val future = target as i8.b_2
                // A future that has already finished is left alone; otherwise the timeout error is
                // passed on before the future is cancelled.
                if (!future.isDone) {
                    (context as L1.h_2).b(
                        TimeoutException(
                            "Cannot complete surfaceList within $timestamp"
                        )
                    )
                    future.cancel(true)
                }
            }
            1 -> {
                val cameraSession = target as H4.r_2
                val streamState = V2.v_2.a

                val concreteCameraSession = cameraSession.b as Z2.z_2

                val appState = concreteCameraSession.a

                val s = appState.y0.F()

                appState.y0.G(s, 26, a3.e_2(s, context, timestamp))

                // Listeners are notified only while the same output is still attached
                if (appState.T0 === context) {
                    appState.t0.e(
                        26,
                        U7.x_2(8)
                    )
                }
            }
            else -> {
                val activityName = target as String
                val appContext = context as Context
                val lastEventTime = z5.d_2.f?.d as Long?

                if (z5.d_2.f == null) {
                    z5.d_2.f = Y8.w_2(timestamp, null)
                    z5.m_2.b(appContext, activityName, z5.d_2.h)
                } else if (lastEventTime != null) {
                    val waitTime = timestamp - lastEventTime
                    val tag = z5.d_2.a
                    val settingsManager = F5.A_2.a
                    // Session timeout in seconds, 60 when no settings are available
                    val sessionTimeout = F5.A_2.b(q5.s_2.b())?.b ?: 60
                    // With the default of 60 the limit is 60000 ms: a gap of 75000 ends the old
                    // session and opens a new one, a gap of 5000 only increments c, and a gap of
                    // 800 changes neither.
                    if (waitTime > sessionTimeout * 1000) {
                        z5.m_2.d(activityName, z5.d_2.f, z5.d_2.h)
                        z5.m_2.b(appContext, activityName, z5.d_2.h)
                        z5.d_2.f = Y8.w_2(timestamp, null)
                    } else if (waitTime > 1000L) {
                        z5.d_2.f?.also {
                            it.c = it.c + 1
                        }
                    }
                }

                // Whichever branch ran, d is set to this timestamp, so the next run measures its
                // gap from here.
                z5.d_2.f?.also {
                    it.d = timestamp
                }
                z5.d_2.f?.x()
            }
        }
    }
}
