/*
 * Coroutine body that reacts to a pending event update in the detail state by initialising three
 * view models with the new event. It reads the state's eventUpdate and, only when it is non-null
 * and differs from the current event, dispatches InitAlbumEvent to the gallery view model, InitArg
 * to the camera view model and InitEvent to the event view model, in that order. Otherwise it does
 * nothing.
 */
package app.gallery;

import kotlin.ResultKt;
import app.event.CameraViewModel;
import app.event.EventViewModel;
import app.event.InitArg;
import app.event.InitEvent;
import app.event.model.EventModel;
import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.Unit;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;

public final class ObserveSelectionCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
   public final GalleryViewModel state;
   public final CameraViewModel source;
   public final EventViewModel sink;
   public final State selection;

   public ObserveSelectionCoroutine(GalleryViewModel state, CameraViewModel source, EventViewModel sink, State selection, Continuation continuation) {
      super(2, continuation);
      this.state = state;
      this.source = source;
      this.sink = sink;
      this.selection = selection;
   }

   @Override
   public final Continuation create(Object p2, Continuation p3) {
      CameraViewModel source = this.source;
      State selection = this.selection;
      return new ObserveSelectionCoroutine(state, source, sink, selection, p3);
   }

   @Override
   public final Object invoke(Object p1, Object p2) {
      // Unlike the sibling coroutines, this returns the body's result instead of a fixed Unit; the
      // body itself only ever returns Unit.
      return ((ObserveSelectionCoroutine) create((CoroutineScope) p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
   }

   @Override
   public final Object invokeSuspend(Object p1) {
      CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
      ResultKt.throwOnFailure(p1);
      State selection = this.selection;
      EventModel event = ((DetailEventState) selection.getValue()).getEventUpdate();
      Unit unit = Unit.INSTANCE;
      if (event == null) {
         return unit;
      } else if (!event.equals(((DetailEventState) selection.getValue()).getEvent())) {
         state.dispatchAction(new InitAlbumEvent(event, null));
         source.handleAction(new InitArg(event));
         sink.processAction(new InitEvent(event));
         return unit;
      } else {
         return unit;
      }
   }
}
