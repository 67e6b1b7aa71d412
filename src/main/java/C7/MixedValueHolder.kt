/*
 * Holds one of several unrelated roles, chosen by the constructor, and every role shares the same
 * two fields: `store` holds the role's object and `size` holds a counter, length or level. The
 * roles are a bitmap cache with weak references, a growable char buffer, a variable-length number
 * reader, a converter from protobuf values to plain objects, a lazy media codec list, and a JSON
 * parameter writer. Each method casts `store` to the type its role expects. Calling a method meant
 * for another role fails with a ClassCastException.
 */
package C7

import B9.Preconditions
import B9.ValueProto
import B9.ExistenceFilter

import Oc.DefaultCodec
import Oc.PoolLimits

import V2.ByteBuffer2

import Ua.ArrayDequeue
import Ua.CollectionUtils

import W.Defaults
import W.ValueList

import Z.FrameRecord
import Z.FrameType

import Z8.ResourceNames
import Z8.DatabaseId
import Z8.DocumentKey
import Z8.ValueTypes

import android.util.JsonWriter

import com.google.android.material.bottomsheet.BottomSheetBehavior

import e3.ValueConverter

import i2.ConfigListener

import j8.GeoPointValue

import m3.StreamReader

import U8.BytesValue
import U8.ReferenceValue
import U8.TimestampValue

import V9.StringResources

import g5.BitmapCache
import g5.CacheKey
import g5.CacheResult
import g5.CacheEntry

import w.StringFormat

import A1.StringJoiner

import app.common.ComposeHelpers

import y6.JsonSerializable
import y6.JsonHelper

import z4.UiEvent

class MixedValueHolder : ConfigListener, ValueConverter, BitmapCache, JsonSerializable {
    /**
     * Fixed at construction. The single-argument constructor uses it to pick the initial `store`,
     * and `toString` uses it to pick its format.
     */
    @JvmField
    val kind: kotlin.Int
    /**
     * Its meaning depends on the role: the access count between cache sweeps, the used length of
     * the char buffer, the total bytes read by `readVarLong`, or the list kind passed to
     * MediaCodecList.
     */
    @JvmField
    var size: kotlin.Int = 0
    @JvmField
    var store: kotlin.Any? = null

    override fun set_codec_supported(): kotlin.Boolean = true

    /**
     * Needs `store` to be a BottomSheetBehavior, and passes `size` to it.
     */
    override fun set_codec_ready(view: android.view.View?): kotlin.Boolean {
        (store as BottomSheetBehavior<*>).B(size)
        return true
    }

    /**
     * Kind 10 starts an empty cache map. Kind 6 starts a ValueList with size 300. Kind 16 leaves
     * `store` null, so the codec methods load it lazily. Every other kind not listed gets an
     * 8-byte buffer: one lead byte plus at most seven following bytes from `readVarLong`.
     */
    constructor(kind: kotlin.Int) : super() {
        this.kind = kind
        when (kind) {
          10 -> store = kotlin.collections.LinkedHashMap<CacheKey, kotlin.collections.ArrayList<CacheEntry>>()
          6 -> {
              size = 300
              val empty = Defaults.EMPTY
              store = ValueList()
          }
          15 -> {
              store = kotlin.Any()
              size = 0
          }
          16 -> {
              size = 4
          }
          else -> store = ByteBuffer2(8)
        }
    }

    /**
     * The flag is ignored, so `store` stays null and `size` stays 0.
     */
    constructor(kind: kotlin.Int, flag: kotlin.Boolean) : super() {
        this.kind = kind
    }

    constructor(store: kotlin.Any?, level: kotlin.Int, kind: kotlin.Int) : super() {
        this.kind = kind
        this.store = store
        size = level
    }

    constructor(level: kotlin.Int, store: kotlin.Any?, kind: kotlin.Int) : super() {
        this.kind = kind
        size = level
        this.store = store
    }

    /**
     * Kind 5 supplies the Firestore instance that the reference branch of `convertValue` casts
     * `store` to.
     */
    constructor(firestore: com.google.firebase.firestore.FirebaseFirestore) : super() {
        kind = 5
        store = firestore
        size = 1
    }

    /**
     * `size` becomes 1 when either bound is present and 0 when neither is.
     */
    constructor(hasStart: kotlin.Boolean, hasEnd: kotlin.Boolean) : super() {
        kind = 9
        size = if (hasStart || hasEnd) 1 else 0
    }

    /**
     * On first use it caches the codec array from MediaCodecList, built with `size` as the list
     * kind. Later calls index the cached array, and a slot out of range throws.
     */
    override fun getCodecInfo(slot: kotlin.Int): android.media.MediaCodecInfo {
        if (store == null) {
            val codecs = android.media.MediaCodecList(size).getCodecInfos()
            store = codecs
        }
        return (store as kotlin.Array<android.media.MediaCodecInfo>)[slot]
    }

    /**
     * Uses the same lazy load as `getCodecInfo`, so either method can be called first.
     */
    override fun getCodecCount(): kotlin.Int {
        if (store == null) {
            val codecs = android.media.MediaCodecList(size).getCodecInfos()
            store = codecs
        }
        return (store as kotlin.Array<android.media.MediaCodecInfo>).size
    }

    override fun isCodecFeatureSupported(feature: kotlin.String, codecName: kotlin.String, capabilities: android.media.MediaCodecInfo.CodecCapabilities): kotlin.Boolean {
        return capabilities.isFeatureSupported(feature)
    }

    override fun isCodecFeatureRequired(feature: kotlin.String, capabilities: android.media.MediaCodecInfo.CodecCapabilities): kotlin.Boolean {
        return capabilities.isFeatureRequired(feature)
    }

    /**
     * Each key's list is kept in descending pool size by `putBitmap`, so the first entry whose
     * weak reference still holds a bitmap is the live entry with the largest pool. An unknown key
     * returns null without counting an access.
     */
    @Synchronized
    override fun getBitmapFromCache(key: CacheKey): CacheResult? {
        var result: CacheResult? = null

        val entries = (store as kotlin.collections.LinkedHashMap<CacheKey, kotlin.collections.ArrayList<CacheEntry>>)[key]
        if (entries == null) {
            return null
        }

        for (i in 0 until entries.size) {
            val entry = entries.get(i)
            val bitmap = entry.bitmap.get() as android.graphics.Bitmap?
            val candidate = bitmap?.let { CacheResult(it, entry.extras) }

            if (candidate != null) {
                result = candidate
                break
            }
        }

        // The counter is shared with `putBitmap`. It checks the value before incrementing, so when
        // the count reaches 10 the next access sweeps, and the sweep resets the count to 0.
        if (size++ >= 10) {
            evictCollected()
        }
        return result
    }

    @Throws(java.io.IOException::class)
    override fun writeParams(writer: JsonWriter) {
        writer.name("params").beginObject()
        writer.name("firstline").beginObject()

        writer.name("code").value(size.toLong())
        writer.endObject()

        JsonHelper.writeMap(writer, store as kotlin.collections.Map<kotlin.Any, kotlin.Any>)
        writer.endObject()
        return
    }

    // Drops entries whose bitmaps have been garbage collected
    public fun evictCollected() {
        size = 0
        val iterator =
            (store as kotlin.collections.LinkedHashMap<CacheKey, kotlin.collections.ArrayList<CacheEntry>>).values.iterator()
        while (iterator.hasNext()) {
            val entries = iterator.next()

            if (entries.size > 1) {
                // `shift` counts the removals so far, because each removal moves later items one
                // index left. Example: with [dead, live, dead], i=0 removes index 0; i=1 checks
                // index 0, which is live; i=2 checks index 1, removes it, and leaves [live].
                var shift = 0
                for (i in 0 until entries.size) {
                    if (entries.get(i - shift).bitmap.get() == null) {
                        entries.removeAt(i - shift)
                        shift++
                    }
                }
                if (entries.isEmpty()) {
                    iterator.remove()
                }
            } else {
                // When a list has at most one entry, the key is dropped unless that entry still
                // holds a bitmap.
                val last = CollectionUtils.lastOrNull(entries) as CacheEntry?
                val bitmap = last?.bitmap?.get()
                if (bitmap == null) {
                    iterator.remove()
                }
            }
        }
    }

    /**
     * Offers the buffer to the shared pool under the pool's lock. `codec.kind` is the running
     * total of pooled chars. The array is added only while that total plus its length stays under
     * PoolLimits.MAX_TOTAL, and otherwise it is silently left out.
     */
    public fun recycleCharArray(): Unit {
        val codec = DefaultCodec.instance

        synchronized(codec) {
            val charArray = store as kotlin.CharArray
            if (charArray.size + codec.kind < PoolLimits.MAX_TOTAL) {
                codec.kind += charArray.size
                val deque = codec.state as ArrayDequeue<kotlin.CharArray>
                deque.addLast(charArray)
            }
        }
    }

    /**
     * Keeps each list in descending pool size. The new entry goes before the first existing entry
     * whose size is not larger, and it replaces that entry when it wraps the same bitmap by
     * identity hash and reference. Example: with sizes [8,4,2] and bitmapPool 4, the scan skips 8,
     * then at index 1 the entry either replaces 4 or is inserted to give [8,4,4,2].
     */
    @Synchronized
    override fun putBitmap(
        key: CacheKey,
        bitmap: android.graphics.Bitmap?,
        params: kotlin.collections.Map<kotlin.String, kotlin.String>?,
        bitmapPool: Int
    ): Unit {

        val entries = (store as kotlin.collections.LinkedHashMap<CacheKey, kotlin.collections.ArrayList<CacheEntry>>).get(key)
            ?: kotlin.collections.ArrayList<CacheEntry>().also {
                (store as kotlin.collections.LinkedHashMap<CacheKey, kotlin.collections.ArrayList<CacheEntry>>).put(key, it)
            }

        val hash = System.identityHashCode(bitmap)
        val entry = CacheEntry(hash, java.lang.ref.WeakReference<android.graphics.Bitmap>(bitmap), params, bitmapPool)

        var inserted = false
        for (i in 0 until entries.size) {
            val existing = entries.get(i)
            if (bitmapPool < existing.size) {
                continue
            }
            inserted = true
            if (existing.identityHashCode == hash && existing.bitmap.get() === bitmap) {
                entries.set(i, entry)
            } else {
                entries.add(i, entry)
            }
            break
        }

        // This handles an empty list, or one where every existing entry has a larger pool size;
        // the entry is then appended last.
        if (!inserted) {
            entries.add(entry)
        }

        if (size++ >= 10) {
            evictCollected()
        }
    }

    @Synchronized
    override fun trimToLevel(level: kotlin.Int): Unit {
        // Level 20 is excluded. Every other level of 10 or more sweeps cleared entries, and lower
        // levels do nothing.
        if (level >= 10 && level != 20) {
            evictCollected()
        }
    }

    override fun toString(): kotlin.String {
        // Kind 7 reports `size` as the count. Kind 4 returns only the first `size` chars of the
        // char buffer, which `appendText` fills.
        return when (kind) {
            7 -> "ExistenceFilter{count=" + size + ", unchangedNames=" + (store as ExistenceFilter?) + "}"
            4 -> (store as kotlin.CharArray).concatToString(0, size)
            else -> super.toString()
        }
    }

    /**
     * The count of zero bits above the lead byte's highest set bit gives the number of following
     * bytes. Those bytes are then added big-endian after the lead byte with that marker bit
     * cleared. Example: lead 0x41 gives mask 64 and one extra byte; the value becomes 1, and a
     * next byte of 0x02 gives 1·256+2 = 258, so `size` grows by 2. A zero lead byte has no marker
     * and returns Long.MIN_VALUE.
     */
    public fun readVarLong(input: StreamReader): kotlin.Long {
        val buf = (store as ByteBuffer2).data

        input.readFully(buf, 0, 1, false)

        var value = buf[0].toInt() and 255

        if (value == 0) {
            return Long.MIN_VALUE
        }

        // The position of the leading set bit gives the number of bytes that follow
        var mask = 128
        var flags = 0
        while ((value and mask) == 0) {
            mask = mask shr 1
            flags++
        }
        value = value and (mask.inv())
        var result = value.toLong()

        // The extra bytes land at indices 1..flags, at most 1..7, which fits the 8-byte buffer.
        input.readFully((store as ByteBuffer2).data, 1, flags, false)
        var i = 0
        while (i < flags) {
            i++
            val byte = (store as ByteBuffer2).data[i].toInt() and 255
            result = byte + (result shl 8)
        }

        size += flags + 1
        return result
    }

    /**
     * Dispatches on the type order from ValueTypes and recurses for array items and map fields.
     * Branch 2 returns an integer or a double depending on the value type case. Branch 4 depends
     * on `size`: ordinal 1 builds a GeoPointValue from the local write time, ordinal 2 converts
     * the previous value (or null), and any other ordinal returns null.
     */
    public fun convertValue(value: ValueProto): kotlin.Any? {
        val type = ValueTypes.typeOrder(value)
        return when (type) {
            0 -> null
            2 -> {
                val s = value.getValueTypeCase()
                if (StringFormat.matches(s, 3)) {
                    value.getIntegerValue()
                } else {
                    value.getDoubleValue()
                }
            }
            9 -> {
                val array = value.getArrayValue()
                val list = kotlin.collections.ArrayList<kotlin.Any?>(array.getValuesCount())
                for (item in array.getValuesList() as kotlin.collections.List<ValueProto>) {
                    list.add(convertValue(item))
                }
                list
            }
            1 -> value.getBooleanValue()
            10 -> convertMap(value.getMapValue().getFieldsMap())
            5 -> value.getStringValue()
            6 -> {
                val value2 = value.getBytesValue()
                Preconditions.checkNotNull(value2, "Provided ByteString must not be null.")
                val result = BytesValue(value2)
                result
            }
            8 -> {
                val value3 = value.getGeoPointValue().getLatitude()
                val valueNano = value.getGeoPointValue().getLongitude()
                val timestamp = TimestampValue(value3, valueNano)
                timestamp
            }
            4 -> {

                val m = StringFormat.ordinal(size)
                when (m) {
                    1 -> {
                        val localWriteTime = StringResources.getLocalWriteTime(value)
                        val value3 = GeoPointValue(localWriteTime.A(), localWriteTime.z())
                        value3
                    }
                    2 -> {
                        val value4 = StringResources.getPreviousValue(value)
                        if (value4 != null) {
                            val result = convertValue(value4)
                            result
                        } else {
                            null
                        }
                    }
                    else -> null
                }
            }
            7 -> {
                val value5 = value.getReferenceValue()
                val resourceName = ResourceNames.parse(value5)
                var valid = true
                // A valid name has more than three segments, starting
                // "projects/<id>/databases/<id>". For example,
                // "projects/p/databases/d/documents/c/x" yields project p and database d.
                if (resourceName.segments.size <= 3 || !resourceName.getSegment(0).equals("projects") || !resourceName.getSegment(2).equals("databases")) {
                    valid = false
                }
                ComposeHelpers.checkArgumentWithFormat(valid, "Tried to parse an invalid resource name: %s", resourceName)
                val projectId = resourceName.getSegment(1)
                val databaseId = resourceName.getSegment(3)
                val parsedDb = DatabaseId(projectId, databaseId)
                val valueName = value.getReferenceValue()
                val docKey = DocumentKey.fromName(valueName)
                val firestore = store as com.google.firebase.firestore.FirebaseFirestore
                val currentDb = firestore.b
                // A reference into another database is only logged, and it is still built against
                // the current Firestore instance.
                if (!parsedDb.equals(currentDb)) {
                    UiEvent.log(2, "DocumentSnapshot", "Document %s contains a document reference within a different database (%s/%s) which is not supported. It will be treated as a reference in the current database (%s/%s) instead.", docKey.path, projectId, databaseId, currentDb.projectId, currentDb.databaseId)
                }
                ReferenceValue(docKey, firestore)
            }
            3 -> {
                val value2 = value.getTimestampValue()
                GeoPointValue(value2.A(), value2.z())
            }
            else -> {
                ComposeHelpers.throwAssertionError("Unknown value type: " + StringJoiner.nameOf(value.getValueTypeCase()))
                throw null as kotlin.Throwable
            }
        }
    }

    /**
     * Returns a new HashMap, converting each value with `convertValue`, so nested maps and arrays
     * become plain collections. Null results are stored as null values under their keys.
     */
    public fun convertMap(map: kotlin.collections.Map<kotlin.String, ValueProto>): java.util.HashMap<kotlin.String, kotlin.Any?> {
        val result = java.util.HashMap<kotlin.String, kotlin.Any?>()
        val entries = map.entries
        for (entry in entries) {
            val key = entry.key
            val value = convertValue(entry.value)
            result.put(key, value)
        }
        return result
    }

    /**
     * `appendText` calls this with the used length and the incoming length. It grows the array
     * whenever capacity is not strictly above their sum, to the larger of twice the used length
     * and that sum. Example: capacity 16, used 10, adding 8 gives a sum of 18, so the array grows
     * to 20 with the existing chars kept.
     */
    public fun ensureCharCapacity(startPos: kotlin.Int, endPos: kotlin.Int): Unit {
        val required = endPos + startPos
        val charArray = store as kotlin.CharArray

        if (charArray.size <= required) {
            var newSize = startPos * 2
            if (required >= newSize) {
                newSize = required
            }
            val newArray = java.util.Arrays.copyOf(charArray, newSize)
            store = newArray
        }
    }

    /**
     * An empty string returns early without touching the buffer. Otherwise the chars are copied at
     * offset `size`, and `size` then advances by their count.
     */
    public fun appendText(text: kotlin.String): Unit {
        val length = text.length
        if (length == 0) {
            return
        }
        ensureCharCapacity(size, length)
        text.toCharArray(store as kotlin.CharArray, size, 0, text.length)
        size += length
    }

    /**
     * Needs `store` to be a ValueList (kind 6). It stores the record under `dim` and returns it so
     * the caller can change it further.
     */
    public fun addFloatEntry(value: kotlin.Float?, dim: kotlin.Int): FrameRecord {
        val entry = FrameRecord(value, FrameType.DEFAULT)
        entry.mode = 0
        (store as ValueList).put(dim, entry)
        return entry
    }
}
