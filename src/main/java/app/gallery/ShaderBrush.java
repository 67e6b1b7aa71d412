/*
 * Brush that builds a horizontal linear gradient from the colours in stops, rotated by the offset
 * state. Each colour is placed at the centre of an equal band of [0, 1], shifted by the offset
 * with wrap-around, and the pairs are sorted by position before the shader is made.
 */
package app.gallery;

import android.graphics.Shader;
import animation.DerivedState;
import collections.CollectionUtils;
import collections.ListUtils;
import geometry.SizeUtils;
import graphics.Brush;
import graphics.ColorConstants;
import graphics.ColorFactory;
import lang.Pair;
import points.OffsetUtils;
import snapshot.MutableState;
import snapshot.ObservableState;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class ShaderBrush extends Brush {
   public final MutableState stops;
   public final ObservableState offsets;

   public ShaderBrush(MutableState stops, DerivedState offsets) {
      super();
      this.stops = stops;
      this.offsets = offsets;
   }

   @Override
   public final Shader createShader(long size) {
      ObservableState stops = this.stops;
      // For 4 stops width is 0.25 and the centres are 0.125, 0.375, 0.625 and 0.875.
      float width = (1.0F / ((List) stops.getValue()).size());
      float width2 = (width / (float) 2);
      int size2 = ((List) stops.getValue()).size();
      ArrayList list = new ArrayList(size2);
      for (int index = 0; index < size2; ++index) {
         list.add(Float.valueOf(((float) index * width + width2)));
      }
      // shift every stop by the current offset and wrap it back into [0, 1]
      ArrayList list2 = new ArrayList(CollectionUtils.sizeOrDefault(list, 10));
      Iterator it = list.iterator();
      while (it.hasNext()) {
         float value = ((Number) it.next()).floatValue();
         // With offset 0.3 those become 0.425, 0.675, 0.925 and 1.175, the last wrapping to 0.175;
         // one subtraction is enough while the offset stays in [0, 1].
         float offset = ((Number) offsets.getValue()).floatValue() + value;
         if (offset > 1.0F) offset -= 1.0F;
         list2.add(Float.valueOf(offset));
      }
      // Sorting puts positions in ascending order; in the example the fourth colour moves first,
      // at 0.175.
      List sortedWith = ListUtils.sortedWith(new FloatPairComparator(), ListUtils.zip((Iterable) (List) stops.getValue(), list2));
      // Half the width: the gradient runs from this far left of the area to this far right of it,
      // spanning twice the width.
      float view = SizeUtils.getWidth(size) / (float) 2;
      Iterable iterable = (Iterable) sortedWith;
      ArrayList list4 = new ArrayList(CollectionUtils.sizeOrDefault(iterable, 10));
      Iterator self = iterable.iterator();
      while (self.hasNext()) {
         long color = ((ColorConstants) ((Pair) self.next()).first).value;
         ColorConstants color3 = new ColorConstants(color);
         list4.add(color3);
      }
      ArrayList list5 = new ArrayList(CollectionUtils.sizeOrDefault(iterable, 10));
      Iterator iterator2 = iterable.iterator();
      while (iterator2.hasNext()) {
         list5.add(Float.valueOf(((Number) ((Pair) iterator2.next()).second).floatValue()));
      }
      return ColorFactory.linearGradientShader(OffsetUtils.offsetOf(-view, 0.0F), OffsetUtils.offsetOf(SizeUtils.getWidth(size) + view, 0.0F), list4, list5, 0);
   }
}
