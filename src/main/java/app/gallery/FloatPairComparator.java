/*
 * Orders Pair objects by their Float second element; first elements are ignored, and a null second
 * sorts before any number.
 */
package app.gallery;

import kotlin.comparisons.ComparisonsKt;
import kotlin.Pair;

import java.util.Comparator;

public final class FloatPairComparator implements Comparator {
   @Override
   public final int compare(Object p1, Object p2) {
      return ComparisonsKt.compareValues((Float) ((Pair) p1).getSecond(), (Float) ((Pair) p2).getSecond());
   }
}
