/*
 * Builds one row of the wheel's lazy list: a fixed-height box whose graphics layer tilts around
 * the X axis in proportion to the row's distance from the current center row, with the caller's
 * content inside. Reading the center from a State ties each row's recomposition to changes in that
 * state. The rotation block is remembered and rebuilt only when its offset changes. With
 * wrapAround, each index shows content at index modulo selectedIndex. Otherwise only rows
 * centerIndex through selectedIndex + centerIndex - 1 show content, and the rest stay empty.
 */
package app.wheel

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Alignment
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.unit.dp
import androidx.compose.runtime.State
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.ui.Modifier

class WheelItemsLambda(
    val centerRow: State<Int>,
    val bufferSize: Int,
    val itemHeight: Long,
    val columns: Int,
    val wrapAround: Boolean,
    val content: ComposableLambda,
    val selectedIndex: Int,
    val centerIndex: Int,
) : (Any?, Any?, Any?, Any?) -> Any? {
    override fun invoke(p1: Any?, p2: Any?, p3: Any?, p4: Any?): Any? {
        val scope = p1
        val index = (p2 as Number).toInt()
        val composer = p3 as Composer
        val changed = (p4 as Number).toInt()
        var dirty = if ((changed and 6) == 0) (if (composer.changed(scope)) 4 else 2) or changed else changed
        if ((changed and 0x30) == 0) {
            dirty = dirty or (if (composer.changed(index)) 32 else 16)
        }
        // Skips only when scope and index are both reported unchanged and the composer allows
        // skipping.
        if ((dirty and 147) == 146 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            // Reading value here subscribes this row to center changes.
            val current = centerRow.value
            composer.startReplaceableGroup(-873950482)
            // The tilt per row of distance is bufferSize * 6 + 1. For example, bufferSize 2 gives
            // 13, so with center 5, row 7 tilts 13 * -2 = -26 degrees.
            val offset = (bufferSize * 6 + 1).toFloat() * (current - index)
            composer.endReplaceableGroup()
            // The row height is itemHeight split evenly across columns.
            // itemHeight is a DpSize; its height is the low 32 bits.
            val wheelHeight = Modifier.height(Float.fromBits(itemHeight.toInt()).dp / columns)
                .then(Modifier.fillMaxWidth())
            // Unchanged rows reuse the same layer lambda. A new one is made only when offset
            // differs or nothing is remembered yet.
            composer.startReplaceableGroup(988250764)
            val offsetChanged = composer.changed(offset)
            var remembered = composer.rememberedValue()
            if (offsetChanged || remembered == Composer.Empty) {
                remembered = GraphicsLayerLambda(offset)
                composer.updateRememberedValue(remembered)
            }
            val layerBlock = remembered as (Any) -> Unit
            composer.endReplaceableGroup()
            // Height is applied before the graphics layer, so the layer's rotation covers the
            // row's full height and width.
            val layerModifier = wheelHeight.graphicsLayer(layerBlock)

            // Box holding one wheel row
            val box: @Composable () -> Unit = {
                Box(layerModifier, contentAlignment = Alignment.Center) {
                    val composer = currentComposer
                    // Wrapping rows map every index onto the value range. For example, with
                    // selectedIndex 12, index 25 shows value 1.
                    if (wrapAround) {
                        composer.startReplaceableGroup(57379013)
                        // Masking with 0xe forwards only the scope bits of dirty.
                        content.invoke(scope, index % selectedIndex, composer, dirty and 0xe)
                        composer.endReplaceableGroup()
                    } else if (index >= centerIndex && index < selectedIndex + centerIndex) {
                        composer.startReplaceableGroup(57516498)
                        content.invoke(scope, (index - centerIndex) % selectedIndex, composer, dirty and 0xe)
                        composer.endReplaceableGroup()
                    } else {
                        // Rows outside the range still get a sized box, so spacing stays even.
                        composer.startReplaceableGroup(57602988)
                        composer.endReplaceableGroup()
                    }
                }
            }
            (box as (Composer, Int) -> Unit)(composer, 0)
        }
        return Unit
    }
}
