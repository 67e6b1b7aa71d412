/*
 * Describes one action entry: icon, text, active flag and click callback.
 */
package app.gallery

data class DetailEventActionItem(
    val icon: Int,
    val text: Int,
    val isActive: Boolean,
    val onClick: () -> Unit
)
