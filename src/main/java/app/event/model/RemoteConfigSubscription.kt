/*
 * Holds one subscription entry whose eight fields are all nullable. The secondary constructor
 * takes a seen-bit mask from a decoder and keeps each value only when its bit is set.
 */
package app.event.model

import kotlinx.serialization.Serializable

/**
 * Every property defaults to null, so an instance can be built from any subset of keys; e.g. seen
 * 5 (bits 1 and 4) keeps only id and name.
 */
@Serializable
data class RemoteConfigSubscription(
    val id: String? = null,
    val productId: String? = null,
    val name: String? = null,
    val price: String? = null,
    val type: String? = null,
    val order: Int? = null,
    val isActive: Boolean? = null,
    val numberOfGuest: Int? = null,
) {
    // Each bit of [seen] marks a decoded field; fields whose bit is unset become null.
    constructor(
        seen: Int,
        id: String?,
        productId: String?,
        name: String?,
        price: String?,
        type: String?,
        order: Int?,
        isActive: Boolean?,
        numberOfGuest: Int?,
    ) : this(
        if ((seen and 1) == 0) null else id,
        if ((seen and 2) == 0) null else productId,
        if ((seen and 4) == 0) null else name,
        if ((seen and 8) == 0) null else price,
        if ((seen and 16) == 0) null else type,
        if ((seen and 32) == 0) null else order,
        if ((seen and 64) == 0) null else isActive,
        if ((seen and 128) == 0) null else numberOfGuest,
    )
}
