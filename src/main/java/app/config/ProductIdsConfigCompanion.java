/*
 * Returns the shared ProductIdsConfigSerializer instance, typed as a_2, on each call.
 */
package app.config;

import Ic.a_2;

public final class ProductIdsConfigCompanion {
    public final a_2 serializer() {
        return ProductIdsConfigSerializer.INSTANCE;
    }
}
