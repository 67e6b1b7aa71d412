/*
 * Coroutine body that shows the toast message held in the current DetailEventState, if there is
 * one. invoke creates a fresh instance for the caller's continuation and runs it at once without
 * suspending. The state is read when the body runs, so the message shown is the one present at
 * that moment.
 */
package app.gallery;

import android.content.Context;
import kotlin.ResultKt;
import android.widget.Toast;
import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.Unit;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;

public final class ShowToastCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
   public final Context context;
   public final State state;

   public ShowToastCoroutine(Context context, MutableState state, Continuation continuation) {
      super(2, continuation);
      this.context = context;
      this.state = state;
   }

   @Override
   public final Continuation create(Object p2, Continuation p3) {
      // The field is typed State but the constructor only accepts MutableState, so this cast
      // always holds.
      MutableState state = (MutableState) this.state;
      return new ShowToastCoroutine(context, state, p3);
   }

   @Override
   public final Object invoke(Object p1, Object p2) {
      ShowToastCoroutine coroutine = (ShowToastCoroutine) create((CoroutineScope) p1, (Continuation) p2);
      Unit unit = Unit.INSTANCE;
      coroutine.invokeSuspend(unit);
      return unit;
   }

   @Override
   public final Object invokeSuspend(Object p1) {
      CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
      ResultKt.throwOnFailure(p1);
      State state = this.state;
      // A null toast shows nothing, and the state is left unchanged either way.
      if (((DetailEventState) state.getValue()).getToast() != null) {
         String toast = ((DetailEventState) state.getValue()).getToast();
         Toast.makeText(context, toast, 0).show();
      }
      return Unit.INSTANCE;
   }
}
