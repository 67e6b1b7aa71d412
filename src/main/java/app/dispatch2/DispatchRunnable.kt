/*
 * Runs one small job chosen by an integer kind, casting the stored target and payload to whatever
 * types that job needs. Kinds 6, 7/8 and 10/11 form a chain: 6 processes an image request, 7 or 8
 * hands the result or error on from the background executor, and 10 or 11 resumes the waiting
 * completer on the callbacks' executor. Other kinds log analytics events behind crash guards,
 * track camera session states, set up renderer surfaces and textures, and react to a credential
 * change in a sync engine. No state is shared between runs beyond the objects passed in. Any kind
 * not matched, including negatives and values above 28, is treated as a loaded-font callback.
 */
package app.dispatch2

import B5.AnalyticsGuard
import B5.EventLogger
import B5.EventType
import D.Callback
import D.ConsentType
import D.ProcessedImage
import D.ProcessingException
import D.ReleaseCallback
import D.Request
import D.Result
import D.SurfaceRequest
import D8.SyncHolder
import E.CaptureCallbacks
import E.CaptureHolder
import E.EventTypeSerializer
import E.FilterPhotoSerializer
import E.ImageQueue
import E.ImageRequest
import E.StateUpdate
import E4.DispatchListener
import F.CameraHandle
import F.CameraSession
import F.PreviewStyleSerializer
import F.Processor
import F.SessionState
import F.StatusSerializer
import F4.ListenerHolder
import H4.ToResult
import I.Futures
import I.HandlerTask
import I.ListenableFuture
import I4.WorkerWrapper
import J4.Interrupted
import J4.ListenableWorkerFuture
import J8.TransportSender
import K5.CrashShieldUtils
import L4.Tags
import N.CleanupCallback
import N.Listener
import N.PendingTask
import N.RendererHost
import N.RendererImpl
import N.SurfaceEntry
import N5.PainterResources
import O0.SparseHelper
import O0.SparseSource
import O4.ViewHolderRef
import O5.LoginHeartbeat
import R.ChainedFuture
import R.ControllerStatus
import R.Presenter
import R.ScaledImageView
import T6.EventModel
import U8.ErrorCode
import U8.FirestoreException
import V2.IdSource
import V8.User
import V9.StringResources
import W8.SyncEngine
import X5.Priority
import Y1.FontCallback
import Y8.Task
import Z8.KeySetHolder
import a6.TransportFactory
import a6.TransportImpl
import androidx.lifecycle.G_2
import androidx.work.impl.workers.ConstraintTrackingWorker
import com.google.android.gms.tasks.TaskCompletionSource
import android.database.SQLException
import android.graphics.SurfaceTexture
import android.graphics.Typeface
import android.os.Bundle
import android.support.v4.media.session.b_2
import android.util.Log
import android.util.LongSparseArray
import android.view.Surface
import g2.CompleterRef
import i8.InnerFuture
import j3.IdConsumer
import java.util.ArrayList
import java.util.Arrays
import java.util.Objects
import java.util.concurrent.CountDownLatch
import java.util.concurrent.atomic.AtomicReference
import r5.AppEvent
import r5.UriUtils
import u5.ThreadPools
import x8.TokenSender
import y4.CancelledException
import y4.Preconditions
import z4.Token
import z4.UiEvent

/** Runs one of several small tasks, selected by [kind], on [target] and [payload]. */
class DispatchRunnable(val kind: Int, val target: Any?, val payload: Any?) : Runnable {
    /**
     * Each branch casts target and payload without checking, so a kind paired with objects of the
     * wrong types fails with a ClassCastException when the cast runs.
     */
    override fun run() {
        when (kind) {
            0 -> {
                val owner = target as TokenOwner
                val token = payload as Token
                (owner.sender as TokenSender).send(token, 3)
            }
            1 -> {
                val applicationId = target as String
                val event = payload as AppEvent
                // There are two crash guards. If AnalyticsGuard is marked as crashing, nothing is
                // logged. A failure while turning the event into a list is recorded against
                // AnalyticsGuard, and a failure inside logEvent is recorded against EventLogger.
                if (!CrashShieldUtils.isObjectCrashing(AnalyticsGuard::class.java)) {
                    try {
                        val events = UriUtils.toList(event)
                        if (!CrashShieldUtils.isObjectCrashing(EventLogger::class.java)) {
                            try {
                                EventLogger.logEvent(EventType.CUSTOM_APP_EVENTS,
                                    applicationId, events)
                            } catch (e: Throwable) {
                                CrashShieldUtils.handleCrash(EventLogger::class.java, e)
                            }
                        }
                    } catch (e: Throwable) {
                        CrashShieldUtils.handleCrash(AnalyticsGuard::class.java, e)
                    }
                }
            }
            2 -> {
                val request = target as Request
                (payload as Processor).process(request)
            }
            3 -> {
                (target as ConsentType).release()
                // The target is always released first. The payload may be null, in which case only
                // the target is released.
                val other = payload as ConsentType?
                other?.release()
            }
            4 -> {
                val result = target as Result
                (payload as Processor).process(result)
            }
            5 -> {
                (target as Callback).onCompleted(payload as SurfaceRequest)
            }
            6 -> {
                val pipeline = target as EventTypeSerializer
                val request = payload as ImageRequest
                val holder = request.holder
                try {
                    // Processing runs synchronously on the calling thread. Success is passed on as
                    // kind 7 and failure as kind 8, each posted to the background executor
                    // together with the request's holder.
                    val image = pipeline.process(request)
                    ThreadPools.getBackgroundExecutor()
                        .execute(DispatchRunnable(7, holder, image))
                } catch (e: ProcessingException) {
                    ThreadPools.getBackgroundExecutor()
                        .execute(DispatchRunnable(8, holder, e))
                } catch (e: OutOfMemoryError) {
                    // OutOfMemoryError is an Error rather than an Exception, so it is wrapped here
                    // so that kind 8 still receives a ProcessingException. Other Errors escape
                    // run.
                    val exception =
                        ProcessingException("Processing failed due to low memory.", e)
                    ThreadPools.getBackgroundExecutor()
                        .execute(DispatchRunnable(8, holder, exception))
                } catch (e: RuntimeException) {
                    // Any other RuntimeException is wrapped with a generic message. Throwables
                    // that are neither caught here nor above propagate out of run.
                    val exception = ProcessingException("Processing failed.", e)
                    ThreadPools.getBackgroundExecutor()
                        .execute(DispatchRunnable(8, holder, exception))
                }
            }
            7 -> {
                val capture = (target as CaptureHolder).capture
                PainterResources.checkMainThread()
                // Once the capture is closed, the result is dropped and no callback is invoked.
                if (!capture.closed) {
                    // The capture completer's future must already be done, meaning the
                    // captured-image step finished before this final result arrives. Otherwise the
                    // check fails before anything is released.
                    Preconditions.checkState("onImageCaptured() must be called before " +
                            "onFinalResult()", capture.captureCompleter.future.isDone)
                    capture.release()
                    val callbacks = capture.callbacks
                    val image = payload as ProcessedImage
                    // The result moves to the callbacks' own executor as kind 10, so the completer
                    // is resumed on that executor rather than on this thread.
                    val task = DispatchRunnable(10, callbacks, image)
                    callbacks.executor.execute(task)
                }
            }
            8 -> {
                val capture = (target as CaptureHolder).capture
                PainterResources.checkMainThread()
                if (!capture.closed) {
                    Preconditions.checkState("onImageCaptured() must be called before " +
                            "onFinalResult()", capture.captureCompleter.future.isDone)
                    capture.release()
                    PainterResources.checkMainThread()
                    val callbacks = capture.callbacks
                    val exception = payload as ProcessingException
                    // Same as kind 7 except the error travels on as kind 11.
                    val task = DispatchRunnable(11, callbacks, exception)
                    callbacks.executor.execute(task)
                }
            }
            9 -> {
                (target as ImageQueue).items.remove(payload as FilterPhotoSerializer)
            }
            10 -> {
                val completer = (target as CaptureCallbacks).completer
                // Objects.requireNonNull throws NullPointerException if the completer or the image
                // is missing.
                Objects.requireNonNull(completer)
                val image = payload as ProcessedImage
                Objects.requireNonNull(image)
                // Resumes the handle with a successful Kotlin Result that carries the image.
                completer.handle.resumeWith(kotlin.Result.success(image))
            }
            11 -> {
                val completer = (target as CaptureCallbacks).completer
                // A null completer raises IllegalStateException with this message.
                checkNotNull(completer) { "One and only one callback is allowed." }
                val exception = payload as ProcessingException
                val failure = kotlin.Result.failure<ProcessedImage>(exception)
                completer.handle.resumeWith(failure)
            }
            12 -> {
                val surface = target as StatusSerializer
                val stackTrace = payload as String
                try {
                    // Blocks until the termination future completes. The shared use counter is
                    // then decremented and reported together with the current surface count.
                    surface.terminationFuture.get()
                    surface.report(StatusSerializer.activeUseCount.decrementAndGet(),
                        StatusSerializer.activeSurfaceCount.get(), "Surface terminated")
                } catch (e: Exception) {
                    b_2.R("DeferrableSurface",
                        "Unexpected surface termination for $surface\nStack Trace:\n$stackTrace")
                    synchronized(surface.lock) {
                        // This runs when waiting on the future throws, for example on failure or
                        // interruption. The lock is held while closed and useCount are read into
                        // the message, and the payload's stack trace text is included in the log
                        // call above.
                        throw IllegalArgumentException(String.format(
                            "DeferrableSurface %s [closed: %b, use_count: %s] terminated " +
                                    "with unexpected exception.",
                            surface, surface.closed, surface.useCount), e)
                    }
                }
            }
            13 -> {
                ((target as EventModel).observable as G_2<Any?>)
                    .i(payload as CameraSession)
            }
            14 -> {
                val session = target as CameraSession
                // Updates are ignored while the session is not active.
                if (session.active.get()) {
                    val sessionState = payload as SessionState
                    val observer = session.stateObserver
                    val cameraState = sessionState.state as PreviewStyleSerializer
                    val closing = PreviewStyleSerializer.CLOSING
                    val idle = ControllerStatus.IDLE
                    if (cameraState == closing || cameraState == PreviewStyleSerializer.CLOSED
                        || cameraState == PreviewStyleSerializer.RELEASING
                        || cameraState == PreviewStyleSerializer.RELEASED) {
                        // Camera is going away: stop monitoring and drop the pending work.
                        observer.setStatus(idle)
                        // The monitoring flag makes sure cancellation and clearing happen only
                        // once, even if several closing states arrive in a row.
                        if (observer.monitoring) {
                            observer.monitoring = false
                            val pending = observer.pendingFuture as ListenableFuture?
                            if (pending != null) {
                                // cancel(false) does not interrupt work that is already running.
                                // The future is then cleared so a later open can start a new
                                // chain.
                                pending.cancel(false)
                                observer.pendingFuture = null
                            }
                        }
                    } else if ((cameraState == PreviewStyleSerializer.OPENING
                                || cameraState == PreviewStyleSerializer.OPEN
                                || cameraState == PreviewStyleSerializer.PENDING_OPEN)
                        && !observer.monitoring) {
                        // Monitoring starts only for opening or open states when no chain is
                        // already running. States that match neither branch change nothing.
                        observer.setStatus(idle)
                        val pendingList = ArrayList<Any>()
                        val camera = observer.camera as CameraHandle
                        // The chain is a PendingTask future, then two ChainedFuture transforms,
                        // each run on a scheduled executor, with the second wrapped by ToResult.
                        val chain = ListenableFuture.from(
                            StringResources.getFuture(PendingTask(observer, camera, pendingList, 1)
                            )
                        )
                        val firstStep = ChainedFuture(observer)
                        val firstExecutor = ThreadPools.getScheduledExecutor()
                        val transformed =
                            Futures.transform(chain, firstStep, firstExecutor)
                        val secondStep =
                            ChainedFuture(observer)
                        val secondExecutor = ThreadPools.getScheduledExecutor()
                        val resultFuture = Futures.transform(
                            transformed,
                            ToResult(secondStep, 16), secondExecutor)
                        // The final future is stored so the closing branch can cancel it later. It
                        // is stored before the listener is attached.
                        observer.pendingFuture = resultFuture
                        val listener = Multiplexer(
                            observer, pendingList, camera, 29, false
                        )
                        val listenerExecutor = ThreadPools.getScheduledExecutor()
                        // A Multiplexer over the observer, pending list and camera is attached
                        // through a HandlerTask, to run when the result future completes.
                        resultFuture.addListener(HandlerTask(0, resultFuture, listener), listenerExecutor)
                        // Set last so that repeated open updates do not start a second chain.
                        observer.monitoring = true
                    }
                }
            }
            15 -> {
                val listeners = target as List<DispatchListener>
                val holder = payload as ListenerHolder
                // Listeners are called in list order, and holder.value is read again for each one.
                for (listener in listeners) {
                    listener.onEvent(holder.value)
                }
            }
            16 -> {
                val wrapper = target as WorkerWrapper
                val settable = payload as ListenableWorkerFuture
                // If the wrapper's future already holds Interrupted, the settable is cancelled
                // with interruption. Otherwise it is set from the worker's foreground info future.
                if (wrapper.future.value !is Interrupted) {
                    settable.set(wrapper.worker.foregroundInfoAsync)
                } else {
                    settable.cancel(true)
                }
            }
            17 -> {
                val sender = target as TransportSender
                // The transport's context is raised to the highest priority and uploaded. A
                // SQLException is ignored so the latch is still counted down for any waiting
                // thread.
                try {
                    val transport = sender.transport
                    val priority = Priority.HIGHEST
                    if (transport is TransportImpl) {
                        val event = transport.transportContext.withPriority(priority)
                        TransportFactory.getInstance().uploader.upload(event, 1)
                    } else {
                        val tag = "TRuntime.".plus("ForcedSender")
                        // Level 5 is Log.WARN, so the warning is written only when that tag is
                        // loggable at warn.
                        if (Log.isLoggable(tag, 5)) {
                            Log.w(tag, "Expected instance of `TransportImpl`, got `$transport`.")
                        }
                    }
                } catch (e: SQLException) {
                }
                (payload as CountDownLatch).countDown()
            }
            18 -> {
                val worker = target as ConstraintTrackingWorker
                val innerFuture = payload as InnerFuture
                // Under the worker's lock, one flag chooses between failing the worker's result
                // future with a CancelledException and setting it to the inner future.
                synchronized(worker.f) {
                    if (worker.X) {
                        val future = worker.Y
                        val tag = Tags.TAG
                        future.fail(CancelledException())
                    } else {
                        worker.Y.set(innerFuture)
                    }
                }
            }
            // Appends the payload to the host's listeners.
            19 -> {
                (target as RendererHost).listeners.add(payload as Listener)
            }
            20 -> {
                val host = target as RendererHost
                val entry = payload as SurfaceEntry
                val executor = host.executor
                val update = StateUpdate(2, host, entry)
                val released: Boolean
                // The executor and the StateUpdate callback are installed, and the released flag
                // is read, together under the entry's lock. If the entry was already released,
                // release runs outside the lock.
                synchronized(entry.lock) {
                    entry.executor = executor
                    entry.callback = update
                    released = entry.released
                }
                if (released) {
                    entry.release()
                }
                val surface = entry.surface
                val renderer = host.renderer
                // The renderer must be initialized and current before its surface map is touched.
                renderer.checkInitialized(true)
                renderer.makeCurrent()
                val outputs = renderer.surfaceMap
                // A new surface gets the NO_OUTPUT placeholder. A surface already in the map keeps
                // its existing output.
                if (!outputs.containsKey(surface)) {
                    outputs[surface] = RendererImpl.NO_OUTPUT
                }
                // The host remembers which surface belongs to this entry.
                host.surfaces[entry] = surface
            }
            21 -> {
                val host = target as RendererHost
                // Counts each texture the host creates.
                host.textureCount++
                val renderer = host.renderer
                renderer.checkInitialized(true)
                renderer.makeCurrent()
                val textureId = renderer.textureId
                val texture = SurfaceTexture(textureId)
                val request = payload as SurfaceRequest
                // The buffer matches the requested resolution, for example 1920 by 1080 for a
                // request of that size.
                texture.setDefaultBufferSize(request.resolution.width, request.resolution.height)
                val surface = Surface(texture)
                val cleanup = CleanupCallback(host, texture, surface)
                // The surface is handed to the request along with the host's executor and a
                // cleanup that holds the host, texture and surface.
                request.provideSurface(surface, host.executor, cleanup)
                // New frames are reported to the host on the host's handler.
                texture.setOnFrameAvailableListener(host, host.handler)
            }
            22 -> {
                // The reference must already hold a CompleterRef, and a ReleaseCallback for this
                // entry is added to it.
                val entry = target as SurfaceEntry
                ((payload as AtomicReference<*>).get() as CompleterRef).add(ReleaseCallback(entry))
            }
            23 -> {
                SparseHelper.fill(target as SparseSource,
                    payload as LongSparseArray<*>)
            }
            24 -> {
                val heartbeat = target as LoginHeartbeat
                val bundle = payload as Bundle
                // Uses the same crash-guard pattern as kind 1. A failure is recorded against
                // LoginHeartbeat, and nothing more is logged while that class is marked as
                // crashing.
                if (!CrashShieldUtils.isObjectCrashing(LoginHeartbeat::class.java)) {
                    try {
                        heartbeat.logger.logEvent(bundle, "fb_mobile_login_heartbeat")
                    } catch (e: Throwable) {
                        CrashShieldUtils.handleCrash(LoginHeartbeat::class.java, e)
                    }
                }
            }
            // Forwards the request to the frame listener of the view held by the reference.
            25 -> {
                ((target as ViewHolderRef).view as ScaledImageView)
                    .frameListener.onFrame(payload as SurfaceRequest)
            }
            26 -> {
                val presenter = target as Presenter
                val request = presenter.activeRequest
                // The comparison is by identity, so the active request is cleared only when it is
                // this exact object. The cleanup task is released either way.
                if (request != null && request === payload as SurfaceRequest?) {
                    presenter.activeRequest = null
                    presenter.activeRequestInfo = null
                }
                val cleanupTask = presenter.cleanupTask
                if (cleanupTask != null) {
                    cleanupTask.release()
                    presenter.cleanupTask = null
                }
            }
            27 -> {
                // The id is read first and then passed to the consumer.
                val id = (target as IdSource).id
                (payload as IdConsumer).accept(id)
            }
            28 -> {
                val holder = target as SyncHolder
                // The holder's sync engine must already be set before a credential change can be
                // handled.
                Preconditions.checkArgument((holder.syncEngine as SyncEngine?) != null,
                    "SyncEngine not yet initialized")
                val user = payload as User
                UiEvent.log(1, "FirestoreClient",
                    "Credential changed. Current user: %s", user.uid)
                val engine = holder.syncEngine as SyncEngine
                // Users are compared with equals. For the same user, the local reset below is
                // skipped, but the remote restart check still runs.
                val userChanged = engine.currentUser != user
                engine.currentUser = user
                if (userChanged) {
                    run {
                        // Fail tasks waiting for pending writes, since the user has changed.
                        val pendingWrites = engine.pendingWrites
                        // Every task waiting for pending writes fails with a CANCELLED error, and
                        // then the map is cleared.
                        for (entry in pendingWrites.entries) {
                            for (source in entry.value as List<TaskCompletionSource<*>>) {
                                source.setException(
                                    FirestoreException(
                                        "'waitForPendingWrites' task is cancelled due to " +
                                                "User change.",
                                        ErrorCode.CANCELLED))
                            }
                        }
                        pendingWrites.clear() }
                    val localStore = engine.localStore
                    // Mutation batches are captured before and after the user switch. Keys from
                    // both snapshots are combined, so documents touched by either user's batches
                    // are looked up again.
                    val oldBatches = localStore.persistence.snapshot()
                    localStore.setUser(user)
                    val startIndexTask = Task(localStore, 0)
                    val scheduler = localStore.scheduler
                    // The index manager task is queued before the mutation queue task on the local
                    // store's scheduler.
                    scheduler.enqueue(startIndexTask, "Start IndexManager")
                    scheduler.enqueue(Task(localStore, 1),
                        "Start MutationQueue")
                    val newBatches = localStore.persistence.snapshot()
                    // insert returns the updated key set, so the result is assigned back each
                    // time. For example, old keys a and b plus new keys b and c give a, b and c,
                    // with the handling of duplicates left to insert.
                    var changedKeys = KeySetHolder.EMPTY
                    for (batches in Arrays.asList(oldBatches, newBatches)) {
                        for (batch in batches) {
                            for (mutation in batch.mutations) {
                                changedKeys = changedKeys.insert(mutation.key)
                            }
                        }
                    }
                    // The lookup results for all changed keys are emitted with a null second
                    // argument.
                    engine.emitRemote(localStore.queryEngine.lookup(changedKeys), null)
                }
                val remoteStore = engine.remoteStore
                // Streams are restarted only if the remote store has started, and this happens
                // whether or not the user changed.
                if (remoteStore.started) {
                    UiEvent.log(1, "RemoteStore",
                        "Restarting streams for new credential.")
                    remoteStore.restart()
                }
            }
            else -> {
                (target as FontCallback).onFontLoaded(payload as Typeface)
            }
        }
    }
}
