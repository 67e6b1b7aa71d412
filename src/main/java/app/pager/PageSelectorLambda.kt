/*
 * Provides three shared single-argument functions chosen by kind. One returns a back stack entry's
 * id, and the other two ignore their argument and build enter and exit transitions on
 * tweenSpec(700).
 */
package app.pager

import androidx.navigation.NavBackStackEntry
import kotlin.jvm.internal.Lambda
import search.ui.item.itemEnter
import search.ui.item.itemExit
import search.ui.tweenSpec

class PageSelectorLambda(arity: Int, private val kind: Int) : Lambda<Any?>(arity), Function1<Any?, Any?> {

    override fun invoke(o: Any?): Any? {
        return when (kind) {
            0 -> (o as NavBackStackEntry).id
            1 -> itemEnter(tweenSpec(700))
            else -> itemExit(tweenSpec(700))
        }
    }

    companion object {
        @JvmField
        val titleSelector = PageSelectorLambda(1, 0)

        @JvmField
        val startOffsetSelector = PageSelectorLambda(1, 1)

        @JvmField
        val endOffsetSelector = PageSelectorLambda(1, 2)
    }
}
