/*
 * Edit-click handler that lets an edit go ahead only while the event in lockState has not yet
 * expired. Arity 0 sends EditPrimaryAction to onEdit, and any other arity sends
 * EditSecondaryAction. Once the event has expired, both show a short toast instead.
 */
package app.event;

import android.content.Context;
import android.widget.Toast;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import photography.suggest.ui.EditPrimaryAction;
import photography.suggest.ui.EditSecondaryAction;

public final class ExpiredEventToast implements Function0 {
    public final State lockState;
    public final Context context;
    public final Function1 onEdit;

    public final int arity;

    public ExpiredEventToast(Function1 function1, Context context, MutableState mutableState, int i2) {
        this.arity = i2;
        this.onEdit = function1;
        this.context = context;
        this.lockState = mutableState;
    }

    @Override
    public Object invoke() {
        switch (this.arity) {
            case 0:
                // Milliseconds are divided down to whole seconds to match expiredTimeInterval. The
                // check is strict: with expiredTimeInterval 1000, a time of 999 s allows the edit
                // and 1000 s shows the toast.
                long currentTimeInSeconds = System.currentTimeMillis() / 1000;
                if (currentTimeInSeconds < ((UpdateEventState) lockState.getValue()).event.expiredTimeInterval) {
                    Function1 function1 = this.onEdit;
                    // A null onEdit makes the click do nothing while the event is still open.
                    if (function1 != null) {
                        function1.invoke(EditPrimaryAction.INSTANCE);
                    }
                } else {
                    Toast.makeText(this.context, "Event is expired, can not edit", Toast.LENGTH_SHORT).show();
                }
                break;
            default:
                long currentTimeInSeconds2 = System.currentTimeMillis() / 1000;
                if (currentTimeInSeconds2 < ((UpdateEventState) lockState.getValue()).event.expiredTimeInterval) {
                    Function1 function1 = this.onEdit;
                    if (function1 != null) {
                        function1.invoke(EditSecondaryAction.INSTANCE);
                    }
                } else {
                    Toast.makeText(this.context, "Event is expired, can not edit", Toast.LENGTH_SHORT).show();
                }
                break;
        }
        return Unit.INSTANCE;
    }
}
