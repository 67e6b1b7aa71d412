package app.gallery;

import functions.Function0;
import lang.Unit;
import snapshot.MutableState;

/**
 * Both modes do the same thing: store the given display model into the state.
 */
public final class SetValueAction implements Function0 {
   public final ImageModelDisplay value;
   public final MutableState flow;
   public final int mode;

   public SetValueAction(ImageModelDisplay userProfile, MutableState flow, int mode) {
      this.mode = mode;
      this.value = userProfile;
      this.flow = flow;
   }

   @Override
   public final Object invoke() {
      switch (mode) {
         case 0:
            flow.setValue(value);
            return Unit.INSTANCE;
         default:
            flow.setValue(value);
            return Unit.INSTANCE;
      }
   }
}
