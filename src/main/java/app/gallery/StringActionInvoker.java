/*
 * Callback that takes a string and passes it, with the stored event, to the gallery view model.
 * Mode 0 launches an UpdateStateCoroutine on the IO dispatcher in the view model's scope; any
 * other mode calls setStatusMessage directly on the calling thread.
 */
package app.gallery;

import androidx.lifecycle.ViewModelKt;
import app.event.model.EventModel;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Dispatchers;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;

public final class StringActionInvoker implements Function1<Object, Unit> {
   public final GalleryViewModel state;
   public final EventModel flow;
   public final int mode;

   public StringActionInvoker(GalleryViewModel state, EventModel flow, int mode) {
      this.mode = mode;
      this.state = state;
      this.flow = flow;
   }

   @Override
   public final Unit invoke(Object p1) {
      switch (mode) {
         case 0: {
            GalleryViewModel state = this.state;
            // Returns before the state is updated; the coroutine writes the string as the toast
            // along with the event.
            BuildersKt.launch(ViewModelKt.getViewModelScope(state), Dispatchers.getIO(), CoroutineStart.DEFAULT, new UpdateStateCoroutine(state, flow, (String) p1, null));
            return Unit.INSTANCE;
         }
         default:
            state.setStatusMessage(flow, (String) p1);
            return Unit.INSTANCE;
      }
   }
}
