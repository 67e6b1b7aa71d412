package app.config

import android.content.Context

/**
 * What the analytics setup is given for remote config; it keeps the context. R8 merged several
 * classes into one told apart by kind; the splash builds kind 5.
 */
class RemoteConfigContract(val context: Context, val kind: Int)
