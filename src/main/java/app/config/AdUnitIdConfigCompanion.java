/*
 * Returns the shared AdUnitIdConfigSerializer instance, typed as a_2, on each call.
 */
package app.config;

import Ic.a_2;

public final class AdUnitIdConfigCompanion {
    public final a_2 serializer() {
        return AdUnitIdConfigSerializer.INSTANCE;
    }
}
