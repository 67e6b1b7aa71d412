/*
 * A random UUID default makes each cancelled state unequal to earlier ones.
 */
package cyneza

import java.util.UUID

data class CancelPurchase(
    val uuid: UUID = UUID.randomUUID()
) : PurchaseState()
