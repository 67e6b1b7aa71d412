/*
 * Immutable state read from contentFlow; DecodeAlbumJob and PurchaseResultHandler update it by
 * copying the current value with one field changed and passing the copy to processEvent.
 */
package app.event.sync

import app.album.Album
import app.event.model.EventModel
import app.event.model.PurchaseModel
import co.garrebex.mlstorekit.model.PassPurchase
import co.garrebex.mlstorekit.model.StoreProduct

data class PhotoPerPersonState(
    val unlimitedPhotoPackage: StoreProduct?,
    val pastPurchase: PassPurchase?,
    val setDocumentSuccess: EventModel? = null,
    val album: Album,
    val event: EventModel,
    val isLoading: Boolean,
    val createEventFailed: String? = null,
    val purchaseModel: PurchaseModel? = null
)
