/*
 * Draws a horizontal progress bar with a centred text label into a Compose DrawScope, acting as a
 * one-argument function that receives the scope. Each call draws a full-width track line with the
 * Brush held in labelState. It then draws a progress line from x 0 to progressState's value times
 * the width, using a Paint whose shader comes from brush. Finally it measures and draws text in
 * AppTypography's label style. The kind set by the public constructors picks one of two branches
 * that draw the same shapes.
 */
package photography.suggest.ui

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Paint
import androidx.compose.ui.graphics.PaintingStyle
import androidx.compose.ui.graphics.ShaderBrush
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextMeasurer
import androidx.compose.ui.text.drawText
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import theme.AppTypography

/**
 * kind is 0 or 1 from the two public constructors, and any other value would take the second
 * branch. textColor is a packed Compose Color value that is rebuilt with Color(ULong) on every
 * draw.
 */
class SuggestItemDrawer private constructor(
    @JvmField val kind: Int,
    @JvmField val strokeWidth: Float,
    val strokeCap: StrokeCap,
    @JvmField val brush: ShaderBrush,
    @JvmField val labelState: MutableState<*>,
    @JvmField val progressState: State<*>,
    @JvmField val textMeasurer: TextMeasurer,
    @JvmField val text: String,
    @JvmField val textColor: Long,
) : (Any?) -> Any? {

    /**
     * Kind 0. The two public constructors differ only in where progressState sits in the parameter
     * list: here it comes before textMeasurer, and in the kind 1 constructor it comes last.
     */
    constructor(
        strokeWidth: Float,
        strokeCap: StrokeCap,
        brush: ShaderBrush,
        labelState: MutableState<*>,
        progressState: State<*>,
        textMeasurer: TextMeasurer,
        text: String,
        textColor: Long,
    ) : this(0, strokeWidth, strokeCap, brush, labelState, progressState, textMeasurer, text, textColor)

    constructor(
        strokeWidth: Float,
        strokeCap: StrokeCap,
        brush: ShaderBrush,
        labelState: MutableState<*>,
        textMeasurer: TextMeasurer,
        text: String,
        textColor: Long,
        progressState: State<*>,
    ) : this(1, strokeWidth, strokeCap, brush, labelState, progressState, textMeasurer, text, textColor)

    /**
     * arg must be a DrawScope or the cast throws. The result is always Unit. Nothing is kept
     * between calls, so every invocation builds a new Paint, a new shader and a new text
     * measurement.
     */
    override fun invoke(arg: Any?): Any? {
        return when (kind) {
            0 -> {
                val scope = arg as DrawScope
                val width = scope.size.width
                val height = scope.size.height
                val paint = Paint()
                paint.asFrameworkPaint().setAntiAlias(true)
                paint.style = PaintingStyle.Stroke
                // strokeWidth is in dp and is converted with the scope's density, so 4 at density
                // 2.5 gives a 10 px line; the track line below uses the same conversion.
                paint.strokeWidth = with(scope) { strokeWidth.dp.toPx() }
                // The progress line always gets a square cap, while the track line uses the
                // strokeCap field.
                paint.strokeCap = StrokeCap.Square
                val size = scope.size
                // The shader is created for the full canvas size, so it covers the whole canvas
                // rather than only the drawn progress length.
                paint.shader = brush.createShader(size)
                // labelState must hold a Brush at draw time, otherwise this cast throws.
                val lineBrush = labelState.value as Brush
                val centerY = height / 2.0f
                // Full-width track line, then the progress line over it
                scope.drawLine(
                    lineBrush,
                    Offset(0.0f, centerY),
                    Offset(width, centerY),
                    with(scope) { strokeWidth.dp.toPx() },
                    strokeCap,
                )
                // The progress value is used as a fraction with no clamping: 0.25 on a 400 px
                // canvas ends at x 100, and 1.5 would end at 600, past the right edge.
                scope.drawContext.canvas.drawLine(
                    Offset(0.0f, centerY),
                    Offset((progressState.value as Number).toFloat() * width, centerY),
                    paint,
                )
                val label = text
                val annotatedString = AnnotatedString(label)
                val measurer = textMeasurer
                // The measured size holds the label's width and height in pixels.
                val measuredSize = measurer.measure(
                    annotatedString,
                    AppTypography.labelStyle(AppTypography.current().base)
                        .copy(color = Color(textColor.toULong()), textAlign = TextAlign.Center),
                ).size
                // Halving labelX below gives (width - labelWidth) / 2, the same horizontal centre
                // the other branch computes. For example, width 400 and label width 100 give x
                // 150.
                val labelX = scope.size.width - measuredSize.width
                val two = 2f
                // Vertical centre: a height of 48 with a label height of 20 gives y 14.
                val labelY = (scope.size.height - measuredSize.height) / two
                // The draw style is built the same way as the measuring style, so the measured
                // size matches the text that is drawn.
                val labelStyle =
                    AppTypography.labelStyle(AppTypography.current().base)
                        .copy(color = Color(textColor.toULong()), textAlign = TextAlign.Center)
                scope.drawText(measurer, label, Offset(labelX / two, labelY), labelStyle)
                Unit
            }
            else -> {
                // Same track and progress drawing as kind 0; only the way the label offset is
                // written differs.
                val scope = arg as DrawScope
                val width = scope.size.width
                val height = scope.size.height
                val paint = Paint()
                paint.asFrameworkPaint().setAntiAlias(true)
                paint.style = PaintingStyle.Stroke
                paint.strokeWidth = with(scope) { strokeWidth.dp.toPx() }
                paint.strokeCap = StrokeCap.Square
                val size = scope.size
                paint.shader = brush.createShader(size)
                val lineBrush = labelState.value as Brush
                val centerY = height / 2.0f
                // Full-width track line, then the progress line over it
                scope.drawLine(
                    lineBrush,
                    Offset(0.0f, centerY),
                    Offset(width, centerY),
                    with(scope) { strokeWidth.dp.toPx() },
                    strokeCap,
                )
                scope.drawContext.canvas.drawLine(
                    Offset(0.0f, centerY),
                    Offset((progressState.value as Number).toFloat() * width, centerY),
                    paint,
                )
                val label = text
                val annotatedString = AnnotatedString(label)
                val baseStyle = AppTypography.labelStyle(AppTypography.current().base)
                val color = textColor
                val measureStyle = baseStyle.copy(color = Color(color.toULong()), textAlign = TextAlign.Center)
                val measurer = textMeasurer
                // The size is measured with measureStyle, and drawStyle below repeats the same
                // settings so the centring matches.
                val measuredSize =
                    measurer.measure(annotatedString, measureStyle).size
                val two = 2f
                val drawStyle =
                    AppTypography.labelStyle(AppTypography.current().base)
                        .copy(color = Color(color.toULong()), textAlign = TextAlign.Center)
                // Centre the label inside the canvas
                scope.drawText(
                    measurer,
                    label,
                    Offset(
                        (width - measuredSize.width) / two,
                        (height - measuredSize.height) / two,
                    ),
                    drawStyle,
                )
                // As in kind 0, the lambda result is Unit.
                Unit
            }
        }
    }
}
