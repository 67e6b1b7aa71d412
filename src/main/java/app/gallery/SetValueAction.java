/*
 * No-argument callback that writes the captured ImageModelDisplay into a Compose MutableState.
 */
package app.gallery;

import kotlin.jvm.functions.Function0;
import kotlin.Unit;
import androidx.compose.runtime.MutableState;

public final class SetValueAction implements Function0<Unit> {
   public final ImageModelDisplay value;
   public final MutableState flow;
   public final int mode;

   public SetValueAction(ImageModelDisplay userProfile, MutableState flow, int mode) {
      this.mode = mode;
      this.value = userProfile;
      this.flow = flow;
   }

   @Override
   public final Unit invoke() {
      switch (mode) {
         case 0:
            // A null value is stored as is; no check is made.
            flow.setValue(value);
            return Unit.INSTANCE;
         default:
            flow.setValue(value);
            return Unit.INSTANCE;
      }
   }
}
