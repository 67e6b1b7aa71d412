/*
 * Copies the new registry, key, saver, value and inputs into a SaveableHolder. A registry change
 * is checked by identity and a key change by equality. If either changed while a handle exists,
 * the handle is unregistered and cleared, and reset is called.
 */
package compose.saveable

import kotlin.jvm.internal.Lambda

class UpdateNodeAction(
    val holder: SaveableHolder,
    val saver: StateSaver,
    val registry: SaveableStateRegistry?,
    val key: String,
    val value: Any?,
    val inputs: Array<Any?>,
) : Lambda<Unit>(0), () -> Unit {
    override fun invoke() {
        val requiresInvalidation = holder.let {
            var resetRequired = it.registry !== registry
            it.registry = registry
            if (holder.key != key) {
                it.key = key
                resetRequired = true
            }
            it.saver = saver
            it.value = value
            it.inputs = inputs
            resetRequired
        }
        if (holder.handle != null && requiresInvalidation) {
            holder.handle?.unregisterListener()
            holder.handle = null
            holder.reset()
        }
    }
}
