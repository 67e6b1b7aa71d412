package app.home;

import functions.Function0;

import photography.event.photo.sharing.data.RevealPhoto;

import compose.ComposerUtils;
import compose.CompositionLocal;
import compose.MutableState;
import compose.ObservableState;

import app.event.model.EventModel;

/**
 * Builds the starting reveal-photo state from the chosen photo or the event's own photo.
 */
public final class RevealPhotoProvider implements Function0 {
    public final int kind;
    public final ObservableState detailState;
    public final ObservableState photoState;

    public RevealPhotoProvider(int i, MutableState mutableState, MutableState mutableState2) {
        this.kind = i;
        this.photoState = mutableState;
        this.detailState = mutableState2;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0: {
                // In kind 0 a chosen photo wins, then the event's photo, then "during". The result
                // is never null.
                RevealPhoto photo = (RevealPhoto)this.photoState.getValue();
                if (photo == null) {
                    EventModel detail = (EventModel)this.detailState.getValue();
                    if (detail != null) {
                        photo = detail.revealPhoto;
                    } else {
                        photo = null;
                    }
                    if (photo == null) {
                        photo = RevealPhoto.during;
                    }
                }
                return ComposerUtils.mutableStateOf(photo, CompositionLocal.structuralPolicy);
            }
            default: {
                // In the other kind there is no fallback, so the event detail must be non-null
                // when no photo is chosen.
                RevealPhoto photo = (RevealPhoto)this.photoState.getValue();
                RevealPhoto result;
                if (photo != null) {
                    result = photo;
                } else {
                    result = ((EventModel)this.detailState.getValue()).revealPhoto;
                }
                return ComposerUtils.mutableStateOf(result, CompositionLocal.structuralPolicy);
            }
        }
    }
}
