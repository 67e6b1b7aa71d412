/*
 * Coroutine body that sets the isExporting field of the gallery's DetailEventState to the captured
 * boolean, keeping all other fields, isLoading included, unchanged. It copies the current
 * contentFlow value and passes the copy to processEvent; invoke creates a new instance for the
 * continuation and runs it at once, without suspending.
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

public final class UpdateLoadingCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
   public final GalleryViewModel state;
   public final boolean loading;

   public UpdateLoadingCoroutine(GalleryViewModel state, boolean isLoading, Continuation continuation) {
      super(2, continuation);
      this.state = state;
      // Despite the parameter name, the body writes this value to isExporting, not isLoading.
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
      DetailEventState s = (DetailEventState) viewModel.contentFlow.getValue();
      // The eleventh argument is isExporting; the thirteenth passes the current isLoading through.
      viewModel.processEvent(s.copy(s.getEvent(), s.getAlbum(), s.getToast(), s.getImages(), s.getDisplayImages(), s.getParticipantNames(), s.getMyImages(), s.getCaptureImages(), s.getCameraRollImages(), s.getProgress(), loading, s.getUserId(), s.isLoading(), s.isRefresh(), s.getEventUpdate()));
      return Unit.INSTANCE;
   }
}
