/*
 * Composable lazy-list item body that either forwards to a wrapped content lambda or renders a
 * benefit item, depending on useSlot. It takes scope, index, composer and a changed bit mask,
 * works out which arguments changed, and skips recomposition when they did not.
 */
package app.wheel

import androidx.compose.runtime.Composer
import app.benefit.BenefitItemComposables
import app.subscription.BenefitItem

class WheelContentWrapper(
    val options: Any?,
    val useSlot: Int,
) : (Any?, Any?, Any?, Any?) -> Any? {
    override fun invoke(p1: Any?, p2: Any?, p3: Any?, p4: Any?): Any? {
        val scope = p1
        val index = (p2 as Number).toInt()
        val composer = p3 as Composer
        val changed = (p4 as Number).toInt()
        if (useSlot == 0) {
            // The low bits of changed describe scope; when the caller left them unset, the
            // composer decides: 4 marks changed and 2 marks unchanged.
            var dirty = if ((changed and 6) == 0) (if (composer.changed(scope)) 4 else 2) or changed else changed
            if ((changed and 0x30) == 0) {
                dirty = dirty or (if (composer.changed(index)) 32 else 16)
            }
            // 147 masks bits 0, 1, 4 and 7, so skipping needs scope and index both reported
            // unchanged and bit 0 clear.
            if ((dirty and 147) == 146 && composer.skipping) {
                composer.skipToGroupEnd()
            } else {
                // Masking with 126 keeps only bits 1 to 6, the scope and index state, before
                // passing them on.
                val content = options as (Any?, Any?, Any?, Any?) -> Any?
                content.invoke(
                    scope,
                    index,
                    composer,
                    dirty and 126
                )
            }
        } else {
            // This branch ignores scope and tracks only the index bits.
            val dirty = if ((changed and 0x30) == 0) changed or (if (composer.changed(index)) 32 else 16) else changed
            if ((dirty and 145) == 144 && composer.skipping) {
                composer.skipToGroupEnd()
            } else {
                // Items repeat cyclically over the list
                val items = options as List<BenefitItem>
                // For example, index 7 with 3 items shows items[1].
                BenefitItemComposables.render(items[index % items.size], composer, 0)
            }
        }
        return Unit
    }
}
