package config

import app.config.ProductConfig
import app.event.model.RemoteConfigSubscription
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import json.JsonUtils
import kotlinx.serialization.builtins.ListSerializer
import photography.event.photo.sharing.data.remote_config.RemoteSubscriptionProducts

/**
 * The store's Remote Config values as LoadProducts reads them (the same keys and decoding as
 * common/StringResources.kt's companion). The state names these two products after the ones they
 * fill: removeAdProduct becomes premiumFilterPackage, premiumFilterProduct unlimitedPhotoPackage.
 */
object Keys {
    /**
     * Reads the currently active Remote Config value on every call. Decoding throws if the JSON
     * does not match the serializer.
     */
    private fun value(key: String) = FirebaseRemoteConfig.getInstance().getString(key)

    fun storeConfig(): RemoteSubscriptionProducts =
        JsonUtils.json.decodeFromString(RemoteSubscriptionProducts.serializer(), value("product_ids"))

    fun subscriptionProducts(): List<RemoteConfigSubscription> =
        JsonUtils.json.decodeFromString(ListSerializer(RemoteConfigSubscription.serializer()), value("subscription_items"))

    /**
     * This reads the premium-filter key and premiumFilterProduct reads the unlimited-photo key,
     * matching the state's names.
     */
    fun removeAdProduct(): ProductConfig =
        JsonUtils.json.decodeFromString(ProductConfig.serializer(), value("product_premium_filter"))

    fun premiumFilterProduct(): ProductConfig =
        JsonUtils.json.decodeFromString(ProductConfig.serializer(), value("product_unlimited_photo"))
}
