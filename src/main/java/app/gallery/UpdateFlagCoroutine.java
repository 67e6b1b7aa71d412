package app.gallery;

import android.support.v4.media.session.ResultKt;
import async.CoroutineScope;
import continuations.SuspendLambda;
import coroutines.Continuation;
import functions.SuspendFunction2;
import coroutine.wrapper.CoroutineSingletons;
import lang.Unit;
import base.BaseViewModel;

/**
 * Writes only one boolean field of the detail state, the one after the loading slot.
 */
public final class UpdateFlagCoroutine extends SuspendLambda implements SuspendFunction2 {
   public final GalleryViewModel state;
   public final boolean loading;

   public UpdateFlagCoroutine(GalleryViewModel viewModel, boolean isLoading, Continuation continuation) {
      super(2, continuation);
      this.state = viewModel;
      this.loading = isLoading;
   }

   @Override
   public final Continuation create(Object p2, Continuation p3) {
      return new UpdateFlagCoroutine(state, loading, p3);
   }

   @Override
   public final Object invoke(Object p1, Object p2) {
      UpdateFlagCoroutine coroutine = (UpdateFlagCoroutine) create((CoroutineScope) p1, (Continuation) p2);
      Unit unit = Unit.INSTANCE;
      coroutine.invokeSuspend(unit);
      return unit;
   }

   @Override
   public final Object invokeSuspend(Object p1) {
      CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
      ResultKt.throwOnFailure(p1);
      BaseViewModel viewModel = state;
      // Mask 28671 keeps every field but the one set from loading here.
      viewModel.processEvent(DetailEventState.copy((DetailEventState) viewModel.contentFlow.getValue(), null, null, null, null, null, null, null, null, null, 0, false, null, loading, false, null, 28671));
      return Unit.INSTANCE;
   }
}
