/*
 * Renders one wheel row as centered text, taking the value at the given index from items and
 * colouring it by selected. mode sets the format: 0 shows a number padded to two digits in a 50 dp
 * column, 1 does the same in a 100 dp column, and any other mode shows the item as a string in a
 * 100 dp column. Before drawing, it checks the changed mask and skips recomposition when the index
 * is unchanged and the composer allows skipping.
 */
package app.wheel

import androidx.compose.foundation.layout.width
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.Modifier
import theme.AppColors as TextColors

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
        // If the caller left the index bits unset, the composer decides: 32 marks changed and 16
        // marks unchanged.
        val dirty = if ((changed and 0x30) == 0) changed or (if (composer.changed(index)) 32 else 16) else changed
        // 0x91 masks bits 0, 4 and 7, so skipping needs the index reported unchanged and bit 0
        // clear.
        if ((dirty and 0x91) == 144 && composer.skipping) {
            composer.skipToGroupEnd()
        } else if (mode == 0) {
            // Single-digit numbers get a leading zero
            val text = if ((items[index] as Number).toInt() < 10) "0" + (items[index] as Number).toInt() else (items[index] as Number).toInt().toString()
            // Mode 0 differs from mode 1 only in this width: 50 dp against 100 dp.
            val modifier = Modifier.width(50.dp)
            (@Composable { Text(text, modifier, if (selected) TextColors.selected else TextColors.unselected, fontSize.sp, fontWeight = FontWeight.Normal, textAlign = TextAlign.Center, lineHeight = 28.64.sp) } as (Composer, Int) -> Unit)(composer, 0)
        } else if (mode == 1) {
            // Same padding as mode 0: value 5 becomes "05", and 23 stays "23".
            val text2 = if ((items[index] as Number).toInt() < 10) "0" + (items[index] as Number).toInt() else (items[index] as Number).toInt().toString()
            val modifier2 = Modifier.width(100.dp)
            (@Composable { Text(text2, modifier2, if (selected) TextColors.selected else TextColors.unselected, fontSize.sp, fontWeight = FontWeight.Normal, textAlign = TextAlign.Center, lineHeight = 28.64.sp) } as (Composer, Int) -> Unit)(composer, 0)
        } else {
            // Any other mode expects string items. A non-string item throws ClassCastException
            // here.
            val text3 = items[index] as String
            val modifier3 = Modifier.width(100.dp)
            (@Composable { Text(text3, modifier3, if (selected) TextColors.selected else TextColors.unselected, fontSize.sp, fontWeight = FontWeight.Normal, textAlign = TextAlign.Center, lineHeight = 28.64.sp) } as (Composer, Int) -> Unit)(composer, 0)
        }
        // Returns Unit to satisfy the generic four-argument function type.
        return Unit
    }
}
