package app.gallery;

import android.content.Context;
import android.support.v4.media.session.ResultKt;
import app.ads.DispatchTask;
import app.dispatch3.TaskRunnable;
import async.CoroutineScope;
import continuations.SuspendLambda;
import coroutines.Continuation;
import functions.Function0;
import functions.SuspendFunction2;
import coroutine.wrapper.CoroutineSingletons;
import lang.Unit;
import base.BaseViewModel;

/**
 * Marks loading, starts a save on a new thread, runs the callback and clears loading.
 */
public final class SaveCoroutine extends SuspendLambda implements SuspendFunction2 {
   public final GalleryViewModel state;
   public final Context context;
   public final ImageModelDisplay request;
   public final Function0 onDone;

   public SaveCoroutine(GalleryViewModel state, Context context, ImageModelDisplay request, DispatchTask onDone, Continuation continuation) {
      super(2, continuation);
      this.state = state;
      this.context = context;
      this.request = request;
      this.onDone = onDone;
   }

   @Override
   public final Continuation create(Object p2, Continuation p3) {
      Context context = this.context;
      DispatchTask onDone = (DispatchTask) this.onDone;
      return new SaveCoroutine(state, context, request, onDone, p3);
   }

   @Override
   public final Object invoke(Object p1, Object p2) {
      SaveCoroutine coroutine = (SaveCoroutine) create((CoroutineScope) p1, (Continuation) p2);
      Unit unit = Unit.INSTANCE;
      coroutine.invokeSuspend(unit);
      return unit;
   }

   @Override
   public final Object invokeSuspend(Object p1) {
      CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
      ResultKt.throwOnFailure(p1);
      UpdateLoading2 loading = new UpdateLoading2(true);
      BaseViewModel viewModel = state;
      viewModel.dispatchEvent(loading);
      String url = request.url;
      viewModel.getClass();
      // The save runs on its own thread and is not awaited, so onDone and the loading reset below
      // run before it finishes.
      new Thread(new TaskRunnable(url, context, viewModel, 20)).start();
      onDone.invoke();
      // Loading is reset right after starting the thread, not when the save completes.
      viewModel.dispatchEvent(new UpdateLoading2(false));
      return Unit.INSTANCE;
   }
}
