package app.gallery;

import androidx.lifecycle.ViewModelKt;
import app.event.model.EventModel;
import async.CoroutineBuilders;
import async.DispatcherProvider;
import functions.Function1;
import lang.Unit;

/**
 * Callback taking a string; mode 0 updates state off the main thread, any other mode sets the
 * status message synchronously.
 */
public final class StringActionInvoker implements Function1 {
   public final GalleryViewModel state;
   public final EventModel flow;
   public final int mode;

   public StringActionInvoker(GalleryViewModel state, EventModel flow, int mode) {
      this.mode = mode;
      this.state = state;
      this.flow = flow;
   }

   @Override
   public final Object invoke(Object p1) {
      switch (mode) {
         case 0: {
            GalleryViewModel state = this.state;
            CoroutineBuilders.launch(ViewModelKt.getViewModelScope(state), DispatcherProvider.background, 0, new UpdateStateCoroutine(state, flow, (String) p1, null), 2);
            return Unit.INSTANCE;
         }
         default:
            // Runs on the caller's thread; no coroutine is launched for this branch.
            GalleryViewModel.setStatusMessage(state, flow, (String) p1);
            return Unit.INSTANCE;
      }
   }
}
