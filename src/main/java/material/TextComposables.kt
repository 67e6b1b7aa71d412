package material

import androidx.compose.material3.LocalTextStyle
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.em
import androidx.compose.ui.unit.sp

/**
 * Stands in for material3's `Text(String, ...)` (TextKt.Text--4IGK_g) as lowered code calls it:
 * colours and text units arrive packed in longs, the overflow as its int, and `default` carries
 * the `$default` bits (bit n set: parameter n takes material3's own default). The call goes on to
 * the real material3 Text through a composable lambda run with the caller's composer.
 */
object TextComposables {
    /**
     * Static, so callers reach it as TextComposables.Text without going through the object
     * instance.
     */
    @JvmStatic
    fun Text(
        text: String,
        modifier: Modifier?,
        color: Long,
        fontSize: Long,
        fontStyle: FontStyle?,
        fontWeight: FontWeight?,
        fontFamily: FontFamily?,
        letterSpacing: Long,
        textDecoration: TextDecoration?,
        textAlign: TextAlign?,
        lineHeight: Long,
        overflow: Int,
        softWrap: Boolean,
        maxLines: Int,
        minLines: Int,
        onTextLayout: ((TextLayoutResult) -> Unit)?,
        style: TextStyle?,
        composer: Composer,
        changed: Int,
        default: Int,
        default2: Int,
    ) {
        // Only default2 is tested here. For example, default2 = 0b100 sets bit 2, so color becomes
        // Color.Unspecified whatever long was passed. Bit 0, text, is never tested, so text is
        // always used.
        fun isDefault(index: Int) = (default2 and (1 shl index)) != 0
        // The body is run with the caller's composer and a changed value of 0, so no parameter is
        // treated as unchanged and every argument is read on each call.
        val content: @Composable () -> Unit = {
            androidx.compose.material3.Text(
                text = text,
                modifier = if (isDefault(1) || modifier == null) Modifier else modifier,
                color = if (isDefault(2)) Color.Unspecified else Color(color.toULong()),
                fontSize = if (isDefault(3)) TextUnit.Unspecified else unpackTextUnit(fontSize),
                fontStyle = if (isDefault(4)) null else fontStyle,
                fontWeight = if (isDefault(5)) null else fontWeight,
                fontFamily = if (isDefault(6)) null else fontFamily,
                letterSpacing = if (isDefault(7)) TextUnit.Unspecified else unpackTextUnit(letterSpacing),
                textDecoration = if (isDefault(8)) null else textDecoration,
                textAlign = if (isDefault(9)) null else textAlign,
                lineHeight = if (isDefault(10)) TextUnit.Unspecified else unpackTextUnit(lineHeight),
                overflow = when {
                    // When bit 11 is set, Clip applies even if overflow holds 2 or 3.
                    isDefault(11) -> TextOverflow.Clip
                    // Only 2 and 3 have their own mapping. Any other int, 1 included, falls to the
                    // Clip branch below.
                    overflow == 2 -> TextOverflow.Ellipsis
                    overflow == 3 -> TextOverflow.Visible
                    else -> TextOverflow.Clip
                },
                softWrap = if (isDefault(12)) true else softWrap,
                maxLines = if (isDefault(13)) Int.MAX_VALUE else maxLines,
                minLines = if (isDefault(14)) 1 else minLines,
                onTextLayout = if (isDefault(15)) null else onTextLayout,
                style = if (isDefault(16) || style == null) LocalTextStyle.current else style,
            )
        }
        (content as (Composer, Int) -> Unit)(composer, 0)
    }

    /** A TextUnit from its packed long: the unit type in bits 32-39, the float value below. */
    private fun unpackTextUnit(packed: Long): TextUnit {
        // The low 32 bits are the float's raw bits. For example, 0x1_41600000 gives 14f with unit
        // type 1, so 14.sp.
        val value = Float.fromBits((packed and 0xFFFFFFFFL).toInt())
        // Only unit types 1 and 2 survive. Type 0 or any other value becomes Unspecified, and bits
        // above 39 are masked off and ignored.
        return when (packed and 0xFF00000000L) {
            0x100000000L -> value.sp
            0x200000000L -> value.em
            else -> TextUnit.Unspecified
        }
    }
}
