/*
 * Failed purchase state; the random UUID default keeps each instance distinct.
 */
package cyneza

import java.util.UUID

data class Failed(
    val uuid: UUID = UUID.randomUUID()
) : PurchaseState()
