/*
 * Coroutine body that resets a boolean Compose state to false when the given sheet is not visible.
 * Each invoke copies the captured sheet and state into a new instance for the supplied
 * continuation and runs the body straight through, since it has no suspension point.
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

public final class ClearFlagCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
   public final SheetState flag;
   public final MutableState flagState;

   public ClearFlagCoroutine(SheetState flag, MutableState mutableState, Continuation continuation) {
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
      // The body's own result is ignored and Unit returned, so callers never see a suspended
      // marker.
      coroutine.invokeSuspend(unit);
      return unit;
   }

   @Override
   public final Object invokeSuspend(Object p1) {
      CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
      ResultKt.throwOnFailure(p1);
      // A visible sheet leaves the flag untouched.
      if (!flag.isVisible()) {
         flagState.setValue(false);
      }
      return Unit.INSTANCE;
   }
}
