package app.gallery

import json.JsonUtils as JsonProvider
import photography.event.photo.sharing.data.ImageModel

class PhotoSendTask(
    val kind: Int,
    val photo: ImageModelDisplay,
    val scope: ApiService
) : Function0<Unit> {

    override fun invoke() {
        // Both branches send the same ImageModel JSON with identical flags, so kind does not
        // change what is sent.
        when (kind) {
            0 -> EventTransport.send(
                scope,
                WeldeVex.IMAGE,
                JsonProvider.json.encodeToString(
                    ImageModel.serializer(),
                    PhotoUtils.toImageModel(photo)
                ).toByteArray(Charsets.UTF_8),
                false,
                28
            )
            else -> EventTransport.send(
                scope,
                WeldeVex.IMAGE,
                JsonProvider.json.encodeToString(
                    ImageModel.serializer(),
                    PhotoUtils.toImageModel(photo)
                ).toByteArray(Charsets.UTF_8),
                false,
                28
            )
        }
    }
}
