/*
 * Returns the shared AdjustTokensConfigSerializer instance, typed as a_2, on each call.
 */
package app.config;

import Ic.a_2;

public final class AdjustTokensConfigCompanion {
    public final a_2 serializer() {
        return AdjustTokensConfigSerializer.INSTANCE;
    }
}
