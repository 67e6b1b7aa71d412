/*
 * Reset effect. Its default random UUID makes each default-built instance unequal to the others.
 */
package app.instant

import java.util.UUID

data class Reset(val uuid: UUID = UUID.randomUUID()): InstantEffect() {

}
