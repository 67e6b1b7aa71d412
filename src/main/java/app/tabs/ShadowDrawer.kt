/*
 * Draws a rounded-rectangle shadow over the drawing area, as a function usable wherever a
 * DrawScope action is expected. Each call converts the dp settings to pixels with the scope's
 * density and widens and shifts the bounds. It then builds a paint with the given color and an
 * optional blur, and draws the rectangle once onto the canvas.
 */
package app.tabs

import android.graphics.BlurMaskFilter
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Paint
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.drawIntoCanvas
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

private class ShadowDrawer(
    private val spread: Dp,
    private val offsetX: Dp,
    private val offsetY: Dp,
    private val blurRadius: Dp,
    private val color: Color,
    private val cornerRadius: Dp
) : (DrawScope) -> Unit {

    override fun invoke(
        scope: DrawScope
    ) {
        // The shadow rectangle grows by the spread on every side
        val spreadPx = with(scope) { spread.toPx() }
        // Every edge takes the offset, so the whole rectangle shifts while keeping the size and
        // the spread.
        val offsetXPx = with(scope) { offsetX.toPx() } - spreadPx
        val offsetYPx = with(scope) { offsetY.toPx() } - spreadPx
        // Example at density 1: a 100 by 50 area with offset 4 by 4 and spread 2 gives left 2, top
        // 2, right 106 and bottom 56.
        val rightPx = with(scope) { offsetX.toPx() } + scope.size.width + spreadPx
        val bottomPx = with(scope) { offsetY.toPx() } + scope.size.height + spreadPx
        val paint = Paint()
        val frameworkPaint = paint.asFrameworkPaint()
        // Blur is added only for a nonzero radius, so a radius of 0 gives the shadow hard edges.
        if (blurRadius != 0.dp) {
            frameworkPaint.maskFilter = BlurMaskFilter(
                with(scope) { blurRadius.toPx() },
                BlurMaskFilter.Blur.NORMAL
            )
        }
        // The color and the mask filter are both set on the framework paint behind paint, so
        // drawRoundRect with paint uses both.
        frameworkPaint.color = color.toArgb()
        val cornerRadiusPx = with(scope) { cornerRadius.toPx() }
        scope.drawIntoCanvas { canvas ->
            canvas.drawRoundRect(
                offsetXPx,
                offsetYPx,
                rightPx,
                bottomPx,
                cornerRadiusPx,
                cornerRadiusPx,
                paint
            )
        }
    }
}
