/*
 * Dispatches on kind to one of six bodies that share the e(o, o1, o2) entry point, with target
 * holding each body's input. Kind 0 builds the shimmer. It resolves a ShimmerState, then caches a
 * ShimmerStateHolder, a ShimmerCollectContinuation and a ShimmerDrawer through p_, and returns the
 * drawer. Every other kind passes target-derived values on to text, list and other calls and
 * returns Unit. Each cached object is reused from p_.Q() unless a change check on its inputs is
 * true or p_.Q() returns the m_2.a marker, in which case it is rebuilt and stored with p_.l0.
 */
package app.shimmer

import Y.w_2
import f0.S_2
import f0.b0_2
import gb.n_2
import items.ListBuilderType
import m1.m0_2
import photography.event.photo.sharing.data.ImageModel
import sheet.SheetHolder
import theme.AppColors
import theme.AppTypography as AppTheme
import u1.J_2
import w0.p3
import z0.a0_2
import z0.m_2
import z0.p_2
import z1.y_2

class ShimmerComposable(
    val target: Any?,
    val kind: Int,
) : gb.o_2<Any?, Any?, Any?, Any?> {
    /**
     * Each branch casts o1 to p_2 and o2 to Number, so arguments of other types throw
     * ClassCastException.
     */
    override fun e(
        o: Any?,
        o1: Any?,
        o2: Any?,
    ): Any? {
        when (kind) {
            0 -> {
                val composed = o as M0.o_2
                val p_ = o1 as p_2
                (o2 as Number).toInt()
                // Every p_.b0 in this branch is closed by a later p_.r(false), five of each,
                // nested in order. Moving or dropping one unbalances the sequence.
                p_.b0(-552232398)
                p_.b0(-1394847218)
                val b1 =
                    (target as ShimmerState?)
                        ?: N5.b_2.F(null, p_, 2)
                p_.r(false)
                val b_ =
                    p_.l(m0_2.f) as G1.b_2
                val a1 = b1.theme
                val f1 = b_.Z(a1.shimmerWidth)
                p_.b0(-1394842108)
                val d = p_.d(f1)
                val c = a1.rotation
                // Unlike ||, or evaluates both sides, so p_.d runs for both f1 and c on every
                // pass. The i and g checks below use or for the same reason.
                val z = d or p_.d(c)
                var o3 = p_.Q()
                val a2 = m_2.a
                // When the holder is reused, its mutable bounds fields carry over from the earlier
                // pass.
                if (z || o3 === a2) {
                    o3 = ShimmerStateHolder(f1, c)
                    p_.l0(o3)
                }
                val b_1 = o3 as ShimmerStateHolder
                p_.r(false)
                p_.b0(-1394837438)
                val z2 = p_.i(b1) or p_.i(b_1)
                var o4 = p_.Q()
                // A new continuation is built only when p_.i reports a change for b1 or the
                // holder. That keeps the collector writing into the holder currently in use.
                if (z2 || o4 === a2) {
                    o4 =
                        ShimmerCollectContinuation(
                            state = b1,
                            area = b_1,
                        )
                    p_.l0(o4)
                }
                val n_ = o4 as ShimmerCollectContinuation
                p_.r(false)
                z0.d_2.g(b_1, b1, n_, p_)
                p_.b0(-1394833829)
                val z3 = p_.g(b_1) or p_.g(b1)
                var o5 = p_.Q()
                // The drawer shares the holder the continuation writes to, so bounds set by the
                // collector and by ShimmerDrawer.j are the ones ShimmerDrawer.c reads.
                if (z3 || o5 === a2) {
                    o5 =
                        ShimmerDrawer(
                            area = b_1,
                            effect = b1.effect,
                        )
                    p_.l0(o5)
                }
                val g_ = o5 as ShimmerDrawer
                p_.r(false)
                // The first r(false) closes the b0 at -1394833829; this one closes the outer b0 at
                // -552232398.
                p_.r(false)
                return g_
            }
            1 -> {
                val b0_ = o as b0_2
                val p_ = o1 as p_2
                val intValue = (o2 as Number).toInt()
                // The body is skipped only when bit 0x10 is set, bit 0x01 is clear and p_.G() is
                // true. For example, 16 gives 16 and 0x11 = 16 and may skip, while 17 or 0 always
                // invokes target.
                if ((intValue and 0x11) == 16 &&
                    p_.G()
                ) {
                    p_.V()
                } else {
                    // The second argument to target is always 0, whatever intValue holds.
                    val integer = 0
                    (target as n_2<Any?, Any?, Any?>).invoke(p_, integer)
                }
            }
            2 -> {
                val w_ = o as w_2
                val p_ = o1 as p_2
                (o2 as Number).toInt()
                // Every value passed to J_2 is fixed, so only the text from target's e() changes
                // between calls.
                val s = (target as a0_2).e().toString()
                val q_ =
                    V9.c_2.g(android.support.v4.media.session.b_2.G(2131296256))
                val f1 = y_2.f
                val l2 = s4.h_2.A(32)
                val z = s4.h_2.z(38.4)
                val z2 = s4.h_2.z(-0.41)
                val d = T0.u_2.d
                p3.b(
                    s,
                    null,
                    0L,
                    0L,
                    null,
                    null,
                    null,
                    0L,
                    null,
                    null,
                    0L,
                    0,
                    false,
                    0,
                    0,
                    null,
                    J_2(d, l2, f1, q_, z2, 0, z, 16645976),
                    p_,
                    0,
                    0,
                    65534,
                )
            }
            3 -> {
                val a_ = o as androidx.compose.foundation.lazy.a_2
                val p_ = o1 as p_2
                val intValue = (o2 as Number).toInt()
                // Same skip rule as kind 1.
                if ((intValue and 0x11) == 16 &&
                    p_.G()
                ) {
                    p_.V()
                } else {
                    val o_ =
                        androidx.compose.foundation.layout.c_2
                            .j(M0.l.a, 8f)
                            .m(androidx.compose.foundation.layout.d_2.a)
                    val t0 = M0.b_2.t0
                    val g1 = f0.l.g
                    p_.b0(-1487957376)
                    // target must be an ArrayList at runtime, because it is cast again when the
                    // ListBuilderType is built; any other List class throws ClassCastException
                    // there.
                    val b1 = target as List<*>
                    val i1 = p_.i(b1)
                    var o3 = p_.Q()
                    if (i1 || o3 === m_2.a) {
                        o3 = ListBuilderType(1, b1 as ArrayList<*>)
                        p_.l0(o3)
                    }
                    val k1 = o3 as gb.k<Any?, Unit>
                    p_.r(false)
                    Ua.I_2.f(o_, null, null, false, g1, t0, null, false, k1, p_, 221190, 206)
                }
            }
            4 -> {
                val s_ = o as S_2
                val p_ = o1 as p_2
                val intValue = (o2 as Number).toInt()
                // When both bits of mask 6 are clear, the flags are completed from p_.g(s_): 4 if
                // it reports a change, otherwise 2. For example, 16 with no change becomes 18.
                val changed = if ((intValue and 6) == 0) intValue or (if (p_.g(s_)) 4 else 2) else intValue
                // Skipping needs 0x10 and 0x02 set and 0x01 clear. So 18 goes on to p_.G(), while
                // 20 gives 20 and 0x13 = 16 and always draws.
                if ((changed and 0x13) == 18 &&
                    p_.G()
                ) {
                    p_.V()
                } else {
                    val b1 = target as ImageModel?
                    val s = b1?.url
                    val b2 = j1.o_2.b
                    val b3 = M0.b_2.b
                    Z4.u_2.c(
                        s,
                        g7.a_2.d(
                            androidx.compose.foundation.layout.c_2
                                .i(M0.l.a, s_)
                                .m(androidx.compose.foundation.layout.d_2.c),
                            m0.e_2.a(3),
                        ),
                        b3,
                        b2,
                        p_,
                        1769520,
                    )
                }
            }
            else -> {
                val a_ = o as androidx.compose.foundation.lazy.a_2
                val p_ = o1 as p_2
                val intValue = (o2 as Number).toInt()
                if ((intValue and 0x11) == 16 &&
                    p_.G()
                ) {
                    p_.V()
                } else {
                    val a1 = M0.l.a
                    val o_ =
                        androidx.compose.foundation.layout.c_2
                            .m(a1, 0f, 8f, 0f, 0f, 13)
                            .m(androidx.compose.foundation.layout.d_2.a)
                    val l2 = AppColors.buttonBackground
                    val f1 = 100f
                    val o_1 =
                        g7.a_2.d(
                            androidx.compose.foundation.a_2.b(o_, l2, m0.e_2.a(f1)),
                            m0.e_2.a(f1),
                        )
                    p_.b0(-1935107244)
                    // The SheetHolder built with kind 6 is rebuilt only when p_.g reports a change
                    // in b1 or the m_2.a marker is returned.
                    val b1 = target as gb.a_2<*>
                    val g1 = p_.g(b1)
                    var o3 = p_.Q()
                    if (g1 || o3 === m_2.a) {
                        o3 = SheetHolder(b1, 6)
                        p_.l0(o3)
                    }
                    val a_1 = o3 as gb.a_2<Unit>
                    p_.r(false)
                    val o_3 =
                        androidx.compose.foundation.a_2.g(o_1, false, null, a_1, 7)
                    val p_1 =
                        f0.p_2.e(
                            M0.b_2.a,
                            false,
                        )
                    val i1 = p_.P
                    val g0_ = p_.n()
                    val o_4 = M0.a_2.d(o_3, p_)
                    val b2 = l1.i_2.b
                    // If p_.a is not a z0.e_2, z0.d_2.K() runs and a NullPointerException is
                    // thrown before anything below.
                    if (p_.a !is z0.e_2<*>) {
                        z0.d_2.K()
                        throw NullPointerException()
                    }
                    p_.f0()
                    // Either branch is followed by the X calls that store p_1, g0_ and o_4 under
                    // l1.i_2.e, d and c.
                    if (p_.O) {
                        p_.m(b2)
                    } else {
                        p_.o0()
                    }
                    z0.d_2.X(l1.i_2.e, p_1, p_)
                    z0.d_2.X(l1.i_2.d, g0_, p_)
                    val f2 = l1.i_2.f
                    // i1 is read from p_.P before the branch above, and P6.a_2.r runs when p_.O is
                    // true or p_.Q() differs from it.
                    if (p_.O || p_.Q() != i1) {
                        P6.a_2.r(i1, p_, i1, f2)
                    }
                    z0.d_2.X(l1.i_2.c, o_4, p_)
                    val a2 = androidx.compose.foundation.layout.a_2.a
                    val s = V9.c_2.R(2131886112, p_)
                    val j_ =
                        J_2.a(
                            AppTheme.textStyle(AppTheme.typography().label),
                            T0.u_2.d,
                            0L,
                            null,
                            null,
                            0L,
                            0,
                            0L,
                            null,
                            null,
                            16777214,
                        )
                    p3.b(
                        s,
                        a2.a(
                            androidx.compose.foundation.layout.c_2.l(a1, 0f, 16f, 1),
                            M0.b_2.e,
                        ),
                        0L,
                        0L,
                        null,
                        null,
                        null,
                        0L,
                        null,
                        null,
                        0L,
                        0,
                        false,
                        0,
                        0,
                        null,
                        j_,
                        p_,
                        0,
                        0,
                        65532,
                    )
                    // This closes the p_.f0() opened above; the b0 at -1935107244 was already
                    // closed after the SheetHolder.
                    p_.r(true)
                }
            }
        }
        // Every kind except 0 reaches this line, so callers get a ShimmerDrawer only for kind 0.
        return Unit
    }
}
