/*
 * Coroutine body that replaces the gallery's DetailEventState with a copy holding the captured
 * event and the captured text as its toast, all other fields unchanged. It reads contentFlow's
 * current value and sends the copy through processEvent. StringActionInvoker launches it on the IO
 * dispatcher, and invoke creates a new instance for each continuation and runs the body without
 * suspending.
 */
package app.gallery;

import kotlin.ResultKt;
import app.event.model.EventModel;
import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.Unit;
import app.base.BaseViewModel;

public final class UpdateStateCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
   public final GalleryViewModel state;
   public final EventModel flow;
   public final String text;

   public UpdateStateCoroutine(GalleryViewModel state, EventModel flow, String text, Continuation continuation) {
      super(2, continuation);
      this.state = state;
      this.flow = flow;
      this.text = text;
   }

   @Override
   public final Continuation create(Object p2, Continuation p3) {
      EventModel flow = this.flow;
      String text = this.text;
      return new UpdateStateCoroutine(state, flow, text, p3);
   }

   @Override
   public final Object invoke(Object p1, Object p2) {
      UpdateStateCoroutine coroutine = (UpdateStateCoroutine) create((CoroutineScope) p1, (Continuation) p2);
      Unit unit = Unit.INSTANCE;
      coroutine.invokeSuspend(unit);
      return unit;
   }

   @Override
   public final Object invokeSuspend(Object p1) {
      CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
      ResultKt.throwOnFailure(p1);
      BaseViewModel viewModel = state;
      DetailEventState s = (DetailEventState) viewModel.contentFlow.getValue();
      // A null text clears any pending toast, since it overwrites the toast slot as is.
      viewModel.processEvent(s.copy(flow, s.getAlbum(), text, s.getImages(), s.getDisplayImages(), s.getParticipantNames(), s.getMyImages(), s.getCaptureImages(), s.getCameraRollImages(), s.getProgress(), s.isExporting(), s.getUserId(), s.isLoading(), s.isRefresh(), s.getEventUpdate()));
      return Unit.INSTANCE;
   }
}
