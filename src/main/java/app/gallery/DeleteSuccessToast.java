/*
 * Coroutine body that shows a short "Delete Success" toast with the captured context. invoke
 * creates a new instance for the given continuation and runs it straight away; nothing suspends,
 * so Unit comes back at once.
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

public final class DeleteSuccessToast extends SuspendLambda implements Function2<Object, Object, Object> {
   public final Context context;

   public DeleteSuccessToast(Context context, Continuation continuation) {
      super(2, continuation);
      this.context = context;
   }

   @Override
   public final Continuation create(Object p2, Continuation p3) {
      return new DeleteSuccessToast(context, p3);
   }

   @Override
   public final Object invoke(Object p1, Object p2) {
      DeleteSuccessToast coroutine = (DeleteSuccessToast) create((CoroutineScope) p1, (Continuation) p2);
      Unit unit = Unit.INSTANCE;
      coroutine.invokeSuspend(unit);
      return unit;
   }

   @Override
   public final Object invokeSuspend(Object p1) {
      CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
      ResultKt.throwOnFailure(p1);
      // The literal 0 is Toast.LENGTH_SHORT. The toast is built here, so this must run on a thread
      // that has a Looper, such as the main one.
      Toast.makeText(context, "Delete Success", 0).show();
      return Unit.INSTANCE;
   }
}
