package app.wheel

import androidx.compose.runtime.Composer
import androidx.compose.runtime.State
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.ui.Modifier

/**
 * Draws one wheel row inside a box, moved by an offset that grows with its distance from the
 * centre row.
 */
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
        // Bit 6 tracks the scope and 0x30 tracks the index; each is compared only if the caller
        // left it unknown.
        var dirty = if ((changed and 6) == 0) (if (composer.changed(scope)) 4 else 2) or changed else changed
        if ((changed and 0x30) == 0) {
            dirty = dirty or (if (composer.changed(index)) 32 else 16)
        }
        if ((dirty and 147) == 146 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            val current = centerRow.value
            composer.startReplaceableGroup(-873950482)
            // For example, with bufferSize 2, the centre at row 5 and this row at 3, the offset is
            // 13 * 2 = 26.
            val offset = (bufferSize * 6 + 1).toFloat() * (current - index)
            composer.endReplaceableGroup()
            // The row height is itemHeight split evenly across columns.
            val wheelHeight = androidx.compose.foundation.layout.d_2.d(Modifier, G1.g_2.a(itemHeight) / columns)
                .then(androidx.compose.foundation.layout.d_2.a)
            composer.startReplaceableGroup(988250764)
            val offsetChanged = composer.changed(offset)
            var remembered = composer.rememberedValue()
            // The layer lambda is rebuilt only when the offset changes, so rows that keep their
            // offset reuse it.
            if (offsetChanged || remembered == Composer.Empty) {
                remembered = GraphicsLayerLambda(offset)
                composer.updateRememberedValue(remembered)
            }
            val layerBlock = remembered as (Any) -> Unit
            composer.endReplaceableGroup()
            val layerModifier = androidx.compose.ui.graphics.a_2.a(wheelHeight, layerBlock)

            // Box layout node holding one wheel row
            val measurePolicy = f0.p_2.e(M0.b_2.e, false)
            val compositeKeyHash = composer.compoundKeyHash
            val localMap = composer.currentCompositionLocalMap
            val materialized = M0.a_2.d(layerModifier, composer)
            val factory = l1.i_2.b
            if (composer.applier !is z0.e_2) {
                z0.d_2.K()
            }
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(factory)
            } else {
                composer.useNode()
            }
            z0.d_2.X(l1.i_2.e, measurePolicy, composer)
            z0.d_2.X(l1.i_2.d, localMap, composer)
            val setKeyHash = l1.i_2.f
            // The key hash is written to the node only when the node is new or the hash has
            // changed.
            if (composer.inserting || composer.rememberedValue() != compositeKeyHash) {
                composer.updateRememberedValue(compositeKeyHash)
                composer.apply(compositeKeyHash, setKeyHash)
            }
            z0.d_2.X(l1.i_2.c, materialized, composer)

            if (wrapAround) {
                composer.startReplaceableGroup(57379013)
                // A wrapping wheel maps every row back into range with index % selectedIndex, so
                // selectedIndex must not be zero.
                content.invoke(scope, index % selectedIndex, composer, dirty and 0xe)
                composer.endReplaceableGroup()
            } else if (index >= centerIndex && index < selectedIndex + centerIndex) {
                composer.startReplaceableGroup(57516498)
                content.invoke(scope, (index - centerIndex) % selectedIndex, composer, dirty and 0xe)
                composer.endReplaceableGroup()
            } else {
                composer.startReplaceableGroup(57602988)
                composer.endReplaceableGroup()
            }
            composer.endNode()
        }
        return Unit
    }
}
