package app.auth.signin

/**
 * Sent by DownloadScreenCheck after it has navigated to the download screen (written from that one
 * caller; SignInViewModel.handleAction has no branch for it).
 */
object NavigatedToDownload : ScreenEvent()
