package app.locale

import java.util.Locale

/**
 * Two keys are equal when their locales give the same BCP 47 language tag, not when the Locale
 * objects are equal.
 */
class LocaleKey(@JvmField val locale: Locale) {
    override fun equals(other: Any?): Boolean {
        // Short-circuit if other is null
        if (other == null) {
            return false
        }

        // Certify that the types are correct
        if (other !is LocaleKey) {
            return false
        }

        // Do the actual comparison
        return if (this === other) {
            true
        } else
            locale.toLanguageTag() == other.locale.toLanguageTag()
    }

    override fun hashCode(): Int {
        // Hashing the language tag, the same string equals compares, keeps equal keys in the same
        // hash bucket.
        return locale.toLanguageTag().hashCode()
    }

    override fun toString(): String {
        return locale.toLanguageTag()
    }
}
