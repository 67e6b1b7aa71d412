package app.gallery;

import compose.ComposableLambda;

/**
 * The numeric keys identify each lambda's composition group and must stay stable and distinct.
 */
public abstract class ButtonStyles {
   public static final ComposableLambda normalStyle;
   public static final ComposableLambda selectedStyle;

   static {
      ImageListItemContent contentTest = ImageListItemContent.contentOne;
      normalStyle = new ComposableLambda(contentTest, 1522459795, false);
      selectedStyle = new ComposableLambda(ImageListItemContent.contentTwo, -1279323183, false);
   }
}
