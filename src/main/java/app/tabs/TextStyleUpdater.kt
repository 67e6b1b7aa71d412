package app.tabs

import androidx.compose.runtime.MutableState
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.isUnspecified

/**
 * Layout callback that shrinks `styleState`'s font until the text fits, then sets `doneState`.
 */
class TextStyleUpdater(
    private val style: TextStyle,
    private val defaultFontSize: TextUnit,
    private val styleState: MutableState<TextStyle>,
    private val doneState: MutableState<Boolean>
) : (TextLayoutResult) -> Unit {
    override fun invoke(result: TextLayoutResult) {
        // Shrink the font by 5% on every layout pass until the text fits its width
        if (result.size.width < result.multiParagraph.width) {
            // With no font size in the state yet, it is first seeded from `defaultFontSize`, because an
            // unspecified size cannot be scaled. For example, 20.sp becomes 19.sp, then 18.05.sp.
            if (styleState.value.fontSize.isUnspecified)
                styleState.value = styleState.value.copy(fontSize = defaultFontSize)
            styleState.value = styleState.value.copy(
                fontSize = styleState.value.fontSize * 0.95
            )
        } else {
            // Set once a pass's laid-out width is at least the multi-paragraph width.
            doneState.value = true
        }
    }
}
