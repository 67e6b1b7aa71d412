package transport

import android.net.Uri
import androidx.navigation.NavController
import kotlinx.serialization.builtins.ByteArraySerializer
import kotlinx.serialization.json.Json

/** A destination of the graph: its route name without the query part. */
interface NavRoute {
    val route: String
}

/** Navigation with a payload: the route's parametersArg is the Uri-encoded JSON of the bytes. */
object EventTransport {
    /** With skipIfCurrent, nothing happens while that route already shows. */
    fun send(controller: NavController, destination: NavRoute, bytes: ByteArray, skipIfCurrent: Boolean = false) {
        // The current route carries the "?parametersArg=" query, so only the part before '?' is
        // compared. With no current entry it always navigates.
        if (skipIfCurrent && controller.currentBackStackEntry?.destination?.route?.substringBefore('?') == destination.route) return
        // The bytes go as a JSON number array, so [1,2] becomes %5B1%2C2%5D.
        controller.navigate(destination.route + "?parametersArg=" + Uri.encode(Json.encodeToString(ByteArraySerializer(), bytes)))
    }
}
