/*
 * Passes a picked time to the event view model, built from a stored selected time plus hour,
 * minute and label. A null label skips the action.
 */
package app.ads;

import app.event.EventViewModel;
import app.event.RevealPhotoAction;
import app.event.UpdateEventState;
import timber.log.Timber;
import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;

/**
 * Turns a picked hour, minute and label into a RevealPhotoAction (the event view model's picked time). The kind sets what the stored
 * state holds: an UpdateEventState for kind 0, or a Long for any other kind.
 */
public final class TimePickerCallback implements Function3<Object, Object, Object, Object> {
    public final int kind;
    public final EventViewModel viewModel;
    public final State timeState;

    public TimePickerCallback(EventViewModel eventViewModel, MutableState mutableState, int i) {
        this.kind = i;
        this.viewModel = eventViewModel;
        this.timeState = mutableState;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        // The first two arguments are unboxed here, so a null hour or minute throws before any
        // branch runs.
        int intValue = (Integer) obj;
        int intValue2 = (Integer) obj2;
        String str = (String) obj3;
        switch (this.kind) {
            case 0:
                // A null label drops the pick without telling the view model.
                if (str != null) {
                    EventViewModel eventViewModel = this.viewModel;
                    Long l = ((UpdateEventState) this.timeState.getValue()).getSelectedTime();
                    RevealPhotoAction selectedTimeEvent = new RevealPhotoAction(l, intValue, intValue2, str);
                    eventViewModel.processAction(selectedTimeEvent);
                }
                return Unit.INSTANCE;
            default:
                // Timber applies this tag to the next log call only. The debug line is written
                // before the null check, so a null label is still logged. Hour 9, minute 5 and
                // label PM log as 9:5 PM, with no zero padding.
                Timber.Forest.tag("TimePickerBottomSheet");
                Timber.Forest.d(intValue + ":" + intValue2 + " " + str, new Object[0]);
                if (str != null) {
                    EventViewModel eventViewModel2 = this.viewModel;
                    Long l2 = (Long) ((MutableState) this.timeState).getValue();
                    RevealPhotoAction selectedTimeEvent2 = new RevealPhotoAction(l2, intValue, intValue2, str);
                    eventViewModel2.processAction(selectedTimeEvent2);
                }
                return Unit.INSTANCE;
        }
    }
}
