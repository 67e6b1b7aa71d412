/*
 * Marks a photo as selected in UI state and reports it to the event view model as an
 * UpdateRevealPhotoAction.
 */
package app.ads;

import app.event.EventViewModel;
import app.event.UpdateRevealPhotoAction;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import photography.event.photo.sharing.data.RevealPhoto;
import androidx.compose.runtime.MutableState;

public final class PhotoRevealAction implements Function0 {
    /**
     * Both switch branches run the same steps, so every kind value gives the same result.
     */
    public final int kind;
    public final RevealPhoto photo;
    public final EventViewModel viewModel;
    public final MutableState selectedPhoto;

    public PhotoRevealAction(RevealPhoto photo, EventViewModel viewModel, MutableState selectedPhoto, int kind) {
        this.kind = kind;
        this.photo = photo;
        this.viewModel = viewModel;
        this.selectedPhoto = selectedPhoto;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            // The state write comes before processAction, so the selection is already set when the
            // view model call starts. If processAction throws, the new selection stays in place.
            case 0:
                MutableState mutableState = this.selectedPhoto;
                RevealPhoto revealPhoto = this.photo;
                mutableState.setValue(revealPhoto);
                this.viewModel.processAction(new UpdateRevealPhotoAction(revealPhoto));
                return Unit.INSTANCE;
            default:
                MutableState mutableState2 = this.selectedPhoto;
                RevealPhoto revealPhoto2 = this.photo;
                mutableState2.setValue(revealPhoto2);
                this.viewModel.processAction(new UpdateRevealPhotoAction(revealPhoto2));
                return Unit.INSTANCE;
        }
    }
}
