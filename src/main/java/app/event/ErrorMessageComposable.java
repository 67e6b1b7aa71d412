/*
 * Composable body that draws one action row for an event. Arity 0 shows a guest-count line, and
 * any other arity shows a reveal-photo line. Both cases read lockState first and fall back to the
 * event model's own value when the state holds null. Each then builds a callback from onDismiss,
 * caches it in the composer, and passes the text and the callback to ActionRows.ActionRow.
 */
package app.event;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;
import app.ads.ShareActionRunner;
import app.event.model.EventModel;
import app.widget.ActionRows;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import photography.event.photo.sharing.data.RevealPhoto;
import photography.suggest.ui.ActionInvoker;

public final class ErrorMessageComposable implements Function2 {
    public final EventModel eventItem;
    public final State lockState;
    public final Function1 onDismiss;

    /**
     * Picks the row. 0 maps to the guest-count case and every other value to the reveal-photo
     * case. lockState must hold an Integer for the first and a RevealPhoto for the second, or the
     * casts fail.
     */
    public final int arity;

    public ErrorMessageComposable(EventModel eventModel, Function1 function1, MutableState mutableState, int i2) {
        this.arity = i2;
        this.eventItem = eventModel;
        this.onDismiss = function1;
        this.lockState = mutableState;
    }

    @Override
    public Object invoke(Object object, Object object2) {
        switch (this.arity) {
            case 0:
                lambda$openEventPhotoList(1, (z0.p_2) object, ((Number) object2).intValue());
                break;
            default:
                lambda$openEventPhotoList(0, (z0.p_2) object, ((Number) object2).intValue());
                break;
        }
        return Unit.INSTANCE;
    }

    private void lambda$openEventPhotoList(int i2, z0.p_2 composer, int i3) {
        // Both branches run the same check. When the low two bits of the flags equal 2 and
        // composer.G() is true, the method returns before drawing anything. Any other flags fall
        // through to the row.
        switch (i2) {
            case 0:
                if ((i3 & 3) == 2 && composer.G()) {
                    composer.V();
                    return;
                }
                break;
            default:
                if ((i3 & 3) == 2 && composer.G()) {
                    composer.V();
                    return;
                }
                break;
        }
        String string;
        String stringRes;
        Integer numberOfGuest;
        switch (i2) {
            case 0: {
                // A null state means no local choice, so the event's stored reveal photo is used.
                // That value must not be null either, since getStringRes is called on it.
                RevealPhoto revealPhoto = (RevealPhoto) this.lockState.getValue();
                if (revealPhoto == null) {
                    revealPhoto = this.eventItem.revealPhoto;
                }

                // Resolve string using stringResource
                stringRes = V9.c_2.R(revealPhoto.getStringRes(), composer);

                composer.b0(-1432732917);

                boolean groupUpdated = composer.g(this.onDismiss);
                Object resultRetrieved = composer.Q();

                // If the callback changed or nothing is remembered yet, create the result
                if (groupUpdated || resultRetrieved == z0.m_2.a) {
                    resultRetrieved = new ActionInvoker(this.onDismiss, 5);

                    // Remember the new result
                    composer.l0(resultRetrieved);
                }

                composer.r(false);

                ActionRows.ActionRow(stringRes, (Function0<Unit>) resultRetrieved, composer, 0);
                break;
            }

            case 1: {
                // The state is read twice with the same fallback, so numberOfGuest ends up as the
                // current state value, or as the event's guest count when the state is null.
                // Example: a null state and a guest count of 12 in the event put 12 in both format
                // arguments.
                Integer num = (Integer) this.lockState.getValue();
                if (num != null) {
                    numberOfGuest = num;
                } else {
                    numberOfGuest = this.eventItem.numberOfGuest;
                }
                Integer num2 = (Integer) this.lockState.getValue();
                if (num2 != null) {
                    numberOfGuest = num2;
                } else {
                    numberOfGuest = this.eventItem.numberOfGuest;
                }
                Object[] formatArgs = new Object[] { numberOfGuest, numberOfGuest };

                string = V9.c_2.S(2131886641, formatArgs, composer);

                composer.b0(-1432851000);

                // The runner is rebuilt when onDismiss or the event item differs from the previous
                // composition, so a new event always gets a runner bound to that event.
                boolean contentUpdated = composer.g(this.onDismiss);
                boolean viewModelChanged = composer.i(this.eventItem);

                Object resultRetrieved = composer.Q();

                if (contentUpdated || viewModelChanged || resultRetrieved == z0.m_2.a) {
                    ShareActionRunner lambda = new ShareActionRunner(
                            20,
                            this.onDismiss,
                            this.eventItem
                    );

                    composer.l0(lambda);
                    resultRetrieved = lambda;
                }
                Function0<Unit> function0 = (Function0<Unit>) resultRetrieved;

                composer.r(false);

                ActionRows.ActionRow(string, function0, composer, 0);
                break;
            }
        }
    }
}
