/*
 * Effect carrying the chosen date, hour, minute and format string.
 */
package app.instant

data class UpdateCustomInstant(
    val currentDate: Long,
    val hour: Int,
    val minute: Int,
    val format: String
) : InstantEffect()
