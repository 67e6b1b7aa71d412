package app.analytics.event

import android.os.Bundle

/**
 * An analytics event: its name and optional parameters. Callers pass maps with any key type; the
 * event keeps its own copy with the keys as text, which handlers may add to (user_id) before
 * [toBundle] builds what the SDKs receive.
 */
class AnalyticsEvent(val name: String, parameters: Map<*, *>?) {
    val params: MutableMap<String, Any?>? =
        parameters?.entries?.associateTo(LinkedHashMap()) { (key, value) -> key.toString() to value }

    fun toBundle(): Bundle = bundleOf(params)

    override fun toString() = "AnalyticsEvent(name=$name, params=$params)"
}

/** Numbers, booleans and text keep their type; any other value is sent as its toString form. */
internal fun bundleOf(values: Map<String, Any?>?): Bundle {
    val bundle = Bundle()
    values?.forEach { (key, value) ->
        when (value) {
            null -> bundle.putString(key, null)
            is String -> bundle.putString(key, value)
            is Int -> bundle.putInt(key, value)
            is Long -> bundle.putLong(key, value)
            is Double -> bundle.putDouble(key, value)
            is Float -> bundle.putFloat(key, value)
            is Boolean -> bundle.putBoolean(key, value)
            else -> bundle.putString(key, value.toString())
        }
    }
    return bundle
}
