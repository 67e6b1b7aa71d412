/*
 * Coroutine body that saves an image: it turns the gallery loading flag on, runs an ImageShareTask
 * for the request's URL on a new thread, and afterwards on the main thread calls onDone if the
 * task completed and always turns loading off. The coroutine returns Unit as soon as the thread is
 * started, so its completion says nothing about the save having finished.
 */
package app.gallery;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import kotlin.ResultKt;
import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.Unit;
import app.base.BaseViewModel;

public final class SaveCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
   public final GalleryViewModel state;
   public final Context context;
   public final ImageModelDisplay request;
   public final Function0 onDone;

   public SaveCoroutine(GalleryViewModel state, Context context, ImageModelDisplay request, Function0 onDone, Continuation continuation) {
      super(2, continuation);
      this.state = state;
      this.context = context;
      this.request = request;
      this.onDone = onDone;
   }

   @Override
   public final Continuation create(Object p2, Continuation p3) {
      Context context = this.context;
      Function0 onDone = this.onDone;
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
      UpdateGalleryLoading loading = new UpdateGalleryLoading(true);
      BaseViewModel viewModel = state;
      // Loading goes on before the thread starts, so it is already set when the save begins.
      viewModel.dispatchEvent(loading);
      String url = request.getUrl();
      viewModel.getClass();
      // The save runs on its own thread; onDone and the loading reset run on the main thread
      // once it finishes.
      new Thread(() -> {
         boolean saved = false;
         try {
            // If run throws, saved stays false, so onDone is skipped but loading is still reset;
            // the exception then ends this thread.
            new ImageShareTask(url, context, viewModel, 20).run();
            saved = true;
         } finally {
            // Copied into a final local because the posted lambda can only capture effectively
            // final values.
            final boolean ok = saved;
            new Handler(Looper.getMainLooper()).post(() -> {
               if (ok) {
                  onDone.invoke();
               }
               // Loading is reset when the save completes.
               viewModel.dispatchEvent(new UpdateGalleryLoading(false));
            });
         }
      }).start();
      return Unit.INSTANCE;
   }
}
