/*
 * Shows the screen for one navigation route, picked by the destination number. It implements
 * Function4, so it can be passed where a four-argument content lambda is expected, and each branch
 * reads the first three arguments as an AnimatedContentScope, a NavBackStackEntry and a Composer.
 * Every branch first checks that the entry's lifecycle has not reached DESTROYED. Most branches
 * then cache a block in the Composer's slot table and launch it as an effect. Routes that take an
 * argument decode the "parametersArg" string in stages: percent-decoding, then a JSON byte array,
 * then UTF-8 text, then a model. They show their screen only when every stage yields a value.
 */
package app.navigation.destinations

import actions.DoubleAction
import actions.SingleAction
import android.net.Uri
import androidx.lifecycle.Lifecycle
import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composer
import content.ContentComposables
import encoding.Encoder
import app.event.model.EventModel
import app.event.model.SubscriptionEventNavModel
import eventscreens.EventComposables
import gallery.GalleryComposables
import kotlinx.serialization.builtins.ByteArraySerializer
import kotlinx.serialization.json.Json
import json.JsonUtils as JsonProvider
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import app.readconsistency.NullableStringSerializer
import regex.RegexUtils
import resources.PainterResources
import runtime.ComposerUtils
import app.imagepicker.CreateScheduleArg
import schedulescreen.CreateScheduleComposables
import screens.UriUtils
import app.subscription.SubscriptionArg

/**
 * destination selects the branch: each of 0 through 7 picks one screen, and every other value
 * falls to the else branch. navController is handed unchanged to every screen call.
 */
class DestinationContent(
    val navController: NavHostController,
    val destination: Int,
) : Function4<Any?, Any?, Any?, Any?, Any?> {

    /**
     * Each call runs one branch and returns Unit. If the first three arguments are not of the cast
     * types, the cast throws ClassCastException before anything is composed.
     */
    override fun invoke(arg1: Any?, arg2: Any?, arg3: Any?, arg4: Any?): Any? {
        when (destination) {
            0 -> {
                val animatedContentScope = arg1 as AnimatedContentScope
                val backStackEntry = arg2 as NavBackStackEntry
                val composer = arg3 as Composer

                // Once the entry's lifecycle is DESTROYED, this call composes nothing: no block is
                // cached, no effect is launched and no screen is emitted.
                if (backStackEntry.lifecycle.currentState != Lifecycle.State.DESTROYED) {
                    // Effect block is cached across recompositions
                    composer.startReplaceGroup(1889420359)
                    // The remembered value equals Composer.Empty only on the first
                    // composition of this group; later passes reuse the stored block, so the
                    // effect keeps the same instance.
                    var effectBlock = composer.rememberedValue()
                    // The sentinel is read once and reused for the later check on the cached
                    // action in this branch.
                    val empty = Composer.Empty
                    if (effectBlock === empty) {
                        effectBlock = EventListLambda(2, null)
                        composer.updateRememberedValue(effectBlock)
                    }
                    composer.endReplaceGroup()
                    // The block is the same cached instance on every pass, and the key is the
                    // constant Unit, so ComposerUtils.launchedEffect receives the same inputs on
                    // each recomposition.
                    ComposerUtils.launchedEffect(effectBlock as Function2<Any?, Any?, Any?>, Unit, composer)

                    // The action gets its own replace group with a distinct key. Each
                    // rememberedValue call then reads back the object its matching
                    // updateRememberedValue stored, and the action's slot never takes the effect
                    // block's.
                    composer.startReplaceGroup(1889433011)
                    var onAction = composer.rememberedValue()
                    if (onAction === empty) {
                        onAction = DoubleAction(7)
                        composer.updateRememberedValue(onAction)
                    }
                    composer.endReplaceGroup()
                    // RegexScreen gets the cached DoubleAction, so it sees the same instance on
                    // every recomposition, not a new one each pass.
                    RegexUtils.RegexScreen(
                        navController,
                        null,
                        null,
                        onAction as Function2<Any?, Any?, Any?>,
                        composer,
                        0x6180,
                    )
                }
            }

            // This uses the same lifecycle check and cached-effect steps as route 0, with its own
            // block and group key; after that, the screen depends on the decoded argument.
            1 -> {
                val animatedContentScope = arg1 as AnimatedContentScope
                val backStackEntry = arg2 as NavBackStackEntry
                val composer = arg3 as Composer

                // The effect is set up before the argument is read, so it runs even when the
                // argument turns out to be missing.
                if (backStackEntry.lifecycle.currentState != Lifecycle.State.DESTROYED) {
                    composer.startReplaceGroup(1889527353)
                    var effectBlock = composer.rememberedValue()
                    val empty = Composer.Empty
                    if (effectBlock === empty) {
                        effectBlock = EventDetailLambda(2, null)
                        composer.updateRememberedValue(effectBlock)
                    }
                    composer.endReplaceGroup()
                    ComposerUtils.launchedEffect(effectBlock as Function2<Any?, Any?, Any?>, Unit, composer)

                    // The navigation argument is a URL-encoded, serialized byte array holding JSON
                    val bytes = backStackEntry.arguments
                        ?.getString("parametersArg")
                        ?.let { encoded -> Uri.decode(encoded) }
                        ?.let { decoded ->
                            Json.decodeFromString(ByteArraySerializer(), decoded) as ByteArray?
                        }

                    // Without a "parametersArg" entry, every stage of the chain yields null. Only
                    // the effect runs, and no screen is composed.
                    if (bytes != null) {
                        // Example: the argument %5B123%2C125%5D percent-decodes to [123,125],
                        // which becomes the bytes 123 and 125, which UTF-8 turns into the text {}.
                        val jsonStr = String(bytes, Charsets.UTF_8)
                        // The model is parsed with the shared JsonProvider.json instance, not the
                        // default Json used for the byte array. A malformed string makes
                        // decodeFromString throw, and nothing in this method catches it.
                        val subscriptionEventNavModel = JsonProvider.json.decodeFromString(
                            SubscriptionEventNavModel.serializer(),
                            jsonStr,
                        ) as SubscriptionEventNavModel
                        // Of the decoded model, only isUpdate and eventModel reach EncoderScreen.
                        Encoder.EncoderScreen(
                            navController,
                            null,
                            subscriptionEventNavModel.isUpdate,
                            subscriptionEventNavModel.eventModel,
                            composer,
                            0,
                        )
                    }
                }
            }

            // This decodes the same SubscriptionEventNavModel as route 1 but shows EventScreen
            // instead of EncoderScreen. The effect block and group key are its own.
            2 -> {
                val animatedContentScope = arg1 as AnimatedContentScope
                val backStackEntry = arg2 as NavBackStackEntry
                val composer = arg3 as Composer

                if (backStackEntry.lifecycle.currentState != Lifecycle.State.DESTROYED) {
                    composer.startReplaceGroup(1889566263)
                    var effectBlock = composer.rememberedValue()
                    val empty = Composer.Empty
                    if (effectBlock === empty) {
                        effectBlock = AlbumDetailLambda(2, null)
                        composer.updateRememberedValue(effectBlock)
                    }
                    composer.endReplaceGroup()
                    ComposerUtils.launchedEffect(effectBlock as Function2<Any?, Any?, Any?>, Unit, composer)

                    val bytes = backStackEntry.arguments
                        ?.getString("parametersArg")
                        ?.let { encoded -> Uri.decode(encoded) }
                        ?.let { decoded ->
                            Json.decodeFromString(ByteArraySerializer(), decoded) as ByteArray?
                        }

                    if (bytes != null) {
                        val jsonStr = String(bytes, Charsets.UTF_8)
                        val subscriptionEventNavModel = JsonProvider.json.decodeFromString(
                            SubscriptionEventNavModel.serializer(),
                            jsonStr,
                        ) as SubscriptionEventNavModel
                        // The same two model fields, isUpdate and eventModel, are passed here.
                        EventComposables.EventScreen(
                            navController,
                            null,
                            subscriptionEventNavModel.isUpdate,
                            subscriptionEventNavModel.eventModel,
                            composer,
                            0,
                        )
                    }
                }
            }

            // There is no argument and no remembered state; the lifecycle check is the only guard
            // around the screen.
            3 -> {
                val animatedContentScope = arg1 as AnimatedContentScope
                val backStackEntry = arg2 as NavBackStackEntry
                val composer = arg3 as Composer
                if (backStackEntry.lifecycle.currentState != Lifecycle.State.DESTROYED) {
                    NullableStringSerializer.NullableStringScreen(navController, null, composer, 0)
                }
            }

            // This route decodes a SubscriptionEventNavModel like routes 1 and 2, and also builds
            // a SubscriptionArg from it and caches a second action.
            4 -> {
                val animatedContentScope = arg1 as AnimatedContentScope
                val backStackEntry = arg2 as NavBackStackEntry
                val composer = arg3 as Composer

                if (backStackEntry.lifecycle.currentState != Lifecycle.State.DESTROYED) {
                    composer.startReplaceGroup(1889273303)
                    var effectBlock = composer.rememberedValue()
                    val empty = Composer.Empty
                    if (effectBlock === empty) {
                        effectBlock = PhotoDetailLambda(2, null)
                        composer.updateRememberedValue(effectBlock)
                    }
                    composer.endReplaceGroup()
                    ComposerUtils.launchedEffect(effectBlock as Function2<Any?, Any?, Any?>, Unit, composer)

                    val bytes = backStackEntry.arguments
                        ?.getString("parametersArg")
                        ?.let { encoded -> Uri.decode(encoded) }
                        ?.let { decoded ->
                            Json.decodeFromString(ByteArraySerializer(), decoded) as ByteArray?
                        }

                    // No SubscriptionArg is built and no action is cached unless the argument
                    // decoded to bytes.
                    if (bytes != null) {
                        val jsonStr = String(bytes, Charsets.UTF_8)
                        val subscriptionEventNavModel = JsonProvider.json.decodeFromString(
                            SubscriptionEventNavModel.serializer(),
                            jsonStr,
                        ) as SubscriptionEventNavModel

                        // The third SubscriptionArg field is always false on this route; only the
                        // screen and source names come from the model.
                        val subscriptionArg = SubscriptionArg(
                            subscriptionEventNavModel.screenName,
                            subscriptionEventNavModel.sourceName,
                            false,
                        )

                        // This group is entered only when the argument decoded. Its own key keeps
                        // the outer slot layout the same whether or not this part runs.
                        composer.startReplaceGroup(1889310302)
                        var onAction = composer.rememberedValue()
                        if (onAction === empty) {
                            onAction = SingleAction(26)
                            composer.updateRememberedValue(onAction)
                        }
                        composer.endReplaceGroup()

                        // Here navController is the second argument, after a null; in every other
                        // screen call in this class it comes first.
                        GalleryComposables.GalleryScreen(
                            null,
                            navController,
                            subscriptionEventNavModel.isUpdate,
                            subscriptionArg,
                            subscriptionEventNavModel.eventModel,
                            onAction as Function1<Any?, Any?>,
                            composer,
                            196608,
                        )
                    }
                }
            }

            // As with route 3, no argument is decoded and nothing is remembered; only the
            // lifecycle check guards the screen.
            5 -> {
                val animatedContentScope = arg1 as AnimatedContentScope
                val backStackEntry = arg2 as NavBackStackEntry
                val composer = arg3 as Composer
                if (backStackEntry.lifecycle.currentState != Lifecycle.State.DESTROYED) {
                    ContentComposables.ContentScreen(navController, null, null, composer, 0)
                }
            }

            // This route decodes a CreateScheduleArg instead of an event model. Its cached block
            // is an EventTypeSerializer instance, stored the same way as the other blocks.
            6 -> {
                val animatedContentScope = arg1 as AnimatedContentScope
                val backStackEntry = arg2 as NavBackStackEntry
                val composer = arg3 as Composer

                if (backStackEntry.lifecycle.currentState != Lifecycle.State.DESTROYED) {
                    composer.startReplaceGroup(1889329987)
                    var effectBlock = composer.rememberedValue()
                    val empty = Composer.Empty
                    if (effectBlock === empty) {
                        effectBlock = EventTypeSerializer(2, null)
                        composer.updateRememberedValue(effectBlock)
                    }
                    composer.endReplaceGroup()
                    ComposerUtils.launchedEffect(effectBlock as Function2<Any?, Any?, Any?>, Unit, composer)

                    val bytes = backStackEntry.arguments
                        ?.getString("parametersArg")
                        ?.let { encoded -> Uri.decode(encoded) }
                        ?.let { decoded ->
                            Json.decodeFromString(ByteArraySerializer(), decoded) as ByteArray?
                        }

                    if (bytes != null) {
                        val jsonStr = String(bytes, Charsets.UTF_8)
                        // The decoded text must match CreateScheduleArg, so a string encoded for
                        // an event route does not fit here.
                        val createScheduleArg = JsonProvider.json.decodeFromString(
                            CreateScheduleArg.serializer(),
                            jsonStr,
                        ) as CreateScheduleArg

                        CreateScheduleComposables.CreateScheduleScreen(
                            navController,
                            null,
                            null,
                            createScheduleArg,
                            composer,
                            4096,
                        )
                    }
                }
            }

            // The argument JSON here is a bare EventModel, not wrapped in
            // SubscriptionEventNavModel. Callers must therefore encode the model alone for this
            // route.
            7 -> {
                val animatedContentScope = arg1 as AnimatedContentScope
                val backStackEntry = arg2 as NavBackStackEntry
                val composer = arg3 as Composer

                if (backStackEntry.lifecycle.currentState != Lifecycle.State.DESTROYED) {
                    composer.startReplaceGroup(1889359399)
                    var effectBlock = composer.rememberedValue()
                    val empty = Composer.Empty
                    if (effectBlock === empty) {
                        effectBlock = AlbumListLambda(2, null)
                        composer.updateRememberedValue(effectBlock)
                    }
                    composer.endReplaceGroup()
                    ComposerUtils.launchedEffect(effectBlock as Function2<Any?, Any?, Any?>, Unit, composer)

                    val bytes = backStackEntry.arguments
                        ?.getString("parametersArg")
                        ?.let { encoded -> Uri.decode(encoded) }
                        ?.let { decoded ->
                            Json.decodeFromString(ByteArraySerializer(), decoded) as ByteArray?
                        }

                    if (bytes != null) {
                        val jsonStr = String(bytes, Charsets.UTF_8)
                        val eventModel = JsonProvider.json.decodeFromString(
                            EventModel.serializer(),
                            jsonStr,
                        ) as EventModel

                        // false is a constant here; nothing from the argument feeds it.
                        PainterResources.PainterScreen(navController, false, eventModel, composer, 0)
                    }
                }
            }

            else -> {
                // Any destination outside 0 to 7, negatives included, lands here. Like route 7 it
                // decodes a bare EventModel, and like route 4 it caches its action in a nested
                // group.
                val animatedContentScope = arg1 as AnimatedContentScope
                val backStackEntry = arg2 as NavBackStackEntry
                val composer = arg3 as Composer

                if (backStackEntry.lifecycle.currentState != Lifecycle.State.DESTROYED) {
                    composer.startReplaceGroup(1889390245)
                    var effectBlock = composer.rememberedValue()
                    val empty = Composer.Empty
                    if (effectBlock === empty) {
                        effectBlock = EventListSerializer(2, null)
                        composer.updateRememberedValue(effectBlock)
                    }
                    composer.endReplaceGroup()
                    ComposerUtils.launchedEffect(effectBlock as Function2<Any?, Any?, Any?>, Unit, composer)

                    val bytes = backStackEntry.arguments
                        ?.getString("parametersArg")
                        ?.let { encoded -> Uri.decode(encoded) }
                        ?.let { decoded ->
                            Json.decodeFromString(ByteArraySerializer(), decoded) as ByteArray?
                        }

                    if (bytes != null) {
                        val jsonStr = String(bytes, Charsets.UTF_8)
                        val eventModel = JsonProvider.json.decodeFromString(
                            EventModel.serializer(),
                            jsonStr,
                        ) as EventModel

                        // This group is reached only when bytes were decoded, so it has its own
                        // key, apart from the effect block's group.
                        composer.startReplaceGroup(1889412123)
                        var onAction = composer.rememberedValue()
                        if (onAction === empty) {
                            onAction = SingleAction(27)
                            composer.updateRememberedValue(onAction)
                        }
                        composer.endReplaceGroup()

                        // UriScreen gets the decoded EventModel and the cached SingleAction, which
                        // is the same instance on each recomposition.
                        UriUtils.UriScreen(
                            navController,
                            null,
                            null,
                            eventModel,
                            onAction as Function1<Any?, Any?>,
                            composer,
                            199680,
                        )
                    }
                }
            }
        }
        // Unit is returned for every destination, including calls where the lifecycle check
        // skipped all composition.
        return Unit
    }
}
