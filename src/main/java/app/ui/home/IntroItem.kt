/*
 * Immutable data for one intro item: a video string plus integer title and highlight values.
 */
package app.ui.home

data class IntroItem(val video: String, val title: Int, val titleHighLight: Int)
