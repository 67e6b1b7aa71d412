/*
 * Produces a MutableState holding the RevealPhoto to show. The constructor stores its second
 * argument as photoState and its third as detailState. Kind 0 prefers photoState, then the
 * detail's reveal photo, then RevealPhoto.during, so it never holds null from this path. Any other
 * kind prefers photoState and otherwise uses the detail's photo. Each call returns a new state
 * with structural equality.
 */
package app.home;

import kotlin.jvm.functions.Function0;

import photography.event.photo.sharing.data.RevealPhoto;

import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;

import app.event.model.EventModel;

public final class RevealPhotoProvider implements Function0<Object> {
    public final int kind;
    public final State detailState;
    public final State photoState;

    public RevealPhotoProvider(int i, MutableState mutableState, MutableState mutableState2) {
        this.kind = i;
        this.photoState = mutableState;
        this.detailState = mutableState2;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0: {
                RevealPhoto photo = (RevealPhoto)this.photoState.getValue();
                // Fallback chain, for example: no photo and no detail gives RevealPhoto.during; no
                // photo but a detail uses that detail's reveal photo.
                if (photo == null) {
                    EventModel detail = (EventModel)this.detailState.getValue();
                    if (detail != null) {
                        photo = detail.getRevealPhoto();
                    } else {
                        photo = null;
                    }
                    if (photo == null) {
                        photo = RevealPhoto.during;
                    }
                }
                return SnapshotStateKt.mutableStateOf(photo, SnapshotStateKt.structuralEqualityPolicy());
            }
            default: {
                RevealPhoto photo = (RevealPhoto)this.photoState.getValue();
                RevealPhoto result;
                if (photo != null) {
                    result = photo;
                } else {
                    // This branch reads detailState's value without a null check, so it expects a
                    // detail whenever photoState is empty.
                    result = ((EventModel)this.detailState.getValue()).getRevealPhoto();
                }
                return SnapshotStateKt.mutableStateOf(result, SnapshotStateKt.structuralEqualityPolicy());
            }
        }
    }
}
