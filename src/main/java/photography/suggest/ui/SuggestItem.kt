/*
 * Pairs a suggestion's display text with a second string, regexText.
 */
package photography.suggest.ui

data class SuggestItem(
    val text: String,
    val regexText: String,
)
