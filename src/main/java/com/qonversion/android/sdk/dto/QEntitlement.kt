package com.qonversion.android.sdk.dto

import com.qonversion.android.sdk.internal.dto.QPermission
import java.util.Date

/**
 * Class that represents the user's access level state.
 */
data class QEntitlement internal constructor(

    /**
     * Unique identifier of the Entitlement.
     */
    val id: String,

    /**
     * Date when the entitlement started.
     */
    val startedDate: Date,

    /**
     * Date when the entitlement will expire or has already expired, if any.
     */
    val expirationDate: Date?,

    /**
     * Indicates whether current entitlement is active or expired.
     */
    internal val active: Boolean,

    /**
     * Indicates the source of the current Entitlement.
     */
    val source: QEntitlementSource,

    /**
     * Store product ID associated with the entitlement.
     */
    val productId: String,

    /**
     * Autorenewable Subscription State of the current entitlement.
     */
    val renewState: QEntitlementRenewState
) {
    /**
     * Public read-only view of the internal active flag, so callers outside the module can check
     * state but only this module constructs it.
     */
    val isActive: Boolean
        get() = active

    /**
     * Maps a QPermission field by field; only the renew state needs conversion, through
     * QEntitlementRenewState.fromProductRenewState.
     */
    internal constructor(
        permission: QPermission
    ) : this(
        permission.permissionID,
        permission.startedDate,
        permission.expirationDate,
        permission.isActive,
        permission.source,
        permission.productID,
        QEntitlementRenewState.fromProductRenewState(permission.renewState)
    )
}
