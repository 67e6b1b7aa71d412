/*
 * Routes each value passed to k into one of six handlers chosen by kind, with target as the object
 * each handler updates. Kind 0 copies a differing S0.d_2 into ShimmerStateHolder.shimmerBounds and
 * recomputes bounds. The other kinds forward a float, make an API-gated call, add or remove k
 * values in a K0.t_2, suspend into an r_2, or call O_2.c.
 */
package app.shimmer

import Ac.r_2
import Bc.j_2
import android.os.Build
import android.view.View
import e0.d_2
import e0.e_2
import e0.h_2
import e0.i_2
import e0.k
import e0.m_2
import e0.n_2
import e0.o_2
import m1.z0_2
import p0.t_2
import w2.O_2
import w2.Q_2
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

class ShimmerFlowCollector(
    val target: Any?,
    val kind: Int,
) : j_2<Any?> {
    override suspend fun k(o: Any?) {
        when (kind) {
            0 -> {
                val d_ = o as S0.d_2
                val b = target as ShimmerStateHolder
                // Skipping equal values avoids calling updateBounds for repeated emissions.
                if (b.shimmerBounds != d_) {
                    b.shimmerBounds = d_
                    b.updateBounds()
                }
            }
            1 -> {
                val f1 = (o as Number).toFloat()
                (target as z0_2).a.f(f1)
            }
            2 -> {
                val b = target as t_2
                // Below API 34 the value is ignored.
                if (Build.VERSION.SDK_INT >= 34) {
                    p0.h_2.a.a(b.K(), b.b as View)
                }
            }
            3 -> {
                val k1 = o as k
                // Values of type h_2, d_2 and n_2 are added. Types i_2, e_2, o_2 and m_2 remove
                // the value held in their a field, and any other k is ignored.
                val z = k1 is h_2
                val b = target as K0.t_2<k>
                if (z) {
                    b.add(k1)
                } else if (k1 is i_2) {
                    b.remove(k1.a)
                } else if (k1 is d_2) {
                    b.add(k1)
                } else if (k1 is e_2) {
                    b.remove(k1.a)
                } else if (k1 is n_2) {
                    b.add(k1)
                } else if (k1 is o_2) {
                    b.remove(k1.a)
                } else if (k1 is m_2) {
                    b.remove(k1.a)
                }
            }
            4 -> {
                // The receiver takes this call's continuation as its first argument.
                suspendCoroutineUninterceptedOrReturn<Any?> { cont ->
                    (target as r_2).d.l(cont, o)
                }
            }
            else -> {
                val b = target as O_2
                val z = b.g.b() is Q_2
                if (!z) {
                    O_2.c(b, true)
                }
            }
        }
    }
}
