package app.config.remote

import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.jsonObject

/**
 * Remote config values: the shared Remote Config instance and the Adjust event tokens it holds.
 */
object CompositionHelpers {

    fun get(): FirebaseRemoteConfig = FirebaseRemoteConfig.getInstance()

    /**
     * The adjust_tokens value as event name to token, in JSON order. An empty value or one that
     * does not parse gives an empty map; a JSON null token becomes "".
     */
    fun defaultMap(): MutableMap<String, String> {
        // An unset key reads as an empty string, which gives an empty map.
        val json = get().getString("adjust_tokens")
        if (json.isEmpty()) return LinkedHashMap()
        return try {
            // LinkedHashMap keeps the order of the JSON object.
            Json.parseToJsonElement(json).jsonObject.entries.associateTo(LinkedHashMap()) { (key, value) ->
                val primitive = value as JsonPrimitive
                key to if (primitive is JsonNull) "" else primitive.content
            }
        } catch (e: Exception) {
            LinkedHashMap()
        }
    }
}
