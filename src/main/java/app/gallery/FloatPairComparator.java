package app.gallery;

import comparison.ComparisonUtils;
import lang.Pair;

import java.util.Comparator;

/**
 * Orders pairs by their second Float value.
 */
public final class FloatPairComparator implements Comparator {
   @Override
   public final int compare(Object p1, Object p2) {
      return ComparisonUtils.compare((Float) ((Pair) p1).second, (Float) ((Pair) p2).second);
   }
}
