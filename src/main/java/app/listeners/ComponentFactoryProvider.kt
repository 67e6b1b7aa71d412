/*
 * Wraps one untyped value plus an integer type tag, and implements many unrelated interfaces by
 * casting that value to whatever each method needs and delegating to it. The methods cover fling
 * decay math, rope balancing on a stack, camera quirk lookup, barcode geometry, settings parsing,
 * RPC header writing, JSON encoding and future callbacks. The constructors decide what the value
 * is, so a caller may only use the methods that match it; any other method fails with
 * ClassCastException. Nothing is shared between instances, and only the callbacks read the tag.
 */
package app.listeners

import app.shared.CloseableResource
import app.shared.ImagePlane

import app.keyinput.PathScaler
import app.keyinput.PathTransformer
import app.keyinput.ShapeTransformer
import app.keyinput.TransformMode

import app.camera2.CameraConfig
import app.camera2.CameraQuirk
import app.camera2.MutableOptions
import app.camera2.ObservableConfig

import app.rpc.RpcHeaders
import app.rpc.RpcStatus

import app.metadata.ArrayArgumentVisitor
import app.metadata.FilterPhotoSerializer

import app.graphics.GraphicsPath

import app.bytes.ByteSequence
import app.bytes.RopeBytes

import app.photo.DecelerationRate
import app.photo.FlingSpline
import app.photo.ShutterState

import app.animation.DecaySpec

import android.graphics.Point
import android.graphics.Rect
import android.media.Image
import android.util.Log

import app.items.ItemStore

import com.google.android.gms.internal.ads.zzdhc
import com.google.android.gms.internal.ads.zzgea
import com.google.android.gms.internal.mlkit_vision_barcode.zzyb
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.Task

import java.io.IOException
import java.io.StringWriter
import java.nio.ByteBuffer
import java.util.ArrayList
import java.util.Arrays
import java.util.Stack
import java.util.concurrent.Callable
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.atomic.AtomicLong

import app.future.ListFuture
import app.future.ResultCallback

import app.concurrent.FutureCompleter
import app.concurrent.FutureResolver

import app.common.Checks

import app.ads.AdResult
import app.barcode.BarcodeSource
import app.delegate.ItemListener
import app.delegate.ItemStoreHolder
import app.density.ScreenDensity
import app.encoding.TextEncoding
import app.entries.StoredItem
import app.fallback.DefaultSettingsTransform
import app.flags.FlagSet
import app.fling.FlingCalculator
import app.header.ClassHeaderData
import app.header.StringArrayVisitor
import app.json.JsonConfig
import app.json.JsonEncoder
import app.literals.ClassLiteral
import app.names.ClassReference
import app.names.SymbolName
import app.settings.SettingsData
import app.settings.SettingsTransform
import app.stream.OutboundStream
import app.stream.TransportState
import app.tasks.IndexedTask
import app.time.TimeProvider
import app.tracing.TaskTracer
import app.versioned.VersionThreeSettingsTransform

import org.json.JSONObject

import app.quirks.CameraDeviceQuirk
import app.quirks.DeviceQuirkList
import app.quirks.ImageCaptureQuirk

/**
 * The value is mutable and may be null (tag 21); the type tag is fixed and is only consulted by
 * onFailure and onSuccess.
 */
class ComponentFactoryProvider(@JvmField var value: Any?, @JvmField val type: Int) :
    ImagePlane, ResultCallback, Continuation<Any?, Any?>, ShapeTransformer, PathTransformer,
    zzgea<Any?>, FutureResolver, FilterPhotoSerializer, BarcodeSource, ItemStore, DecaySpec {

    /**
     * A float becomes a PathScaler with tag 8, used by the GraphicsPath transform extension.
     */
    constructor(f: Float) : this(PathScaler(f, 2), 8)
    /**
     * The density is turned into a preconfigured FlingCalculator, tag 29, which the decay methods
     * below read.
     */
    constructor(b: ScreenDensity) : this(computeDensityValue(b), 29)
    /**
     * The list is copied, so later changes to the caller's list are not seen by findQuirk or
     * hasQuirk.
     */
    constructor(list: ArrayList<*>) : this(ArrayList<Any?>(list), 10)
    /**
     * The int is both the tag and the key for initialValue, e.g. 15 yields a fresh AtomicLong(0)
     * tagged 15.
     */
    constructor(i: Int) : this(initialValue(i), i)

    companion object {
        // Builds a tag-3 instance holding fresh MutableOptions and registers an IndexedTask on the
        // config that refers to both, so the options receive config updates.
        @JvmStatic
        fun create(c: ObservableConfig): ComponentFactoryProvider {
            val b = ComponentFactoryProvider(3)
            c.addObserver(IndexedTask(1, b, c))
            return b
        }

        // Any key not listed, including 2 or 8, falls through to the camera-device quirk lookup,
        // which may itself be null.
        private fun initialValue(i: Int): Any? = when (i) {
            1 -> DeviceQuirkList.quirks.get(ImageCaptureQuirk::class.java)
            3 -> MutableOptions.create()
            11 -> ConcurrentHashMap<Any, Any>()
            15 -> AtomicLong(0)
            21 -> null
            23 -> FlagSet()
            27 -> Stack<Any?>()
            else -> DeviceQuirkList.quirks.get(CameraDeviceQuirk::class.java)
        }

        // Sets friction from the shutter default and scales the physical coefficient by the
        // density scale; the decay methods multiply friction by this coefficient to get distances.
        private fun computeDensityValue(b: ScreenDensity): FlingCalculator {
            val friction = ShutterState.defaultValue
            val calculator = FlingCalculator(0)
            calculator.friction = friction
            val scale = b.scale()
            val rate = DecelerationRate.value
            calculator.physicalCoefficient = scale * 386.0878f * 160.0f * 0.84f
            return calculator
        }
    }

    private fun ignoreFailure(error: Throwable) {}

    /**
     * Matches the exact runtime class only, so a subclass quirk is not found here, unlike
     * hasQuirk, which accepts subclasses.
     */
    @Suppress("UNCHECKED_CAST")
    fun findQuirk(type: Class<*>): CameraQuirk? {
        for (quirk in value as ArrayList<CameraQuirk>) {
            if (quirk.javaClass == type) {
                return quirk
            }
        }
        return null
    }

    fun buffer(): ByteBuffer {
        return (value as Image.Plane).buffer
    }

    fun pixelStride(): Int {
        return (value as Image.Plane).pixelStride
    }

    fun rowStride(): Int {
        return (value as Image.Plane).rowStride
    }

    /**
     * A missing settings_version key makes getInt throw JSONException before any transform is
     * chosen.
     */
    fun parseSettings(json: JSONObject): SettingsData {
        val version = json.getInt("settings_version")
        val transform: SettingsTransform
        // Every version other than 3 logs an error and falls back to the default transform instead
        // of failing.
        if (version != 3) {
            Log.e(
                "FirebaseCrashlytics",
                "Could not determine SettingsJsonTransform for settings version " + version +
                    ". Using default settings values.",
                null
            )
            transform = DefaultSettingsTransform(10)
        } else {
            transform = VersionThreeSettingsTransform(10)
        }
        return transform.build(value as TimeProvider, json)
    }

    /**
     * Builds the request path from the method's full name and writes the headers under the
     * transport lock, with tracing bracketed around the work.
     */
    fun writeHeaders(headers: RpcHeaders, payload: ByteArray?) {
        TaskTracer.begin()
        try {
            var path = "/" + (value as OutboundStream).method.fullName
            // A non-null payload switches the stream to GET and appends the encoded payload as a
            // query string; a null payload keeps the bare path.
            if (payload != null) {
                (value as OutboundStream).useGet = true
                path = path + "?" + TextEncoding.defaultEncoding.encode(payload)
            }
            // Header writing holds the transport state's lock, so it cannot interleave with other
            // users of that lock.
            synchronized((value as OutboundStream).transportState.lock) {
                TransportState.writeHeaders((value as OutboundStream).transportState, headers, path)
            }
        } catch (error: Throwable) {
            // Ending the trace only requires the tracer to be present.
            try {
                TaskTracer.instance.javaClass
            } catch (closeError: Throwable) {
                error.addSuppressed(closeError)
            }
            throw error
        }
        TaskTracer.instance.javaClass
    }

    /**
     * Only the keys version and multifileClassName are recorded; every other key is ignored.
     */
    override fun visit(name: SymbolName, argument: Any?) {
        val s = name.text()
        val equals = "version" == s
        val header = value as ClassHeaderData
        if (equals) {
            // A version given in any form other than IntArray leaves the previous value untouched.
            if (argument is IntArray) {
                header.version = argument
            }
        } else if ("multifileClassName" == s) {
            // Unlike version, a non-string argument clears the class name to null.
            header.multifileClassName = if (argument is String) argument else null
        }
    }

    override fun cornerPoints(): Array<Point>? {
        return (value as zzyb).zzo()
    }

    override fun absVelocityThreshold(): Float {
        return 0.0f
    }

    override fun cameraConfig(): CameraConfig {
        throw NullPointerException()
    }

    override fun visitEnd() {}

    /**
     * Converts nanoseconds to whole milliseconds and finds the fraction of the fling's duration
     * that has elapsed; e.g. 250,000,000 ns against a 1000 ms duration gives 0.25, and the spline
     * distance there is scaled by direction and added to the start value.
     */
    override fun valueFromNanos(initialValue: Float, initialVelocity: Float, playTimeNanos: Long): Float {
        val millis = playTimeNanos / 1000000L
        val estimate = (value as FlingCalculator).flingInfo(initialVelocity)
        val duration = estimate.duration
        // A zero duration counts as finished, so the spline is read at its end instead of dividing
        // by zero.
        val fraction = if (duration > 0L) millis.toFloat() / duration else 1.0f
        return Math.signum(estimate.initialVelocity) * estimate.distance *
            FlingSpline.evaluate(fraction).distanceCoefficient + initialValue
    }

    override fun getItem(i: Int): StoredItem {
        return (value as ItemStoreHolder).delegate().getItem(i)
    }

    override fun insertItem(i: Int, status: RpcStatus) {
        (value as ItemStoreHolder).delegate().insertItem(i, status)
    }

    override fun setItem(i: Int, status: RpcStatus) {
        (value as ItemStoreHolder).delegate().setItem(i, status)
    }

    /**
     * The ListFuture accepts its completer only once; a second call fails the check before
     * anything is overwritten.
     */
    override fun setResult(completer: FutureCompleter): Any? {
        val state = value as ListFuture
        Checks.ensure("The result can only set once!", state.completer == null)
        state.completer = completer
        return "ListFuture[" + this + "]"
    }

    /**
     * The exponential yields milliseconds, which toLong truncates to whole milliseconds before
     * they are scaled to nanoseconds.
     */
    override fun durationNanos(initialVelocity: Float): Long {
        return (Math.exp(
            (value as FlingCalculator).splineDeceleration(initialVelocity) / (DecelerationRate.value - 1.0)
        ) * 1000.0).toLong() * 1000000L
    }

    override fun addListener(listener: ItemListener) {
        (value as ItemStoreHolder).delegate().addListener(listener)
    }

    override fun format(): Int {
        return (value as zzyb).zza()
    }

    override fun removeItem(i: Int) {
        (value as ItemStoreHolder).delegate().removeItem(i)
    }

    override fun removeListener(listener: ItemListener) {
        (value as ItemStoreHolder).delegate().removeListener(listener)
    }

    /**
     * The resting distance is exp(rate / (rate − 1) × deceleration) times friction times the
     * physical coefficient; the sign of the velocity picks the direction, and the distance is
     * added to the start value.
     */
    override fun targetValue(initialValue: Float, initialVelocity: Float): Float {
        val calculator = value as FlingCalculator
        val deceleration = calculator.splineDeceleration(initialVelocity)
        val rate = DecelerationRate.value.toDouble()
        val scale = (calculator.friction * calculator.physicalCoefficient).toDouble()
        val distance = (Math.exp(rate / (rate - 1.0) * deceleration) * scale).toFloat()
        return Math.signum(initialVelocity) * distance + initialValue
    }

    /**
     * data and filePartClassNames get a mode-0 string visitor and strings gets mode 1; any other
     * name returns null, so that array is skipped.
     */
    override fun visitArray(name: SymbolName): ArrayArgumentVisitor? {
        val s = name.text()
        if ("data" != s && "filePartClassNames" != s) {
            if ("strings" == s) {
                return StringArrayVisitor(this, 1)
            }
            return null
        }
        return StringArrayVisitor(this, 0)
    }

    /**
     * Only tag 5 reacts to failure, by closing the held resource; all other tags ignore it.
     */
    override fun onFailure(e: Throwable?) {
        when (type) {
            5 -> (value as CloseableResource).close()
            else -> {}
        }
    }

    /**
     * Tag 5 ignores success, while any other tag runs the held value as a Runnable.
     */
    override fun onSuccess(result: Any?) {
        when (type) {
            5 -> {}
            else -> (value as Runnable).run()
        }
    }

    /**
     * Delegates to the held PathScaler's own transform of the receiver path and returns that same
     * receiver path.
     */
    override fun GraphicsPath.transform(amount: Float, mode: TransformMode): GraphicsPath {
        val path = this
        with(this@ComponentFactoryProvider.value as PathScaler) {
            path.transform(amount, mode)
        }
        return path
    }

    override fun visitEnum(name: SymbolName, enumClass: ClassReference, entryName: SymbolName) {}

    /**
     * Uses the same elapsed fraction as valueFromNanos, then scales the spline velocity
     * coefficient by distance per millisecond times 1000 to get units per second.
     */
    override fun velocityFromNanos(playTimeNanos: Long, initialVelocity: Float): Float {
        val millis = playTimeNanos / 1000000L
        val estimate = (value as FlingCalculator).flingInfo(initialVelocity)
        val duration = estimate.duration
        val point = FlingSpline.evaluate(if (duration > 0L) millis.toFloat() / duration else 1.0f)
        return Math.signum(estimate.initialVelocity) * point.velocityCoefficient * estimate.distance /
            duration * 1000.0f
    }

    fun setFlag(i: Int, enabled: Boolean) {
        val flags = value as FlagSet
        if (enabled) {
            flags.add(i)
        }
    }

    @Suppress("UNCHECKED_CAST")
    fun hasQuirk(type: Class<*>): Boolean {
        for (quirk in value as ArrayList<CameraQuirk>) {
            if (type.isAssignableFrom(quirk.javaClass)) {
                return true
            }
        }
        return false
    }

    override fun then(task: Task<Any?>): Any? {
        return (value as Callable<*>).call()
    }

    override fun visitClassLiteral(name: SymbolName, literal: ClassLiteral) {}

    /**
     * Pushes [piece] onto the stack, merging smaller neighbours so that every stacked rope
     * stays within the minimum length allowed for its depth.
     */
    @Suppress("UNCHECKED_CAST")
    fun insert(piece: ByteSequence) {
        if (piece.isBalanced()) {
            val size = piece.size()
            val lengths = RopeBytes.minLengthByDepth
            // A negative search result is turned into the index of the largest length below size;
            // e.g. with lengths 1,2,3,5,8 and size 4, the search returns −4, which becomes depth 2
            // (length 3).
            var depth = Arrays.binarySearch(lengths, size)
            if (depth < 0) {
                depth++
                depth = -depth - 1
            }
            // The next depth's minimum is the limit; a top piece shorter than it is too small to
            // stay beside the new piece and must be merged.
            val limit = lengths[depth + 1]
            val stack = value as Stack<ByteSequence>
            if (!stack.isEmpty() && stack.peek().size() < limit) {
                val lowerLimit = lengths[depth]
                var combined = stack.pop()
                // Shorter pieces below the top are folded in from the left first, which keeps byte
                // order: older pieces stay on the left.
                while (!stack.isEmpty() && stack.peek().size() < lowerLimit) {
                    val left = stack.pop()
                    combined = RopeBytes(left, combined)
                }
                var rope = RopeBytes(combined, piece)
                // After merging, the new rope keeps absorbing stacked ropes until the next one is
                // at least the minimum length for one depth above the rope's own length.
                while (!stack.isEmpty()) {
                    val depthLengths = RopeBytes.minLengthByDepth
                    var ropeDepth = Arrays.binarySearch(depthLengths, rope.totalLength)
                    if (ropeDepth < 0) {
                        ropeDepth++
                        ropeDepth = -ropeDepth - 1
                    }
                    ropeDepth++
                    val nextLimit = depthLengths[ropeDepth]
                    if (stack.peek().size() >= nextLimit) {
                        break
                    }
                    val left = stack.pop()
                    rope = RopeBytes(left, rope)
                }
                stack.push(rope)
                return
            }
            stack.push(piece)
        } else {
            // Unbalanced pieces must be ropes; they are split and re-inserted left then right, so
            // bytes are pushed in order.
            if (piece !is RopeBytes) {
                val s = piece.javaClass.toString()
                val capacity = s.length + 49
                val message = StringBuilder(capacity)
                    .append("Has a new type of ByteString been created? Found ")
                    .append(s)
                    .toString()
                throw IllegalArgumentException(message)
            }
            insert(piece.left)
            insert(piece.right)
        }
    }

    /**
     * Takes the min and max of the corner points on each axis; e.g. points (1,5) and (4,2) give
     * Rect(1, 2, 4, 5).
     */
    override fun boundingBox(): Rect? {
        val points = (value as zzyb).zzo()
        if (points != null) {
            var maxX = Int.MIN_VALUE
            var minX = Int.MAX_VALUE
            var minY = Int.MAX_VALUE
            var maxY = Int.MIN_VALUE
            for (point in points) {
                minX = Math.min(minX, point.x)
                maxX = Math.max(maxX, point.x)
                minY = Math.min(minY, point.y)
                maxY = Math.max(maxY, point.y)
            }
            return Rect(minX, minY, maxX, maxY)
        }
        return null
    }

    override fun rawValue(): String? {
        return (value as zzyb).zzm()
    }

    override fun valueType(): Int {
        return (value as zzyb).zzb()
    }

    /**
     * Any IOException is swallowed, so the result may be partial or empty output instead of an
     * error.
     */
    fun toJson(obj: Any?): String {
        val writer = StringWriter()
        try {
            val config = value as JsonConfig
            val encoder = JsonEncoder(
                writer,
                config.objectEncoders,
                config.valueEncoders,
                config.fallbackEncoder,
                config.ignoreNullValues
            )
            encoder.add(obj)
            encoder.finish()
            encoder.writer.flush()
        } catch (e: IOException) {
            // Encoding errors leave whatever was already written.
        }
        return writer.toString()
    }

    override fun visitAnnotation(classId: ClassReference, name: SymbolName): FilterPhotoSerializer? {
        return null
    }

    override fun zza(error: Throwable) {
        (value as zzdhc).zzb(error.message)
    }

    override fun zzb(result: Any?) {
        (value as zzdhc).zza(result as AdResult)
    }
}
