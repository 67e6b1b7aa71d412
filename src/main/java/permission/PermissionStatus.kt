package permission

/**
 * Outcome of a camera permission check, written from its one reader
 * (app.auth.ui.PermissionResultHandler.CAMERA): it tells the four cases apart and reads nothing
 * else from them.
 */
sealed interface PermissionStatus {
    /**
     * All four cases are objects, so a when over them is exhaustive without an else.
     */
    data object ShouldRequest : PermissionStatus
    data object Granted : PermissionStatus
    data object Pending : PermissionStatus
    data object Denied : PermissionStatus
}
