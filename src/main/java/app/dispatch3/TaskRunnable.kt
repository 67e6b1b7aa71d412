/*
 * Defers a set of unrelated callbacks behind one Runnable, so a caller can post work to an
 * executor or handler without defining a class for each case. Each instance holds three untyped
 * arguments and an integer selector. run() casts the arguments to the types that branch expects,
 * then forwards them to camera, player, local-store, analytics, login, messaging or
 * work-scheduling objects. The selector and the argument order must match what the branch casts
 * to, or run() throws a ClassCastException. Any selector without its own branch falls through to
 * the work-processor completion handling.
 */
package app.dispatch3

import app.cameracore.OperationCanceledException
import app.cameracore.ShutterState
import app.cameracore.StateMutator
import app.cameracore.SurfaceRequest

import app.camera2.CameraObserver
import app.camera2.CaptureCallback

import app.mediacommon.MediaFormat
import app.mediacommon.ProviderConfig
import app.mediacommon.ProviderSpec

import app.localstore.ListenTarget
import app.localstore.LocalStore
import app.localstore.LocalWriteResult
import app.localstore.QueryPurpose
import app.localstore.TargetAllocation

import app.player.ComponentListener
import app.player.ControllerHelper
import app.player.DecoderEvaluation
import app.player.PlayerImpl

import app.analytics.AnalyticsCollector
import app.analytics.EventDispatch
import app.analyticsconnector.AnalyticsConnector
import app.analyticsconnector.AnalyticsConnectorImpl
import app.collect.ListUtils
import app.collect.ResultList
import app.collect.ResultProvider
import app.completer.FutureCompleter
import app.concurrent.Completer
import app.concurrent.ConditionalState
import app.concurrent.Consumer
import app.config.ExecutorConfig
import app.configstore.ConfigContainer
import app.errors.FirestoreError
import app.eventdispatch.EventKey
import app.events.ListenerEntry
import app.firestore.ClientCore
import app.firestore.ContinueListener
import app.future.ResultFuture
import app.holders.PairHolder
import app.holders.ValueHolder
import app.inject.ComponentProvider
import app.livedata.LiveDataHolder
import app.loader.ComposeBase
import app.login.ExtrasHandler
import app.login.RequestData
import app.login.RequestHandler
import app.messaging.IntentHandlerService
import app.model.Mutation
import app.multiplex.Multiplexer
import app.ops.WriteMutationsTask
import app.platform.Platform
import app.preview.SurfaceViewHolder
import app.relay.EventRelay
import app.remoteconfig.PersonalizationLogger
import app.sdkerror.ApiError
import app.sdkerror.ServiceException
import app.session.SessionCallbackWrapper
import app.session.SessionHelper
import app.source.LoadData
import app.source.MediaSourceListener
import app.source.PeriodId
import app.sync.AsyncEventListener
import app.sync.QueryTarget
import app.sync.SyncEngine
import app.time.Timestamp
import app.tracking.ComponentContainer
import app.work.DefaultConfigFactory
import app.work.ExecutionListener
import app.work.WorkProcessor
import app.work.WorkRunner
import app.workcore.Logger
import app.workcore.WorkIds
import app.zoom.ZoomController
import app.zoomstate.ImmutableZoom

import android.content.ContentResolver
import android.content.Context
import android.content.Intent
import android.hardware.camera2.CameraCaptureSession
import android.os.Bundle
import android.support.v4.media.session.b_2
import android.util.ArrayMap
import android.util.Pair
import android.view.Surface

import androidx.lifecycle.E_2
import androidx.lifecycle.G_2

import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.TaskCompletionSource
import com.qonversion.android.sdk.internal.FacebookAttribution

import java.io.File
import java.io.FileOutputStream
import java.lang.ref.WeakReference
import java.net.HttpURLConnection
import java.net.URL
import java.util.ArrayList
import java.util.Date
import java.util.HashMap
import java.util.HashSet
import java.util.concurrent.Callable
import java.util.concurrent.ExecutionException
import java.util.concurrent.Executor
import java.util.concurrent.ExecutorService
import java.util.concurrent.Future
import java.util.concurrent.ThreadPoolExecutor

import app.cameraimpl.CameraController
import app.cameraimpl.ZoomImpl
import app.cameraimpl.ZoomStateImpl

import app.gallery.GalleryViewModel
import app.gallery.ImageShareViewModel

// Runs one of several deferred tasks, picked by taskType, on the three given arguments.
class TaskRunnable(
    @JvmField val firstArg: Any?,
    @JvmField val secondArg: Any?,
    @JvmField val thirdArg: Any?,
    @JvmField val taskType: Int
) : Runnable {

    /**
     * Each branch reads firstArg, secondArg and thirdArg in its own order, so the meaning of each
     * slot depends on taskType. Apart from the caught cases below, exceptions from the delegated
     * calls propagate out of run() to whatever thread executes it.
     */
    override fun run() {
        when (taskType) {

            // Hands the executor service and the executor config to the mutator's dispatch, in
            // that argument order.
            1 -> {
                val safeLockMonitor = firstArg as StateMutator
                val callable = thirdArg as ExecutorConfig
                val execService = secondArg as ExecutorService
                safeLockMonitor.dispatch(execService, callable)
            }
            // Loads the font-based emoji metadata on the given thread pool and reports the outcome
            // to the compose callback.
            0 -> {
                val emojiInitRequest = firstArg as EmojiInitRequest
                val compose = secondArg as ComposeBase
                val threadPoolExecutor = thirdArg as ThreadPoolExecutor
                try {
                    // A missing font config becomes a thrown RuntimeException, so it takes the
                    // same catch path as a load failure.
                    val emojiCompat =
                        DefaultConfigFactory.createFontConfig(emojiInitRequest.context) ?: throw RuntimeException(
                            "EmojiCompat font provider not available on this " +
                                    "device."
                        )
                    // The executor is stored under the loader's own lock before load() is called,
                    // so the load sees the pool it should run on.
                    synchronized(
                        (emojiCompat.metadataLoader as EmojiCompatImpl).lock
                    ) {
                        (emojiCompat.metadataLoader as EmojiCompatImpl).executor =
                            threadPoolExecutor
                    }
                    (emojiCompat.metadataLoader as ResultHolder).load(
                        FontReadyCallback(
                            compose,
                            threadPoolExecutor
                        )
                    )
                } catch (throwable: Throwable) {
                    // On any failure the callback hears about it and the pool is shut down, so no
                    // idle threads are left behind after a failed load.
                    compose.onLoadFailed(throwable)
                    threadPoolExecutor.shutdown()
                }
            }
            // Runs the callable to get a Task, then chains a ContinueListener on the given
            // executor to pass the outcome into the completion source.
            2 -> {
                val myyeah = firstArg as Callable<*>
                val updateCallable = secondArg as Executor
                val safeNewTaskSet = thirdArg as TaskCompletionSource<Any?>
                // The call and the cast both sit inside the try, so a throwing callable or a
                // non-Task result fails the completion source rather than escaping run().
                try {
                    (myyeah.call() as Task<Any?>).continueWith(
                        updateCallable,
                        ContinueListener(
                            safeNewTaskSet,
                            2
                        )
                    )
                } catch (e: Exception) {
                    safeNewTaskSet.setException(e)
                }
            }
            // Runs exactly one of the two runnables, secondArg when the state is enabled and
            // thirdArg otherwise.
            4 -> {
                if ((firstArg as ConditionalState).enabled) {
                    (secondArg as Runnable).run()
                } else {
                    (thirdArg as Runnable).run()
                }
            }
            // Forwards a value and an error to the listener unless it has been muted. The error
            // may be null.
            9 -> {
                val eventListener = firstArg as AsyncEventListener
                val d = secondArg
                val ngSequence = thirdArg as FirestoreError?
                if (!eventListener.muted) {
                    eventListener.listener.onEvent(d, ngSequence)
                }
            }
            // Writes a batch of mutations locally, registers the caller's completion source under
            // the resulting batch id, then emits local changes and flushes to the remote store.
            10 -> {
                val yh = firstArg as ClientCore
                val syncEngine = (yh.syncEngine as SyncEngine)
                // Confirms the sync engine is ready for a write before anything touches the local
                // store.
                syncEngine.assertCallback("writeMutations")
                val localStore = syncEngine.localStore
                val date = Date()
                val timestamp = Timestamp(date)
                // A set gathers the mutated keys, so several mutations on one key count that key
                // once.
                val keys = HashSet<Any?>()
                val mutations = secondArg as List<Mutation>
                for (mutation in mutations) {
                    keys.add(mutation.key)
                }
                val writeTask = WriteMutationsTask(localStore, keys, mutations, timestamp)
                // The local write runs as one persistence transaction, and its result supplies
                // both the batch id and the changed documents.
                val writeResult =
                    localStore.persistence.runTransaction("Locally write mutations", writeTask) as LocalWriteResult
                val batchId = writeResult.batchId
                val callbacks = syncEngine.mutationCallbacks
                // Callbacks are grouped per current user. A user's map is created the first time
                // that user writes.
                var userCallbacks = callbacks.get(syncEngine.currentUser) as MutableMap<Any?, Any?>?
                if (userCallbacks == null) {
                    userCallbacks = HashMap()
                    callbacks.put(syncEngine.currentUser, userCallbacks)
                }
                // The completion source is stored before the changes are emitted and flushed, so
                // it is in place before the remote write for this batch can finish.
                userCallbacks.put(batchId, thirdArg as TaskCompletionSource<*>)
                syncEngine.emitChanges(writeResult.changes, null)
                syncEngine.remoteStore.flush()
            }
            // Allocates a fresh target id for a listen query, records the target data on the
            // allocation and adds it to the target cache.
            11 -> {
                val yeah = firstArg as LocalStore
                val nT = yeah.targetIdGenerator
                val targetId = nT.nextId
                // Ids advance by two. With nextId at 4, this target gets 4 and the next allocation
                // gets 6.
                nT.nextId += 2

                val oamon = secondArg as TargetAllocation
                oamon.targetId = targetId

                // The target is stamped with the persistence layer's current sequence number and
                // tagged for the LISTEN purpose.
                val u = yeah.persistence.sequenceSource().currentSequenceNumber()
                val sequenceNumberGenerator = QueryPurpose.LISTEN
                val queryTarget = thirdArg as QueryTarget

                val listenTarget = ListenTarget(queryTarget, targetId, u, sequenceNumberGenerator)
                oamon.targetData = listenTarget

                yeah.targetCache.addTarget(listenTarget)
            }
            // Logs a personalization assignment for one config key (secondArg), but only once per
            // distinct choice for that key.
            19 -> {
                val typaArg = firstArg as PersonalizationLogger
                val typbArg = secondArg as String
                val typcArg = thirdArg as ConfigContainer

                val holder = typaArg.holder
                // Without an analytics connector nothing is logged.
                val connector = (holder.second as ComponentProvider).get() as AnalyticsConnector?
                if (connector != null) {
                    val metadata = typcArg.personalizationMetadata
                    // Empty metadata, empty configs, no metadata entry for the key, or an empty
                    // choiceId each end the branch silently.
                    if (metadata.length() >= 1) {
                        val configs = typcArg.configs
                        if (configs.length() >= 1) {
                            val armMetadata = metadata.optJSONObject(typbArg)
                            if (armMetadata != null) {
                                val choiceId = armMetadata.optString("choiceId")
                                if (!choiceId.isEmpty()) {
                                    val assignments = holder.third as MutableMap<String, String>
                                    // The check and the update happen under the map's lock, so
                                    // concurrent runs for the same key and choice log at most
                                    // once.
                                    synchronized(assignments) {
                                        // Skip arms whose choice was already logged
                                        if (choiceId == assignments.get(typbArg)) {
                                            // This return leaves run() itself. For key "x", a
                                            // stored "c1" followed by a new "c1" logs nothing,
                                            // while "c2" replaces it and logs.
                                            return
                                        }
                                        assignments.put(typbArg, choiceId)
                                    }
                                    val bundle = Bundle()
                                    bundle.putString("arm_key", typbArg)
                                    bundle.putString("arm_value", configs.optString(typbArg))
                                    bundle.putString("personalization_id", armMetadata.optString("personalizationId"))
                                    // A missing armIndex is logged as -1.
                                    bundle.putInt("arm_index", armMetadata.optInt("armIndex", -1))
                                    bundle.putString("group", armMetadata.optString("group"))
                                    val connectorImpl = connector as AnalyticsConnectorImpl
                                    // Two events go out under origin "fp": the full assignment,
                                    // then a second event that carries only the choice id.
                                    connectorImpl.logEvent("fp", "personalization_assignment", bundle)
                                    val choiceBundle = Bundle()
                                    choiceBundle.putString("_fpid", choiceId)
                                    connectorImpl.logEvent("fp", "_fpc", choiceBundle)
                                }
                            }
                        }
                    }
                }
            }
            // Validates a login response bundle, then reports success or the failure details to
            // the handler.
            7 -> {
                val extrasHandler = firstArg as ExtrasHandler
                val requestData = secondArg as RequestData
                val bundle = thirdArg as Bundle
                try {
                    extrasHandler.validate(requestData, bundle)
                    extrasHandler.onSuccess(requestData, bundle)
                } catch (err: ApiError) {
                    // An ApiError reports its error type, message and numeric code, with the code
                    // turned into a string.
                    val requestError = err.requestError
                    extrasHandler.onError(
                        requestData,
                        requestError.errorType,
                        requestError.errorMessage(),
                        requestError.errorCode.toString()
                    )

                } catch (ex: ServiceException) {
                    // A ServiceException reports only its message, with the type and code left
                    // null.
                    extrasHandler.onError(requestData, null, ex.message, null)
                }
            }
            // Forwards a media event to the relay's listener. The pair carries the window index
            // and period id, and thirdArg carries the load data.
            13 -> {

                val relay = firstArg as EventRelay
                val int_ = secondArg as Pair<*, *>
                val analytics = (relay.target as ListenerEntry).listener as AnalyticsCollector

                analytics.onMediaEvent(
                    int_.first as Int?,
                    int_.second as PeriodId?,
                    thirdArg as LoadData?
                )

            }
            // Handles the intent, then always completes the task with a null result.
            18 -> {
                val zing = firstArg as IntentHandlerService
                val zip = secondArg as Intent
                val boo = thirdArg as TaskCompletionSource<Void>
                try {
                    zing.handleIntent(zip)
                } finally {
                    // Sitting in finally means waiters are released even when handleIntent throws.
                    // That exception still propagates out of run().
                    boo.setResult(null)
                }
            }
            // Applies a zoom value from the shutter state, or cancels the request when the camera
            // is not active.
            23 -> {
                val zing = firstArg as ZoomController
                val zip = secondArg as FutureCompleter
                val boo = thirdArg as ShutterState
                if (!zing.isActive) {
                    // The ratio is reset to 1.0 and snapshotted under the zoom state's lock, so
                    // the published snapshot matches the reset.
                    val zoomState = synchronized(zing.zoomStateImpl as ZoomStateImpl) {
                        (zing.zoomStateImpl as ZoomStateImpl).setRatio(1.0f)
                        ImmutableZoom.snapshotOf(zing.zoomStateImpl as ZoomStateImpl)
                    }
                    zing.updateZoomState(zoomState)
                    // The caller's future fails with OperationCanceledException instead of being
                    // left pending.
                    zip.setException(OperationCanceledException("Camera is not active."))
                } else {
                    (zing.zoomImpl as ZoomImpl).applyZoom(boo.value(), zip)
                    (zing.controller as CameraController).refresh()
                }
            }
            // secondArg may be null and is passed on only when present, while thirdArg must be a
            // non-null observer.
            3 -> {
                val zingit = (firstArg as LiveDataHolder)
                val liveData: E_2 = zingit.liveData as G_2
                val zip = secondArg as CameraObserver?
                if (zip != null) {
                    liveData.i(zip)
                }
                liveData.f(thirdArg as CameraObserver)
            }
            // Reads the current event time from the player's analytics collector and sends an
            // event built from the media format and the decoder evaluation.
            17 -> {
                val holder = firstArg as PairHolder
                val sdkVersion = Platform.sdkVersion
                val player = (holder.second as ComponentListener).player
                val analytics = player.analyticsCollector
                val eventTime = analytics.currentEventTime()
                val config = secondArg as MediaFormat
                val evaluation = thirdArg as DecoderEvaluation
                analytics.sendEvent(eventTime, 1017, EventDispatch(eventTime, config, evaluation, 10))
            }
            // Same as the branch above, except the listener comes from the holder's third slot and
            // the event ids differ.
            14 -> {
                val holder = firstArg as ValueHolder
                val sdkVersion = Platform.sdkVersion
                val player = (holder.third as ComponentListener).player
                val analytics = player.analyticsCollector
                val eventTime = analytics.currentEventTime()
                val config = secondArg as MediaFormat
                val evaluation = thirdArg as DecoderEvaluation
                analytics.sendEvent(eventTime, 1009, EventDispatch(eventTime, config, evaluation, 11))
            }
            // Binds the consumer to the given map entry through the multiplexer.
            5 -> {
                val multiplexer = firstArg as Multiplexer
                val consumerC = thirdArg as Map.Entry<*, *>
                val consumer = secondArg as Consumer
                multiplexer.bindConsumer(consumer, consumerC)
            }
            // Forwards a prepared surface from the capture session to the wrapped callback.
            24 -> {
                val allAccessWITHyou = firstArg as SessionCallbackWrapper
                val configure = secondArg as CameraCaptureSession
                val singleSurface = thirdArg as Surface

                SessionHelper.onSurfacePrepared(allAccessWITHyou.callback, configure, singleSurface)
            }
            // Rebuilds the player's media-period queue from the provider's list and refreshes the
            // tracker's timelines.
            12 -> {
                val helper = firstArg as ControllerHelper
                val all: ResultList = (secondArg as ResultProvider).build()
                val player: ProviderConfig = helper.analytics.player
                helper.analytics.queueTracker.let {

                    // The tracker keeps its own copy of the list, so later changes to the built
                    // list do not alter the queue.
                    it.queue = ListUtils.copyOf(all)

                    // The playing and reading periods are set only for a non-empty list. For an
                    // empty list both keep their earlier values.
                    if (!all.isEmpty()) {
                        it.playingPeriod = all.get(0) as PeriodId?
                        it.readingPeriod = thirdArg as PeriodId
                    }

                    // The current period is computed only when none is set yet, from the player,
                    // the new queue, the playing period and the stored period.
                    val x = it.currentPeriod as PeriodId?
                    if (x == null) {
                        it.currentPeriod = ComponentContainer.findCurrentPeriod(
                            player,
                            it.queue as ListUtils,
                            it.playingPeriod as PeriodId?,
                            it.period as ProviderSpec
                        )
                    }

                    it.updateTimelines((player as PlayerImpl).currentTimeline())

                }
            }
            // Passes the attribution object, content resolver and weak reference to its static
            // helper.
            15 -> {
                val zing = firstArg as FacebookAttribution
                val zip = secondArg as ContentResolver
                val boo = thirdArg as WeakReference<*>
                FacebookAttribution.a(zing, zip, boo)
            }
            // Registers a capture callback together with the executor it should run on.
            22 -> {
                val allAccessWITHyou = firstArg as CameraController
                val registry = allAccessWITHyou.callbackRegistry
                val configure = secondArg as Executor
                val singleSurface = thirdArg as CaptureCallback
                (registry.callbacks as HashSet<Any?>).add(singleSurface)
                (registry.executors as ArrayMap<Any?, Any?>).put(singleSurface, configure)
            }
            // Forwards a media event using the window index and period id read from the event key.
            16 -> {
                val allAccessWITHyou2 = firstArg as EventKey
                val configure2 = allAccessWITHyou2.windowIndex
                val singleSurface2 = allAccessWITHyou2.periodId
                (secondArg as MediaSourceListener).onMediaEvent(configure2, singleSurface2, thirdArg as LoadData?)
            }
            // Validates the request bundle and reports the result through one completion call. The
            // bundle is passed on success, and the exception on failure.
            6 -> {
                val handler = firstArg as RequestHandler
                val requestData = secondArg as RequestData
                val bundle = thirdArg as Bundle
                try {
                    handler.validate(requestData, bundle)
                    handler.onComplete(requestData, bundle, null)
                } catch (ex: ServiceException) {
                    handler.onComplete(requestData, null, ex)
                }
            }
            // Hands a new surface request to the SurfaceView callback, or declines it when an
            // abandon is pending.
            8 -> {
                val surfaceViewImpl = (firstArg as SurfaceViewHolder)
                val surfaceRequest = secondArg as SurfaceRequest
                val f = surfaceViewImpl.surfaceCallback
                // Any earlier request is cleared before the new one is examined.
                f.cleanupRequest()
                // A pending abandon applies to this one request only: the flag is cleared, the
                // request is told no surface will come and its result completes with null.
                if (f.abandonPending) {
                    f.abandonPending = false
                    surfaceRequest.willNotProvideSurface()
                    surfaceRequest.resultCompleter.complete(null)
                } else {
                    f.surfaceRequest = surfaceRequest
                    f.completer = thirdArg as Completer
                    val resolution = surfaceRequest.resolution
                    f.resolution = resolution
                    // The new request starts as not yet provided, so tryToComplete decides whether
                    // a surface can be handed over now.
                    f.surfaceProvided = false
                    // When no surface can be provided yet, the view's fixed size is set to the
                    // requested resolution, and completion waits for a new surface.
                    if (!f.tryToComplete()) {
                        b_2.P("SurfaceViewImpl", "Wait for new Surface creation.")
                        f.owner.surfaceView.getHolder().setFixedSize(resolution.getWidth(), resolution.getHeight())
                    }
                }

            }
            else -> {
                // Default branch, reached for every other taskType. It finishes one work runner:
                // it waits for its result, unregisters it and notifies the listeners.
                val processor = firstArg as WorkProcessor
                val future: Future<*> = secondArg as ResultFuture
                val runner = thirdArg as WorkRunner
                // Starts as true, so an interrupted or failed wait reports the work as needing a
                // reschedule.
                var reschedule = true
                try {
                    // Blocks the running thread until the future completes.
                    reschedule = future.get() as Boolean
                } catch (e: InterruptedException) {
                    // A failed wait leaves the work marked for rescheduling
                } catch (e: ExecutionException) {
                    // A failed wait leaves the work marked for rescheduling
                }
                // Removal and notification happen under the processor's lock, so listeners see a
                // consistent registry.
                synchronized(processor.lock) {
                    val id = WorkIds.idOf(runner.workSpec)
                    val workSpecId = id.workSpecId
                    // Only the identical runner is removed, so a newer runner already registered
                    // under the same id stays in place.
                    if (processor.findWrapper(workSpecId) === runner) {
                        processor.removeWrapper(workSpecId)
                    }
                    Logger.get().debug(
                        WorkProcessor.TAG,
                        WorkProcessor::class.java.simpleName + " " + workSpecId + " executed; reschedule = " + reschedule
                    )
                    // Every registered listener is told the id and the reschedule decision while
                    // the lock is still held.
                    for (listener in processor.listeners as ArrayList<ExecutionListener>) {
                        listener.onExecuted(id, reschedule)
                    }
                }
            }
        }
    }
}
