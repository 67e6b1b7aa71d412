/*
 * Stateless update message whose instances are all equal to each other, always reporting isDeleted
 * as true.
 */
package app.gallery;

public final class UpdateDeleted extends UiUpdate {
   @Override
   public final boolean equals(Object object) {
      if (this == object) return true;
      else if (object instanceof UpdateDeleted){
         return true;
      } else {
         return false;
      }
   }

   @Override
   public final int hashCode() {
      // Matches equals: every instance hashes to the same value.
      return Boolean.hashCode(true);
   }

   @Override
   public final String toString() {
      return "UpdateDeleted(isDeleted=true)";
   }
}
