/*
 * Paints the shimmer. c builds a rotated linear gradient whose position follows the effect's
 * progress and draws it in a layer after drawScope.c(). j records the node's bounds in the same
 * ShimmerStateHolder that ShimmerFlowCollector kind 0 updates.
 */
package app.shimmer

import Q0.f_2
import S0.c_2
import T0.D_2
import T0.J_2
import T0.r_2
import V2.o_2
import android.graphics.LinearGradient
import j1.U_2
import l1.G_2
import l1.a0_2

class ShimmerDrawer(
    val area: ShimmerStateHolder,
    val effect: ShimmerEffect,
) : f_2, U_2 {

    override fun c(g_: G_2) {
        val b1 = effect
        val a = area
        if (a.drawBounds.h() || a.viewBounds.h()) return
        val progress = (b1.progress.d() as Number).toFloat()
        val e1 = a.translationDistance
        val width = c_2.d(a.pivotPoint)
        // position is pivot x plus distance times progress minus half the distance. With pivot 100
        // and distance 400, it is -100 at progress 0, 100 at 0.5 and 300 at 1.
        val position = width + (e1 * progress + -e1 / 2f)
        // Rotate around the pivot point, then shift by the animated position.
        val g = b1.transform
        D_2.d(g)
        D_2.h(g, c_2.d(a.pivotPoint), c_2.e(a.pivotPoint), 0f)
        D_2.e(g, b1.rotation)
        D_2.h(g, -c_2.d(a.pivotPoint), -c_2.e(a.pivotPoint), 0f)
        D_2.h(g, position, 0f, 0f)
        val gradient: LinearGradient = J_2.g(
            D_2.b(b1.startOffset, g),
            D_2.b(b1.endOffset, g),
            b1.shaderColors,
            b1.shaderColorStops,
            0,
        )
        val j: o_2 = b1.brushPaint
        j.k(gradient)
        val drawScope = g_
        val a1 = drawScope.a
        val size = a1.g()
        val d_ = A5.i_2.c(0L, size)
        val r_: r_2 = a1.b.Q()
        val k1: o_2 = b1.layerPaint
        try {
            r_.h(d_, k1)
            drawScope.c()
            val c2 = d_.c
            val d1 = d_.d
            r_.o(d_.a, d_.b, c2, d1, j)
        } finally {
            r_.restore()
        }
    }

    override fun j(a0_: a0_2) {
        val d_ = V9.c_2.U(a0_)
        if (d_ != area.viewBounds) {
            area.viewBounds = d_
            area.updateBounds()
        }
    }
}
