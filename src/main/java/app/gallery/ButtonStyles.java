/*
 * Holds two composable lambdas, created once when the class loads, that draw a lazy-list item
 * through ImageListItemContent.
 */
package app.gallery;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.foundation.lazy.LazyItemScope;
import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function3;

public abstract class ButtonStyles {
   public static final ComposableLambda normalStyle;
   public static final ComposableLambda selectedStyle;

   static {
      // Fetched once here and captured, so normalStyle reuses this same instance on every call.
      ImageListItemContent contentTest = ImageListItemContent.Companion.getItemContentOne();
      normalStyle = ComposableLambdaKt.composableLambdaInstance(1522459795, false, (Function3<LazyItemScope, Composer, Integer, Unit>) (s, c, k) -> { contentTest.Content(s, c, k); return Unit.INSTANCE; });
      // This lambda instead fetches the second item content anew each time it runs.
      selectedStyle = ComposableLambdaKt.composableLambdaInstance(-1279323183, false, (Function3<LazyItemScope, Composer, Integer, Unit>) (s, c, k) -> { ImageListItemContent.Companion.getItemContentTwo().Content(s, c, k); return Unit.INSTANCE; });
   }
}
