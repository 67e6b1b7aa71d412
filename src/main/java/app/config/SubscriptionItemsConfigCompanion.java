/*
 * Returns the shared SubscriptionItemsConfigSerializer instance, typed as a_2, on each call.
 */
package app.config;

import Ic.a_2;

public final class SubscriptionItemsConfigCompanion {
    public final a_2 serializer() {
        return SubscriptionItemsConfigSerializer.INSTANCE;
    }
}
