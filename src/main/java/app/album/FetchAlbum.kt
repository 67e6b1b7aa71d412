/*
 * Album action that carries only an album id string as payload.
 */
package app.album

data class FetchAlbum(
    val albumId: String
) : AlbumAction()
