package json

import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.booleanOrNull
import kotlinx.serialization.json.doubleOrNull
import kotlinx.serialization.json.longOrNull

/**
 * toMap gives an empty map for a top-level array or primitive. Malformed text throws from
 * parseToJsonElement.
 */
object JsonUtils {

    /**
     * The app's shared Json instance; most callers import this object under the name JsonProvider.
     * Unknown keys are skipped; a null for a non-null property still fails the decode.
     */
    val json = Json { ignoreUnknownKeys = true }

    /**
     * The top-level fields of a JSON object as a map; numbers, booleans and strings become their
     * Kotlin values, null stays null and nested values are kept as JSON elements.
     */
    fun toMap(jsonString: String): Map<String, Any?> =
        json.parseToJsonElement(jsonString).let { it as? JsonObject ?: JsonObject(emptyMap()) }
            .mapValues { (_, value) -> value.toValue() }

    /**
     * Quoted values stay strings, so "42" is a String. Otherwise true becomes a Boolean, 42 a Long
     * and 4.5 a Double. A number too large for a Long falls through to a Double.
     */
    private fun JsonElement.toValue(): Any? = when (this) {
        is JsonNull -> null
        is JsonPrimitive -> if (isString) content else booleanOrNull ?: longOrNull ?: doubleOrNull ?: content
        else -> this
    }
}
