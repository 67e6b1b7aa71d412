/*
 * Pairs an integer icon and title with the function the row runs.
 */
package app.auth.ui

data class SettingItem(
    val icon: Int,
    val title: Int,
    val function: () -> Unit
)
