/*
 * Static table mapping each InstantBackgroundDetail constant's ordinal to a case number from 1 to
 * 5; slots not set keep Java's default of 0, meaning no case.
 */
package app.gallery;

import photography.event.photo.sharing.core.utils.InstantBackgroundDetail;

public abstract class InstantBackgroundMapping {
   // ordinal lookup table used by switches over InstantBackgroundDetail
   public static final int[] $SwitchMap$photography$event$photo$sharing$core$utils$InstantBackgroundDetail;

   static {
      int[] map = new int[InstantBackgroundDetail.values().length];
      // Each assignment sits in its own try, so a constant missing at run time only leaves its
      // slot at 0 rather than failing the class load.
      try {
         map[InstantBackgroundDetail.Instant1.ordinal()] = 1;
      } catch (NoSuchFieldError e) {}
      try {
         map[InstantBackgroundDetail.Instant2.ordinal()] = 2;
      } catch (NoSuchFieldError e) {}
      try {
         map[InstantBackgroundDetail.Instant3.ordinal()] = 3;
      } catch (NoSuchFieldError e) {}
      try {
         map[InstantBackgroundDetail.Instant4.ordinal()] = 4;
      } catch (NoSuchFieldError e) {}
      try {
         map[InstantBackgroundDetail.Instant5.ordinal()] = 5;
      } catch (NoSuchFieldError e) {}
      $SwitchMap$photography$event$photo$sharing$core$utils$InstantBackgroundDetail = map;
   }
}
