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
 * Despite the name, this clears the flag to false whenever run while the controller is
 * unavailable; nothing here limits it to once.
 */
public final class ResetFlagOnceCoroutine extends SuspendLambda implements SuspendFunction2 {
   public final EventController controller;
   public final MutableState flag;

   public ResetFlagOnceCoroutine(EventController controller, MutableState mutableState, Continuation continuation) {
      super(2, continuation);
      this.controller = controller;
      this.flag = mutableState;
   }

   @Override
   public final Continuation create(Object p2, Continuation p3) {
      return new ResetFlagOnceCoroutine(controller, flag, p3);
   }

   @Override
   public final Object invoke(Object p1, Object p2) {
      ResetFlagOnceCoroutine coroutine = (ResetFlagOnceCoroutine) create((CoroutineScope) p1, (Continuation) p2);
      Unit unit = Unit.INSTANCE;
      coroutine.invokeSuspend(unit);
      return unit;
   }

   @Override
   public final Object invokeSuspend(Object p1) {
      CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
      ResultKt.throwOnFailure(p1);
      // Keeps the flag while the controller is still available.
      if (!controller.isAvailable()) {
         flag.setValue(false);
      }
      return Unit.INSTANCE;
   }
}
