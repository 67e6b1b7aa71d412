/*
 * Returns the shared ImageModelDisplay serializer singleton for callers needing a KSerializer.
 */
package app.gallery;

import serialization.KSerializer;

public final class SerializerProvider {
   public final KSerializer serializer() {
      return ImageModelDisplaySerializer.INSTANCE;
   }
}
