package app.text

/** A text StateCallbackFunction kind 13 reads; the tree gives no value for it. */
object TextConstants {
    /**
     * As a const val, this text is compiled into every reader, so a change needs those readers
     * rebuilt.
     */
    const val defaultText = ""
}
