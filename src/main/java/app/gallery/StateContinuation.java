/*
 * Continuation record for GalleryViewModel.loadImages: resuming stores the result, sets the top
 * bit of flags, and calls loadImages again with this object so it can continue from its saved
 * label.
 */
package app.gallery;

import continuations.ContinuationImpl;
import coroutines.Continuation;

public final class StateContinuation extends ContinuationImpl {
   public GalleryViewModel viewModel;
   public String query;
   public int label;
   public Object result;
   public int flags;
   public final GalleryViewModel state;

   public StateContinuation(Continuation continuation, GalleryViewModel state) {
      super(continuation);
      this.state = state;
   }

   @Override
   public final Object invokeSuspend(Object p1) {
      this.result = p1;
      this.flags |= Integer.MIN_VALUE;
      return GalleryViewModel.loadImages(null, null, this, null, state);
   }
}
