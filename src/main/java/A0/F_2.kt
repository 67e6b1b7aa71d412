package A0

import z0.B0_2
import z0.ComposeNodeLifecycleCallback
import z0.e_2

/**
 * Notifies the applier's current node through its lifecycle callback.
 */
class F_2 : G_2() {
    override fun a(
        node: H_2,
        applier: e_2,
        state: B0_2,
        updateNode: D8.a_2
    ) {
        (applier.h() as ComposeNodeLifecycleCallback).i()
    }

    /**
     * A shared single instance, which works because the operation has no per-use state.
     */
    companion object {
        @JvmField
        val c: F_2 = F_2()
    }
}
