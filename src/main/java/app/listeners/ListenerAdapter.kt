/*
 * Adapts one target object to many single-method callback interfaces, casting target to the type
 * each callback needs and forwarding the call to it. Methods shared by several interfaces (g, h,
 * i, invoke, then) branch on kind, so the kind given to the constructor must match the target's
 * type or the cast throws ClassCastException. The other methods ignore kind and use target alone.
 * The get method and its two private helpers run an entry-limited index backfill across collection
 * groups, while onPurchasesUpdated sends billing results to the repository and its purchase
 * listener.
 */
package app.listeners

import A.k
import D.B_2
import D.Q_2
import D.U_2
import D.Y_2
import D.f0_2
import D.m0_2
import D.t_2
import D8.A_2
import F.N_2
import F.O_2
import G.q_2
import N.p_2
import R.s_2
import S2.J_2
import Ua.D_2
import app.ads3.RewardedAdManager
import app.analytics.AnalyticsDispatcher
import android.graphics.RectF
import android.util.Log
import androidx.lifecycle.H_2
import app.billing.BillingRepository
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.Task
import com.google.firebase.auth.FirebaseAuth
import app.multiplex.o_2
import dto.PurchaseDto
import e8.C_2
import app.analytics.event.AnalyticsEvent
import gb.n_2
import java.io.File
import java.util.Collections
import java.util.concurrent.CountDownLatch
import json.JsonUtils as JsonProvider
import m6.r_2
import o5.w_2
import okhttp3.Call
import okhttp3.EventListener
import okhttp3.internal.Util
import rewards.Reward
import cyneza.CancelPurchase
import cyneza.CynezaManager
import yc.v
import z0.V_2

/**
 * Implements many single-method callbacks at once; [kind] selects the behaviour
 * where one method serves several callbacks.
 */
class ListenerAdapter(@JvmField val target: Any, @JvmField val kind: Int) :
    L1.i_2,
    g9.a_2,
    B_2,
    N_2,
    Continuation<Any?, Any?>,
    d8.g_2,
    H_2,
    V2.c_2, m0_2,
    r_2,
    g.b_2,
    I.a_2,
    EventListener.Factory,
    w_2,
    o_2,
    V2.i_2 {

    fun passThrough(value: Any?): Any? = value as G3.r_2

    /**
     * Ignores value and returns the target's j field.
     */
    override fun apply(value: Any?): i8.b_2 = (target as t_2).j

    override fun a(event: Any?) = (target as C_2).a(event as J3.a_2)

    @Suppress("UNCHECKED_CAST")
    override fun b(cropRotation: D.j_2) {
        val rotationDegrees = cropRotation.b
        for (entry in (target as Map<N.d_2, N.q_2>).entries) {
            // The delta is measured against each key's own f and its sign is flipped when the
            // key's g flag is set; for example, a crop rotation of 90 with f 270 and g false gives
            // -180.
            var rotationDelta = rotationDegrees - entry.key.f
            if (entry.key.g) {
                rotationDelta = -rotationDelta
            }
            val rect: RectF = q_2.a
            // Normalize to [0, 360)
            val normalizedDegrees = (rotationDelta % 360 + 360) % 360
            // Kotlin's % keeps the sign of the dividend, which is why the modulo is applied twice:
            // -180 becomes (-180 + 360) % 360 = 180, and -450 becomes 270.
            entry.value.f(normalizedDegrees, -1)
        }
    }

    fun removeFromRegistry() {
        val observer = target as n_2
        // K0.o_2.g is read and replaced while holding the lock on K0.o_2.b, so another thread that
        // takes the same lock cannot swap the collection between the read and the write.
        synchronized(K0.o_2.b) {
            K0.o_2.g = Ua.o_2.c1(K0.o_2.g as Iterable<*>, observer)
        }
    }

    override fun create(call: Call): EventListener = Util.a(target as EventListener, call)

    @Suppress("UNCHECKED_CAST")
    override fun d(value: Any?) {
        (target as V_2<Any?>).value = value
    }

    @Suppress("UNCHECKED_CAST")
    override fun f(value: Any?) =
        (target as gb.k<g.a_2, Unit>).invoke(value as g.a_2)

    override fun g(future: g9.b_2) {
        // Kind 1 treats target as the native crash component holder and stores the future's result
        // in its b reference; every other kind treats target as an auth provider.
        when (kind) {
            1 -> {
                val crashlyticsNative = target as A8.b_2
                if (Log.isLoggable("FirebaseCrashlytics", 3)) {
                    Log.d("FirebaseCrashlytics", "Crashlytics native component now available.", null)
                }
                val component = future.get() as A8.b_2
                crashlyticsNative.b.set(component)
            }

            else -> {
                val authProvider = target as V8.d_2
                // Setting c, calling M and registering b on the new instance all happen under the
                // provider's monitor; the cast of c requires the future's result to be a
                // FirebaseAuth.
                synchronized(authProvider) {
                    authProvider.c = future.get() as w8.a_2
                    authProvider.M()
                    (authProvider.c as FirebaseAuth).a(authProvider.b)
                }
            }
        }
    }

    /**
     * Takes collection groups from t1.k() until the budget t.e is used up, k() returns null, or a
     * group repeats, and returns how many entries were consumed. For example, with a budget of 50,
     * a first group that writes 30 leaves 20 for the next group; if that group writes 20, the loop
     * stops and returns 50.
     */
    override fun get(): Int {
        val t = target as Y8.c_2
        val t1 = (t.c.get() as Y8.t_2)
        val collectionGroups: MutableSet<String> = HashSet()
        val initialEntries: Int = t.e
        var totalEntriesWritten: Int = initialEntries

        while (totalEntriesWritten > 0) {
            val collectionGroup: String? = t1.k()
            // Ending the loop on a repeated group stops it from cycling through groups it has
            // already processed, because a group is added to the set only after it has been
            // backfilled.
            if (collectionGroup == null || collectionGroups.contains(collectionGroup)) {
                break
            } else {
                z4.r_2.o(1, "IndexBackfiller", "Processing collection: %s", collectionGroup)
                val entriesWritten: Int = backfillCollection(
                    t1 = (t.c.get() as Y8.t_2),
                    e = (t.d.get() as Y8.e_2),
                    collectionGroup = collectionGroup,
                    entriesRemaining = totalEntriesWritten,
                )
                // The remaining budget drops by what each group reports as written, and the loop
                // exits once it reaches zero or goes below it.
                totalEntriesWritten -= entriesWritten
                collectionGroups.add(collectionGroup)
            }
        }
        return initialEntries - totalEntriesWritten
    }

    /**
     * Reads up to entriesRemaining documents past the group's stored offset, fills any spare room
     * with overlay entries, indexes the documents and stores an advanced offset for the group;
     * returns the size of newOffset.b.
     */
    private fun backfillCollection(
        t1: Y8.t_2,
        e: Y8.e_2,
        collectionGroup: String, entriesRemaining: Int
    ): Int {
        val offset: Z8.b_2 = t1.i(collectionGroup)
        val currentDocuments: MutableMap<Z8.h_2, Z8.l> = e.a.P(collectionGroup, offset, entriesRemaining)
        // Overlays are fetched only when the first read left room: with 10 remaining and 7
        // documents read, at most 3 are requested starting from offset.c; otherwise an empty map
        // is used.
        val previousDocumentVersions: Map<Z8.h_2, a9.d_2> = if (entriesRemaining - currentDocuments.size > 0) e.c.f0(offset.c, entriesRemaining - currentDocuments.size, collectionGroup) else HashMap()

        var nextOffset: Z8.b_2 = offset
        // Starts at -1, so when there are no overlays the larger value chosen below is the
        // previous offset's c.
        var maxSequenceNumber = -1
        for (documentVersion in previousDocumentVersions.values) {
            // Add documents that only appear in the overlays
            if (!currentDocuments.containsKey(documentVersion.b.a)) {
                val mutation: a9.h_2 = documentVersion.b
                val docKey: Z8.h_2 = mutation.a
                currentDocuments.put(docKey, if (mutation is a9.l) e.a.M(docKey) else Z8.l.e(docKey))
            }
            maxSequenceNumber = Math.max(
                maxSequenceNumber,
                documentVersion.a
            )
        }
        e.f(previousDocumentVersions, currentDocuments.keys)

        val newOffset: Y8.d_2 = Y8.d_2.a(
            maxSequenceNumber,
            e.a(currentDocuments, previousDocumentVersions, Collections.emptySet())
        )

        t1.p(newOffset.b)

        // nextOffset starts at the stored offset and moves to a document's own offset only when
        // that offset compares greater, so it ends at the maximum and never goes backwards.
        for (entry in newOffset.b) {
            nextOffset = getNewOffset(nextOffset, (entry as Map.Entry<*, *>).value as Z8.l)
        }

        // The new offset keeps the a and b of the greatest document but takes the larger of the
        // new sequence number and the old c, so c never decreases.
        val offset2: Z8.b_2 = Z8.b_2(
            nextOffset.a,
            nextOffset.b,
            Math.max(newOffset.a, offset.c)
        )
        z4.r_2.o(
            1, "IndexBackfiller", "Updating offset: %s",
            offset2
        )
        t1.o(collectionGroup, offset2)

        return newOffset.b.size()
    }

    /**
     * Returns whichever offset is greater according to a(); on a tie the old offset is kept.
     */
    private fun getNewOffset(oldOffset: Z8.b_2, doc: Z8.l):
            Z8.b_2 {
        val newOffset: Z8.b_2 =
            Z8.b_2.b(doc)
        if (newOffset.a(oldOffset) > 0) {
            return newOffset
        }
        return oldOffset
    }

    /**
     * Kind 3 increments the target's counter under the lock on its a field before passing the
     * reader to e. Every other kind tries to take one image and reports failure through b0,
     * attaching the IllegalStateException only when one was thrown.
     */
    override fun h(imageReader: O_2) {
        when (kind) {
            3 -> (target as Y_2).also {
                synchronized(it.a) { it.c++ }
                it.e(imageReader)
            }

            else -> (target as A_2).also { h ->
                try {
                    val imageProxy: U_2? = imageReader.d()
                    if (imageProxy != null) h.S(imageProxy)
                    else h.b0(
                        Q_2("Failed to acquire latest image", null)
                    )
                } catch (e: IllegalStateException) {
                    h.b0(
                        Q_2("Failed to acquire latest image", e)
                    )
                }
            }
        }
    }

    /**
     * Each branch stores the completer on its kind-specific target and returns a descriptive
     * string as the result; kind 8 instead hands the target and completer to I.f_2.e with the
     * executor from u5.j_2.l().
     */
    override fun i(completer: L1.h_2): Any =
        when (kind) {
            0 -> (target as k).let { it.e = completer; "WaitForRepeatingRequestStart[" + it + "]" }
            8 -> {
                val executor = u5.j_2.l()
                (target as i8.b_2).let {
                    I.f_2.e(
                        false, it, completer, executor
                    )
                    "nonCancellationPropagating[" + it + "]"
                }
            }
            13 -> (target as p_2).let { it.p = completer; "SettableFuture hashCode: " + it.hashCode() }

            14 -> (target as N.r_2).let { it.t0 = completer; "SurfaceOutputImpl close future complete" }

            else -> (target as s_2).let { it.k.set(completer); "textureViewImpl_waitForNextFrame" }
        }

    override fun invoke(listener: Any?) {
        val eventListener = listener as J_2
        // Kind 27 passes the target to the listener's g and every other kind passes it to k, so
        // the target's type must match the kind.
        when (kind) {
            27 -> eventListener.g(target as S2.B_2)
            else -> eventListener.k(target as U2.c_2)
        }
    }

    override fun m(request: f0_2) = (target as B_2).m(request)

    override fun onPurchasesUpdated(billingResult: o5.j_2, purchases: List<*>?) {
        val billingRepository = target as BillingRepository

        // Code 0 with a non-empty purchase list launches handlePurchases on the repository's
        // scope, and a null or empty list is dropped. Code 1 logs and, if a purchase listener is
        // set, records a cancellation. Any other code logs and calls onPurchaseFailed.
        when (billingResult.a) {
            0 -> {
                if (!purchases.isNullOrEmpty()) {
                    billingRepository.scope.v {
                        billingRepository.handlePurchases(purchases)
                    }
                }
            }

            1 -> {
                val logger = Zd.a_2.a
                logger.d0("MLCyneZa")
                W8.h_2.P()
                billingRepository.purchaseListener?.let { stripeManager ->
                    logger.d0("CynezaManager")
                    W8.h_2.t()
                    // Purchase flow was canceled
                    with(stripeManager.manager as CynezaManager) {
                        val json = JsonProvider.json
                        // purchaseInfo is serialized with the PurchaseDto serializer, converted to
                        // a map and passed through D_2.W twice to build the event properties.
                        val properties: LinkedHashMap<*, *> = D_2.W(
                            D_2.W(
                                JsonProvider.toMap(
                                    json.b(PurchaseDto.serializer(), purchaseInfo)
                                )
                            )
                        )
                        AnalyticsDispatcher.logEvent(AnalyticsEvent("purchase_cancel", properties))

                        // Re-reads the current state on each pass and repeats until j, given that
                        // value and a new CancelPurchase, returns true.
                        do {
                            val stateFlow = purchaseState
                            val currentState = stateFlow.value
                        } while (!stateFlow.j(currentState, CancelPurchase()))
                    }
                }
            }
            else -> {
                Zd.a_2.a.d0("MLCyneZa")
                W8.h_2.x()
                billingRepository.purchaseListener?.onPurchaseFailed()
            }
        }
    }

    override fun onUserEarnedReward(reward: H6.b_2) {
        // Copies the reward's type and amount into a Reward and passes it to the manager's
        // onRewardEarned.
        target.let { rewardedAdManager ->
            (rewardedAdManager as RewardedAdManager).onRewardEarned.invoke(Reward(reward.type, reward.amount))
        }
    }

    override fun then(task: Task<Any?>): Any? {
        // Kind 4 returns whether the report task succeeded and deletes the report file on success;
        // a failed delete is only logged and still counts as success. Every other kind counts down
        // the target latch once and returns null.
        return when (kind) {
            4 -> {
                val isSuccessful: Boolean

                if (task.isSuccessful) {
                    val reportResult = task.result as D8.b_2
                    val logger = A8.c_2.a
                    logger.b("Crashlytics report successfully enqueued to DataTransport: " + reportResult.b)
                    val reportFile: File = reportResult.c
                    if (reportFile.delete()) {
                        logger.b("Deleted report file: " + reportFile.path)
                    } else {
                        logger.d("Crashlytics could not delete report file: " + reportFile.path, null)
                    }
                    isSuccessful = true
                } else {
                    Log.w(
                        "FirebaseCrashlytics",
                        "Crashlytics report could not be enqueued to DataTransport",
                        task.exception
                    )
                    isSuccessful = false
                }
                isSuccessful
            }
            else -> {
                (target as CountDownLatch).countDown()
                null
            }
        }
    }


}
