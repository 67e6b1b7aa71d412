package app.gallery;

import app.album.Album;
import androidx.lifecycle.ViewModelKt;
import app.event.model.EventModel;
import async.CoroutineBuilders;
import async.DispatcherProvider;
import functions.Function1;
import lang.Unit;

/**
 * One class serves two album callbacks; mode 0 launches a list update, any other value starts a
 * refresh.
 */
public final class ActionInvoker implements Function1 {
   public final GalleryViewModel state;
   public final EventModel flow;
   public final String text;
   public final int mode;

   public ActionInvoker(GalleryViewModel state, EventModel flow, String text, int mode) {
      this.mode = mode;
      this.state = state;
      this.flow = flow;
      this.text = text;
   }

   @Override
   public final Object invoke(Object p1) {
      switch (mode) {
         case 0: {
            Album album = (Album) p1;
            GalleryViewModel state = this.state;
            // Runs on the background dispatcher inside the view model scope, so the work is
            // cancelled when the view model is cleared.
            CoroutineBuilders.launch(ViewModelKt.getViewModelScope(state), DispatcherProvider.background, 0, new UpdateListContinuation(flow, album, null, text, state), 2);
            return Unit.INSTANCE;
         }
         default: {
            Album album = (Album) p1;
            GalleryViewModel state = this.state;
            CoroutineBuilders.launch(ViewModelKt.getViewModelScope(state), DispatcherProvider.background, 0, new StartRefreshContinuation(flow, album, null, text, state), 2);
            return Unit.INSTANCE;
         }
      }
   }
}
