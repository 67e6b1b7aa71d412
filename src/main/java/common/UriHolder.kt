package common

/**
 * Holds a link's data string; kind only tells the merged holders apart.
 */
class UriHolder(val uri: String, val kind: Int)
