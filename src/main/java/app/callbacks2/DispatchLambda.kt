/*
 * Runs one of many callback bodies from a single invoke method, choosing the body by kind and
 * acting on the object in target. Each branch casts target and input to the types it needs, then
 * either returns a computed value or changes state on target and returns Unit. The instance keeps
 * no state of its own beyond its two constructor values. Some branches touch shared state: a
 * static flag, a lock on the target, or a frame callback registry.
 */
package app.callbacks2

import android.view.Choreographer
import j1.e0_2
import java.util.concurrent.CancellationException
import java.util.concurrent.atomic.AtomicInteger
import kotlin.jvm.internal.Lambda
import app.callbacks2.M_2
import app.callbacks2.O_2
import app.callbacks2.P_2
import app.callbacks2.X_2
import app.callbacks2.Z_2
import app.callbacks2.v_2
import m1.p0_2
import m1.t0
import m1.u0
import m1.w0_2
import app.input.z0_2
import z0.m0_2
import z0.n0_2
import z0.s0

/**
 * Several single-argument callbacks sharing one class; [kind] selects the body that runs
 * and [target] is the object that body works on.
 */
class DispatchLambda(
    val target: Any?,
    val kind: Int,
) : Lambda<Any?>(1), Function1<Any?, Any?> {
    /**
     * If kind is paired with the wrong target or input type, the cast throws ClassCastException.
     * Any kind above 23 falls through to the last branch.
     */
    override fun invoke(input: Any?): Any? = when (kind) {
        0 -> (target as v_2).d(input as mc.f_2).b()
        1 -> {
            val request = input as O_2
            val typeParameter = request.a
            val resolver = target as H4.h_2
            val attrs = request.b
            val visited = attrs.e
            when {
                // If the set in attrs.e already holds typeParameter.a(), the branch returns
                // resolver.h(attrs) and does not walk the parameter's default type.
                visited != null && visited.contains(typeParameter.a()) -> resolver.h(attrs)
                else -> {
                    val defaultType = typeParameter.m()
                    val parameters = LinkedHashSet<vb.Q_2>()
                    B9.w_2.s(defaultType, defaultType, parameters, visited)
                    val capacity = Ua.D_2.G(Ua.q_2.x0(parameters, 10))
                    // The initial capacity is never below 16. Any smaller value from G is raised
                    // to 16.
                    val substitutionMap = LinkedHashMap<Any?, P_2>(if (capacity < 16) 16 else capacity)
                    for (parameter in parameters) {
                        val projection: P_2 = when {
                            // A parameter already in the set gets its projection from Z_2.k and is
                            // not resolved again.
                            visited != null && visited.contains(parameter) -> Z_2.k(parameter, attrs)
                            else -> {
                                val current = attrs.e
                                val bound = resolver.i(
                                    parameter,
                                    Jb.a_2.a(
                                        attrs,
                                        0,
                                        false,
                                        if (current != null) Ua.I_2.i0(current, typeParameter) else Ua.I_2.l0(typeParameter),
                                        null,
                                        47,
                                    ),
                                )
                                Qa.c_2.v(parameter, attrs, resolver, bound)
                            }
                        }
                        // Entries are keyed by parameter.r(). If two parameters share a key, the
                        // later projection replaces the earlier one.
                        substitutionMap[parameter.r()] = projection
                    }
                    val substitutor = X_2.e(M_2(substitutionMap, false))
                    val upperBounds = typeParameter.upperBounds
                    val bounds = resolver.q(substitutor, upperBounds, attrs)
                    when {
                        !bounds.a.isEmpty() -> {
                            // When at least one bound is computed, exactly one is required. Two or
                            // more throw IllegalArgumentException with this message. An empty
                            // result returns resolver.h(attrs) instead.
                            require(bounds.a.Z == 1) {
                                "Should only be one computed upper bound if no need to intersect all bounds"
                            }
                            Ua.o_2.j1(bounds)
                        }
                        else -> resolver.h(attrs)
                    }
                }
            }
        }
        2 -> {
            // The input is only cast, so an input of the wrong type throws before Fd.s_2 runs.
            input as z0.F_2
            Fd.s_2(target as p0_2, 11)
        }
        3 -> {
            // The shared flag t0.b is flipped with compareAndSet. Because of this, n(Unit) runs at
            // most once across all instances and threads.
            if (t0.b.compareAndSet(false, true)) {
                (target as Ac.h_2).n(Unit)
            }
            Unit
        }
        4 -> {
            val scope = input as V0.d_2
            val canvas = scope.e0().Q()
            val draw = (target as u0).d
            if (draw != null) {
                draw.invoke(canvas, scope.e0().c as W0.b_2)
            }
            Unit
        }
        5 -> {
            val ref = input as A1.r_2
            val connection = ref.b
            // The connection is passed to ref.a and then cleared, so a second call does not pass
            // it again.
            if (connection != null) {
                ref.a(connection)
                ref.b = null
            }

            val owner = target as w0_2
            val weakList = owner.d
            val size = weakList.c
            val content = weakList.a
            var i = -1
            // This is a linear search by equality over the first c slots. If ref is absent, i
            // stays -1 and nothing is removed.
            searchLoop@ for (index in 0 until size) {
                if (content[index] == ref) {
                    i = index
                    break@searchLoop
                }
            }

            val weakList2 = owner.d
            if (i >= 0) {
                weakList2.o(i)
            }
            // owner.b runs whenever l() is true after the search, even if nothing was removed.
            if (weakList2.l()) owner.b.invoke()
            Unit
        }
        6 -> {
            val config = input as s1.k
            val key = r0.y_2.c
            val handle = app.input.N_2.Cursor
            val position = (target as r0.l).a()
            config.l(key, r0.x_2(handle, position, 2, true))
            Unit
        }
        7 -> {
            val matrix = (input as T0.D_2).a
            val w = target as j1.w_2
            if (w.i()) {
                // The matrix is applied only while w.i() returns true.
                e0_2.h(w).c(w, matrix)
            }
            Unit
        }
        8 -> {
            var delta = (input as Number).toFloat()
            val state = target as z0_2
            val attempted = state.a.e() + delta
            val max = state.b
            val maxValue: Float = max.e()
            val current = state.a
            // Delta is trimmed so the stored value stays within 0 and max. For example, with
            // current 8 and max 10, a delta of 5 becomes 2 and the value ends at 10. A delta of
            // -12 becomes -8 and the value ends at 0. The trimmed delta is what the branch
            // returns.
            if (attempted > maxValue) {
                delta = max.e() - current.e()
            } else if (attempted < 0f) {
                delta = -current.e()
            }
            current.f(current.e() + delta)
            delta
        }
        9 -> {
            (target as p0.B_2).a(input as A1.i_2)
            Unit
        }
        // getAndIncrement returns the counter's value from before the increment.
        10 -> ((target as T6.i_2).c as AtomicInteger).getAndIncrement()
        11 -> {
            s1.t_2.e(input as s1.k, (target as s1.h_2).a)
            Unit
        }
        12 -> {
            val descriptor = input as vb.c_2
            when {
                // The lookup happens only when l() is 1. Every other value returns false.
                descriptor.l() == 1 -> {
                    val container = descriptor.j_3() as vb.e_2
                    ub.d_2.j.containsKey(Xb.d_2.g(container))
                }
                else -> false
            }
        }
        13 -> {
            s1.t_2.d(input as s1.k, (target as Ta.k).a as String)
            Unit
        }
        14 -> {
            val th = input as Throwable?
            val holder = target as w2.O_2
            when {
                // A failure is reported to holder.g only when a throwable is given.
                th != null -> holder.g.c(w2.Q_2(th))
            }
            // Only close the lazily created resource if it was ever created.
            when {
                holder.i.b !== Ta.y_2.a -> (holder.i.value as y2.h_2).close()
            }
            Unit
        }
        15 -> (input as vb.w_2).i().h((target as sb.h_2).u())
        16 -> (target as E0.m_2).l((input as Number).toInt())
        17 -> wc.j_2.A0(target as CharSequence, input as lb.g_2)
        18 -> {
            val scope = input as T0.M_2
            scope.t((target as x0.m_2).d.e() - S0.f_2.b(scope.A0))
            Unit
        }
        19 -> {
            val th = input as Throwable?
            val job = target as y4.m_2
            when (th) {
                null -> {
                    // A null throwable requires job.a to be done already; if it is not,
                    // IllegalArgumentException is thrown. A CancellationException cancels job.a
                    // with interruption. Other failures pass their cause, or the throwable itself
                    // when there is no cause, to j.
                    require(job.a.isDone)
                }
                is CancellationException -> {
                    job.a.cancel(true)
                }
                else -> {
                    job.a.j(th.cause ?: th)
                }
            }
            Unit
        }
        20 -> {
            val fqName = input as Ub.c_2
            val provider = target as yb.z_2
            val storageManager = provider.c
            yb.v_2(provider, fqName, storageManager)
        }
        21 -> {
            val th = input as Throwable?
            z0.A_2.b.removeFrameCallback(target as Choreographer.FrameCallback)
            Unit
        }
        22 -> {
            val th = input as Throwable?
            val done = CancellationException("Recomposer effect job completed")
            // The incoming throwable, which may be null, becomes the cause of done.
            done.initCause(th)

            val recomposer = target as s0
            // All changes happen while holding the lock on recomposer.b. With an effect job
            // present, the state goes to ShuttingDown, the job is cancelled with done, o is
            // cleared, and n0_2 is registered through z. Without one, done is stored in d and the
            // state goes straight to ShutDown.
            synchronized(recomposer.b) {
                val effectJob = recomposer.c
                if (effectJob != null) {
                    recomposer.r.m(null, m0_2.ShuttingDown)
                    effectJob.b(done)
                    recomposer.o = null
                    effectJob.z(n0_2(0, recomposer, th))
                } else {
                    recomposer.d = done
                    recomposer.r.m(null, m0_2.ShutDown)
                }
            }
            Unit
        }
        23 -> {
            (target as z0.t_2).z(input)
            Unit
        }
        else -> {
            val key = input as z1.K_2
            // o_2.a receives a copy of key whose first field is null, with the other four fields
            // copied. The branch returns the value of the result.
            val copy = z1.K_2(null, key.b, key.c, key.d, key.e)
            (target as z1.o_2).a(copy).value
        }
    }
}
