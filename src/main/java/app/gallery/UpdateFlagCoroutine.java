/*
 * Coroutine body that replaces the gallery's DetailEventState with a copy whose isLoading field is
 * set to the captured flag, leaving every other field as it was. It reads contentFlow's current
 * value and hands the copy to processEvent; invoke makes a fresh instance per continuation and
 * runs it without suspending.
 */
package app.gallery;

import kotlin.ResultKt;
import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.Unit;
import app.base.BaseViewModel;

public final class UpdateFlagCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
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
      DetailEventState s = (DetailEventState) viewModel.contentFlow.getValue();
      // Arguments follow copy's parameter order; the captured flag sits in the isLoading slot,
      // thirteenth of fifteen.
      viewModel.processEvent(s.copy(s.getEvent(), s.getAlbum(), s.getToast(), s.getImages(), s.getDisplayImages(), s.getParticipantNames(), s.getMyImages(), s.getCaptureImages(), s.getCameraRollImages(), s.getProgress(), s.isExporting(), s.getUserId(), loading, s.isRefresh(), s.getEventUpdate()));
      return Unit.INSTANCE;
   }
}
