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

/**
 * Shows a fixed short "Save Success" toast; must run on a thread that can show toasts.
 */
public final class SaveSuccessToast extends SuspendLambda implements SuspendFunction2 {
   public final Context context;

   public SaveSuccessToast(Context context, Continuation continuation) {
      super(2, continuation);
      this.context = context;
   }

   @Override
   public final Continuation create(Object p2, Continuation p3) {
      return new SaveSuccessToast(context, p3);
   }

   @Override
   public final Object invoke(Object p1, Object p2) {
      SaveSuccessToast coroutine = (SaveSuccessToast) create((CoroutineScope) p1, (Continuation) p2);
      Unit unit = Unit.INSTANCE;
      coroutine.invokeSuspend(unit);
      return unit;
   }

   @Override
   public final Object invokeSuspend(Object p1) {
      CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
      ResultKt.throwOnFailure(p1);
      // Duration 0 is Toast.LENGTH_SHORT.
      Toast.makeText(context, "Save Success", 0).show();
      return Unit.INSTANCE;
   }
}
