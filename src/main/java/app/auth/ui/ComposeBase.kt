package app.auth.ui

/**
 * Base class of SettingState; it declares no members.
 */
abstract class ComposeBase
