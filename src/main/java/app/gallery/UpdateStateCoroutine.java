package app.gallery;

import android.support.v4.media.session.ResultKt;
import app.event.model.EventModel;
import async.CoroutineScope;
import continuations.SuspendLambda;
import coroutines.Continuation;
import functions.SuspendFunction2;
import coroutine.wrapper.CoroutineSingletons;
import lang.Unit;
import base.BaseViewModel;

/**
 * Copies the current detail state with a new event and text and pushes it back through the view
 * model.
 */
public final class UpdateStateCoroutine extends SuspendLambda implements SuspendFunction2 {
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
      // The mask 32762 keeps every field except the two passed here; the nulls and defaults in the
      // other slots are ignored.
      viewModel.processEvent(DetailEventState.copy((DetailEventState) viewModel.contentFlow.getValue(), flow, null, text, null, null, null, null, null, null, 0, false, null, false, false, null, 32762));
      return Unit.INSTANCE;
   }
}
