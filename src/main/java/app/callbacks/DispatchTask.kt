/*
 * Defers one callback invocation as a Runnable. The kind fixed at construction picks the branch in
 * run(), and that branch decides how target and payload are cast and what arg stands for: a
 * cancellation value, a key lookup index, a sequence id or an error code. Kinds 0 to 4 each have
 * their own branch and every other value takes the camera-device error branch, so a mismatched
 * kind or object only shows up when run() casts.
 */
package app.callbacks

import android.content.Intent
import android.content.IntentSender
import android.hardware.camera2.CameraCaptureSession
import android.hardware.camera2.CameraDevice
import java.io.Serializable
import java.util.concurrent.CopyOnWriteArraySet

class DispatchTask : Runnable {
    /**
     * Selects the branch in run(); it must agree with the runtime types given for target and
     * payload.
     */
    val kind: Int
    val target: Any?
    val payload: Any?
    val arg: Int

    constructor(target: Any?, arg: Int, payload: Any?, kind: Int) {
        this.kind = kind
        this.target = target
        this.arg = arg
        this.payload = payload
    }

    /**
     * Stores the same four fields as the first constructor; the AutoCloseable parameter type and
     * the different argument order let callers with a closeable payload pick this overload.
     */
    constructor(target: Any?, payload: AutoCloseable?, arg: Int, kind: Int) {
        this.kind = kind
        this.target = target
        this.payload = payload
        this.arg = arg
    }

    @Suppress("UNCHECKED_CAST")
    override fun run() {
        when (kind) {
            0 -> {
                // Iterating a CopyOnWriteArraySet walks a snapshot, so listeners added or removed
                // while this loop runs don't change this pass.
                for (entry in (target as CopyOnWriteArraySet<ListenerEntry>)) {
                    if (entry.isDisposed) {
                        continue
                    }
                    // -1 means skip cancellation; any other arg requires every entry that is not
                    // disposed to have a non-null cancellation.
                    if (arg != -1) {
                        entry.cancellation!!.cancel(arg)
                    }
                    entry.notified = true
                    (payload as EventModel).invoke(entry.value)
                }
            }

            1 -> {
                val registry = target as ResultRegistryImpl
                val data = payload as ResultData
                // arg selects the key in requestKeys; when no key is mapped, the result is dropped
                // without any callback.
                val key = registry.requestKeys[arg]
                if (key == null) {
                    return
                }
                val keyInfo = registry.keyInfos[key]
                val model = keyInfo?.callback
                // With no callback registered for the key, the result is moved into storedResults
                // instead of being delivered.
                if (model == null) {
                    registry.pendingResults.remove(key)
                    registry.storedResults[key] = data.result
                    return
                }
                // remove returns true only once per key, so dispatching the same key twice
                // delivers the result at most once.
                if (registry.launched.remove(key)) {
                    model.onResult(data.result)
                }
            }

            2 -> {
                val registry2 = target as ResultRegistryImpl
                val exception = payload as IntentSender.SendIntentException
                // The failure is routed as an ordinary result with result code 0 (Android's
                // RESULT_CANCELED), with the exception attached as an extra on the Intent.
                registry2.dispatchResult(
                    arg,
                    0,
                    Intent().setAction("androidx.activity.result.contract.action.INTENT_SENDER_REQUEST")
                        .putExtra("androidx.activity.result.contract.extra.SEND_INTENT_EXCEPTION", exception)
                )
            }

            3 -> {
                val holder = target as ChannelHolder
                holder.channel.send(arg, payload as Serializable)
            }

            4 -> {
                ((target as CallbackHolder).callback as CameraCaptureSession.CaptureCallback)
                    .onCaptureSequenceAborted(payload as CameraCaptureSession, arg)
            }

            else -> {
                // Reached for every kind other than 0 to 4; arg is handed to onError as the error
                // code.
                val holder2 = target as DeviceHolder
                holder2.stateCallback.onError(payload as CameraDevice, arg)
            }
        }
    }
}
