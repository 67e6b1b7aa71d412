package errors

/**
 * Thrown when a purchase flow is asked for a product whose details were not loaded.
 */
class StringFormat(message: String) : IllegalStateException(message)
