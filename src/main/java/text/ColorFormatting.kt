package text

import androidx.compose.ui.graphics.Color

/** R8's outline of a data class toString step (app.wheel.SelectorOptions): the colour, then the next field's label. */
object ColorFormatting {
    @JvmStatic
    fun appendColor(color: Long, label: String, builder: StringBuilder) {
        // toULong keeps the bits, so the packed value becomes the same Color again; append writes
        // Color's toString.
        builder.append(Color(color.toULong())).append(label)
    }
}
