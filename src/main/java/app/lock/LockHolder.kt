package app.lock

/**
 * A plain object used as a monitor. [kind] is the merge index R8 gave this small class; it carries
 * no data.
 */
class LockHolder(val kind: Int)
