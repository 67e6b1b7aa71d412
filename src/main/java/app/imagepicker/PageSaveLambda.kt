package app.imagepicker

import w0.e2_2

/**
 * A two-argument suspend lambda that waits on the flow once and then completes with Unit.
 */
class PageSaveLambda(@JvmField val flow: e2_2, completion: Xa.e_2?) : Za.i_2(2, completion), gb.n_2 {
    @JvmField
    var label = 0

    override fun create(value: Any?, completion: Xa.e_2): Xa.e_2 {
        return PageSaveLambda(flow, completion)
    }

    override fun invoke(p1: Any?, p2: Any?): Any? {
        val continuation = create(p1, p2 as Xa.e_2) as PageSaveLambda
        // Each invoke makes a new instance, so label always starts at 0 for every call.
        return continuation.invokeSuspend(Ta.C_2.a)
    }

    override fun invokeSuspend(result: Any?): Any? {
        val suspendedState = Ya.a_2.COROUTINE_SUSPENDED
        when (label) {
            0 -> {
                android.support.v4.media.session.b_2.l0(result)
                // label is set to 1 before suspending, so the resume call lands in branch 1 and
                // does not start the flow again.
                label = 1
                if (flow.c(this) === suspendedState) {
                    return suspendedState
                }
            }

            // On resume the result is only checked for a failure, which is rethrown, and nothing
            // else is done.
            1 -> android.support.v4.media.session.b_2.l0(result)
            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
        return Ta.C_2.a
    }
}
