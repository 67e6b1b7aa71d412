/*
 * A no-argument callback that sends one of two dialog events to the CaptureViewModel, then sets
 * the shared dialog state to false.
 */
package app.auth.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ResetLoadingAction implements Function0 {
    public final int kind;
    public final CaptureViewModel viewModel;
    public final z0.V_2 dialogState;

    /**
     * kind 0 sends ConfirmDialogEvent, and any other value sends DismissDialogEvent. The flag is
     * cleared only after processEvent returns, so if it throws, the dialog state stays unchanged.
     */
    public ResetLoadingAction(CaptureViewModel captureViewModel, z0.V_2 mutableState, int i) {
        this.kind = i;
        this.viewModel = captureViewModel;
        this.dialogState = mutableState;
    }

    @Override
    public final Object invoke() {
        Unit unit = Unit.INSTANCE;
        switch (this.kind) {
            case 0:
                this.viewModel.processEvent(ConfirmDialogEvent.INSTANCE);
                Boolean bool = Boolean.FALSE;
                this.dialogState.setValue(bool);
                return unit;
            default:
                this.viewModel.processEvent(DismissDialogEvent.INSTANCE);
                Boolean bool2 = Boolean.FALSE;
                this.dialogState.setValue(bool2);
                return unit;
        }
    }
}
