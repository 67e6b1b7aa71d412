/*
 * When invoked, encodes one photo as JSON and sends it through EventTransport as an IMAGE payload,
 * so this object can be passed wherever a no-argument callback is expected.
 */
package app.gallery

import androidx.navigation.NavHostController
import app.mapper.toImageModel
import json.JsonUtils as JsonProvider
import transport.EventTransport
import weldevex.FileDestination as WeldeVex
import photography.event.photo.sharing.data.ImageModel

class PhotoSendTask(
    val kind: Int,
    val photo: ImageModelDisplay,
    val scope: NavHostController
) : Function0<Unit> {

    override fun invoke() {
        // Both branches make the same call, so kind does not change what is sent. The photo is
        // mapped to ImageModel, encoded with the shared Json instance and sent as UTF-8 bytes with
        // the last flag false.
        when (kind) {
            0 -> EventTransport.send(
                scope,
                WeldeVex.IMAGE,
                JsonProvider.json.encodeToString(
                    ImageModel.serializer(),
                    photo.toImageModel()
                ).toByteArray(Charsets.UTF_8),
                false
            )
            else -> EventTransport.send(
                scope,
                WeldeVex.IMAGE,
                JsonProvider.json.encodeToString(
                    ImageModel.serializer(),
                    photo.toImageModel()
                ).toByteArray(Charsets.UTF_8),
                false
            )
        }
    }
}
