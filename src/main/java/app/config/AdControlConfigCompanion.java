/*
 * Returns the shared AdControlConfigSerializer instance, typed as a_2, on each call.
 */
package app.config;

import Ic.a_2;

public final class AdControlConfigCompanion {
    public final a_2 serializer() {
        return AdControlConfigSerializer.INSTANCE;
    }
}
