/*
 * Callback that takes an album and starts background work on the IO dispatcher in the gallery view
 * model's coroutine scope. The mode fixed at construction picks the work: updateList or
 * startRefresh, each given the stored event, text and view model. It returns Unit as soon as the
 * coroutine is launched, so callers never wait for the work to finish.
 */
package app.gallery;

import app.album.Album;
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

public final class ActionInvoker implements Function1<Object, Unit> {
   public final GalleryViewModel state;
   public final EventModel flow;
   public final String text;
   /**
    * 0 selects the list update; any other value selects the refresh.
    */
   public final int mode;

   public ActionInvoker(GalleryViewModel state, EventModel flow, String text, int mode) {
      this.mode = mode;
      this.state = state;
      this.flow = flow;
      this.text = text;
   }

   @Override
   public final Unit invoke(Object p1) {
      switch (mode) {
         case 0: {
            Album album = (Album) p1;
            GalleryViewModel state = this.state;
            BuildersKt.launch(ViewModelKt.getViewModelScope(state), Dispatchers.getIO(), CoroutineStart.DEFAULT, (Function2<CoroutineScope, Continuation<? super Unit>, Object>) (scope, cont) -> { UpdateListContinuationKt.updateList(state, flow, album, text); return Unit.INSTANCE; });
            return Unit.INSTANCE;
         }
         default: {
            Album album = (Album) p1;
            GalleryViewModel state = this.state;
            // The coroutine's continuation is handed to startRefresh, while updateList in mode 0
            // is called without one.
            BuildersKt.launch(ViewModelKt.getViewModelScope(state), Dispatchers.getIO(), CoroutineStart.DEFAULT, (Function2<CoroutineScope, Continuation<? super Unit>, Object>) (scope, cont) -> StartRefreshContinuationKt.startRefresh(flow, album, text, state, cont));
            return Unit.INSTANCE;
         }
      }
   }
}
