package app.cloud

import app.event.model.EventModel
import org.json.JSONObject

/** The event as a Firestore document: the app's JSON form as a map, so enum values read back. */
val EventModel.asJson: Map<String, Any?>
    get() = with(CloudRepository) { JSONObject(json.encodeToString(EventModel.serializer(), this@asJson)).toMap() }
