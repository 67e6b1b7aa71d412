/*
 * Returns the shared SubscriptionSerializer instance, typed as a KSerializer.
 */
package app.subscription;

import serialization.KSerializer;

public final class Companion {

    public final KSerializer serializer() {
        return SubscriptionSerializer.INSTANCE;
    }
}
