package tracking

/**
 * Marks a handler that syncs purchases with its service instead of receiving their details
 * (analytics.QonVersionHandler).
 */
interface SyncableHandler
