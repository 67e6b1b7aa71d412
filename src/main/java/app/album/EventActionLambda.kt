/*
 * Bundles several unrelated no-argument actions into one callable, where the integer kind picks a
 * branch and the two captured values are cast to whatever that branch needs. Kinds 0 to 3 do UI
 * work: share a link, navigate with a JSON payload, strip a regex match from text input, or pass a
 * value to a callback. Kinds 4 and 5 build or substitute declaration types, and any other kind
 * resumes a continuation with a failure.
 */
package app.album

import android.content.Context
import android.content.Intent
import androidx.compose.runtime.MutableState
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.input.TextFieldValue
import app.event.model.EventModel
import app.event.model.EventAlbumModel as EventRoute
import declarations.ClassDeclaration
import declarations.ClassifierDeclaration
import declarations.MemberScopeOwner
import destinations.Destination
import jsonconfig.AppJson
import androidx.navigation.NavHostController
import providers.ScopeProvider
import routing.navigateWithPayload
import scopes.DeferredScope
import storage.StorageManagers
import textinput.PatternInput
import types.TypeAttributeSet
import types.TypeSubstitution
import types.simpleTypeOf
import util.CompactList
import java.util.Collections
import kotlin.coroutines.Continuation

/**
 * Shared no-argument action; [kind] selects which action runs with the captured [first] and [second] values.
 */
class EventActionLambda(
    @JvmField val kind: Int,
    @JvmField val first: Any?,
    @JvmField val second: Any?
) : () -> Any? {

    /**
     * Stores the declaration in second, the slot that kind 4 reads as a classifier, so the
     * argument order differs from the primary constructor.
     */
    constructor(declaration: ClassDeclaration, first: Any?, kind: Int) : this(kind, first, declaration)

    @Suppress("UNCHECKED_CAST")
    override fun invoke(): Any? {
        // Each branch casts first and second without checking them, so values that don't fit the
        // kind throw ClassCastException; all branches except 4 and 5 return Unit.
        return when (kind) {
            0 -> {
                val intentExtra = "https://photoshare.example/qr/${(second as EventModel).id}/"
                val context = first as Context
                try {
                    val intent = Intent()
                    intent.action = Intent.ACTION_SEND;
                    intent.putExtra(Intent.EXTRA_TEXT, intentExtra);
                    intent.type = "text/plain";
                    // Failures to start the activity, such as no app handling ACTION_SEND, are
                    // caught and printed, so the action still returns normally.
                    context.startActivity(intent);
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                Unit
            }
            1 -> {
                val event = (first as EventScreenState).event
                val route = EventRoute(event, null)
                val json = AppJson
                // The route is encoded as UTF-8 JSON bytes and given to the EVENT destination as
                // its payload.
                val bytes = json.encodeToString(EventRoute.serializer(), route).toByteArray(Charsets.UTF_8)
                (second as NavHostController).navigateWithPayload(Destination.EVENT, bytes)
                Unit
            }
            2 -> {
                val patternInput = first as PatternInput
                val input = patternInput.input
                // Only the first match is removed. For example, input ab12cd34 with pattern \d+
                // becomes abcd34 with the cursor at 2; with no match the text stays as it is and
                // the cursor moves to its end.
                val match = Regex(patternInput.pattern).find(input)
                val state = second as MutableState<TextFieldValue>
                if (match != null) {
                    // Drop the matched text and put the cursor where it started
                    val start = match.range.first
                    state.value = TextFieldValue(input.removeRange(match.range), TextRange(start, start))
                } else {
                    val length = input.length
                    state.value = TextFieldValue(input, TextRange(length, length))
                }
                Unit
            }
            3 -> {
                (first as (Any?) -> Any?).invoke(second)
                Unit
            }
            4 -> {
                val attributes = TypeAttributeSet.Empty
                val typeConstructor = (second as ClassifierDeclaration).typeConstructor()
                val arguments: List<Nothing> = Collections.emptyList()
                val scopeProvider = ScopeProvider(this, 2)
                val storageManager = StorageManagers.NO_LOCKS
                // Builds the type from the classifier's constructor with no type arguments and
                // empty attributes, and puts its scope behind a deferred provider that holds this
                // action and uses a lockless storage manager.
                simpleTypeOf(DeferredScope(storageManager, scopeProvider), arguments, attributes, typeConstructor, false)
            }
            5 -> {
                val result = CompactList<Any?>()
                // Results keep the order of members(); an owner with no members yields an empty
                // list.
                for (member in (second as MemberScopeOwner).members()) {
                    result.add(member.substitute(first as TypeSubstitution))
                }
                result
            }
            else -> {
                // Any kind outside 0 to 5 ends up here and resumes the coroutine with the captured
                // throwable as a failure.
                val error = second as Throwable
                (first as Continuation<Any?>).resumeWith(Result.failure(error))
                Unit
            }
        }
    }
}
