/*
 * Toggles one upload item in a selection list held in state, up to a maximum size, and reports the
 * new list to a callback. Nothing happens while the picker state says an upload is in progress.
 */
package app.ads;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import app.imagepicker.ImagePickerState;
import app.upload.UploadItem;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;

public final class SelectionToggle implements Function0 {
    public final Function1 onSelectionChanged;
    public final State pickerState;
    public final MutableState selection;
    public final UploadItem item;
    public final int maxSelection;

    public SelectionToggle(Function1 function1, MutableState pickerState, MutableState mutableState, UploadItem uploadItem, int i) {
        this.onSelectionChanged = function1;
        this.pickerState = pickerState;
        this.selection = mutableState;
        this.item = uploadItem;
        this.maxSelection = i;
    }

    @Override
    public final Object invoke() {
        if (!((ImagePickerState) this.pickerState.getValue()).isUploading()) {
            MutableState mutableState = this.selection;
            // Works on a copy, so the state receives a new list object rather than a mutated one.
            ArrayList v1 = new ArrayList((Collection) (List) mutableState.getValue());
            UploadItem uploadItem = this.item;
            if (v1.contains(uploadItem)) {
                v1.remove(uploadItem);
            } else {
                int size = v1.size();
                int i = this.maxSelection;
                // At the cap an unselected item is ignored. With maxSelection 3 and three items
                // chosen, a fourth tap leaves the list unchanged, yet it is still stored and
                // reported. A cap of 0 or less never adds.
                if (size < i) {
                    v1.add(uploadItem);
                }
            }
            mutableState.setValue(v1);
            this.onSelectionChanged.invoke((List) mutableState.getValue());
        }
        return Unit.INSTANCE;
    }
}
