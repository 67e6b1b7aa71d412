package text

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign

/** The instant-event card's title line, as the card calls it; missing from the tree, it is a plain Text. */
@Composable
fun TitleText(modifier: Modifier, text: String, style: TextStyle, maxLines: Int, softWrap: Boolean, textAlign: TextAlign) =
    Text(text, modifier, style = style, maxLines = maxLines, softWrap = softWrap, textAlign = textAlign)
