package app.wheel

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import theme.AppColors as TextColors

/**
 * Draws one wheel row: mode 0 and 1 show a number padded to two digits, and any other mode shows
 * the item as a String.
 */
class WheelItemContent(
    val selected: Boolean,
    val fontSize: Int,
    val mode: Int,
    val items: List<Any?>,
) : (Any?, Any?, Any?, Any?) -> Any? {
    override fun invoke(p1: Any?, p2: Any?, p3: Any?, p4: Any?): Any? {
        val index = (p2 as Number).toInt()
        val composer = p3 as Composer
        val changed = (p4 as Number).toInt()
        // If the caller did not mark the index as known in bits 0x30, compare it now, so 32 means
        // changed and 16 means the same.
        val dirty = if ((changed and 0x30) == 0) changed or (if (composer.changed(index)) 32 else 16) else changed
        // Skip redrawing only when the index is unchanged and the composer allows skipping.
        if ((dirty and 0x91) == 144 && composer.skipping) {
            composer.skipToGroupEnd()
        } else if (mode == 0) {
            // Single-digit numbers get a leading zero
            val text = if ((items[index] as Number).toInt() < 10) "0" + (items[index] as Number).toInt() else (items[index] as Number).toInt().toString()
            // Mode 0 uses 50f here while the other modes use 100f.
            val modifier = androidx.compose.foundation.layout.d_2.n(Modifier, 50f)
            w0.p3.b(
                text,
                modifier,
                if (selected) TextColors.selected else TextColors.unselected,
                s4.h_2.A(fontSize),
                null,
                z1.y_2.c,
                null,
                0L,
                null,
                F1.i_2(3),
                s4.h_2.z(28.64),
                0,
                false,
                0,
                0,
                null,
                null,
                composer,
                196656,
                6,
                129488
            )
        } else if (mode == 1) {
            // Same zero padding as mode 0, only the layout value differs.
            val text2 = if ((items[index] as Number).toInt() < 10) "0" + (items[index] as Number).toInt() else (items[index] as Number).toInt().toString()
            val modifier2 = androidx.compose.foundation.layout.d_2.n(Modifier, 100f)
            w0.p3.b(
                text2,
                modifier2,
                if (selected) TextColors.selected else TextColors.unselected,
                s4.h_2.A(fontSize),
                null,
                z1.y_2.c,
                null,
                0L,
                null,
                F1.i_2(3),
                s4.h_2.z(28.64),
                0,
                false,
                0,
                0,
                null,
                null,
                composer,
                196656,
                6,
                129488
            )
        } else {
            // The item must be a String in this mode, or the cast throws.
            val text3 = items[index] as String
            val modifier3 = androidx.compose.foundation.layout.d_2.n(Modifier, 100f)
            w0.p3.b(
                text3,
                modifier3,
                if (selected) TextColors.selected else TextColors.unselected,
                s4.h_2.A(fontSize),
                null,
                z1.y_2.c,
                null,
                0L,
                null,
                F1.i_2(3),
                s4.h_2.z(28.64),
                0,
                false,
                0,
                0,
                null,
                null,
                composer,
                196656,
                6,
                129488
            )
        }
        return Unit
    }
}
