package app.album

import app.event.model.EventModel

/**
 * Immutable state backing the QR scan screen.
 *
 * @param isLoading Indicates ongoing backend calls during event scanning.
 * @param eventModel The [EventModel] of the scanned event.
 * @param toast Message to show to the user.
 */
data class ScanQRState(
    val isLoading: Boolean,
    val eventModel: EventModel,
    val toast: String,
)

/** The scan screen's effects name the state ScanQrState. */
typealias ScanQrState = ScanQRState
