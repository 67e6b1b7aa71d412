/*
 * Stateless empty node list whose children and iteration are empty singletons.
 */
package app.base;

import collections.EmptyIterator;

import java.util.Iterator;

public final class EmptyNodeList implements NodeList, NodeIterable {
   public static final EmptyNodeList INSTANCE = new EmptyNodeList();

   @Override
   public final NodeList getChild(int i) {
      // Any index, negative included, yields the singleton, and no bounds check is made.
      return EmptyNodeList.INSTANCE;
   }

   @Override
   public final Iterator iterator() {
      return EmptyIterator.INSTANCE;
   }
}
