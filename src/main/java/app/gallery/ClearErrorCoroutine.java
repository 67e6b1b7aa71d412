package app.gallery;

import android.support.v4.media.session.ResultKt;
import async.CoroutineScope;
import continuations.SuspendLambda;
import coroutines.Continuation;
import functions.SuspendFunction2;
import coroutine.wrapper.CoroutineSingletons;
import lang.Unit;
import snapshot.MutableState;
import widgets.EventController;

/**
 * Clears the error state once the controller reports it is no longer available.
 */
public final class ClearErrorCoroutine extends SuspendLambda implements SuspendFunction2 {
   public final EventController flag;
   public final MutableState errorState;

   public ClearErrorCoroutine(EventController flag, MutableState mutableState, Continuation continuation) {
      super(2, continuation);
      this.flag = flag;
      this.errorState = mutableState;
   }

   @Override
   public final Continuation create(Object p2, Continuation p3) {
      return new ClearErrorCoroutine(flag, errorState, p3);
   }

   @Override
   public final Object invoke(Object p1, Object p2) {
      ClearErrorCoroutine coroutine = (ClearErrorCoroutine) create((CoroutineScope) p1, (Continuation) p2);
      Unit unit = Unit.INSTANCE;
      // The body never suspends, so invoke returns Unit directly instead of a suspension marker.
      coroutine.invokeSuspend(unit);
      return unit;
   }

   @Override
   public final Object invokeSuspend(Object p1) {
      CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
      ResultKt.throwOnFailure(p1);
      // Leaves the error untouched while the controller is still available, so a shown error is
      // not dropped early.
      if (!flag.isAvailable()) {
         errorState.setValue(null);
      }
      return Unit.INSTANCE;
   }
}
