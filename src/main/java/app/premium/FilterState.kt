/*
 * Immutable screen state where only album, event and isLoading are required and the rest may be
 * null; changes are made through copy, as FilterParser does for purchaseModel.
 */
package app.premium

import app.album.Album
import app.event.model.EventModel
import app.event.model.PurchaseModel
import co.garrebex.mlstorekit.model.PassPurchase
import co.garrebex.mlstorekit.model.StoreProduct

data class FilterState(
    val premiumFilterPackage: StoreProduct?,
    val pastPurchase: PassPurchase?,
    val setDocumentSuccess: EventModel?,
    val album: Album,
    val event: EventModel,
    val isLoading: Boolean,
    val createEventFailed: String?,
    val purchaseModel: PurchaseModel?
)
