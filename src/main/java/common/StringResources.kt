/*
 * Gathers app-wide helpers and Compose screens. The StringResources companion reads typed values
 * out of remote config strings, resolves string and plural resources, and walks __previous_value__
 * and __type__ entries of B9.z0_2 values. The top-level functions cover slices of text around a
 * selection, completing a TaskCompletionSource from a Status, logging, type-argument chains,
 * accessibility collection item info, and turning a U9.a_2 image into a Y-then-chroma byte buffer
 * with the help of copyPlaneToBuffer. The composables and the two navigation hosts share one
 * protocol: they fold per-argument flags into dirty, call composer.V instead of their body when
 * every flag holds its lower value and composer.G() is true, rebuild objects kept in composer
 * slots only when their inputs report a change, and put into scope.d a lambda that calls the same
 * function again. NavHost builds a graph and hands it to NavHostWithGraph, which attaches the
 * graph to navController before composing the back stack.
 */
package common

import A1.D_2
import K0.G_2
import T0.J_2
import W3.C_2
import W3.F_2
import android.content.Context
import android.content.res.Configuration
import android.graphics.Bitmap
import android.graphics.PorterDuffColorFilter
import android.media.Image
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.util.Log
import android.view.accessibility.AccessibilityNodeInfo
import androidx.annotation.PluralsRes
import androidx.annotation.StringRes
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt
import androidx.fragment.app.S_2
import background.InstantBackgrounds
import com.google.android.gms.common.api.Status
import com.google.android.gms.common.internal.M_2
import com.google.android.gms.tasks.TaskCompletionSource
import com.google.protobuf.A0_2
import app.event.model.RemoteConfigSubscription
import dialogs.ConfirmAction
import dialogs.LauncherResultCallbacks
import dialogs.StateActions
import eventdetail.EventDetailContent
import eventdetail.EventDetailUiState
import eventdetail.EventDetailViewModel
import eventui.RevealSheetContent
import eventui.StateNavCallbacks
import f0.v_2
import gallery.GalleryUiState
import app.gallery.GalleryViewModel
import gallery.SendStatus
import gallery.SendStatusIdle
import galleryui.GallerySheetContent
import galleryui.ResultEffect
import galleryui.StatusEffect
import j1.w_2
import l1.i_2
import photography.event.photo.sharing.core.utils.InstantBackground
import photography.event.photo.sharing.data.RevealPhoto
import photography.event.photo.sharing.data.remote_config.RemoteSubscriptionProducts
import product.ConfigProduct
import reveal.RevealUiState
import reveal.RevealViewModel
import s1.o_2
import s1.r_2
import json.JsonUtils as JsonProvider
import sheets.SheetActions
import theme.AppColors
import theme.AppTypography
import u1.I_2
import vb.B_2
import w0.C0_2
import w0.O1_2
import w0.e2_2
import w0.p3
import z0.V_2
import z0.Z_2
import z0.a0_2
import z0.m_2
import z0.p_2
import java.io.PrintWriter
import java.io.StringWriter
import java.nio.Buffer
import java.nio.ByteBuffer

/**
 * Has no state of its own: the companion holds static helpers, and subclasses supply the three
 * abstract callbacks declared at the end.
 */
abstract class StringResources {
    companion object {
        /**
         * Looks up r9.j_2 by class through j8.h_2.d().b, casts the result and returns its c()
         * value; the cast throws ClassCastException if b hands back another type. Nothing is
         * cached, so each of the five config getters below repeats this lookup on every call.
         */
        @JvmStatic
        fun getRemoteConfig(): r9.b_2 {
            val instance =
                (j8.h_2.d().b(
                    r9.j_2::class.java,
                ) as r9.j_2).c()
            return instance
        }

        /**
         * Hands the string stored under subscription_items to JsonProvider.json.a together with
         * RemoteConfigSubscription's serializer wrapped by Mc.c_2 to match the List result. There
         * is no try block here, so anything thrown while handling the string reaches the caller;
         * among the getters only getAdjustTokens falls back to an empty result.
         */
        @JvmStatic
        fun getSubscriptionItems(): List<RemoteConfigSubscription> =
            JsonProvider.json.a(
                Mc.c_2(RemoteConfigSubscription.serializer()),
                getRemoteConfig().b("subscription_items"),
            )

        /**
         * Same pattern with the key product_ids, read as a single RemoteSubscriptionProducts
         * value.
         */
        @JvmStatic
        fun getProductIds(): RemoteSubscriptionProducts =
            JsonProvider.json.a(
                RemoteSubscriptionProducts.serializer(),
                getRemoteConfig().b("product_ids"),
            )

        /**
         * Reads product_premium_filter as a ConfigProduct; getUnlimitedPhotoProduct below differs
         * only in its key, product_unlimited_photo.
         */
        @JvmStatic
        fun getPremiumFilterProduct(): ConfigProduct =
            JsonProvider.json.a(
                ConfigProduct.serializer(),
                getRemoteConfig().b("product_premium_filter"),
            )

        @JvmStatic
        fun getUnlimitedPhotoProduct(): ConfigProduct =
            JsonProvider.json.a(
                ConfigProduct.serializer(),
                getRemoteConfig().b("product_unlimited_photo"),
            )

        /**
         * Returns the adjust_tokens object as a key-to-string map, filled in entry order into a
         * LinkedHashMap so iteration keeps that order. An empty string returns at once, and any
         * exception raised inside the try, whether while handling the whole string or a single
         * entry, discards the partly filled map and yields an empty one.
         */
        @JvmStatic
        fun getAdjustTokens(): Map<String, String> {
            val json = getRemoteConfig().b("adjust_tokens")
            return if (json.length > 0) {
                try {
                    // The result of JsonProvider.json.a is cast to Nc.l; a ClassCastException here
                    // ends in the catch below like any other failure.
                    val element = JsonProvider.json.a(Nc.p_2.a, json) as Nc.l
                    // A top level that is not an Nc.y_2 goes to Nc.m_2.a with the name of the
                    // expected kind, and each entry value that is not an Nc.C_2 goes the same way
                    // with JsonPrimitive.
                    val jsonObject = element as? Nc.y_2 ?: Nc.m_2.a(element, "JsonObject")
                    val tokens = LinkedHashMap<String, String>()
                    for (entry in jsonObject.a.entries) {
                        val value = entry.value as Nc.l
                        val primitive = value as? Nc.C_2 ?: Nc.m_2.a(value, "JsonPrimitive")
                        // A JSON null becomes an empty token.
                        val content = if (primitive is Nc.v_2) null else primitive.g()
                        // entry.key is cast to String and the content, or an empty string when it
                        // is null, becomes the token.
                        tokens[entry.key as String] = content ?: ""
                    }
                    tokens
                } catch (_: Exception) {
                    emptyMap()
                }
            } else {
                emptyMap()
            }
        }

        /**
         * Calls getString on whatever Tc.a_2.E returns for this composer; the two variants below
         * go through the same object.
         */
        @JvmStatic
        fun stringResource(
            @StringRes id: Int,
            composer: p_2,
        ): String = Tc.a_2.E(composer).getString(id)

        /**
         * args is spread as varargs, so its elements fill the format specifiers of the resource in
         * order.
         */
        @JvmStatic
        fun stringResourceWithArgs(
            @StringRes id: Int,
            args: Array<out Any?>,
            composer: p_2,
        ): String = Tc.a_2.E(composer).getString(id, *args)

        /**
         * quantity only picks the plural form; the numbers shown in the text come from args, so a
         * caller that wants the count displayed passes it in both places, as in quantity 3 with
         * args [3].
         */
        @JvmStatic
        fun pluralStringResource(
            @PluralsRes id: Int,
            quantity: Int,
            args: Array<out Any?>,
            composer: p_2,
        ): String = Tc.a_2.E(composer).getQuantityString(id, quantity, *args)

        /**
         * Follows value.O(), then the __local_write_time__ entry through B, and returns R() of
         * that entry; unlike the two helpers below it does no null check along the way.
         */
        @JvmStatic
        fun getLocalWriteTime(value: B9.z0_2): A0_2 =
            value
                .O()
                .B("__local_write_time__")
                .R()

        /**
         * Follows __previous_value__ links until it reaches a value that isServerTimestamp
         * rejects. Example: for A whose link is B, a server_timestamp marker whose own link is a
         * plain C, getPreviousValue(A) checks B, recurses into B and returns C. When A returns
         * null, isServerTimestamp(null) is false and null is returned.
         */
        @JvmStatic
        fun getPreviousValue(value: B9.z0_2): B9.z0_2? {
            val preValue =
                value
                    .O()
                    .A("__previous_value__")
            return if (isServerTimestamp(preValue)) {
                getPreviousValue(preValue)
            } else {
                preValue
            }
        }

        /**
         * Null-safe at each step: a null value, a null O() result or a null __type__ entry all
         * give false; otherwise the entry's Q() must equal server_timestamp exactly, with the
         * literal on the left so a null Q() also gives false.
         */
        @JvmStatic
        fun isServerTimestamp(value: B9.z0_2?): Boolean {
            val type = value?.O()?.A("__type__")
            return type != null && "server_timestamp" == type.Q()
        }
    }

    /**
     * These three callbacks are the only abstract members; nothing in the companion calls them.
     */
    abstract fun onVisibilityChanged(visible: Boolean)

    abstract fun onSelectionChanged(selected: Boolean)

    abstract fun onRefresh()
}

/**
 * The backticks are part of the returned text so it can be used directly as a quoted SQL
 * identifier: ("user", "INSERT") gives `room_table_modification_trigger_user_INSERT` with the
 * backticks included.
 */
fun buildTriggerName(
    tableName: String,
    triggerType: String,
): String = "`room_table_modification_trigger_${tableName}_$triggerType`"

/**
 * value.value must be a non-null Boolean; anything else makes the cast throw.
 */
fun isStateTrue(value: V_2): Boolean = value.value as Boolean

fun intEquals(
    first: Int,
    second: Int,
) = first == second

/**
 * Slices value.a from I_2.e(selection) to I_2.d(selection); getTextBeforeSelection ends at the
 * first bound and getTextAfterSelection starts at the second, so the three slices meet without
 * overlap.
 */
fun getSelectedText(value: D_2): u1.f_2 {
    val text = value.a
    val selection = value.b
    return text.subSequence(I_2.e(selection), I_2.d(selection))
}

fun getTextAfterSelection(
    value: D_2,
    maxChars: Int,
): u1.f_2 {
    val text = value.a
    val selection = value.b
    // The end is clamped to value.a.a.length: with I_2.d(selection) = 5, maxChars = 10 and a text
    // length of 8, the slice runs from 5 to 8. A negative maxChars puts the end before the start,
    // and subSequence then throws.
    return text.subSequence(I_2.d(selection), Math.min(I_2.d(selection) + maxChars, value.a.a.length))
}

fun getTextBeforeSelection(
    value: D_2,
    maxChars: Int,
): u1.f_2 {
    val text = value.a
    val selection = value.b
    // The start is clamped at 0: with I_2.e(selection) = 3 and maxChars = 10 the slice runs from 0
    // to 3, while with 12 and 10 it runs from 2 to 12.
    return text.subSequence(Math.max(0, I_2.e(selection) - maxChars), I_2.e(selection))
}

/**
 * scopeOwner must be a yb.B_2, or the cast throws ClassCastException before name.b() is reached.
 */
fun Db.a_2.recordLookup(
    from: Db.b_2,
    scopeOwner: B_2,
    name: Ub.f_2,
) {
    (scopeOwner as yb.B_2).e.b()
    name.b()
}

/**
 * Completes source with result when status.g() is true and otherwise with the exception M_2.n
 * builds from status. setResult and setException throw IllegalStateException if source is already
 * complete, so this suits a source completed from one place; the try variant below suits races.
 */
fun <T> setResultOrApiException(
    status: Status,
    result: T?,
    source: TaskCompletionSource<T>,
) {
    if (status.g()) {
        source.setResult(result)
        return
    }
    source.setException(M_2.n(status))
}

/**
 * Same split, but the try variants return false instead of throwing when source is already
 * complete, and that Boolean is passed back so the caller can tell whether this call completed it.
 */
fun <T> trySetResultOrApiException(
    status: Status,
    result: T?,
    source: TaskCompletionSource<T>,
): Boolean {
    if (status.g()) {
        return source.trySetResult(result)
    }
    return source.trySetException(M_2.n(status))
}

/**
 * printStackTrace writes the whole trace through printWriter; flushing before toString makes sure
 * nothing written is left in the PrintWriter when the text is taken.
 */
fun getStackTraceString(exception: Exception): String {
    val writer = StringWriter()
    val printWriter = PrintWriter(writer)
    exception.printStackTrace(printWriter)
    printWriter.flush()
    return writer.toString()
}

/**
 * Prefixes the tag with TRuntime., adding nine characters, and checks Log.isLoggable at level 3
 * before formatting, so String.format runs only when that level is enabled. format should hold a
 * single specifier for arg; a second one makes String.format throw MissingFormatArgumentException.
 */
fun logDebug(
    tag: String,
    format: String,
    arg: Any?,
) {
    val fullTag = "TRuntime.$tag"
    if (Log.isLoggable(fullTag, 3)) {
        Log.d(fullTag, String.format(format, arg))
    }
}

/**
 * Same TRuntime. prefix, checked at level 6; the exception goes to Log.e as its throwable
 * argument, so its stack trace is logged with message.
 */
fun logError(
    exception: Exception,
    tag: String,
    message: String,
) {
    val fullTag = "TRuntime.$tag"
    if (Log.isLoggable(fullTag, 6)) {
        Log.e(fullTag, message, exception)
    }
}

/**
 * Attaching a throwable to itself is skipped because Throwable.addSuppressed throws
 * IllegalArgumentException for self-suppression. When cb.a_2.a is non-null and below 19 the call
 * goes through bb.a_2.a, and if that is null nothing is attached; a null cb.a_2.a takes the direct
 * addSuppressed path.
 */
fun addSuppressedCompat(
    throwable: Throwable,
    exception: Throwable,
) {
    if (throwable !== exception) {
        val apiVersion = cb.a_2.a
        if (apiVersion != null && apiVersion < 19) {
            val addSuppressed = bb.a_2.a
            addSuppressed?.invoke(throwable, exception)
        } else {
            throwable.addSuppressed(exception)
        }
    }
}

/**
 * Reads density and fontScale from the context's resources at call time, so the result reflects
 * the configuration of that moment only. The third argument comes from H1.b_2.a(fontScale), with
 * G1.l(fontScale) used when that returns null.
 */
fun createDensity(context: Context): G1.d_2 {
    val fontScale = context.resources.configuration.fontScale
    return G1.d_2(
        context.resources.displayMetrics.density,
        fontScale,
        H1.b_2.a(fontScale) ?: G1.l(fontScale),
    )
}

fun fontFamilyOf(vararg fonts: z1.F_2): z1.q_2 = z1.q_2(Ua.l.L(fonts))

/**
 * Links completer and future to each other and sets completer.c before resolver.i runs, because
 * resolver receives completer and may use it before returning. completer.a starts as resolver's
 * class and is replaced only by a non-null tag from resolver.i. An exception from resolver.i is
 * passed to future.b.i instead of propagating, and the future is returned either way.
 */
fun createFuture(resolver: L1.i_2): L1.k {
    val completer = L1.h_2()
    completer.c = L1.l()
    val future = L1.k(completer)
    completer.b = future
    completer.a = resolver.javaClass
    try {
        val tag = resolver.i(completer)
        if (tag != null) {
            completer.a = tag
        }
    } catch (e: Exception) {
        future.b.i(e)
    }
    return future
}

/**
 * Splits type.u() into consecutive runs, one per classifier in the j_3() chain: each link takes as
 * many arguments as its n() list holds, starting at index, and a link whose K() is false takes
 * every remaining argument and ends the chain with null. Example: arguments [A, B, C], a
 * classifier with one parameter and K() true, and its j_3() with two parameters and K() false give
 * I_2(first, [A], I_2(second, [B, C], null)).
 */
fun buildOuterTypeChain(
    type: lc.A_2,
    classifier: vb.h_2?,
    index: Int,
): vb.I_2? {
    // Returns null when classifier is null, when nc.i_2.f(classifier) is true, or when j_3() is
    // not a vb.h_2 during recursion.
    if (classifier != null && !nc.i_2.f(classifier)) {
        val toIndex = classifier.n().size + index
        if (!classifier.K()) {
            if (toIndex != type.u().size) {
                // Called when the arguments left for the last link do not match the count n()
                // expects; the link below is still built from every remaining argument if this
                // call returns.
                Xb.d_2.o(classifier)
            }
            return vb.I_2(classifier, type.u().subList(index, type.u().size), null)
        }
        // subList throws IndexOutOfBoundsException when toIndex passes the number of arguments.
        val arguments = type.u().subList(index, toIndex)
        return vb.I_2(classifier, arguments, buildOuterTypeChain(type, classifier.j_3() as? vb.h_2, toIndex))
    }
    return null
}

/**
 * Returns descriptor.n() unchanged when K() is false and j_3() is not a vb.b_2, and also when
 * neither captured list below has any entry; only otherwise is a longer list built.
 */
fun getAllTypeParameters(descriptor: vb.h_2): List<Any?> {
    val declaredParameters = descriptor.n()
    if (!descriptor.K() && descriptor.j_3() !is vb.b_2) {
        return declaredParameters
    }
    val parents = bc.d_2.a
    val innerParameters =
        vc.k.k0(
            vc.g_2(
                vc.k.c0(vc.h_2(vc.k.b0(vc.k.g0(parents, descriptor), 1), vb.q_2.d), vb.q_2.e),
                vb.q_2.f,
                vc.n_2.a,
            ),
        )
    // Walks the same chain the innerParameters pipeline starts from and stops at its first vb.e_2;
    // with none found, or a null r(), classParameters falls back to Ua.w_2.a.
    val iterator = vc.k.b0(vc.k.g0(parents, descriptor), 1).iterator()
    var containingClass: vb.e_2? = null
    while (iterator.hasNext()) {
        val next = iterator.next()
        if (next is vb.e_2) {
            containingClass = next
            break
        }
    }
    val classParameters = containingClass?.r()?.getParameters() ?: Ua.w_2.a
    if (innerParameters.isEmpty() && classParameters.isEmpty()) {
        return descriptor.n()
    }
    // Declared parameters come first, followed by the captured ones, class parameters before the
    // others. Each captured one is wrapped with declaredParameters.size.
    val allParameters = Ua.o_2.g1(classParameters, innerParameters)
    // Every element is cast to vb.Q_2, so each entry of both captured lists must be one or the
    // cast throws. Example: 2 declared parameters, 1 class parameter and 1 other captured one give
    // 4 entries, the last two wrapped with 2.
    val captured = ArrayList<Any?>(Ua.q_2.x0(allParameters, 10))
    for (parameter in allParameters) {
        captured.add(vb.d_2(parameter as vb.Q_2, descriptor, declaredParameters.size))
    }
    return Ua.o_2.g1(declaredParameters, captured)
}

/**
 * Sets collection item info on nodeInfo only when node has a parent carrying r_2.e, the parent's
 * r_2.f value, if present, has non-negative a and b, and node itself carries r_2.A; in every other
 * case nodeInfo is left as it was.
 */
fun applyCollectionItemInfo(
    nodeInfo: i2.j_2,
    node: o_2,
) {
    if (ib.a_2.y(node.i(), r_2.g) != null) {
        throw ClassCastException()
    }

    val parent = node.j() ?: return
    if (ib.a_2.y(parent.i(), r_2.e) != null) {
        val collectionInfo = ib.a_2.y(parent.i(), r_2.f) as s1.b_2?
        if (collectionInfo != null && (collectionInfo.a < 0 || collectionInfo.b < 0)) {
            return
        }
        if (!node.i().a.containsKey(r_2.A)) {
            return
        }

        // Keeps the siblings from o_2.h(parent, true, 4) that carry r_2.A and counts those whose
        // c.u() is smaller than node's; that count is node's position. Example: siblings with
        // c.u() of 10, 20 and 30 and node at 30 give itemIndex 2; equal values are not counted
        // because the test is strict.
        val gridSiblings = ArrayList<o_2>()
        val siblings = o_2.h(parent, true, 4)
        var itemIndex = 0
        for (i in 0 until siblings.size) {
            val sibling = siblings[i] as o_2
            if (sibling.i().a.containsKey(r_2.A)) {
                gridSiblings.add(sibling)
                if (sibling.c.u() < node.c.u()) {
                    itemIndex++
                }
            }
        }

        if (!gridSiblings.isEmpty()) {
            // Aligned items form one row with node in column itemIndex; otherwise they form one
            // column with node in row itemIndex. Each cell spans one row and one column and is not
            // a heading.
            val isAligned = areItemsAligned(gridSiblings)
            val rowIndex = if (isAligned) 0 else itemIndex
            val columnIndex = if (isAligned) itemIndex else 0
            // selected is node's r_2.A value, and false when that value is null.
            val selected = node.i().a.get(r_2.A)
            val info =
                AccessibilityNodeInfo.CollectionItemInfo.obtain(
                    rowIndex,
                    1,
                    columnIndex,
                    1,
                    false,
                    (selected ?: false) as Boolean,
                )
            nodeInfo.a.setCollectionItemInfo(info)
        }
    }
}

/**
 * Fewer than two nodes count as aligned. For each neighbouring pair in list order it takes the
 * absolute differences of S0.c_2.d and of S0.c_2.e over e().b(), combines them with z4.r_2.a,
 * folds all pairs with S0.c_2.h, and returns true when the folded e part is smaller than the
 * folded d part.
 */
fun areItemsAligned(nodes: ArrayList<o_2>): Boolean {
    val size = nodes.size
    if (size < 2) {
        return true
    }
    val distances: List<S0.c_2>
    if (nodes.size != 0 && nodes.size != 1) {
        val offsets = ArrayList<S0.c_2>()
        distances = offsets
        var previous = nodes[0]
        val lastIndex = Ua.p_2.r0(nodes)
        var index = 0
        // index is raised before use, so current runs from nodes[1] to the last node while
        // previous trails one behind; n nodes give n - 1 entries in distances.
        while (index < lastIndex) {
            index++
            val current = nodes[index]
            val offset =
                z4.r_2.a(
                    Math.abs(S0.c_2.d(previous.e().b()) - S0.c_2.d(current.e().b())),
                    Math.abs(S0.c_2.e(previous.e().b()) - S0.c_2.e(current.e().b())),
                )
            offsets.add(S0.c_2(offset))
            previous = current
        }
    } else {
        distances = Ua.w_2.a as List<S0.c_2>
    }
    val total: Long
    // With exactly two nodes there is a single entry, and it is used as is without calling
    // S0.c_2.h.
    if (distances.size == 1) {
        total = (Ua.o_2.O0(distances) as S0.c_2).a
    } else {
        if (distances.isEmpty()) {
            throw UnsupportedOperationException("Empty collection can't be reduced.")
        }
        var accumulator = Ua.o_2.O0(distances) as S0.c_2
        val lastIndex = Ua.p_2.r0(distances)
        if (1 <= lastIndex) {
            var index = 1
            while (true) {
                accumulator = S0.c_2(S0.c_2.h(accumulator.a, distances[index].a))
                if (index == lastIndex) {
                    break
                }
                index++
            }
        }
        total = accumulator.a
    }
    val x = S0.c_2.d(total)
    return S0.c_2.e(total) < x
}

/**
 * coordinates.n() holds two 32-bit values in one Long: the high half is added to the left edge and
 * the low half to the top. Example: n() = (200 shl 32) or 100, with S0.c_2.d(position) = 10 and
 * S0.c_2.e(position) = 20, gives left 10, top 20, right 210 and bottom 120. An
 * IllegalStateException from e or n yields S0.d_2.e.
 */
fun toComposeRect(coordinates: w_2): S0.d_2 =
    try {
        val position = coordinates.e(0L)
        S0.d_2(
            S0.c_2.d(position),
            S0.c_2.e(position),
            S0.c_2.d(position) + (coordinates.n() shr 32).toInt(),
            S0.c_2.e(position) + (coordinates.n() and 0xffffffffL).toInt(),
        )
    } catch (e: IllegalStateException) {
        S0.d_2.e
    }

/**
 * Copies one plane into outputBuffer, reading every imagePlane.pixelStride bytes within a row and
 * stepping rowStride bytes between rows, and writing every pixelStride bytes from pos on. The
 * reads use absolute indices, so only the buffer's limit affects what is read.
 */
fun copyPlaneToBuffer(
    imagePlane: Image.Plane,
    imageW: Int,
    planeW: Int,
    outputBuffer: ByteArray,
    pos: Int,
    pixelStride: Int,
) {
    val buffer: ByteBuffer = imagePlane.buffer
    (buffer as Buffer).rewind()
    // Rounds the row count up so a last row shorter than rowStride still counts: a limit of 3839
    // with rowStride 1024 gives (3839 + 1023) / 1024 = 4 rows.
    val bufferSize = buffer.limit() + imagePlane.rowStride - 1
    val rows = bufferSize / imagePlane.rowStride
    // An empty plane returns here, before the division below would divide planeW by zero.
    if (rows == 0) return
    // planeW / rows is how many image rows one plane row covers, and scaleW the samples taken per
    // row. With imageW 640 and planeW 480, a plane of 240 rows gives 480 / 240 = 2 and 640 / 2 =
    // 320 samples, and a plane of 480 rows gives 640. planeW must be at least rows, or planeW /
    // rows is zero and the outer division throws ArithmeticException.
    val scaleW = imageW / (planeW / rows)
    var rowStart = 0
    var writePos = pos
    for (row in 0 until rows) {
        var readPos = rowStart
        for (col in 0 until scaleW) {
            outputBuffer[writePos] = buffer[readPos]
            writePos += pixelStride
            readPos += imagePlane.pixelStride
        }
        rowStart += imagePlane.rowStride
    }
}

// Converts the input image to an NV21 buffer.
fun convertImageToYuv(image: U9.a_2): ByteBuffer {
    // f picks the path: -1 goes to the bitmap branch further down, 35 to the plane branch below,
    // and any value other than 17, 35 and 842094169 throws K9.a_2 with code 13.
    val format = image.f
    if (format != -1) {
        if (format == 17) {
            M_2.i(null)
            throw NullPointerException()
        }
        if (format != 35) {
            if (format != 842094169) {
                throw K9.a_2("Unsupported image format", 13)
            }
            M_2.i(null)
            throw NullPointerException()
        }
        val imgPlanes = image.a()
        M_2.i(imgPlanes)
        val imageWidth = image.c
        val imageHeight = image.d
        val ySize = imageWidth * imageHeight
        // stub receives the Y bytes first and the chroma bytes from ySize on.
        val stub = ByteArray(a0.x_2.y(ySize, 4, ySize))
        val uBuffer = imgPlanes[1].buffer
        val vBuffer = imgPlanes[2].buffer
        // Moves the V buffer's start forward by one and the U buffer's end back by one, compares
        // what remains, then puts both back before any copy, so the copies below start from the
        // planes' original positions and limits.
        val vPosition = vBuffer.position()
        val uLimit = uBuffer.limit()
        (vBuffer as Buffer).position(vPosition + 1)
        (uBuffer as Buffer).limit(uLimit - 1)
        val remaining = vBuffer.remaining()
        // uvSize is half of ySize: 640 × 480 gives ySize 307200 and uvSize 153600, so the shifted
        // V buffer must hold exactly 153598 bytes and match the trimmed U buffer byte for byte.
        val uvSize = (ySize + ySize) / 4
        // The U and V planes already overlap as interleaved VU data.
        val isInterleaved = remaining == uvSize - 2 && vBuffer.compareTo(uBuffer) == 0
        (vBuffer as Buffer).position(vPosition)
        (uBuffer as Buffer).limit(uLimit)
        // In the overlapping case three bulk reads suffice: ySize bytes of Y, one byte from
        // vBuffer at ySize, then uvSize - 1 bytes from uBuffer starting at ySize + 1. These
        // relative reads advance the plane buffers' positions.
        if (isInterleaved) {
            imgPlanes[0].buffer.get(stub, 0, ySize)
            val uPlaneBuffer = imgPlanes[1].buffer
            imgPlanes[2].buffer.get(stub, ySize, 1)
            uPlaneBuffer.get(stub, ySize + 1, uvSize - 1)
        } else {
            // Otherwise each plane is copied sample by sample: Y at stride 1 from 0, imgPlanes[2]
            // from ySize and imgPlanes[1] from ySize + 1 both at stride 2, so the two chroma
            // planes interleave with imgPlanes[2] first. imageHeight is passed as planeW for all
            // three.
            copyPlaneToBuffer(imgPlanes[0], imageWidth, imageHeight, stub, 0, 1)
            copyPlaneToBuffer(imgPlanes[1], imageWidth, imageHeight, stub, ySize + 1, 2)
            copyPlaneToBuffer(imgPlanes[2], imageWidth, imageHeight, stub, ySize, 2)
        }
        return ByteBuffer.wrap(stub)
    }
    val source = image.a
    M_2.i(source)
    // getPixels cannot read a HARDWARE bitmap, so such a bitmap is first copied to ARGB_8888; the
    // copy keeps the source's mutability flag.
    val bitmap =
        if (source.config == Bitmap.Config.HARDWARE) {
            source.copy(Bitmap.Config.ARGB_8888, source.isMutable)
        } else {
            source
        }
    val width = bitmap.width
    val height = bitmap.height
    // uvIndex starts right after the width × height Y bytes and advances by two for each chroma
    // sample.
    var uvIndex = width * height
    val pixels = IntArray(uvIndex)
    bitmap.getPixels(pixels, 0, width, 0, 0, width, height)
    val halfHeight = Math.ceil(height / 2.0).toInt()
    // Capacity is one Y byte per pixel plus two bytes per 2 × 2 block, with partial blocks at odd
    // edges rounded up: a 5 × 3 bitmap gives 15 + (2 + 2) × 3 = 27 bytes.
    val buffer = ByteBuffer.allocateDirect((halfHeight + halfHeight) * Math.ceil(width / 2.0).toInt() + uvIndex)
    var yIndex = 0
    var pixelIndex = 0
    for (row in 0 until height) {
        var col = 0
        while (col < width) {
            val pixel = pixels[pixelIndex]
            val blue = pixel and 0xff
            val nextYIndex = yIndex + 1
            val red = pixel shr 16 and 0xff
            val green = pixel shr 8 and 0xff
            // Y is ((66R + 129G + 25B + 128) >> 8) + 16, capped at 255: black gives 16 and white
            // gives 219 + 16 = 235. put with an index leaves the buffer's position at 0, so the
            // returned buffer reads from its start.
            buffer.put(yIndex, Math.min(255, (blue * 25 + (green * 129 + red * 66) + 128 shr 8) + 16).toByte())
            // Only even columns of even rows produce chroma. On an even row, row × width is even,
            // so pixelIndex has the same parity as col even for odd widths; each sample writes the
            // red-weighted value at uvIndex and the blue-weighted value right after it.
            if (row % 2 == 0 && pixelIndex % 2 == 0) {
                val nextUvIndex = uvIndex + 1
                // For white both formulas give 128: 112 − 94 − 18 and −38 − 74 + 112 are both 0,
                // so the term is 128 >> 8 = 0 plus 128.
                buffer.put(uvIndex, Math.min(255, (red * 112 - green * 94 - blue * 18 + 128 shr 8) + 128).toByte())
                uvIndex += 2
                buffer.put(nextUvIndex, Math.min(255, (red * -38 - green * 74 + blue * 112 + 128 shr 8) + 128).toByte())
            }
            pixelIndex++
            col++
            yIndex = nextYIndex
        }
    }
    return buffer
}

/**
 * Builds a box modifier from modifier, AppColors.actionBackground and a radius-8 shape, adds a
 * cached onAction lambda through androidx.compose.foundation.a_2.g, and draws iconRes at size 16
 * with a color filter made from T0.u_2.d.
 */
fun ActionButton(
    modifier: M0.o_2,
    iconRes: Int,
    onAction: () -> Unit,
    composer: p_2,
    changed: Int,
) {
    composer.d0(10795877)
    // Each parameter owns a three-bit slot: modifier 0x6, iconRes 0x30, onAction 0x180. A slot the
    // caller left at 0 gets the higher value here (4, 32, 256) when the composer call returns
    // true, and the lower value (2, 16, 128) otherwise.
    var dirty = if (changed and 6 == 0) (if (composer.g(modifier)) 4 else 2) or changed else changed
    if (changed and 0x30 == 0) {
        dirty = dirty or if (composer.e(iconRes)) 32 else 16
    }
    if (changed and 0x180 == 0) {
        dirty = dirty or if (composer.i(onAction)) 256 else 128
    }
    // 0x93 keeps the lower bit of each slot plus bit 1, and equals 146 (2 + 16 + 128) only when
    // all three slots hold their lower value and bit 1 is clear.
    if (dirty and 0x93 == 146 && composer.G()) {
        composer.V()
    } else {
        val background = AppColors.actionBackground
        val radius = 8f
        val boxModifier =
            P6.a_2.i(radius, androidx.compose.foundation.a_2.b(modifier, background, m0.e_2.a(radius)), composer, -752547553)
        // onActionChanged is true when onAction's slot holds 256. A new lambda is built then, or
        // when composer.Q() returns m_2.a, and passed to composer.l0; with 128 in that slot the
        // lambda from composer.Q() is used again.
        val onActionChanged = dirty and 0x380 == 256
        var cachedClick = composer.Q()
        if (onActionChanged || cachedClick === m_2.a) {
            cachedClick = { onAction() }
            composer.l0(cachedClick)
        }
        val onClick = cachedClick as () -> Unit
        composer.r(false)
        val clickableModifier = androidx.compose.foundation.a_2.g(boxModifier, false, null, onClick, 7)
        val alignment = M0.b_2.e
        val measurePolicy = f0.p_2.e(alignment, false)
        val compositeKeyHash = composer.P
        val localMap = composer.n()
        val materialized = M0.a_2.d(clickableModifier, composer)
        val factory = i_2.b
        if (composer.a !is z0.e_2) {
            z0.d_2.K()
        }
        composer.f0()
        if (composer.O) {
            composer.m(factory)
        } else {
            composer.o0()
        }
        z0.d_2.X(i_2.e, measurePolicy, composer)
        z0.d_2.X(i_2.d, localMap, composer)
        val setCompositeKeyHash = i_2.f
        if (composer.O || composer.Q() != compositeKeyHash) {
            P6.a_2.r(compositeKeyHash, composer, compositeKeyHash, setCompositeKeyHash)
        }
        z0.d_2.X(i_2.c, materialized, composer)
        // dirty shr 3 and 0xe moves iconRes's slot down to bits 0x6, so N5.b_2.E receives
        // iconRes's flags as its first slot: 32 becomes 4 and 16 becomes 2.
        val painter = N5.b_2.E(iconRes, composer, dirty shr 3 and 0xe)
        val iconModifier = androidx.compose.foundation.layout.d_2.k(M0.l.a, 16f)
        val tint = T0.u_2.d
        // From SDK 29 the filter comes from T0.m_2.a.a(tint, 5); older builds get a
        // PorterDuffColorFilter built from J_2.F(tint) and J_2.I(5).
        val colorFilter =
            T0.l(
                tint,
                5,
                if (Build.VERSION.SDK_INT >= 29) T0.m_2.a.a(tint, 5) else PorterDuffColorFilter(J_2.F(tint), J_2.I(5)),
            )
        ib.a_2.b(painter, null, iconModifier, alignment, j1.o_2.b, 0.0f, colorFilter, composer, 1600944, 32)
        composer.r(true)
    }
    // When composer.w() is non-null, scope.d gets a lambda that calls ActionButton again with the
    // same arguments and changed with bit 1 set; the other composables here end the same way.
    val scope = composer.w()
    if (scope != null) {
        scope.d = { restartComposer: p_2, _: Int -> ActionButton(modifier, iconRes, onAction, restartComposer, changed or 1) }
    }
}

/**
 * Reads context and screen size from composition locals, takes eventInfo and eventStatus from
 * viewModel.uiState, and builds one EventDetailContent lambda that receives them together with two
 * local states, resultState (initially null) and showDialog (initially false). That lambda is
 * shown through Ua.I_2.d, and r5.g_2.b is added while showDialog holds true.
 */
fun EventDetailScreen(
    navController: F_2,
    viewModel: EventDetailViewModel,
    instantBackground: List<*>,
    isShowQRCodeBottomSheet: (Boolean) -> Unit,
    onEdit: (Any?) -> Unit,
    composer: p_2,
    changed: Int,
) {
    composer.d0(-55063106)
    // Five slots at 0x6, 0x30, 0x180, 0xc00 and 0xe000 for navController, viewModel,
    // instantBackground, isShowQRCodeBottomSheet and onEdit, each set to its higher value when
    // composer.i returns true.
    var dirty = if (changed and 6 == 0) (if (composer.i(navController)) 4 else 2) or changed else changed
    if (changed and 0x30 == 0) {
        dirty = dirty or if (composer.i(viewModel)) 32 else 16
    }
    if (changed and 0x180 == 0) {
        dirty = dirty or if (composer.i(instantBackground)) 256 else 128
    }
    if (changed and 0xc00 == 0) {
        dirty = dirty or if (composer.i(isShowQRCodeBottomSheet)) 2048 else 1024
    }
    if (changed and 0x6000 == 0) {
        dirty = dirty or if (composer.i(onEdit)) 16384 else 8192
    }
    // 0x2493 is 1 + 2 + 16 + 128 + 1024 + 8192; matching 9362 means all five slots hold their
    // lower value and bit 1 is clear.
    if (dirty and 0x2493 == 9362 && composer.G()) {
        composer.V()
    } else {
        val context = composer.l(AndroidCompositionLocals_androidKt.b) as Context
        val localConfiguration = AndroidCompositionLocals_androidKt.a
        val screenHeightDp = (composer.l(localConfiguration) as Configuration).screenHeightDp
        val screenWidthDp = (composer.l(localConfiguration) as Configuration).screenWidthDp
        val uiState = a.a_2.r(viewModel.uiState, composer)
        val eventInfo = z0.d_2.T((uiState.value as EventDetailUiState).eventInfo, composer)
        val eventStatus = z0.d_2.T((uiState.value as EventDetailUiState).eventStatus, composer)
        composer.b0(-74976533)
        var cachedResult = composer.Q()
        val empty = m_2.a
        val policy = z0.P_2.f
        // resultState and showDialog are built only when the slot value is m_2.a, so later passes
        // take them from composer.Q() and the content lambda, the dismiss action and the confirm
        // action all share the same two instances.
        if (cachedResult === empty) {
            cachedResult = z0.d_2.P(null, policy)
            composer.l0(cachedResult)
        }
        val resultState = cachedResult as V_2
        var cachedDialog = P6.a_2.k(composer, false, -74973921)
        if (cachedDialog === empty) {
            cachedDialog = z0.d_2.P(false, policy)
            composer.l0(cachedDialog)
        }
        val showDialog = cachedDialog as V_2
        composer.r(false)
        val contract = S_2(false, 3)
        composer.b0(-74968514)
        val navControllerChanged = composer.i(navController)
        var cachedCallback = composer.Q()
        // onResult is rebuilt whenever composer.i(navController) returns true, so the launcher's
        // callback holds the navController passed on this pass.
        if (navControllerChanged || cachedCallback === empty) {
            cachedCallback = StateNavCallbacks(9, resultState, navController)
            composer.l0(cachedCallback)
        }
        val onResult = cachedCallback as (Any?) -> Unit
        composer.r(false)
        // launcher is made by D.d_2.B from the S_2 contract and onResult, and is one of the inputs
        // checked before rebuilding the content lambda.
        val launcher = D.d_2.B(contract, onResult, composer, 0)
        val shareText = StringResources.stringResource(2131886327, composer)
        val translucentColors =
            Ua.p_2.s0(
                arrayOf(
                    T0.u_2(J_2.c(451910712)),
                    T0.u_2(J_2.c(452940588)),
                    T0.u_2(J_2.c(452941964)),
                    T0.u_2(J_2.c(448291831)),
                    T0.u_2(J_2.c(441028087)),
                ),
            )
        val opaqueColors =
            Ua.p_2.s0(
                arrayOf(
                    T0.u_2(J_2.d(4293893176L)),
                    T0.u_2(J_2.d(4294923052L)),
                    T0.u_2(J_2.d(4294924428L)),
                    T0.u_2(J_2.d(4290274295L)),
                    T0.u_2(J_2.d(4283010551L)),
                ),
            )
        composer.b0(-74925650)
        // Thirteen inputs decide whether the content lambda is rebuilt. isShowQRCodeBottomSheet
        // and onEdit are tested through their dirty slots (2048 and 16384) instead of a second
        // composer call, since their flags were already settled above.
        val contentChanged =
            composer.g(eventInfo) or composer.e(screenHeightDp) or composer.i(instantBackground) or
                composer.i(launcher) or composer.i(navController) or (dirty and 0x1c00 == 2048) or
                composer.i(context) or composer.g(uiState) or (dirty and 0xe000 == 16384) or composer.g(shareText) or
                composer.g(eventStatus) or composer.e(screenWidthDp) or composer.i(viewModel)
        var cachedContent = composer.Q()
        if (contentChanged || cachedContent === empty) {
            cachedContent =
                EventDetailContent(
                    eventInfo,
                    translucentColors,
                    opaqueColors,
                    screenHeightDp,
                    instantBackground,
                    launcher,
                    navController,
                    isShowQRCodeBottomSheet,
                    context,
                    uiState,
                    onEdit,
                    shareText,
                    resultState,
                    showDialog,
                    eventStatus,
                    screenWidthDp,
                    viewModel,
                )
            composer.l0(cachedContent)
        }
        val content = cachedContent as (Any?) -> Unit
        composer.r(false)
        Ua.I_2.d(null, null, null, false, null, null, null, false, content, composer, 0, 255)
        // The dialog part runs only while showDialog.value is true; its dismiss action is built
        // once, while the confirm action is rebuilt whenever composer.i(viewModel) returns true.
        if (showDialog.value as Boolean) {
            composer.b0(-74296876)
            var cachedDismiss = composer.Q()
            if (cachedDismiss === empty) {
                cachedDismiss = StateActions(showDialog, 8)
                composer.l0(cachedDismiss)
            }
            val onDismiss = cachedDismiss as () -> Unit
            composer.r(false)
            composer.b0(-74294583)
            val viewModelChanged = composer.i(viewModel)
            var cachedConfirm = composer.Q()
            if (viewModelChanged || cachedConfirm === empty) {
                cachedConfirm = ConfirmAction(resultState, viewModel, showDialog)
                composer.l0(cachedConfirm)
            }
            val onConfirm = cachedConfirm as () -> Unit
            composer.r(false)
            r5.g_2.b(onDismiss, onConfirm, composer, 6)
        }
    }
    val scope = composer.w()
    if (scope != null) {
        scope.d = { restartComposer: p_2, _: Int ->
            EventDetailScreen(
                navController,
                viewModel,
                instantBackground,
                isShowQRCodeBottomSheet,
                onEdit,
                restartComposer,
                changed or 1,
            )
        }
    }
}

/**
 * Shows C0_2.d over sheetState with GallerySheetContent, which receives onSendEvent, the launcher,
 * sendStatus and indexState. Two z0.d_2.f calls run beside it: ResultEffect with uiState's
 * sendResult and StatusEffect with the current SendStatus; only StatusEffect receives onDismiss.
 */
fun GalleryBottomSheet(
    sheetState: e2_2,
    viewModel: GalleryViewModel,
    onSendEvent: (Any?) -> Unit,
    onDismiss: () -> Unit,
    composer: p_2,
    changed: Int,
) {
    composer.d0(20693000)
    var dirty = if (changed and 6 == 0) (if (composer.g(sheetState)) 4 else 2) or changed else changed
    if (changed and 0x30 == 0) {
        // viewModel's slot uses composer.i when the caller set bit 0x40 and composer.g otherwise;
        // the same bit decides the viewModel test in callbackChanged below, so the two must change
        // together.
        dirty = dirty or if (if (changed and 0x40 == 0) composer.g(viewModel) else composer.i(viewModel)) 32 else 16
    }
    if (changed and 0x180 == 0) {
        dirty = dirty or if (composer.i(onSendEvent)) 256 else 128
    }
    if (changed and 0xc00 == 0) {
        dirty = dirty or if (composer.i(onDismiss)) 2048 else 1024
    }
    // 0x493 is 1 + 2 + 16 + 128 + 1024; matching 1170 means all four slots hold their lower value
    // and bit 1 is clear.
    if (dirty and 0x493 == 1170 && composer.G()) {
        composer.V()
    } else {
        val context = composer.l(AndroidCompositionLocals_androidKt.b) as Context
        val uiState = a.a_2.r(viewModel.uiState, composer)
        val selectedIndex = (uiState.value as GalleryUiState).selectedIndex
        composer.b0(1512289690)
        val indexChanged = composer.e(selectedIndex)
        var cachedIndex = composer.Q()
        val empty = m_2.a
        // indexState is rebuilt from uiState's selectedIndex whenever composer.e(selectedIndex)
        // reports a change, so any value written into indexState is replaced once the view model
        // reports a different index.
        if (indexChanged || cachedIndex === empty) {
            cachedIndex = z0.d_2.O((uiState.value as GalleryUiState).selectedIndex)
            composer.l0(cachedIndex)
        }
        val indexState = cachedIndex as a0_2
        var cachedStatus = P6.a_2.k(composer, false, 1512292681)
        // sendStatus starts as SendStatusIdle and is built only once.
        if (cachedStatus === empty) {
            cachedStatus = z0.d_2.P(SendStatusIdle, z0.P_2.f)
            composer.l0(cachedStatus)
        }
        val sendStatus = cachedStatus as V_2
        composer.r(false)
        val contract = S_2(false, 3)
        composer.b0(1512300030)
        val stateChanged = composer.g(uiState) or composer.i(context)
        // The launcher callback is rebuilt when viewModel's slot holds 32, or when bit 0x40 is set
        // and composer.i(viewModel) is true, or when uiState or context report a change.
        val callbackChanged =
            (dirty and 0x70 == 32 || dirty and 0x40 != 0 && composer.i(viewModel)) or stateChanged
        var cachedCallback = composer.Q()
        if (callbackChanged || cachedCallback === empty) {
            cachedCallback = LauncherResultCallbacks(viewModel, context, uiState, 7)
            composer.l0(cachedCallback)
        }
        val onResult = cachedCallback as (Any?) -> Unit
        composer.r(false)
        val launcher = D.d_2.B(contract, onResult, composer, 0)
        val sendResult = (uiState.value as GalleryUiState).sendResult
        composer.b0(1512321704)
        val uiStateChanged = composer.g(uiState)
        var cachedResultEffect = composer.Q()
        // ResultEffect holds uiState and sendStatus and is rebuilt when uiState reports a change.
        if (uiStateChanged || cachedResultEffect === empty) {
            cachedResultEffect = ResultEffect(uiState, sendStatus, null)
            composer.l0(cachedResultEffect)
        }
        val resultEffect = cachedResultEffect as (Any?, Any?) -> Any?
        composer.r(false)
        z0.d_2.f(resultEffect, sendResult, composer)
        val status = sendStatus.value as SendStatus
        composer.b0(1512331508)
        val statusChanged = composer.i(context) or (dirty and 0x1c00 == 2048)
        var cachedStatusEffect = composer.Q()
        // StatusEffect is rebuilt when context changes or onDismiss's slot holds 2048.
        if (statusChanged || cachedStatusEffect === empty) {
            cachedStatusEffect = StatusEffect(context, onDismiss, sendStatus, null)
            composer.l0(cachedStatusEffect)
        }
        val statusEffect = cachedStatusEffect as (Any?, Any?) -> Any?
        composer.r(false)
        z0.d_2.f(statusEffect, status, composer)
        val containerColor = T0.u_2.g
        composer.b0(1512414366)
        // The sheet's own dismiss request is a SheetActions(4) built once; onDismiss is not part
        // of it.
        var cachedDismiss = composer.Q()
        if (cachedDismiss === empty) {
            cachedDismiss = SheetActions(4)
            composer.l0(cachedDismiss)
        }
        val onDismissRequest = cachedDismiss as () -> Unit
        composer.r(false)
        // dirty shl 6 and 0x380 moves sheetState's slot from 0x6 to 0x180, so 4 becomes 256 and 2
        // becomes 128, placing it in the slot of C0_2.d's third argument; the remaining flag bits
        // are fixed.
        C0_2.d(
            onDismissRequest, null, sheetState, 0.0f, null, containerColor, containerColor, 0.0f, 0L, null, null, null,
            H0.e_2.c(-1158936821, GallerySheetContent(onSendEvent, launcher, sendStatus, indexState), composer),
            composer, dirty shl 6 and 0x380 or 0x301b0006, 384, 3482,
        )
    }
    val scope = composer.w()
    if (scope != null) {
        scope.d = { restartComposer: p_2, _: Int ->
            GalleryBottomSheet(sheetState, viewModel, onSendEvent, onDismiss, restartComposer, changed or 1)
        }
    }
}

/**
 * Runs builder against a fresh C_2 made from navController.v and currentRoute, keeps the j()
 * result in a composer slot, and passes everything to NavHostWithGraph.
 */
fun NavHost(
    navController: F_2,
    modifier: M0.o_2,
    contentAlignment: M0.c_2?,
    route: String?,
    enterTransition: Function1<*, *>?,
    exitTransition: Function1<*, *>?,
    popEnterTransition: Function1<*, *>?,
    popExitTransition: Function1<*, *>?,
    sizeTransform: Function1<*, *>?,
    builder: (C_2) -> Unit,
    composer: p_2,
    changed: Int,
    changed1: Int,
) {
    composer.d0(1840250294)
    var dirty = if (changed and 6 == 0) (if (composer.i(navController)) 4 else 2) or changed else changed
    if (changed and 0x30 == 0) {
        dirty = dirty or if (composer.g("splash_screen/qr/")) 32 else 16
    }
    if (changed and 0x180 == 0) {
        dirty = dirty or if (composer.g(modifier)) 256 else 128
    }
    // The slots of the later parameters are not computed from composer calls; fixed bits are or-ed
    // in instead: 0x1b6c00, or 0x5b6c00 when bits 0xc00000 of changed are clear, plus 0x2000000
    // when bits 0x6000000 are clear, plus 0x30000000 always.
    var dirtyDefaults = 0x1b6c00 or dirty
    if (0xc00000 and changed == 0) {
        dirtyDefaults = 0x5b6c00 or dirty
    }
    val dirtyAll = 0x30000000 or if (0x6000000 and changed == 0) dirtyDefaults or 0x2000000 else dirtyDefaults
    val dirtyBuilder = if (changed1 and 6 == 0) changed1 or (if (composer.i(builder)) 4 else 2) else changed1
    var alignment = contentAlignment
    var currentRoute = route
    var enter = enterTransition
    var exit = exitTransition
    var popEnter = popEnterTransition
    var popExit = popExitTransition
    var currentSizeTransform = sizeTransform
    // The skip needs every slot under 0x12492493 at its lower value, builder's slot at 2, and
    // composer.G() true.
    if (0x12492493 and dirtyAll == 306783378 && dirtyBuilder and 3 == 2 && composer.G()) {
        composer.V()
    } else {
        composer.X()
        val resolvedDirty: Int
        // With bit 1 of changed set and composer.E() false, the values the caller passed are kept;
        // otherwise all seven locals are set to fixed values: M0.b_2.a, a null route and size
        // transform, X3.y_2.c for both enter transitions and X3.y_2.d for both exit transitions.
        // Both paths clear bits 0x0fc00000 of dirtyAll.
        if (changed and 1 != 0 && !composer.E()) {
            composer.V()
            resolvedDirty = dirtyAll and 0xf03fffff.toInt()
        } else {
            alignment = M0.b_2.a
            currentRoute = null
            currentSizeTransform = null
            enter = X3.y_2.c
            popEnter = enter
            exit = X3.y_2.d
            popExit = exit
            resolvedDirty = dirtyAll and 0xf03fffff.toInt()
        }
        composer.s()
        // The graph is rebuilt only when slot 0x70 holds 32, slot 0xe000 holds 16384, or builder's
        // slot holds 4; otherwise the graph from composer.Q() is passed on.
        val graphChanged =
            (resolvedDirty and 0x70 == 32) or (resolvedDirty and 0xe000 == 16384) or (dirtyBuilder and 0xe == 4)
        var cachedGraph = composer.Q()
        if (graphChanged || cachedGraph === m_2.a) {
            // builder sees a new C_2 on each rebuild, so whatever it adds has to be added again on
            // every run.
            val graphBuilder = C_2(navController.v, currentRoute)
            builder.invoke(graphBuilder)
            cachedGraph = graphBuilder.j()
            composer.l0(cachedGraph)
        }
        val graph = cachedGraph as W3.B_2
        // Bits 0x1f8e of resolvedDirty pass unchanged, while the ranges 0xe000, 0x70000 and
        // 0xe000000 are filled from resolvedDirty shifted right by 3, that is from its bits
        // 0x70000, 0x380000 and 0x70000000.
        val shifted = resolvedDirty shr 3
        NavHostWithGraph(
            navController, graph, modifier, alignment, enter, exit, popEnter, popExit, currentSizeTransform, composer,
            (0xe000 and shifted) or (resolvedDirty and 0x1f8e) or (0x70000 and shifted) or (shifted and 0xe000000),
        )
    }
    val scope = composer.w()
    if (scope != null) {
        scope.d =
            X3.r_2(
                navController, modifier, alignment, currentRoute, enter, exit, popEnter, popExit, currentSizeTransform,
                builder, changed, changed1,
            )
    }
}

/**
 * Attaches graph to navController, then composes the back stack. The attach step checks the
 * ViewModel store, either replaces the controller's graph and applies stored back stack entries
 * and a pending deep link, or patches an equal graph in place. The compose step wires a back
 * handler, a lifecycle observer and an r5.j_2.b transition driven by visibleEntries, and ends with
 * H.g_2.a for the dialog navigator.
 */
fun NavHostWithGraph(
    navController: F_2,
    graph: W3.B_2,
    modifier: M0.o_2,
    contentAlignment: M0.c_2?,
    enterTransition: Function1<*, *>?,
    exitTransition: Function1<*, *>?,
    popEnterTransition: Function1<*, *>?,
    popExitTransition: Function1<*, *>?,
    sizeTransform: Function1<*, *>?,
    composer: p_2,
    changed: Int,
) {
    composer.d0(-1964664536)
    // Nine slots from 0x6 up to 0xe000000, one per parameter before composer, each set to its
    // higher value when the composer call returns true.
    var dirty = if (changed and 6 == 0) (if (composer.i(navController)) 4 else 2) or changed else changed
    if (changed and 0x30 == 0) {
        dirty = dirty or if (composer.i(graph)) 32 else 16
    }
    if (changed and 0x180 == 0) {
        dirty = dirty or if (composer.g(modifier)) 256 else 128
    }
    if (changed and 0xc00 == 0) {
        dirty = dirty or if (composer.g(contentAlignment)) 2048 else 1024
    }
    if (changed and 0x6000 == 0) {
        dirty = dirty or if (composer.i(enterTransition)) 16384 else 8192
    }
    if (changed and 0x30000 == 0) {
        dirty = dirty or if (composer.i(exitTransition)) 131072 else 65536
    }
    if (changed and 0x180000 == 0) {
        dirty = dirty or if (composer.i(popEnterTransition)) 1048576 else 524288
    }
    if (changed and 0xc00000 == 0) {
        dirty = dirty or if (composer.i(popExitTransition)) 8388608 else 4194304
    }
    val dirtyAll =
        if (changed and 0x6000000 == 0) dirty or (if (composer.i(sizeTransform)) 67108864 else 33554432) else dirty
    // 0x2492493 keeps the lower bit of all nine slots plus bit 1, and 38347922 is the sum of those
    // lower bits, so the body is skipped only when every slot holds its lower value and bit 1 is
    // clear.
    if (0x2492493 and dirtyAll == 38347922 && composer.G()) {
        composer.V()
    } else {
        composer.X()
        if (changed and 1 != 0 && !composer.E()) {
            composer.V()
        }
        composer.s()
        // Fails with IllegalStateException when N2.b_2.a returns null, before navController is
        // touched.
        val lifecycleOwner = composer.l(L2.f_2.a) as androidx.lifecycle.w_2
        val storeOwner =
            N2.b_2.a(composer)
                ?: throw IllegalStateException(
                    "NavHost requires a ViewModelStoreOwner to be provided via LocalViewModelStoreOwner",
                )
        val viewModelStore = storeOwner.viewModelStore
        val currentViewModel = navController.p
        val extras = M2.a_2.b
        val factory = W3.r_2.c
        val provider = d9.f_2(viewModelStore, factory, extras)
        val viewModelClass = Ua.D_2.B(W3.r_2::class.java)
        val canonicalName =
            viewModelClass.a() ?: throw IllegalArgumentException("Local and anonymous classes can not be ViewModels")
        val sameViewModel =
            currentViewModel ==
                provider.F("androidx.lifecycle.ViewModelProvider.DefaultKey:$canonicalName", viewModelClass) as W3.r_2
        val backQueue = navController.g
        // When the fetched W3.r_2 differs from navController.p, the replacement is allowed only
        // while backQueue is empty; otherwise the IllegalStateException stops it. The replacement
        // repeats the same lookup through a new d9.f_2 over the same store, factory and extras.
        if (!sameViewModel) {
            if (!backQueue.isEmpty()) {
                throw IllegalStateException("ViewModelStore should be set before setGraph call")
            }
            val newProvider = d9.f_2(viewModelStore, factory, extras)
            val newViewModelClass = Ua.D_2.B(W3.r_2::class.java)
            val newName =
                newViewModelClass.a()
                    ?: throw IllegalArgumentException("Local and anonymous classes can not be ViewModels")
            navController.p =
                newProvider.F("androidx.lifecycle.ViewModelProvider.DefaultKey:$newName", newViewModelClass) as W3.r_2
        }
        // Once navController.h() is DESTROYED, a graph can only be attached while the back queue
        // is empty.
        if (!backQueue.isEmpty() && navController.h() == androidx.lifecycle.o_2.DESTROYED) {
            throw IllegalStateException(
                "You cannot set a new graph on a NavController with entries on the back stack after the NavController has been destroyed. Please ensure that your NavHost has the same lifetime as your NavController.",
            )
        }
        // A graph that is not == navController.c goes through the full attach below; an equal one
        // is patched in place in the else branch near the end.
        val sameGraph = navController.c == graph
        val navigatorProvider = navController.v
        if (!sameGraph) {
            val previousGraph = navController.c
            val navigatorStates = navController.w
            if (previousGraph != null) {
                // The keys are copied into an ArrayList first, so the loop does not iterate
                // navController.m itself while u and o run. Around each u call every navigator
                // state's d is set true and then false again, and a true result is followed by
                // o(destinationId, true, false).
                for (id in ArrayList(navController.m.keys as Collection<Int>)) {
                    val destinationId: Int = id
                    for (state in navigatorStates.values) {
                        (state as W3.m_2).d = true
                    }
                    // The builder keeps its defaults except c = true, and its fields are copied
                    // into options before options.a() builds the value passed to u.
                    val optionsBuilder = W3.J_2()
                    optionsBuilder.c = true
                    val launchSingleTop = optionsBuilder.b
                    val options = optionsBuilder.a
                    options.a = launchSingleTop
                    options.b = optionsBuilder.c
                    val popUpToId = optionsBuilder.d
                    val popUpToFlag = optionsBuilder.e
                    options.c = popUpToId
                    options.d = null
                    options.e = false
                    options.f = popUpToFlag
                    val restored = navController.u(destinationId, null, options.a())
                    for (state in navigatorStates.values) {
                        (state as W3.m_2).d = false
                    }
                    if (restored) {
                        navController.o(destinationId, true, false)
                    }
                }
                // After the loop, o runs once for the previous graph's own X, still before
                // navController.c is replaced.
                navController.o(previousGraph.X, true, false)
            }
            navController.c = graph
            val navigatorStateToRestore = navController.d
            if (navigatorStateToRestore != null) {
                val names =
                    navigatorStateToRestore.getStringArrayList("android-support-nav:controller:navigatorState:names")
                if (names != null) {
                    for (name in names) {
                        navigatorProvider.b(name)
                        navigatorStateToRestore.getBundle(name)
                    }
                }
            }
            val backStackToRestore = navController.e
            val context = navController.a_3
            if (backStackToRestore != null) {
                // Each stored W3.k must name a destination navController.d can find; otherwise the
                // IllegalStateException names it through s4.h_2.v and the current last entry.
                // Found entries are appended to backQueue in stored order, passed to their
                // navigator's state (created by getOrPut on first use), and, when the destination
                // has a parent, passed to j with f(parent.X).
                for (parcelable in backStackToRestore) {
                    val state = parcelable as W3.k
                    val destinationId = state.b
                    val destination = navController.d(destinationId)
                    if (destination == null) {
                        val description = s4.h_2.v(context, destinationId)
                        val last = backQueue.t() as W3.j_2?
                        throw IllegalStateException(
                            "Restoring the Navigation back stack failed: destination " + description +
                                " cannot be found from the current destination " + last?.b,
                        )
                    }
                    val entry = state.a(context, destination, navController.h(), navController.p)
                    val navigator = navigatorProvider.b(destination.a)
                    val navigatorState =
                        navigatorStates.getOrPut(navigator) { W3.m_2(navController, navigator) } as W3.m_2
                    backQueue.addLast(entry)
                    navigatorState.a(entry)
                    val parent = entry.b.b
                    if (parent != null) {
                        navController.j(entry, navController.f(parent.X))
                    }
                }
                navController.x()
                // navController.e is cleared after the loop, so the stored entries are applied
                // once and a later graph change finds nothing left to apply.
                navController.e = null
            }
            val navigators = Ua.D_2.V(navigatorProvider.a).values
            // Navigators whose b is false are collected first and only then given a state and b =
            // true, so each navigator is set up once no matter how often a graph is attached.
            val unattached = ArrayList<W3.P_2>()
            for (navigator in navigators) {
                if (!(navigator as W3.P_2).b) {
                    unattached.add(navigator)
                }
            }
            for (navigator in unattached) {
                val navigatorState =
                    navigatorStates.getOrPut(navigator) { W3.m_2(navController, navigator) } as W3.m_2
                navigator.a = navigatorState
                navigator.b = true
            }
            // With a graph and an empty backQueue, either a deep link or the graph itself is
            // entered; otherwise navController.b() runs. navController.f guards the deep-link
            // path, and the two branches that navigate a deep link set it true, so a later attach
            // goes straight to k with the graph.
            if (navController.c != null && backQueue.isEmpty()) {
                if (!navController.f) {
                    val activity = navController.b
                    if (activity != null) {
                        val intent = activity.intent
                        if (intent != null) {
                            val extras = intent.extras
                            // A failure while reading the deepLinkIds extra is logged and treated
                            // as no ids. deepLinkExtras is copied into globalArgs, which every
                            // destination's arguments start from.
                            var deepLinkIds: IntArray? =
                                if (extras != null) {
                                    try {
                                        extras.getIntArray("android-support-nav:controller:deepLinkIds")
                                    } catch (e: Exception) {
                                        Log.e("NavController", "handleDeepLink() could not extract deepLink from $intent", e)
                                        null
                                    }
                                } else {
                                    null
                                }
                            var deepLinkArgs: ArrayList<Parcelable>? =
                                if (extras != null) {
                                    extras.getParcelableArrayList("android-support-nav:controller:deepLinkArgs")
                                } else {
                                    null
                                }
                            val globalArgs = Bundle()
                            val deepLinkExtras =
                                if (extras != null) extras.getBundle("android-support-nav:controller:deepLinkExtras") else null
                            if (deepLinkExtras != null) {
                                globalArgs.putAll(deepLinkExtras)
                            }
                            // Without explicit ids the intent is matched against the root graph
                            // through t(R3.k(intent), true, rootGraph). The match's ancestors up
                            // to the root are collected, leaving out any node whose parent's u0
                            // equals its X, and their X values become deepLinkIds; the match's
                            // arguments join globalArgs and deepLinkArgs is set to null.
                            if (deepLinkIds == null || deepLinkIds.size == 0) {
                                val rootGraph = navController.i(backQueue)
                                val match = rootGraph.t(R3.k(intent), true, rootGraph)
                                if (match != null) {
                                    val destination = match.a
                                    val hierarchy = Ua.k()
                                    var current: W3.y_2 = destination
                                    while (true) {
                                        val parent = current.b
                                        if (parent == null || parent.u0 != current.X) {
                                            hierarchy.addFirst(current)
                                        }
                                        if (parent == null) {
                                            val ancestors = Ua.o_2.t1(hierarchy) as Iterable<*>
                                            val ids = ArrayList<Int>(Ua.q_2.x0(ancestors, 10))
                                            for (ancestor in ancestors) {
                                                ids.add((ancestor as W3.y_2).X)
                                            }
                                            deepLinkIds = Ua.o_2.s1(ids)
                                            val matchingArgs = destination.g(match.b)
                                            if (matchingArgs != null) {
                                                globalArgs.putAll(matchingArgs)
                                            }
                                            deepLinkArgs = null
                                            break
                                        }
                                        current = parent
                                    }
                                }
                            }
                            // Validation walks the ids without navigating: the first must equal
                            // the graph's own X, and each later one is looked up with s in the
                            // current graph. A non-final id naming a W3.B_2 becomes the graph for
                            // the next lookup, after descending through u0 while that also
                            // resolves to a W3.B_2. The first id not found is described into
                            // missingDestination.
                            if (deepLinkIds != null && deepLinkIds.size != 0) {
                                var graphNode: W3.B_2? = navController.c
                                var index = 0
                                var missingDestination: String?
                                while (true) {
                                    if (index >= deepLinkIds.size) {
                                        missingDestination = null
                                        break
                                    }
                                    val destinationId = deepLinkIds[index]
                                    val node: W3.y_2?
                                    if (index == 0) {
                                        node = if (navController.c!!.X == destinationId) navController.c else null
                                    } else {
                                        node = graphNode!!.s(destinationId, graphNode, false)
                                    }
                                    if (node == null) {
                                        missingDestination = s4.h_2.v(context, destinationId)
                                        break
                                    }
                                    if (index != deepLinkIds.size - 1 && node is W3.B_2) {
                                        graphNode = node
                                        while (graphNode!!.s(graphNode.u0, graphNode, false) is W3.B_2) {
                                            graphNode = graphNode.s(graphNode.u0, graphNode, false) as W3.B_2
                                        }
                                    }
                                    index++
                                }
                                if (missingDestination == null) {
                                    globalArgs.putParcelable("android-support-nav:controller:deepLinkIntent", intent)
                                    // Each Bundle starts from globalArgs, which now includes the
                                    // intent under deepLinkIntent, and then adds its own
                                    // deepLinkArgs entry when that list exists; the list must then
                                    // have an entry for every id or the index throws.
                                    val args = arrayOfNulls<Bundle>(deepLinkIds.size)
                                    for (i in 0 until deepLinkIds.size) {
                                        val arguments = Bundle()
                                        arguments.putAll(globalArgs)
                                        if (deepLinkArgs != null) {
                                            val extraArgs = deepLinkArgs[i] as Bundle?
                                            if (extraArgs != null) {
                                                arguments.putAll(extraArgs)
                                            }
                                        }
                                        args[i] = arguments
                                    }
                                    val flags = intent.flags
                                    val newTaskFlag = 0x10000000 and flags
                                    // Three branches depend on two intent flag bits. With
                                    // 0x10000000 set and 0x8000 clear, 32768 (the 0x8000 bit) is
                                    // added, the intent goes onto a V1.J_2 task stack after its
                                    // component, the activity finishes with no transition
                                    // animation, and nothing is navigated here; the intent on that
                                    // stack carries both bits.
                                    if (newTaskFlag != 0 && flags and 0x8000 == 0) {
                                        // Restart the task so the deep link builds its own back stack.
                                        intent.addFlags(32768)
                                        val taskStackBuilder = V1.J_2(context)
                                        var component = intent.component
                                        if (component == null) {
                                            component = intent.resolveActivity(taskStackBuilder.b.packageManager)
                                        }
                                        if (component != null) {
                                            taskStackBuilder.a(component)
                                        }
                                        taskStackBuilder.a.add(intent)
                                        taskStackBuilder.g()
                                        activity.finish()
                                        activity.overridePendingTransition(0, 0)
                                    } else if (newTaskFlag != 0) {
                                        if (!backQueue.isEmpty()) {
                                            navController.o(navController.c!!.X, true, false)
                                        }
                                        var i = 0
                                        while (i < deepLinkIds.size) {
                                            val destinationId = deepLinkIds[i]
                                            val next = i + 1
                                            val arguments = args[i]
                                            val destination = navController.d(destinationId)
                                            if (destination == null) {
                                                val description = s4.h_2.v(context, destinationId)
                                                val last = backQueue.t() as W3.j_2?
                                                throw IllegalStateException(
                                                    "Deep Linking failed: destination " + description +
                                                        " cannot be found from the current destination " + last?.b,
                                                )
                                            }
                                            val optionsBlock = A1.j_2(12, destination, navController)
                                            val optionsBuilder = W3.J_2()
                                            optionsBlock.invoke(optionsBuilder)
                                            val launchSingleTop = optionsBuilder.b
                                            val options = optionsBuilder.a
                                            options.a = launchSingleTop
                                            options.b = optionsBuilder.c
                                            val popUpToId = optionsBuilder.d
                                            val popUpToFlag = optionsBuilder.e
                                            options.c = popUpToId
                                            options.d = null
                                            options.e = false
                                            options.f = popUpToFlag
                                            navController.k(destination, arguments, options.a())
                                            i = next
                                        }
                                        navController.f = true
                                    } else {
                                        // Without the 0x10000000 bit the ids only steer the
                                        // descent through nested graphs; k runs once, for the last
                                        // id, with W3.I_2 options built from the root's X.
                                        var currentGraph: W3.B_2? = navController.c
                                        for (i in 0 until deepLinkIds.size) {
                                            val destinationId = deepLinkIds[i]
                                            val arguments = args[i]
                                            val node: W3.y_2?
                                            if (i == 0) {
                                                node = navController.c
                                            } else {
                                                node = currentGraph!!.s(destinationId, currentGraph, false)
                                            }
                                            if (node == null) {
                                                throw IllegalStateException(
                                                    "Deep Linking failed: destination " + s4.h_2.v(context, destinationId) +
                                                        " cannot be found in graph " + currentGraph,
                                                )
                                            }
                                            if (i != deepLinkIds.size - 1) {
                                                if (node is W3.B_2) {
                                                    currentGraph = node
                                                    while (currentGraph!!.s(currentGraph.u0, currentGraph, false) is W3.B_2) {
                                                        currentGraph =
                                                            currentGraph.s(currentGraph.u0, currentGraph, false) as W3.B_2
                                                    }
                                                }
                                            } else {
                                                val rootId = navController.c!!.X
                                                navController.k(
                                                    node,
                                                    arguments,
                                                    W3.I_2(false, false, rootId, true, false, 0, 0, -1, -1),
                                                )
                                            }
                                        }
                                        navController.f = true
                                    }
                                } else {
                                    Log.i(
                                        "NavController",
                                        "Could not find destination " + missingDestination +
                                            " in the navigation graph, ignoring the deep link from " + intent,
                                    )
                                    // A deep link naming an unknown destination is logged at info
                                    // level and dropped; this and the fallbacks below all call k
                                    // with the graph itself and no arguments or options.
                                    navController.k(navController.c!!, null, null)
                                }
                            } else {
                                navController.k(navController.c!!, null, null)
                            }
                        } else {
                            navController.k(navController.c!!, null, null)
                        }
                    } else {
                        navController.k(navController.c!!, null, null)
                    }
                } else {
                    navController.k(navController.c!!, null, null)
                }
            } else {
                navController.b()
            }
        } else {
            // With an equal graph, each node of graph.t0 is written into navController.c's t0 at
            // the position X.a_2.a finds for the key the current t0 holds at the same index; keys
            // not found are skipped. W.n_2.a runs first when currentNodes.a is set.
            val nodes = graph.t0
            val nodeCount = nodes.g()
            for (i in 0 until nodeCount) {
                val destination = nodes.h(i) as W3.y_2
                val key = navController.c!!.t0.e(i)
                val currentNodes = navController.c!!.t0
                if (currentNodes.a) {
                    W.n_2.a(currentNodes)
                }
                val position = X.a_2.a(currentNodes.b, currentNodes.d, key)
                if (position >= 0) {
                    val values = currentNodes.c
                    values[position] = destination
                }
            }
            // Each back stack entry then gets its destination looked up again from the current
            // root, following the X ids of its hierarchy with s; a step is skipped for the root
            // itself while node is still graph, or once node is not a W3.B_2, and an id missing
            // from the patched nodes makes the !! throw.
            for (entry in backQueue as Iterable<W3.j_2>) {
                val hierarchy = vc.k.k0(s4.h_2.x(entry.b))
                val reversed = Ua.F_2(hierarchy)
                var node: W3.y_2 = navController.c!!
                val iterator = reversed.iterator()
                while (true) {
                    val listIterator = (iterator as G_2).b as ListIterator<*>
                    if (!listIterator.hasPrevious()) {
                        break
                    }
                    val destination = listIterator.previous() as W3.y_2
                    if (destination == navController.c && node == graph || node !is W3.B_2) {
                        continue
                    }
                    node = node.s(destination.X, node, false)!!
                }
                entry.b = node
            }
        }
        // Without a navigator named composable the function returns early, installing the restart
        // lambda with 1 as its last argument; the missing-dialog case uses 2 and the normal end 0.
        val composeNavigator = navigatorProvider.b("composable") as? X3.i_2
        if (composeNavigator == null) {
            val scope = composer.w()
            if (scope != null) {
                scope.d =
                    X3.B_2(
                        navController, graph, modifier, contentAlignment, enterTransition, exitTransition,
                        popEnterTransition, popExitTransition, sizeTransform, changed, 1,
                    )
            }
            return
        }
        // backStack, progress and inPredictiveBack feed the back handler: G.p_2.e is enabled only
        // while backStack holds more than one entry, and its lambda is rebuilt when backStack or
        // composeNavigator report a change.
        val backStack = z0.d_2.w(composeNavigator.b().e, composer)
        var cachedProgress = composer.Q()
        val empty = m_2.a
        if (cachedProgress === empty) {
            cachedProgress = z0.d_2.N(0.0f)
            composer.l0(cachedProgress)
        }
        val progress = cachedProgress as Z_2
        var cachedPredictiveBack = composer.Q()
        if (cachedPredictiveBack === empty) {
            cachedPredictiveBack = z0.d_2.P(false, z0.P_2.f)
            composer.l0(cachedPredictiveBack)
        }
        val inPredictiveBack = cachedPredictiveBack as V_2
        val backEnabled = (backStack.value as List<*>).size > 1
        val backHandlerChanged = composer.g(backStack) or composer.g(composeNavigator)
        var cachedBackHandler = composer.Q()
        if (backHandlerChanged || cachedBackHandler === empty) {
            val backHandler = X3.s_2(composeNavigator, progress, backStack, inPredictiveBack, null)
            composer.l0(backHandler)
            cachedBackHandler = backHandler
        }
        G.p_2.e(backEnabled, cachedBackHandler as (Any?, Any?) -> Any?, composer, 0)
        // The A1.j_2(13, navController, lifecycleOwner) callback goes to z0.d_2.c with
        // lifecycleOwner and is rebuilt when either of them reports a change.
        val observerChanged = composer.i(navController) or composer.i(lifecycleOwner)
        var cachedObserver = composer.Q()
        if (observerChanged || cachedObserver === empty) {
            cachedObserver = A1.j_2(13, navController, lifecycleOwner)
            composer.l0(cachedObserver)
        }
        z0.d_2.c(lifecycleOwner, cachedObserver as (Any?) -> Any?, composer)
        val saveableStateHolder = u5.j_2.u(composer)
        val currentBackStack = z0.d_2.w(navController.j, composer)
        var cachedVisibleEntries = composer.Q()
        // visibleEntries is built once from currentBackStack through z0.d_2.F, and backStackEntry
        // is taken from its current list by Ua.o_2.Y0; when that is null the transition part below
        // is left out entirely.
        if (cachedVisibleEntries === empty) {
            cachedVisibleEntries = z0.d_2.F(X3.D_2(currentBackStack, 0))
            composer.l0(cachedVisibleEntries)
        }
        val visibleEntries = cachedVisibleEntries as z0.P0_2
        val backStackEntry = Ua.o_2.Y0(visibleEntries.value as List<*>) as W3.j_2?
        var cachedZIndices = composer.Q()
        // zIndices is one LinkedHashMap built once and shared by the content transform and the
        // finish effect.
        if (cachedZIndices === empty) {
            cachedZIndices = LinkedHashMap<Any?, Any?>()
            composer.l0(cachedZIndices)
        }
        val zIndices = cachedZIndices as MutableMap<*, *>
        composer.b0(653353748)
        if (backStackEntry != null) {
            // popEnterTransition's slot is read without a composer call when it is already
            // settled: (dirtyAll and 0x380000) xor 0x180000 exceeds 1048576 only when those bits
            // are 0 or include 0x200000, and only then is composer.g asked. Example: 524288 xor
            // 0x180000 = 1048576, not greater, so the stored flag decides; 0 gives 1572864, so
            // composer.g decides.
            val enterChanged =
                composer.g(composeNavigator) or
                    ((dirtyAll and 0x380000 xor 0x180000) > 1048576 && composer.g(popEnterTransition) ||
                        dirtyAll and 0x180000 == 1048576) or
                    (dirtyAll and 0xe000 == 16384)
            var cachedEnter = composer.Q()
            if (enterChanged || cachedEnter === empty) {
                val transition = X3.C_2(composeNavigator, popEnterTransition, enterTransition, inPredictiveBack, 0)
                composer.l0(transition)
                cachedEnter = transition
            }
            val finalEnter = cachedEnter as (Any?) -> Any?
            val exitChanged =
                composer.g(composeNavigator) or
                    ((0x1c00000 and dirtyAll xor 0xc00000) > 8388608 && composer.g(popExitTransition) ||
                        dirtyAll and 0xc00000 == 8388608) or
                    (0x70000 and dirtyAll == 131072)
            // exitChanged above applies the same test to popExitTransition's slot, with 0x1c00000
            // and 8388608, and to exitTransition's slot 0x70000.
            var cachedExit = composer.Q()
            if (exitChanged || cachedExit === empty) {
                val transition = X3.C_2(composeNavigator, popExitTransition, exitTransition, inPredictiveBack, 1)
                composer.l0(transition)
                cachedExit = transition
            }
            val finalExit = cachedExit as (Any?) -> Any?
            val sizeTransformChanged = 0xe000000 and dirtyAll == 67108864
            // sizeTransform is judged only by its slot; 67108864 is the higher value set for it
            // above.
            var cachedSizeTransform = composer.Q()
            if (sizeTransformChanged || cachedSizeTransform === empty) {
                cachedSizeTransform = K0.b_2(sizeTransform, 2)
                composer.l0(cachedSizeTransform)
            }
            val finalSizeTransform = cachedSizeTransform as (Any?) -> Any?
            val navigatorChanged = composer.g(composeNavigator)
            var cachedEntriesEffect = composer.Q()
            if (navigatorChanged || cachedEntriesEffect === empty) {
                cachedEntriesEffect = A1.j_2(14, visibleEntries, composeNavigator)
                composer.l0(cachedEntriesEffect)
            }
            // The A1.j_2(14, visibleEntries, composeNavigator) callback is passed with the
            // constant key true and is rebuilt only when composeNavigator reports a change.
            z0.d_2.c(true, cachedEntriesEffect as (Any?) -> Any?, composer)
            var cachedTransitionState = composer.Q()
            // transitionState is created once from the first backStackEntry seen here; later
            // entries reach it through the two effects below rather than by rebuilding it.
            if (cachedTransitionState === empty) {
                cachedTransitionState = Z.d0_2(backStackEntry)
                composer.l0(cachedTransitionState)
            }
            val transitionState = cachedTransitionState as Z.d0_2
            val transition = Z.z0_2.d(transitionState, "entry", composer, 56, 0)
            // While inPredictiveBack holds true, the seek effect is passed to z0.d_2.f with
            // progressValue; otherwise the animate effect is passed with backStackEntry. Each
            // branch uses its own composer.b0 key.
            if (isStateTrue(inPredictiveBack)) {
                composer.b0(-1218592968)
                val progressValue = progress.e()
                val seekChanged = composer.g(backStack) or composer.i(transitionState)
                var cachedSeek = composer.Q()
                if (seekChanged || cachedSeek === empty) {
                    cachedSeek = X3.t_2(transitionState, backStack, progress, null)
                    composer.l0(cachedSeek)
                }
                z0.d_2.f(cachedSeek as (Any?, Any?) -> Any?, progressValue, composer)
                composer.r(false)
            } else {
                composer.b0(-1218337931)
                val animateChanged = composer.i(transitionState) or composer.i(backStackEntry) or composer.g(transition)
                var cachedAnimate = composer.Q()
                if (animateChanged || cachedAnimate === empty) {
                    cachedAnimate = X3.w_2(transitionState, backStackEntry, transition, null)
                    composer.l0(cachedAnimate)
                }
                z0.d_2.f(cachedAnimate as (Any?, Any?) -> Any?, backStackEntry, composer)
                composer.r(false)
            }
            val contentTransformChanged =
                composer.i(zIndices) or composer.g(composeNavigator) or composer.g(finalEnter) or
                    composer.g(finalExit) or composer.g(finalSizeTransform)
            var cachedContentTransform = composer.Q()
            if (contentTransformChanged || cachedContentTransform === empty) {
                val contentTransform =
                    X3.x_2(zIndices, composeNavigator, finalEnter, finalExit, finalSizeTransform, visibleEntries, inPredictiveBack)
                composer.l0(contentTransform)
                cachedContentTransform = contentTransform
            }
            // dirtyAll shr 3 and 0x70 moves modifier's slot from 0x380 to 0x70, and
            // contentAlignment's slot at 0x1c00 stays where it is.
            r5.j_2.b(
                transition, modifier, cachedContentTransform as (Any?) -> Any?, contentAlignment, X3.y_2.b,
                H0.e_2.c(820763100, X3.z_2(saveableStateHolder, inPredictiveBack, visibleEntries), composer),
                composer, (dirtyAll shr 3 and 0x70) or 0x36000 or (dirtyAll and 0x1c00),
            )
            // The finish effect gets the transition's target and current states through z0.d_2.g
            // and is rebuilt when transition, composeNavigator or zIndices report a change.
            val targetState = transition.a.W0()
            val currentState = transition.d.value
            val finishChanged = composer.g(transition) or composer.g(composeNavigator) or composer.i(zIndices)
            var cachedFinish = composer.Q()
            if (finishChanged || cachedFinish === empty) {
                val finishEffect = X3.A_2(transition, zIndices, visibleEntries, composeNavigator, null)
                composer.l0(finishEffect)
                cachedFinish = finishEffect
            }
            z0.d_2.g(targetState, currentState, cachedFinish as (Any?, Any?) -> Any?, composer)
        }
        composer.r(false)
        // Without a navigator named dialog the function returns after installing the restart
        // lambda with 2.
        val dialogNavigator = navigatorProvider.b("dialog") as? X3.p_2
        if (dialogNavigator == null) {
            val scope = composer.w()
            if (scope != null) {
                scope.d =
                    X3.B_2(
                        navController, graph, modifier, contentAlignment, enterTransition, exitTransition,
                        popEnterTransition, popExitTransition, sizeTransform, changed, 2,
                    )
            }
            return
        }
        H.g_2.a(dialogNavigator, composer, 0)
    }
    val scope = composer.w()
    if (scope != null) {
        scope.d =
            X3.B_2(
                navController, graph, modifier, contentAlignment, enterTransition, exitTransition, popEnterTransition,
                popExitTransition, sizeTransform, changed, 0,
            )
    }
}

/**
 * Shows C0_2.d over sheetState with RevealSheetContent, which receives every RevealPhoto entry, a
 * local selection state, viewModel, initialRevealPhoto, a coroutine scope and a shape from
 * m0.e_2.a(100f).
 */
fun RevealPhotoBottomSheet(
    sheetState: e2_2,
    viewModel: RevealViewModel,
    initialRevealPhoto: RevealPhoto,
    composer: p_2,
    changed: Int,
) {
    composer.d0(-2015182600)
    var dirty = if (changed and 6 == 0) (if (composer.g(sheetState)) 4 else 2) or changed else changed
    if (changed and 0x30 == 0) {
        dirty = dirty or if (composer.i(viewModel)) 32 else 16
    }
    val dirtyAll = if (changed and 0x180 == 0) dirty or (if (composer.g(initialRevealPhoto)) 256 else 128) else dirty
    // 0x93 keeps the lower bit of the three slots plus bit 1; 146 means all three hold their lower
    // value.
    if (dirtyAll and 0x93 == 146 && composer.G()) {
        composer.V()
    } else {
        val cachedScope = composer.Q()
        val empty = m_2.a
        val coroutineScope =
            (
                (if (cachedScope === empty) com.google.android.recaptcha.internal.a_2.k(z0.d_2.B(composer), composer) else cachedScope)
                    as z0.w_2
            ).a
        composer.b0(-1363773344)
        var cachedPhotos = composer.Q()
        if (cachedPhotos === empty) {
            // RevealPhoto.entries is copied to an array once, in declaration order.
            cachedPhotos = RevealPhoto.entries.toTypedArray()
            composer.l0(cachedPhotos)
        }
        val photos = cachedPhotos as Array<RevealPhoto>
        var cachedShape = P6.a_2.k(composer, false, -1363771304)
        if (cachedShape === empty) {
            cachedShape = m0.e_2.a(100f)
            composer.l0(cachedShape)
        }
        val shape = cachedShape as m0.d_2
        composer.r(false)
        val uiState = a.a_2.r(viewModel.uiState, composer)
        val eventRevealPhoto = (uiState.value as RevealUiState).event.revealPhoto
        val selectedRevealPhoto = (uiState.value as RevealUiState).selectedRevealPhoto
        composer.b0(-1363766938)
        val photoChanged = composer.g(eventRevealPhoto) or composer.g(selectedRevealPhoto)
        var cachedSelection = composer.Q()
        // selection starts from selectedRevealPhoto, or event.revealPhoto when that is null, and
        // is rebuilt whenever either value reports a change, replacing any choice written into it
        // since. Example: null selection with event photo P gives P; once selectedRevealPhoto
        // becomes Q, selection is rebuilt holding Q.
        if (photoChanged || cachedSelection === empty) {
            val selected = (uiState.value as RevealUiState).selectedRevealPhoto
            cachedSelection =
                z0.d_2.P(selected ?: (uiState.value as RevealUiState).event.revealPhoto, z0.P_2.f)
            composer.l0(cachedSelection)
        }
        val selection = cachedSelection as V_2
        composer.r(false)
        val containerColor = T0.u_2.g
        composer.b0(-1363586701)
        var cachedDismiss = composer.Q()
        if (cachedDismiss === empty) {
            cachedDismiss = SheetActions(4)
            composer.l0(cachedDismiss)
        }
        val onDismissRequest = cachedDismiss as () -> Unit
        composer.r(false)
        // As in GalleryBottomSheet, the dismiss request is a SheetActions(4) built once, and shl 6
        // and 0x380 moves sheetState's slot to 0x180.
        C0_2.d(
            onDismissRequest, null, sheetState, 0.0f, null, containerColor, containerColor, 0.0f, 0L, null, null, null,
            H0.e_2.c(
                299130939,
                RevealSheetContent(
                    photos,
                    selection,
                    viewModel,
                    initialRevealPhoto,
                    coroutineScope as Dc.e_2,
                    sheetState,
                    shape,
                    1,
                ),
                composer,
            ),
            composer, dirtyAll shl 6 and 0x380 or 0x301b0006, 384, 3482,
        )
    }
    val scope = composer.w()
    if (scope != null) {
        scope.d = { restartComposer: p_2, _: Int ->
            RevealPhotoBottomSheet(sheetState, viewModel, initialRevealPhoto, restartComposer, changed or 1)
        }
    }
}

/**
 * Draws one of five backgrounds by comparing style with InstantBackground.Instant1 through
 * Instant5 in that order; the first match wins and an unmatched style draws nothing. Each
 * background gets the modifier from boxScope.b(M0.l.a).
 */
fun InstantBackgroundIcon(
    style: Int,
    composer: p_2,
    changed: Int,
) {
    val boxScope = androidx.compose.foundation.layout.a_2.a
    composer.d0(-17180389)
    // boxScope is the fixed androidx.compose.foundation.layout.a_2.a, yet its slot 0x6 is still
    // filled from composer.g; style uses slot 0x30 via composer.e. The skip test keeps bits 0x13
    // and needs 18, that is 2 + 16 with bit 1 clear.
    val dirty = if (changed and 6 == 0) (if (composer.g(boxScope)) 4 else 2) or changed else changed
    if ((if (changed and 0x30 == 0) dirty or (if (composer.e(style)) 32 else 16) else dirty) and 0x13 == 18 && composer.G()) {
        composer.V()
    } else {
        val instant1 = InstantBackground.Instant1.value
        val modifier = M0.l.a
        // Each branch passes its own key to composer.b0 and ends with composer.r(false); the
        // unmatched case does the same with an empty body, so every outcome has a distinct key.
        if (style == instant1) {
            composer.b0(513653003)
            InstantBackgrounds.Instant1Background(boxScope.b(modifier), null, false, composer, 384, 2)
            composer.r(false)
        } else if (style == InstantBackground.Instant2.value) {
            composer.b0(513658027)
            InstantBackgrounds.Instant2Background(boxScope.b(modifier), null, false, composer, 384, 2)
            composer.r(false)
        } else if (style == InstantBackground.Instant3.value) {
            composer.b0(513663051)
            InstantBackgrounds.Instant3Background(boxScope.b(modifier), null, false, composer, 384, 2)
            composer.r(false)
        } else if (style == InstantBackground.Instant4.value) {
            composer.b0(513668075)
            InstantBackgrounds.Instant4Background(boxScope.b(modifier), null, false, composer, 384, 2)
            composer.r(false)
        } else if (style == InstantBackground.Instant5.value) {
            composer.b0(513673099)
            InstantBackgrounds.Instant5Background(boxScope.b(modifier), null, false, composer, 384, 2)
            composer.r(false)
        } else {
            composer.b0(-1255890490)
            composer.r(false)
        }
    }
    val scope = composer.w()
    if (scope != null) {
        scope.d = { restartComposer: p_2, _: Int -> InstantBackgroundIcon(style, restartComposer, changed or 1) }
    }
}
