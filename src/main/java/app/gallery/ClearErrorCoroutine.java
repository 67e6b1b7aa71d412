/*
 * Coroutine body that clears a Compose error state once the bottom sheet is no longer visible.
 * invoke builds a fresh instance bound to the new continuation and runs its body at once; the body
 * never suspends, so Unit comes back directly.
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

public final class ClearErrorCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
   public final SheetState flag;
   public final MutableState errorState;

   public ClearErrorCoroutine(SheetState flag, MutableState mutableState, Continuation continuation) {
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
      coroutine.invokeSuspend(unit);
      return unit;
   }

   @Override
   public final Object invokeSuspend(Object p1) {
      CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
      // Rethrows if the coroutine was resumed with a failure instead of a value.
      ResultKt.throwOnFailure(p1);
      // If the sheet is still visible the error is left in place; it is cleared only after the
      // sheet is hidden.
      if (!flag.isVisible()) {
         errorState.setValue(null);
      }
      return Unit.INSTANCE;
   }
}
