/*
 * Coroutine body that sets the flag state to false if the controlling sheet is hidden at the time
 * it runs. Each invoke makes a fresh instance holding the same sheet and flag, runs it to
 * completion without suspending, then returns Unit.
 */
package app.gallery;

import kotlin.ResultKt;
import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.Unit;
import androidx.compose.runtime.MutableState;
import androidx.compose.material3.SheetState;

public final class ResetFlagOnceCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
   public final SheetState controller;
   public final MutableState flag;

   public ResetFlagOnceCoroutine(SheetState controller, MutableState mutableState, Continuation continuation) {
      super(2, continuation);
      this.controller = controller;
      this.flag = mutableState;
   }

   @Override
   public final Continuation create(Object p2, Continuation p3) {
      // The scope argument is ignored; only the continuation differs between instances.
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
      // Running it twice is harmless: the second run writes the same false value again.
      if (!controller.isVisible()) {
         flag.setValue(false);
      }
      return Unit.INSTANCE;
   }
}
