/*
 * Immutable update message carrying one loading flag, with value-based equality, hashing and text
 * form.
 */
package app.gallery;

public final class UpdateLoading extends UiUpdate {
   public final boolean isLoading;

   public UpdateLoading(boolean isLoading) {
      this.isLoading = isLoading;
   }

   @Override
   public final boolean equals(Object object) {
      if (this == object) return true;
      else if (!(object instanceof UpdateLoading)){
         return false;
      } else {
         UpdateLoading b = (UpdateLoading) object;
         // Two messages are equal exactly when their flags match, so UpdateLoading(true) equals
         // any other UpdateLoading(true).
         return isLoading == b.isLoading;
      }
   }

   @Override
   public final int hashCode() {
      return Boolean.hashCode(isLoading);
   }

   @Override
   public final String toString() {
      StringBuilder self = new StringBuilder("UpdateLoading(isLoading=");
      // Produces text such as UpdateLoading(isLoading=false).
      return self.append(isLoading).append(')').toString();
   }
}
