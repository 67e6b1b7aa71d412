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
 * Writes only the loading flag into the current detail state.
 */
public final class UpdateLoadingCoroutine extends SuspendLambda implements SuspendFunction2 {
   public final GalleryViewModel state;
   public final boolean loading;

   public UpdateLoadingCoroutine(GalleryViewModel state, boolean isLoading, Continuation continuation) {
      super(2, continuation);
      this.state = state;
      this.loading = isLoading;
   }

   @Override
   public final Continuation create(Object p2, Continuation p3) {
      return new UpdateLoadingCoroutine(state, loading, p3);
   }

   @Override
   public final Object invoke(Object p1, Object p2) {
      UpdateLoadingCoroutine coroutine = (UpdateLoadingCoroutine) create((CoroutineScope) p1, (Continuation) p2);
      Unit unit = Unit.INSTANCE;
      coroutine.invokeSuspend(unit);
      return unit;
   }

   @Override
   public final Object invokeSuspend(Object p1) {
      CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
      ResultKt.throwOnFailure(p1);
      BaseViewModel viewModel = state;
      // Mask 31743 keeps all fields except the loading slot, which takes the given value.
      viewModel.processEvent(DetailEventState.copy((DetailEventState) viewModel.contentFlow.getValue(), null, null, null, null, null, null, null, null, null, 0, loading, null, false, false, null, 31743));
      return Unit.INSTANCE;
   }
}
