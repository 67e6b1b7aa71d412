/*
 * Home action whose default random UUID makes each new instance unequal to the others.
 */
package app.home

import java.util.UUID

data class RefreshEvent(val uuid: UUID = UUID.randomUUID()) : HomeAction()
