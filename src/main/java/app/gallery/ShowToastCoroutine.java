package app.gallery;

import android.content.Context;
import android.support.v4.media.session.ResultKt;
import android.widget.Toast;
import async.CoroutineScope;
import continuations.SuspendLambda;
import coroutines.Continuation;
import functions.SuspendFunction2;
import coroutine.wrapper.CoroutineSingletons;
import lang.Unit;
import snapshot.MutableState;
import snapshot.ObservableState;

/**
 * Shows the toast text held in the current detail state, if any.
 */
public final class ShowToastCoroutine extends SuspendLambda implements SuspendFunction2 {
   public final Context context;
   public final ObservableState state;

   public ShowToastCoroutine(Context context, MutableState state, Continuation continuation) {
      super(2, continuation);
      this.context = context;
      this.state = state;
   }

   @Override
   public final Continuation create(Object p2, Continuation p3) {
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
      ObservableState state = this.state;
      // A null toast shows nothing; the value is read again below, so a change between reads is
      // possible.
      if (((DetailEventState) state.getValue()).toast != null) {
         String toast = ((DetailEventState) state.getValue()).toast;
         // Duration 0 is Toast.LENGTH_SHORT.
         Toast.makeText(context, toast, 0).show();
      }
      return Unit.INSTANCE;
   }
}
