package photography.suggest.ui

import T0.J_2
import T0.N_2
import T0.S_2
import android.graphics.Paint
import gallery.GalleryStrokeBrush
import theme.AppTypography
import u1.H_2
import z0.P0_2
import z0.V_2

/**
 * One class draws two variants of a progress bar with a label; kind is fixed by the constructor
 * used. Both variants draw a track, then a progress segment, then text.
 */
class SuggestItemDrawer private constructor(
    @JvmField val kind: Int,
    @JvmField val strokeWidth: Float,
    @JvmField val strokeColor: Int,
    @JvmField val brush: N_2,
    @JvmField val labelState: V_2,
    @JvmField val progressState: P0_2,
    @JvmField val textMeasurer: H_2,
    @JvmField val text: String,
    @JvmField val textColor: Long,
) : (Any?) -> Any? {

    constructor(
        strokeWidth: Float,
        strokeColor: Int,
        brush: SuggestStrokeBrush,
        labelState: V_2,
        progressState: P0_2,
        textMeasurer: H_2,
        text: String,
        textColor: Long,
    ) : this(0, strokeWidth, strokeColor, brush, labelState, progressState, textMeasurer, text, textColor)

    constructor(
        strokeWidth: Float,
        strokeColor: Int,
        brush: GalleryStrokeBrush,
        labelState: V_2,
        textMeasurer: H_2,
        text: String,
        textColor: Long,
        progressState: P0_2,
    ) : this(1, strokeWidth, strokeColor, brush, labelState, progressState, textMeasurer, text, textColor)

    /**
     * arg is the draw scope. Both branches return Unit after drawing.
     */
    override fun invoke(arg: Any?): Any? {
        return when (kind) {
            0 -> {
                val scope = arg as V0.d_2
                val width = S0.f_2.d(scope.g())
                val height = S0.f_2.b(scope.g())
                val paint = J_2.h()
                (paint.b as Paint).setAntiAlias(true)
                paint.o(1)
                // The stroke width is given in dp and converted to pixels by the scope, so the bar
                // keeps the same apparent thickness on any screen density.
                paint.n(scope.Z(strokeWidth))
                paint.l(2)
                val size = scope.g()
                paint.k(brush.b(size))
                val lineBrush = labelState.getValue() as S_2
                val centerY = height / 2.0f
                // Full-width track line, then the progress line over it
                V0.d_2.v0(
                    scope,
                    lineBrush,
                    z4.r_2.a(0.0f, centerY),
                    z4.r_2.a(width, centerY),
                    scope.Z(strokeWidth),
                    strokeColor,
                    0.0f,
                    480,
                )
                // The progress end is the fraction times the width, so the value is expected to be
                // in 0..1. For example, 0.4 on a 300 px canvas ends at 120 px, and values above 1
                // draw past the right edge.
                scope.e0().Q().m(
                    z4.r_2.a(0.0f, centerY),
                    z4.r_2.a((progressState.getValue() as Number).toFloat() * width, centerY),
                    paint,
                )
                val label = text
                val annotatedString = u1.f_2(6, label, null)
                val measurer = textMeasurer
                // The measured size is packed into a Long, with the width in the high 32 bits and
                // the height in the low 32 bits.
                val measuredSize = H_2.a(measurer, annotatedString, null, 0, false, 0, 0L, null, null, 2046).c
                // This holds the canvas width minus the text width. It is halved only when the
                // offset is built below, so with a 300 px canvas and 100 px text it becomes 200,
                // and the label is drawn at x = 100.
                val labelX = S0.f_2.d(scope.g()) - (measuredSize shr 32).toInt()
                val two = 2f
                // Centres vertically. A 40 px canvas with 16 px text gives y = 12.
                val labelY = (S0.f_2.b(scope.g()) - (measuredSize and 0xffffffffL).toInt()) / two
                val labelStyle =
                    u1.J_2.a(
                        AppTypography.labelStyle(AppTypography.current().base),
                        textColor, 0L, null, null, 0L, 3, 0L, null, null, 16744446,
                    )
                j8.b_2.i(scope, measurer, label, z4.r_2.a(labelX / two, labelY), labelStyle)
                Unit
            }
            else -> {
                val scope = arg as V0.d_2
                val width = S0.f_2.d(scope.g())
                val height = S0.f_2.b(scope.g())
                val paint = J_2.h()
                (paint.b as Paint).setAntiAlias(true)
                paint.o(1)
                paint.n(scope.Z(strokeWidth))
                paint.l(2)
                val size = scope.g()
                paint.k(brush.b(size))
                val lineBrush = labelState.getValue() as S_2
                val centerY = height / 2.0f
                // Full-width track line, then the progress line over it
                V0.d_2.v0(
                    scope,
                    lineBrush,
                    z4.r_2.a(0.0f, centerY),
                    z4.r_2.a(width, centerY),
                    scope.Z(strokeWidth),
                    strokeColor,
                    0.0f,
                    480,
                )
                scope.e0().Q().m(
                    z4.r_2.a(0.0f, centerY),
                    z4.r_2.a((progressState.getValue() as Number).toFloat() * width, centerY),
                    paint,
                )
                val label = text
                val annotatedString = u1.f_2(6, label, null)
                val baseStyle = AppTypography.labelStyle(AppTypography.current().base)
                val color = textColor
                val measureStyle = u1.J_2.a(baseStyle, color, 0L, null, null, 0L, 3, 0L, null, null, 16744446)
                val measurer = textMeasurer
                // The text is measured with the same style that is used to draw it, so the
                // centring offsets match the rendered text size.
                val measuredSize =
                    H_2.a(measurer, annotatedString, measureStyle, 0, false, 0, 0L, null, null, 2044).c
                val two = 2f
                val drawStyle =
                    u1.J_2.a(
                        AppTypography.labelStyle(AppTypography.current().base),
                        color, 0L, null, null, 0L, 3, 0L, null, null, 16744446,
                    )
                // Centre the label inside the canvas
                j8.b_2.i(
                    scope,
                    measurer,
                    label,
                    z4.r_2.a(
                        (width - (measuredSize shr 32).toInt()) / two,
                        (height - (measuredSize and 0xffffffffL).toInt()) / two,
                    ),
                    drawStyle,
                )
                Unit
            }
        }
    }
}
