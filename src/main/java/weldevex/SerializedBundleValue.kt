/*
 * Navigation argument type that stores a value as a JSON string in a Bundle, encoding and decoding
 * with the given serializer. The true flag marks it nullable.
 */
package weldevex

import android.os.Bundle
import androidx.navigation.NavType
import kotlinx.serialization.KSerializer
import kotlinx.serialization.json.Json

class SerializedBundleValue(val serializer: KSerializer<Any?>) : NavType<Any?>(true) {

    override fun parseValue(string: String): Any? =
        Json.decodeFromString(serializer, string)

    override fun get(bundle: Bundle, key: String): Any? =
        bundle.getString(key)?.let { Json.decodeFromString(serializer, it) }

    override fun put(bundle: Bundle, key: String, value: Any?) =
        bundle.putString(key, Json.encodeToString(serializer, value))

}
