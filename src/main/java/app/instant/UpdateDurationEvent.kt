/*
 * Effect carrying a duration amount and its unit as text.
 */
package app.instant

data class UpdateDuration(val duration: Int, val unit: String) : InstantEffect()
