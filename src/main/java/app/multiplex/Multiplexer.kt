/*
 * Packs many unrelated helpers into one class: each constructor fixes `kind` and fills `first`,
 * `second` and `extra`, and only the methods that match that layout cast those slots back to the
 * types that constructor stored. Methods used with the wrong layout fail with a
 * ClassCastException. Some layouts work in pairs. The transport layout built by the three-argument
 * deframer constructor makes a second instance whose callbacks the deframer then reports to. The
 * ad layout runs `loadAds`, `loadFrom` and `showAd` around one shared completion. The image-queue
 * layout combines `enqueueIfConverged`, `enqueue` and `dequeue` under one lock.
 */
package app.multiplex

import adflow.LoadCompletion
import adkinds.InterstitialAdState
import adkinds.NativeAdState
import adkinds.RewardedAdState
import adload.AdLoadCallback
import ads.AdManager
import adstate.AdResult
import adstate.AdState
import android.app.Activity
import android.graphics.Rect
import android.os.Bundle
import android.os.Handler
import android.os.LocaleList
import android.os.Looper
import android.text.Editable
import android.text.Selection
import android.text.TextUtils
import android.util.Log
import android.util.Size
import android.util.SparseArray
import android.view.KeyEvent
import android.view.View
import androidx.lifecycle.f0_2
import androidx.lifecycle.h0_2
import androidx.lifecycle.j0_2
import androidx.lifecycle.k0_2
import capture.AeState
import capture.AfState
import capture.AwbState
import capture.CameraHandle
import capture.CaptureResult
import capture.PendingRequest
import capture.RequestProcessor
import channel.ReadableBuffer
import channel.TransportState
import com.google.android.gms.tasks.SuccessContinuation
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.TaskCompletionSource
import com.google.android.gms.tasks.Tasks
import common.NullChecks
import completer.Completer
import completer.CompleterResolver
import convert.ValueConverter
import core.ImageProxy
import core.StartingMessageProducer
import core.SurfaceException
import crash.ControllerTasks
import crash.ReportTask
import creation.MutableViewModelExtras
import creation.ViewModelExtras
import delayed.DelayedTask
import emoji.DefaultGlyphChecker
import emoji.EmojiMetadata
import emoji.EmojiNode
import emoji.EmojiProcessCallback
import emoji.EmojiSpan
import emoji.ExclusionCallback
import emoji.GlyphChecker
import emoji.IntArgTask
import emoji.ProcessorStateMachine
import emojidata.MetadataRepository
import emojidata.ResultHandler
import emojispan.SpanFactory
import executor.ScheduledHandlerFuture
import executors.ExecutorProvider
import extractor.ExtractorOutput
import extractor.SeekMap
import extractor.TrackOutput
import fallback.FallbackTask
import futures.CallbackRunner
import futures.FutureChains
import futures.FutureListener
import glyph.PaintChecks
import glyph.PaintSupport
import http.HttpResponse
import input.SoftKeyboardController
import intl.LocaleListWrapper
import intl.LocaleWrapper
import java.io.BufferedReader
import java.io.IOException
import java.io.InputStream
import java.io.InputStreamReader
import java.io.Reader
import java.io.UnsupportedEncodingException
import java.lang.reflect.InvocationTargetException
import java.lang.reflect.Method
import java.net.URL
import java.net.URLEncoder
import java.nio.ByteBuffer
import java.security.SecureRandom
import java.util.ArrayDeque
import java.util.Arrays
import java.util.Collections
import java.util.Objects
import java.util.UUID
import java.util.WeakHashMap
import java.util.concurrent.Callable
import java.util.concurrent.CancellationException
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.Executor
import java.util.concurrent.RejectedExecutionException
import java.util.concurrent.ScheduledFuture
import java.util.concurrent.TimeUnit
import javax.net.ssl.HttpsURLConnection
import keys.ViewModelKey
import kotlin.random.asKotlinRandom
import kotlin.reflect.KClass
import kotlinx.coroutines.CompletableDeferred
import layout.Measurer
import logging.QueueLogger
import login.LoginHandler
import login.LoginRequest
import login.LoginResult
import login.NativeLoginHandler
import login.ResultCode
import measure.Measure
import metadata.CaptureImageInfo
import org.json.JSONException
import org.json.JSONObject
import pending.SourceFuture
import perf.Tracing
import pkce.CodeVerifiers
import processing.OutputConfig
import processing.ProcessorEdge
import processing.SurfaceOutputFactory
import processing.SurfaceOutputNode
import relay.CancelTask
import relay.SquelchingListener
import ringbuffer.RemoveListener
import rpc.Attributes
import rpc.CallListener
import rpc.Deadline
import rpc.Decompressor
import rpc.Metadata
import rpc.MethodType
import rpc.Status
import rpc.StatusCode
import runnables.ArgRunnable
import saveable.RegistryEntry
import saveable.SaveableRegistry
import sdkerror.GraphException
import settings.AppSettings
import snapshot.SnapshotValue
import source.StoreSource
import state.ValueHolder
import subtitle.SubtitleParserFactory
import subtitle.SubtitleTrackOutput
import support.RunnableAdapter
import tasks.IndexedRunnable
import tasks.LazyFactory
import text.ToStringHelpers
import threads.ThreadChecks
import tracking.RequestTracker
import transport.BufferCloser
import transport.ClientCall
import transport.CloseTask
import transport.CloseableProducer
import transport.ClosedNotifyTask
import transport.Deframer
import transport.DeframerControlTask
import transport.DeframerListener
import transport.ForwardingTask
import transport.InsightBuilder
import transport.ListenerTask
import transport.MessageDeframer
import transport.MessageProducer
import transport.ReadyTask
import transport.RpcProgress
import transport.StreamListener
import transport.StreamPeer
import userinfo.GraphUserCallback
import util.Checks
import widgets.Widget
import widgets.WidgetContainer

/**
 * Shared implementation whose behaviour is selected by [kind]; [first], [second] and [extra]
 * hold the state of the selected variant.
 */
class Multiplexer(@JvmField var kind: Int, marker: Boolean) : FutureListener<Any?>, SuccessContinuation<AppSettings, Void>,
    CompleterResolver,
    StreamListener,
    DeframerListener,
    Deframer,
    RegistryEntry,
    ExtractorOutput,
    GraphUserCallback {
    /**
     * Third slot. Its type depends on `kind`: a lock, cache, deque, deferred completion, call,
     * listener or parser map, as set by the constructor used.
     */
    @JvmField
    var extra: Any? = null

    /**
     * Second slot. Its type depends on `kind`. Several layouts use it as the lock object or the
     * collaborator that methods delegate to.
     */
    @JvmField
    var second: Any? = null

    /**
     * First slot. Its type depends on `kind`. It often holds the executor, delegate or queue that
     * the other two slots support.
     */
    @JvmField
    var first: Any? = null

    /**
     * Stores the three values without checking them, so callers must match the types that the
     * methods for `kind` will cast to.
     */
    constructor(firstValue: Any?, secondValue: Any?, extraValue: Any?, kind: Int) : this(kind, false) {
        first = firstValue
        second = secondValue
        extra = extraValue
    }

    /**
     * Same as the previous constructor with the parameters in a different order. The `marker`
     * argument is ignored and `false` is always passed on.
     */
    constructor(extraValue: Any?, firstValue: Any?, secondValue: Any?, kind: Int, marker: Boolean) : this(kind, false) {
        extra = extraValue
        first = firstValue
        second = secondValue
    }

    /**
     * The converter and source are kept with an empty concurrent map in `extra`, so that map can
     * be filled from more than one thread.
     */
    constructor(source: StoreSource, converter: ValueConverter) : this(2, false) {
        first = source
        second = converter
        extra = ConcurrentHashMap<Any?, Any?>()
    }

    /**
     * The list order matters. `loadFrom` walks it from index 0, and `second` receives every load
     * and show call.
     */
    constructor(adIDs: List<String>, adManager: AdManager) : this(24, false) {
        first = adIDs
        second = adManager
    }

    /**
     * Keeps the store, the factory and the base extras that `getViewModel` copies and adds the
     * lookup key to on each creation.
     */
    constructor(store: k0_2, factory: h0_2, extras: ViewModelExtras) : this(22, false) {
        first = store
        second = factory
        extra = extras
    }

    /**
     * Builds an unmodifiable scope set plus a random nonce and code verifier. The verifier is 43
     * to 128 characters drawn from letters, digits and `-._~` using SecureRandom. Duplicate
     * permissions collapse in the HashSet, and "openid" is always added. The `require` throws
     * IllegalArgumentException if the checks fail.
     */
    constructor(permissions: Collection<String>) : this(27, false) {
        val nonce = UUID.randomUUID().toString()
        val secureRandom = SecureRandom().asKotlinRandom()
        val codeVerifierLength = (43..128).random(secureRandom)
        val allowedCharacters = ('a'..'z') + ('A'..'Z') + ('0'..'9') + '-' + '.' + '_' + '~'
        val codeVerifier = List(codeVerifierLength) { allowedCharacters.random(secureRandom) }.joinToString("")
        // the nonce must be non-empty and free of spaces
        require(!(nonce.isEmpty() || nonce.indexOf(' ') >= 0) && CodeVerifiers.isValid(codeVerifier))
        val permissionSet = HashSet<String>(permissions)
        permissionSet.add("openid")
        first = Collections.unmodifiableSet(permissionSet)
        second = nonce
        extra = codeVerifier
    }

    /**
     * `extra` starts as an empty header map that `execute` copies onto every request.
     * `queryParams` is kept by reference, so later changes to it affect the URL.
     */
    constructor(url: String, queryParams: HashMap<String, String?>) : this(11, false) {
        first = url
        second = queryParams
        extra = HashMap<String, String>()
    }

    /**
     * The deque in `extra` collects the streams drained in `messagesAvailable` while `kind` is 13.
     */
    constructor(squelchingListener: SquelchingListener, peer: StreamPeer) : this(13, false) {
        extra = ArrayDeque<InputStream>()
        second = squelchingListener
        first = peer
    }

    /**
     * Wires a pipeline. Deframer control calls made on this instance go through the squelching
     * wrapper in `first`. The deframer's own callbacks go to a new kind-13 instance in `second`.
     * That instance runs them on the transport state and queues produced streams.
     */
    constructor(listener: StreamPeer, transportExecutor: StreamPeer, deframer: MessageDeframer) : this(12, false) {
        val squelchingListener = SquelchingListener(listener, 2, false)
        first = squelchingListener
        val appListener = Multiplexer(squelchingListener, transportExecutor)
        second = appListener
        // The deframer must report to the kind-13 instance, not to this one, so that results reach
        // the transport side.
        deframer.listener = appListener
        extra = deframer
    }

    /**
     * `second` is a private lock object. `first` is the deque of at most three images that
     * `enqueue` and `dequeue` share.
     */
    constructor(removeListener: RemoveListener) : this(20, false) {
        second = Any()
        first = ArrayDeque<Any?>(3)
        extra = removeListener
    }

    /**
     * `extra` caches one wrapper per track id so `track` returns the same subtitle output on
     * repeated calls.
     */
    constructor(delegate: ExtractorOutput, parserFactory: SubtitleParserFactory) : this(18, false) {
        first = delegate
        second = parserFactory
        extra = SparseArray<SubtitleTrackOutput>()
    }

    constructor(view: View) : this(1, false) {
        first = view
        // The lazy value is computed on first access without synchronization, so it must only be
        // read from one thread.
        second = lazy(LazyThreadSafetyMode.NONE, LazyFactory(this, 0))
        extra = SoftKeyboardController(view)
    }

    /**
     * `first` is one reusable Measure shared by every `measureWidget` call, and `second` is the
     * list that `collectMatchConstraintWidgets` rebuilds.
     */
    constructor(container: WidgetContainer) : this(28, false) {
        second = ArrayList<Widget>()
        first = Measure()
        extra = container
    }

    /**
     * The camera is kept for `linkConsumer`, which passes it on only when the input edge has a
     * camera transform.
     */
    constructor(camera: CameraHandle, node: SurfaceOutputNode) : this(23, false) {
        second = camera
        first = node
    }

    /**
     * `second` must be assigned before the exclusion loop, because `process` reads the repository
     * from it.
     */
    constructor(
        repository: MetadataRepository,
        spanFactory: SpanFactory,
        glyphChecker: GlyphChecker,
        exclusions: Set<IntArray>
    ) : this(4, false) {
        first = spanFactory
        second = repository
        extra = glyphChecker
        // Each exclusion code-point array is turned into a string and scanned with processAll true
        // and a limit of one emoji. Its first match, if any, goes to ExclusionCallback.
        if (!exclusions.isEmpty()) {
            for (codePoints in exclusions) {
                val text = String(codePoints, 0, codePoints.size)
                val callback = ExclusionCallback(text, 0)
                process(text, 0, text.length, 1, true, callback)
            }
        }
    }

    /**
     * Captures the holder's current value in `extra`. `isValid` later compares against this
     * identity to see whether the value has changed since construction.
     */
    constructor(state: SnapshotValue, parent: Multiplexer?) : this(5, false) {
        first = state
        second = parent
        extra = state.value
    }

    /**
     * Kind 3 gets only a lock (used by `getLocales`). Kind 6 gets three weak maps. Any other kind
     * gets the timer-id skip list, the delayed-task list and a QueueExecutor bound to this
     * instance.
     */
    constructor(kind: Int) : this(kind, false) {
        when (kind) {
            3 -> extra = sync.LockObject(3)
            6 -> {
                first = WeakHashMap<Any?, Any?>()
                second = WeakHashMap<Any?, Any?>()
                extra = WeakHashMap<Any?, Any?>()
            }
            else -> {
                extra = ArrayList<TimerId>()
                second = ArrayList<DelayedTask>()
                // The executor receives `this` while the constructor is still running, after the
                // two lists were assigned.
                first = QueueExecutor(this)
            }
        }
    }

    /**
     * `extra` is the call whose executor and tracing every listener callback uses. `first` is the
     * observer.
     */
    constructor(call: ClientCall, observer: CallListener) : this(14, false) {
        extra = call
        first = observer
    }

    /**
     * Each argument is checked for null with its own message before it is stored, so a missing
     * value fails here, not in `toString`.
     */
    constructor(addresses: List<*>?, attrs: Attributes?, customOptions: Array<Array<Any?>>?) : this(9, false) {
        NullChecks.checkNotNull(addresses, "addresses are not set")
        first = addresses
        NullChecks.checkNotNull(attrs, "attrs")
        second = attrs
        NullChecks.checkNotNull(customOptions, "customOptions")
        extra = customOptions
    }

    companion object {
        /** Returns the public method of a public class, searching superclasses of non-public ones. */
        @JvmStatic
        fun findPublicMethod(cls: Class<*>?, name: String, parameterTypes: Array<Class<*>>?): Method? {
            // Reaching the end of the superclass chain stops the search. For example, a non-public
            // class whose only public ancestor lacks the method returns null.
            if (cls == null) {
                return null
            }
            val method: Method
            try {
                // Bit 1 of the modifiers is the public flag. A non-public class is skipped in
                // favour of its superclass, whose public methods can be called reflectively.
                if (cls.modifiers and 1 == 0) {
                    return findPublicMethod(cls.superclass, name, parameterTypes)
                }
                // A null parameter-type array is treated as a no-argument lookup. getMethod also
                // finds public methods inherited from supertypes.
                method = cls.getMethod(name, *(parameterTypes ?: emptyArray()))
            } catch (e: NoSuchMethodException) {
                return null
            }
            if (method.modifiers and 1 == 0) {
                return null
            }
            return method
        }

        @JvmStatic
        @Throws(UnsupportedEncodingException::class)
        fun appendQueryParams(url: String, params: Map<String, String?>): String {
            // The map must hold at least one entry, because the first `next()` runs before any
            // `hasNext()` check. An empty map throws NoSuchElementException.
            val paramString = StringBuilder()
            val iterator = params.entries.iterator()
            val firstEntry = iterator.next()
            paramString.append(firstEntry.key)
            paramString.append("=")
            // Null values become empty, so {a=null} gives "a=". Values are form-encoded but keys
            // are appended as they are.
            paramString.append(if (firstEntry.value != null) URLEncoder.encode(firstEntry.value, "UTF-8") else "")
            while (iterator.hasNext()) {
                val entry = iterator.next()
                paramString.append("&")
                paramString.append(entry.key)
                paramString.append("=")
                paramString.append(if (entry.value != null) URLEncoder.encode(entry.value, "UTF-8") else "")
            }
            val query = paramString.toString()
            if (query.isEmpty()) {
                return url
            }
            if (url.contains("?")) {
                return url + (if (!url.endsWith("&")) "&$query" else query)
            }
            return "$url?$query"
        }

        /** Deletes a whole emoji span when the cursor sits at or inside it. */
        @JvmStatic
        fun deleteEmojiSpan(editable: Editable, event: KeyEvent, forwardDelete: Boolean): Boolean {
            // Any modifier key held down leaves the key event to the default handling.
            if (!KeyEvent.metaStateHasNoModifiers(event.metaState)) {
                return false
            }
            val selectionStart = Selection.getSelectionStart(editable)
            val selectionEnd = Selection.getSelectionEnd(editable)
            // Only a collapsed cursor is handled. A selected range, or no selection (-1), returns
            // false.
            if (selectionStart != -1 && selectionEnd != -1 && selectionStart == selectionEnd) {
                val spans = editable.getSpans(selectionStart, selectionEnd, EmojiSpan::class.java)
                if (spans != null && spans.isNotEmpty()) {
                    for (span in spans) {
                        val spanStart = editable.getSpanStart(span)
                        val spanEnd = editable.getSpanEnd(span)
                        // Backspace removes a span that ends at the cursor, forward delete removes
                        // one that starts there, and a cursor strictly inside a span removes it
                        // either way. For example, with a span at 3..5 and the cursor at 4, 3..5
                        // is deleted. Only the first matching span is removed.
                        if (forwardDelete && spanStart == selectionStart || !forwardDelete && spanEnd == selectionStart
                            || selectionStart > spanStart && selectionStart < spanEnd
                        ) {
                            editable.delete(spanStart, spanEnd)
                            return true
                        }
                    }
                }
            }
            return false
        }
    }

    fun enqueueAndForget(runnable: Runnable) {
        // Wraps the runnable as a callable so it can complete a TaskCompletionSource. The task is
        // not returned, so its result and any failure go unobserved.
        val callable = RunnableAdapter(runnable, 3)
        val executor = first as QueueExecutor
        val source = TaskCompletionSource<Any?>()
        try {
            executor.execute(support.CompletingTask(13, source, callable))
        } catch (e: RejectedExecutionException) {
            QueueLogger.log(2, Multiplexer::class.java.simpleName, "Refused to enqueue task after panic")
        }
        source.task
    }

    @Throws(IOException::class)
    fun execute(): HttpResponse {
        // Builds the URL from `first` and the parameter map in `second`, so the parameters are
        // encoded freshly on each call.
        val url = appendQueryParams(first as String, second as Map<String, String?>)
        val message = "GET Request URL: $url"
        if (Log.isLoggable("FirebaseCrashlytics", 2)) {
            Log.v("FirebaseCrashlytics", message, null)
        }
        // The cast requires the URL to open an HTTPS connection, so a non-HTTPS URL throws
        // ClassCastException before any request is sent.
        val connection = URL(url).openConnection() as HttpsURLConnection
        var body: String? = null
        var stream: InputStream? = null
        val responseCode: Int
        try {
            connection.readTimeout = 10000
            connection.connectTimeout = 10000
            connection.requestMethod = "GET"
            // Every header stored in `extra` is added before `connect`, because headers cannot be
            // changed once the connection is open.
            for ((key, value) in extra as HashMap<String, String>) {
                connection.addRequestProperty(key, value)
            }
            connection.connect()
            // The status is read before the body. For error statuses, HttpURLConnection's
            // inputStream throws IOException, which is then rethrown through the catch block
            // below.
            responseCode = connection.responseCode
            stream = connection.inputStream
            if (stream != null) {
                val reader: Reader = BufferedReader(InputStreamReader(stream, "UTF-8"))
                // Reads the UTF-8 body in 8192-character chunks until -1. An empty body gives "",
                // while a null stream leaves the body null.
                val buffer = CharArray(8192)
                val builder = StringBuilder()
                while (true) {
                    val read = reader.read(buffer)
                    if (read == -1) {
                        break
                    }
                    builder.append(buffer, 0, read)
                }
                body = builder.toString()
            }
        } catch (e: Throwable) {
            // Both the success and failure paths close the stream and disconnect, so the
            // connection is released whatever happens.
            stream?.close()
            connection.disconnect()
            throw e
        }
        stream?.close()
        connection.disconnect()
        val response = HttpResponse()
        response.code = responseCode
        response.body = body
        return response
    }

    fun getLocales(): LocaleListWrapper {
        // The cache is checked against the identity of the current default list. Any change to the
        // system locales produces a new LocaleList object, which forces a rebuild.
        val localeList = LocaleList.getDefault()
        // The lock in `extra` (set by the kind-3 constructor) keeps `first` and `second` updated
        // together, so no reader sees a list paired with the wrong wrapper.
        return synchronized(extra as sync.LockObject) {
            val cached = second as LocaleListWrapper?
            if (cached == null || localeList !== first as LocaleList?) {
                val size = localeList.size()
                val locales = ArrayList<LocaleWrapper>(size)
                for (i in 0 until size) {
                    locales.add(LocaleWrapper(localeList[i]))
                }
                val wrapper = LocaleListWrapper(locales)
                first = localeList
                second = wrapper
                wrapper
            } else {
                cached
            }
        }
    }

    fun resolveMethod(cls: Class<*>): Method? {
        var method: Method? = null
        // A null method name in `second` means no method is ever resolved, and null is returned.
        val methodName = second as String?
        if (methodName != null) {
            val found = findPublicMethod(cls, methodName, extra as Array<Class<*>>?)
            if (found != null) {
                val returnType = first as Class<*>?
                if (returnType != null && !returnType.isAssignableFrom(found.returnType)) {
                    return method
                }
            }
            method = found
        }
        return method
    }

    /**
     * Returns the instance stored under `key` when it is already of the requested class. Otherwise
     * it creates one through the factory and replaces whatever was stored.
     */
    fun getViewModel(key: String, modelClass: KClass<*>): f0_2 {
        val store = first as k0_2
        val viewModels = store.a
        val viewModel = viewModels[key] as f0_2?
        val isInstance = modelClass.isInstance(viewModel)
        val factory = second as h0_2
        if (isInstance) {
            // Reused instances are passed to `d` only when the factory is a `j0_2`.
            if (factory is j0_2) {
                factory.d(viewModel!!)
            }
            return viewModel as f0_2
        }
        // Copies the base extras for each creation, so the key added here never leaks into the
        // shared `extra`.
        val extras = MutableViewModelExtras(extra as ViewModelExtras)
        extras.map[ViewModelKey] = key
        // Tries the factory's creation methods from `b` to `c` to `a`, and falls back only when an
        // implementation lacks the newer one (AbstractMethodError).
        val newViewModel: f0_2 = try {
            factory.b(modelClass, extras)
        } catch (e: AbstractMethodError) {
            try {
                factory.c(modelClass.java, extras)
            } catch (e2: AbstractMethodError) {
                factory.a(modelClass.java)
            }
        }
        // Storing under the same key returns the old instance, which then has `b` called on it
        // once it has been replaced.
        val previous = viewModels.put(key, newViewModel) as f0_2?
        previous?.b()
        return newViewModel
    }

    fun hasGlyph(sequence: CharSequence, start: Int, end: Int, metadata: EmojiMetadata): Boolean {
        // bits 0-1 cache the glyph check: 1 = missing, 2 = present
        if (metadata.flags and 3 == 0) {
            // Only runs on a cache miss, so the paint check happens at most once per metadata
            // object until its flags are reset.
            val checker = extra as GlyphChecker
            val item = metadata.metadataItem()
            val offset = item.offset(8)
            if (offset != 0) {
                (item.buffer as ByteBuffer).getShort(offset + item.position)
            }
            val defaultChecker = checker as DefaultGlyphChecker
            // The builder is thread-local and cleared before use, so each thread reuses one buffer
            // without sharing it.
            val builders = DefaultGlyphChecker.stringBuilder
            if (builders.get() == null) {
                builders.set(StringBuilder())
            }
            val builder = builders.get()
            builder.setLength(0)
            for (i in start until end) {
                builder.append(sequence[i])
            }
            val paint = defaultChecker.textPaint
            val text = builder.toString()
            PaintSupport.apiLevel
            val glyphFound = PaintChecks.hasGlyph(paint, text)
            val exclusionBit = metadata.flags and 4
            // Keeps bit 4 and writes the result into the low bits. For example, flags 4 with a
            // glyph found becomes 6, and the method then returns true.
            metadata.flags = if (glyphFound) exclusionBit or 2 else exclusionBit or 1
        }
        return metadata.flags and 3 == 2
    }

    fun invokeOrFail(args: Array<Any?>, target: Any): Any? {
        // Unresolvable methods become an AssertionError that names the method and the target.
        // Exceptions thrown by the invoked method escape as InvocationTargetException.
        val method = resolveMethod(target.javaClass)
            ?: throw AssertionError("Method " + (second as String?) + " not supported for object " + target)
        try {
            return method.invoke(target, *args)
        } catch (e: IllegalAccessException) {
            val error = AssertionError("Unexpectedly could not call: $method")
            error.initCause(e)
            throw error
        }
    }

    fun invokeIfPresent(args: Array<Any?>, target: Any) {
        try {
            // A missing method is silently ignored, unlike in `invokeOrFail`. Runtime exceptions
            // from the invoked method are rethrown unwrapped, and checked ones become
            // AssertionError.
            val method = resolveMethod(target.javaClass)
            if (method != null) {
                try {
                    method.invoke(target, *args)
                } catch (e: IllegalAccessException) {
                    // inaccessible methods are skipped
                }
            }
        } catch (e: InvocationTargetException) {
            val targetException = e.targetException
            if (targetException is RuntimeException) {
                throw targetException
            }
            val error = AssertionError("Unexpected exception")
            error.initCause(targetException)
            throw error
        }
    }

    fun invokeUnchecked(args: Array<Any?>, target: Any): Any? {
        try {
            // Unwraps InvocationTargetException from `invokeOrFail`. A RuntimeException cause is
            // rethrown as it is, and anything else is wrapped in AssertionError.
            return invokeOrFail(args, target)
        } catch (e: InvocationTargetException) {
            val targetException = e.targetException
            if (targetException is RuntimeException) {
                throw targetException
            }
            val error = AssertionError("Unexpected exception")
            error.initCause(targetException)
            throw error
        }
    }

    fun isAdLoaded(): Boolean {
        val state = (second as AdManager).state as AdState
        // True only when the state is one of the three ad state types and holds a non-null ad. Any
        // other state counts as not loaded.
        return if (state is InterstitialAdState) state.ad != null
        else if (state is RewardedAdState) state.ad != null else state is NativeAdState && state.ad != null
    }

    fun isValid(): Boolean {
        // A holder that still has the value captured at construction depends on its parent. One
        // whose value has changed is valid. The chain is therefore valid when any link's value
        // changed, and false when none did and the root has no parent.
        if ((first as ValueHolder).value === extra) {
            val parent = second as Multiplexer?
            if (parent == null || !parent.isValid()) {
                return false
            }
        }
        return true
    }

    fun loadAds(resetCompletion: Boolean) {
        val adManager = second as AdManager
        // Does nothing while a load is running or an ad is already available, so repeated calls do
        // not start parallel loads.
        if (!(adManager.state as AdState).loading && !isAdLoaded()) {
            if (resetCompletion) {
                // A fresh deferred makes later `showAd` calls wait for this load. With false, any
                // earlier deferred is kept.
                extra = CompletableDeferred<Boolean>()
            }
            val state = adManager.state as AdState
            state.loading = true
            val completion = LoadCompletion(this)
            // Every load starts again from the initial state and from the first ad id, whatever a
            // previous attempt reached.
            state.current = state.initial
            loadFrom(0, completion)
        }
    }

    fun loadFrom(index: Int, completion: LoadCompletion) {
        val adIds = first as List<String>
        // An index past the end returns without calling back, so the completion is not notified
        // from here once every id has been tried.
        if (index >= adIds.size) {
            return
        }
        val adId = adIds[index]
        // The callback carries the index of the id being tried, together with this instance and
        // the completion.
        val callback = AdLoadCallback(completion, this, index, 0)
        (second as AdManager).load(adId, callback)
    }

    fun measureWidget(strategy: Int, widget: Widget, measurer: Measurer): Boolean {
        val behaviors = widget.listDimensionBehaviors
        val horizontal = behaviors[0]
        // One Measure object is reused for every widget. Its fields are overwritten here, so calls
        // must not overlap.
        val measure = first as Measure
        measure.horizontalBehavior = horizontal
        measure.verticalBehavior = behaviors[1]
        measure.horizontalDimension = widget.getWidth()
        measure.verticalDimension = widget.getHeight()
        measure.measuredNeedsSolverPass = false
        measure.measureStrategy = strategy
        val horizontalMatch = measure.horizontalBehavior == 3
        val verticalMatch = measure.verticalBehavior == 3
        val horizontalUseRatio = horizontalMatch && widget.dimensionRatio > 0.0f
        val verticalUseRatio = verticalMatch && widget.dimensionRatio > 0.0f
        val matchDefaults = widget.resolvedMatchConstraintDefault
        // A behaviour of 3 with a positive dimension ratio and a match default of 4 is measured as
        // behaviour 1 instead. Each axis is checked on its own.
        if (horizontalUseRatio && matchDefaults[0] == 4) {
            measure.horizontalBehavior = 1
        }
        if (verticalUseRatio && matchDefaults[1] == 4) {
            measure.verticalBehavior = 1
        }
        // The measurer fills the measured fields. Width, height and baseline are copied back onto
        // the widget right after.
        measurer.measure(widget, measure)
        widget.setWidth(measure.measuredWidth)
        widget.setHeight(measure.measuredHeight)
        widget.hasBaseline = measure.measuredHasBaseline
        widget.setBaselineDistance(measure.measuredBaseline)
        measure.measureStrategy = 0
        // The strategy is reset to 0 before returning whether the measurer asked for a solver
        // pass.
        return measure.measuredNeedsSolverPass
    }

    fun panic(error: Throwable) {
        (first as QueueExecutor).scheduler.shutdownNow()
        Handler(Looper.getMainLooper()).post(ArgRunnable(error, 11))
    }

    fun process(
        sequence: CharSequence,
        start: Int,
        end: Int,
        maxEmojiCount: Int,
        processAll: Boolean,
        callback: EmojiProcessCallback
    ): Any? {
        // Each call starts a new walk of the trie from the repository's root, so no match state
        // carries over between calls.
        val stateMachine = ProcessorStateMachine((second as MetadataRepository).rootNode as EmojiNode, false, null)
        var index = start
        var codePoint = Character.codePointAt(sequence, index)
        var emojiCount = 0
        var keepGoing = true
        var currentStart = index
        // Stops at `end`, after `maxEmojiCount` emojis, or when the callback returns false.
        while (index < end && emojiCount < maxEmojiCount && keepGoing) {
            val children = (stateMachine.currentNode as EmojiNode).children
            // Looks up the current code point among the current node's children. A node with no
            // children can't advance.
            val node: EmojiNode? = if (children == null) {
                null
            } else {
                children.get(codePoint) as EmojiNode?
            }
            // 1 = no match, 2 = keep matching, 3 = emoji found
            val action: Int
            if (stateMachine.state != 2) {
                if (node == null) {
                    stateMachine.reset()
                    action = 1
                } else {
                    stateMachine.state = 2
                    stateMachine.currentNode = node
                    stateMachine.matchCount = 1
                    action = 2
                }
            } else if (node != null) {
                stateMachine.currentNode = node
                stateMachine.matchCount++
                action = 2
            } else if (codePoint == 65038) {
                stateMachine.reset()
                action = 1
            } else if (codePoint != 65039) {
                val current = stateMachine.currentNode as EmojiNode
                if (current.data != null) {
                    // A single code point counts as an emoji only when the state machine reports
                    // emoji presentation. Longer matches at a node with data always count.
                    if (stateMachine.matchCount == 1) {
                        if (!stateMachine.isEmojiPresentation()) {
                            stateMachine.reset()
                            action = 1
                        } else {
                            stateMachine.flushNode = stateMachine.currentNode as EmojiNode
                            stateMachine.reset()
                            action = 3
                        }
                    } else {
                        stateMachine.flushNode = current
                        stateMachine.reset()
                        action = 3
                    }
                } else {
                    stateMachine.reset()
                    action = 1
                }
            } else {
                action = 2
            }
            stateMachine.lastCodepoint = codePoint
            if (action != 1) {
                if (action == 2) {
                    // Keep matching: move past the whole code point, so a surrogate pair advances
                    // by 2. The next code point is read only while still inside the range.
                    index = Character.charCount(codePoint) + index
                    if (index < end) {
                        codePoint = Character.codePointAt(sequence, index)
                    }
                    continue
                }
                if (action != 3) {
                    continue
                }
                // With processAll false, a match is reported only when the font lacks its glyph.
                // Matches the font can draw are skipped and do not count toward the limit.
                if (processAll || !hasGlyph(sequence, currentStart, index, (stateMachine.flushNode as EmojiNode).data)) {
                    keepGoing = callback.handleEmoji(sequence, currentStart, index, (stateMachine.flushNode as EmojiNode).data)
                    emojiCount++
                }
            } else {
                // On no match, restart one code point after where the attempt began, not after the
                // failing code point. For example, a failed two-code-point prefix at 0 resumes at
                // 1.
                index = Character.charCount(Character.codePointAt(sequence, currentStart)) + currentStart
                if (index < end) {
                    codePoint = Character.codePointAt(sequence, index)
                }
            }
            currentStart = index
        }
        // The loop can end in the middle of a match, for example when the text stops inside a
        // sequence. This block reports that trailing match under the same count, presentation,
        // limit and glyph rules.
        if (stateMachine.state == 2 && (stateMachine.currentNode as EmojiNode).data != null
            && (stateMachine.matchCount > 1 || stateMachine.isEmojiPresentation()) && emojiCount < maxEmojiCount && keepGoing
            && (processAll || !hasGlyph(sequence, currentStart, index, (stateMachine.currentNode as EmojiNode).data))
        ) {
            callback.handleEmoji(sequence, currentStart, index, (stateMachine.currentNode as EmojiNode).data)
        }
        return callback.getResult()
    }

    fun release() {
        val node = first as SurfaceOutputNode
        // The atomic flag makes sure the node's close work runs only once, even if `release` is
        // called again. The main-thread task below is posted on every call.
        if (!node.closed.getAndSet(true)) {
            node.executeSafely(IndexedRunnable(node, 15), FallbackTask(14))
        }
        ExecutorProvider.mainThread().execute(IndexedRunnable(this, 19))
    }

    suspend fun showAd(activity: Activity, onResult: ((AdResult) -> Unit)?): Boolean {
        // Waits for a load started with a reset completion before checking availability, so a show
        // right after `loadAds(true)` sees its result.
        val completion = extra as CompletableDeferred<Boolean>?
        if (completion != null) {
            completion.await()
        }
        if (!isAdLoaded()) {
            // Starts a new load without replacing the deferred, reports Failed to the callback,
            // and returns false.
            loadAds(false)
            if (onResult != null) {
                onResult.invoke(AdResult.Failed)
            }
            return false
        }
        (second as AdManager).show(activity, onResult)
        return false
    }

    fun solveLayout(container: WidgetContainer, pass: Int, width: Int, height: Int) {
        val minWidth = container.minWidth
        val minHeight = container.minHeight
        // Minimums are zeroed while the new size is applied, then restored. Negative saved values
        // come back as 0, so -5 becomes 0.
        container.minWidth = 0
        container.minHeight = 0
        container.setWidth(width)
        container.setHeight(height)
        if (minWidth < 0) {
            container.minWidth = 0
        } else {
            container.minWidth = minWidth
        }
        if (minHeight < 0) {
            container.minHeight = 0
        } else {
            container.minHeight = minHeight
        }
        // The root container stored in `extra`, not the argument, gets the pass number and runs
        // layout.
        val root = extra as WidgetContainer
        root.pass = pass
        root.layout()
    }

    fun unregister() {
        val registry = first as SaveableRegistry
        val providers = registry.valueProviders
        val key = second as String
        // The key's list is taken out of the map, and only this entry's provider is removed from
        // it.
        val list = providers.remove(key) as MutableList<Any?>?
        if (list != null) {
            list.remove(extra as () -> Any?)
        }
        // Puts the list back only when providers remain, so a key whose last provider was removed
        // disappears from the map.
        if (list != null && !list.isEmpty()) {
            registry.valueProviders.put(key, list)
        }
    }

    fun collectMatchConstraintWidgets(container: WidgetContainer) {
        val widgets = second as ArrayList<Widget>
        // Rebuilt from scratch each call. Only children with behaviour 3 on either axis are kept,
        // and the dependency graph is marked for rebuilding.
        widgets.clear()
        val size = container.children.size
        for (i in 0 until size) {
            val widget = container.children[i] as Widget
            val behaviors = widget.listDimensionBehaviors
            if (behaviors[0] == 3 || behaviors[1] == 3) {
                widgets.add(widget)
            }
        }
        container.dependencyGraph.needBuildGraph = true
    }

    fun verifyIsCurrentThread() {
        val currentThread = Thread.currentThread()
        val executor = first as QueueExecutor
        val queueThread = executor.thread
        // Compares thread identity with the executor's own thread, so any other thread, including
        // the main thread, fails.
        if (queueThread !== currentThread) {
            Checks.fail(
                "We are running on the wrong thread. Expected to be on the AsyncQueue thread %s/%d but was %s/%d",
                queueThread.name, executor.thread.id, currentThread.name, currentThread.id
            )
            throw NullPointerException()
        }
    }

    override fun messagesAvailable(producer: MessageProducer) {
        when (kind) {
            13 -> {
                // Kind 13 drains the producer until it returns null and queues every stream in
                // `extra`, in order.
                while (true) {
                    val stream = producer.next() ?: return
                    (extra as ArrayDeque<InputStream>).add(stream)
                }
            }
            else -> {
                // The other kinds hand the producer to a ListenerTask on the call's executor,
                // wrapped in tracing calls.
                val call = extra as ClientCall
                Tracing.startTask()
                try {
                    call.tag
                    Tracing.linkIn()
                    Tracing.linkOut()
                    call.callExecutor.execute(ListenerTask(this, producer))
                } catch (e: Throwable) {
                    // If the tracing check also throws, that error is added as suppressed, so the
                    // original failure is the one rethrown.
                    try {
                        Objects.requireNonNull(Tracing.impl)
                    } catch (e2: Throwable) {
                        e.addSuppressed(e2)
                    }
                    throw e
                }
                Objects.requireNonNull(Tracing.impl)
            }
        }
    }

    override fun request(numMessages: Int) {
        // The request is wrapped as a producer task and handed to the squelching listener instead
        // of reaching the deframer directly.
        val producer = StartingMessageProducer(3, this, IntArgTask(this, numMessages, 3))
        (first as SquelchingListener).messagesAvailable(producer)
    }

    override fun setMaxInboundMessageSize(messageSize: Int) {
        (extra as MessageDeframer).maxInboundMessageSize = messageSize
    }

    override fun close() {
        (extra as MessageDeframer).deliveryStopped = true
        (first as SquelchingListener).messagesAvailable(StartingMessageProducer(3, this, DeframerControlTask(this, 1)))
    }

    override fun headersRead(headers: Metadata) {
        val call = extra as ClientCall
        Tracing.startTask()
        try {
            call.tag
            Tracing.linkIn()
            Tracing.linkOut()
            // Headers reach the observer only through the call's executor, so listener code runs
            // there and not on the transport thread.
            call.callExecutor.execute(ListenerTask(this, headers))
        } catch (e: Throwable) {
            try {
                Objects.requireNonNull(Tracing.impl)
            } catch (e2: Throwable) {
                e.addSuppressed(e2)
            }
            throw e
        }
        Objects.requireNonNull(Tracing.impl)
    }

    override fun closed(status: Status, progress: RpcProgress, trailers: Metadata) {
        Tracing.startTask()
        try {
            (extra as ClientCall).tag
            Tracing.linkIn()
            // Runs `closedInternal` directly. It schedules the close on the call executor itself
            // after adjusting the status.
            closedInternal(status, trailers)
        } catch (e: Throwable) {
            try {
                Objects.requireNonNull(Tracing.impl)
            } catch (e2: Throwable) {
                e.addSuppressed(e2)
            }
            throw e
        }
        Objects.requireNonNull(Tracing.impl)
    }

    override fun onGraphSuccess(userInfo: JSONObject?) {
        val bundle = first as Bundle
        val handler = second as NativeLoginHandler
        try {
            // A null userInfo stores a null user id. A userInfo without "id" makes org.json throw
            // JSONException, which turns into the error result below.
            bundle.putString("com.facebook.platform.extra.USER_ID", if (userInfo == null) null else userInfo.getString("id"))
            handler.handleResult(extra as LoginRequest?, bundle)
        } catch (e: JSONException) {
            val client = handler.loginClient()
            val request = handler.loginClient().pendingRequest
            val message = e.message
            val parts = ArrayList<String>()
            parts.add("Caught exception")
            if (message != null) {
                parts.add(message)
            }
            val errorMessage = TextUtils.join(": ", parts)
            // Builds the same error shape as `onGraphFailure`: "Caught exception" alone, or
            // followed by ": " and the message.
            client.complete(LoginResult(request, ResultCode.ERROR, null, errorMessage, null))
        }
    }

    override fun deframerClosed(hasPartialMessage: Boolean) {
        // Each deframer notification is moved onto the transport thread through the state in
        // `first` instead of being handled on the deframing thread.
        val task = ClosedNotifyTask(this, hasPartialMessage, 0)
        (first as TransportState).runOnTransportThread(task)
    }

    override fun bytesRead(numBytes: Int) {
        val task = IntArgTask(this, numBytes, 4)
        (first as TransportState).runOnTransportThread(task)
    }

    override fun attachCompleter(completer: Completer): Any? {
        // When the completer's future is cancelled, CancelTask runs with a direct executor, so it
        // runs on the thread that cancels.
        val cancelTask = CancelTask(this, 2)
        val executor = ExecutorProvider.direct()
        val cancellationFuture = completer.cancellationFuture
        if (cancellationFuture != null) {
            cancellationFuture.addListener(cancelTask, executor)
        }
        (extra as ScheduledHandlerFuture).completerRef.set(completer)
        return "HandlerScheduledFuture-" + (second as Callable<*>).toString()
    }

    override fun onGraphFailure(error: GraphException?) {
        val handler: LoginHandler = second as NativeLoginHandler
        val client = handler.loginClient()
        val request = handler.loginClient().pendingRequest
        // A null error and an error without a message both give just "Caught exception". For
        // example, a message "timeout" gives "Caught exception: timeout".
        val message: String? = if (error == null) {
            null
        } else {
            error.message
        }
        val parts = ArrayList<String>()
        parts.add("Caught exception")
        if (message != null) {
            parts.add(message)
        }
        val errorMessage = TextUtils.join(": ", parts)
        client.complete(LoginResult(request, ResultCode.ERROR, null, errorMessage, null))
    }

    override fun deframeFailed(cause: Throwable) {
        // Failures, like reads and close, are forwarded on the transport thread through the state
        // in `first`.
        val task = ForwardingTask(1, this, cause)
        (first as TransportState).runOnTransportThread(task)
    }

    override fun onReady() {
        val call = extra as ClientCall
        val type = call.method.type as MethodType
        // Ready callbacks are delivered only for methods other than unary and server-streaming.
        // For those two types this does nothing.
        if (type != MethodType.UNARY && type != MethodType.SERVER_STREAMING) {
            Tracing.startTask()
            try {
                Tracing.linkIn()
                Tracing.linkOut()
                call.callExecutor.execute(ReadyTask(this))
            } catch (e: Throwable) {
                try {
                    Objects.requireNonNull(Tracing.impl)
                } catch (e2: Throwable) {
                    e.addSuppressed(e2)
                }
                throw e
            }
            Objects.requireNonNull(Tracing.impl)
            return
        }
    }

    fun closedInternal(status: Status, trailers: Metadata) {
        val call = extra as ClientCall
        var deadline: Deadline? = call.callOptions.deadline
        Objects.requireNonNull(call.context)
        if (deadline == null) {
            deadline = null
        }
        var closeStatus = status
        var closeTrailers = trailers
        // A cancellation at or after an expired deadline is reported as DEADLINE_EXCEEDED with the
        // stream's timeout details, and the received trailers are replaced with empty ones.
        if (closeStatus.code == StatusCode.CANCELLED && deadline != null && deadline.isExpired()) {
            val insight = InsightBuilder(0.toByte(), 0)
            call.stream.appendTimeoutInsight(insight)
            closeStatus = Status.DEADLINE_EXCEEDED.withDescription("ClientCall was cancelled at or after deadline. $insight")
            closeTrailers = Metadata()
        }
        Tracing.linkOut()
        val task = CloseTask(this, closeStatus, closeTrailers)
        // The observer always gets the close through the call's executor, never on the calling
        // thread.
        call.callExecutor.execute(task)
    }

    override fun seekMap(seekMap: SeekMap) {
        (first as ExtractorOutput).seekMap(seekMap)
    }

    override fun endTracks() {
        (first as ExtractorOutput).endTracks()
    }

    override fun onFailure(t: Throwable) {
        when (kind) {
            7 -> {
                val cancelled = t is CancellationException
                val completer = second as Completer
                // Kind 7 fails the completer with SurfaceException "<extra> cancelled." only for a
                // cancellation. Any other failure completes it with null.
                if (cancelled) {
                    Checks.checkState(null, completer.setException(SurfaceException((extra as String?) + " cancelled.", t)))
                } else {
                    completer.set(null)
                }
            }
            else -> {
                (extra as RequestTracker).currentFuture = null
                val pending = first as MutableList<PendingRequest>
                if (!pending.isEmpty()) {
                    for (request in pending) {
                        (second as RequestProcessor).submit(request)
                    }
                    pending.clear()
                }
            }
        }
    }

    override fun onSuccess(result: Any?) {
        when (kind) {
            7 -> {
                val executor = ExecutorProvider.direct()
                // Kind 7 copies the source future's outcome into the completer on a direct
                // executor.
                FutureChains.propagate(true, first as SourceFuture, second as Completer, executor)
            }
            else -> {
                (extra as RequestTracker).currentFuture = null
            }
        }
    }

    override fun track(id: Int, type: Int): TrackOutput {
        val delegate = first as ExtractorOutput
        // Only type 3 tracks are wrapped. All other track types go straight to the delegate.
        if (type != 3) {
            return delegate.track(id, type)
        }
        val outputs = extra as SparseArray<SubtitleTrackOutput>
        val existing = outputs.get(id)
        if (existing != null) {
            return existing
        }
        // A new wrapper sits over the delegate's track and is cached by id, so a second call with
        // the same id reuses it.
        val output = SubtitleTrackOutput(delegate.track(id, type), second as SubtitleParserFactory)
        outputs.put(id, output)
        return output
    }

    override fun closeWhenComplete() {
        // Control task mode 0 is queued through the listener like `request`, so it stays ordered
        // with earlier deframe work.
        val producer = StartingMessageProducer(3, this, DeframerControlTask(this, 0))
        (first as SquelchingListener).messagesAvailable(producer)
    }

    fun linkConsumer(input: ProcessorEdge, entry: Map.Entry<*, *>) {
        val edge = entry.value as ProcessorEdge
        val resolution: Size = input.streamSpec.resolution
        val format = (entry.key as OutputConfig).format
        val cropRect: Rect = (entry.key as OutputConfig).cropRect
        val rotationDegrees = (entry.key as OutputConfig).rotationDegrees
        val mirroring = (entry.key as OutputConfig).mirroring
        // The camera is passed on only when the input edge has a camera transform. Otherwise the
        // surface output gets null.
        val camera = if (input.hasCameraTransform) second as CameraHandle? else null
        ThreadChecks.checkMainThread()
        edge.checkNotClosed()
        // Linking must happen on the main thread, to an open edge, and only once. The flag is set
        // before the asynchronous work, so a second attempt fails at once.
        Checks.checkState("Consumer can only be linked once.", !edge.consumerLinked)
        edge.consumerLinked = true
        val surface = edge.settableSurface
        // Once the edge's surface future completes, a surface output is created from the copied
        // format, crop, rotation and mirroring. The result is delivered to ResultHandler on the
        // main thread.
        val future = FutureChains.transformAsync(
            surface.surfaceFuture(),
            SurfaceOutputFactory(edge, surface, format, resolution, cropRect, rotationDegrees, mirroring, camera),
            ExecutorProvider.mainThread()
        )
        val handler = ResultHandler(this, 22)
        val executor = ExecutorProvider.mainThread()
        future.addListener(CallbackRunner(0, future, handler), executor)
    }

    override fun then(settings: AppSettings?): Task<Void> {
        val task: Task<Void>
        // Null settings still produce a completed task, so callers waiting on the chain are not
        // blocked.
        if (settings == null) {
            Log.w("FirebaseCrashlytics", "Received null app settings, cannot send reports at crash time.", null)
            task = Tasks.forResult<Void>(null)
        } else {
            val reportTask = extra as ReportTask
            // The flush and the report sending run together. The session id from `second` is
            // passed only when the report task asks for it.
            task = Tasks.whenAll(
                ControllerTasks.flush(reportTask.controller),
                reportTask.controller.reportingCoordinator.sendReports(
                    if (reportTask.sendSessionId) second as String? else null,
                    first as Executor
                )
            )
        }
        return task
    }

    override fun toString(): String {
        when (kind) {
            9 -> {
                val helper = ToStringHelpers.of(this)
                helper.add(first as List<*>?, "addrs")
                helper.add(second as Attributes?, "attrs")
                // deepToString prints nested option pairs, which plain array toString would show
                // only as references.
                helper.add(Arrays.deepToString(extra as Array<Array<Any?>>?), "customOptions")
                return helper.toString()
            }
            else -> return super.toString()
        }
    }

    fun dequeue(): Any? {
        synchronized(second as Any) {
            // Removes the oldest image, which sits at the tail because `enqueue` adds at the head.
            // The lock is the shared object in `second`.
            return (first as ArrayDeque<Any?>).removeLast()
        }
    }

    fun enqueueIfConverged(image: ImageProxy) {
        val info = image.imageInfo()
        val captureResult: CaptureResult? = if (info is CaptureImageInfo) {
            info.captureResult
        } else {
            null
        }
        // Only images whose capture result has focus locked or passively focused, with exposure
        // and white balance converged, are queued. The image info must be CaptureImageInfo,
        // because a null result throws at the `!!`.
        if (captureResult!!.afState() != AfState.LOCKED_FOCUSED && captureResult.afState() != AfState.PASSIVE_FOCUSED
            || captureResult.aeState() != AeState.CONVERGED
            || captureResult.awbState() != AwbState.CONVERGED
        ) {
            Objects.requireNonNull(extra as RemoveListener?)
            // Rejected images are closed immediately, so they never hold buffers.
            image.close()
        } else {
            enqueue(image)
        }
    }

    fun enqueue(image: Any?) {
        val removed: Any?
        synchronized(second as Any) {
            // The queue holds at most three images. With [c, b, a] and a as the oldest, adding d
            // removes a and leaves [d, c, b].
            removed = if ((first as ArrayDeque<Any?>).size >= 3) {
                dequeue()
            } else {
                null
            }
            (first as ArrayDeque<Any?>).addFirst(image)
        }
        // The dropped image is closed outside the lock, and only when a remove listener is set.
        if (extra as RemoveListener? != null && removed != null) {
            (removed as ImageProxy).close()
        }
    }

    fun enqueueAfterDelay(timerId: TimerId, delayMs: Long, runnable: Runnable): DelayedTask {
        var delay = delayMs
        // Timer ids in the skip list run with no delay, whatever delay was asked for.
        if ((extra as ArrayList<TimerId>).contains(timerId)) {
            delay = 0L
        }
        System.currentTimeMillis()
        val task = DelayedTask(this, runnable)
        val executor = first as QueueExecutor
        val wrapper = ArgRunnable(task, 12)
        val unit = TimeUnit.MILLISECONDS
        val future: ScheduledFuture<*>
        // Scheduling holds the executor's lock so it cannot overlap the executor's own use of its
        // scheduler. A scheduler already shut down by `panic` throws here.
        synchronized(executor) {
            future = executor.scheduler.schedule(wrapper, delay, unit)
        }
        task.scheduledFuture = future
        (second as ArrayList<DelayedTask>).add(task)
        return task
    }

    override fun setDecompressor(decompressor: Decompressor) {
        (extra as MessageDeframer).setDecompressor(decompressor)
    }

    override fun deframe(data: ReadableBuffer) {
        // The producer carries the buffer and closes it through BufferCloser, so the listener can
        // release the data once it is done.
        val producer = CloseableProducer(this, ForwardingTask(0, this, data), BufferCloser(data, 0))
        (first as SquelchingListener).messagesAvailable(producer)
    }
}
