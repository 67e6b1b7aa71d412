package app.tabs

/** Layout ids of the animated toggle's children: the options and the background under the selected one. */
enum class LayoutKind { Option, Background }
