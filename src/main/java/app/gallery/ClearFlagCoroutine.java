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
 * Same rule as the other reset coroutines: clear the flag to false only after the controller
 * becomes unavailable.
 */
public final class ClearFlagCoroutine extends SuspendLambda implements SuspendFunction2 {
   public final EventController flag;
   public final MutableState flagState;

   public ClearFlagCoroutine(EventController flag, MutableState mutableState, Continuation continuation) {
      super(2, continuation);
      this.flag = flag;
      this.flagState = mutableState;
   }

   @Override
   public final Continuation create(Object p2, Continuation p3) {
      return new ClearFlagCoroutine(flag, flagState, p3);
   }

   @Override
   public final Object invoke(Object p1, Object p2) {
      ClearFlagCoroutine coroutine = (ClearFlagCoroutine) create((CoroutineScope) p1, (Continuation) p2);
      Unit unit = Unit.INSTANCE;
      coroutine.invokeSuspend(unit);
      return unit;
   }

   @Override
   public final Object invokeSuspend(Object p1) {
      CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
      ResultKt.throwOnFailure(p1);
      // No change while the controller is still available.
      if (!flag.isAvailable()) {
         flagState.setValue(false);
      }
      return Unit.INSTANCE;
   }
}
