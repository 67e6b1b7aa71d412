/*
 * Shows screens that take part in shared-element transitions, passing the held
 * SharedTransitionScope and the AnimatedContentScope from the first argument to each screen.
 * Destination 0 decodes an EventAlbumModel and shows SharedEncoderScreen after launching a cached
 * effect. Every other value decodes an ImageModel and shows ImageScreen after registering a cached
 * disposable effect. Both branches read the fourth argument as an integer, shift some of its bits
 * into the flag word passed last to the screen, and compose nothing once the entry is DESTROYED.
 */
package app.navigation.destinations

import actions.SingleAction
import android.net.Uri
import androidx.lifecycle.Lifecycle
import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composer
import androidx.compose.animation.ExperimentalSharedTransitionApi
import androidx.compose.animation.SharedTransitionScope
import encoding.Encoder
import app.event.model.EventAlbumModel
import image.ImageComposables
import kotlinx.serialization.builtins.ByteArraySerializer
import kotlinx.serialization.json.Json
import json.JsonUtils as JsonProvider
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import photography.event.photo.sharing.data.ImageModel
import runtime.ComposerUtils

/**
 * The opt-in is required because SharedTransitionScope belongs to the experimental shared
 * transition API.
 */
@OptIn(ExperimentalSharedTransitionApi::class)
class ParameterizedDestinationContent(
    val navController: NavHostController,
    val transitionSpec: SharedTransitionScope,
    val destination: Int
): Function4<Any?, Any?, Any?, Any?, Any?> {
    override fun invoke(
        arg1: Any?,
        arg2: Any?,
        arg3: Any?,
        arg4: Any?,
    ): Any? {
        when(destination){
            0 -> {
                val animatedContentScope = arg1 as AnimatedContentScope
                val backStackEntry = arg2 as NavBackStackEntry
                val composer = arg3 as Composer
                // arg4 must be a Number, or the cast throws; only its integer value is used.
                val modifier = (arg4 as Number).toInt()
                val effect = backStackEntry.lifecycle.currentState

                if (effect != Lifecycle.State.DESTROYED) {
                    // Effect block is cached across recompositions
                    composer.startReplaceGroup(1889447679)
                    var effectBlock = composer.rememberedValue()
                    val empty = Composer.Empty
                    if (effectBlock === empty) {
                        effectBlock = ParameterizedLambda(2, null)
                        composer.updateRememberedValue(effectBlock)
                    }
                    composer.endReplaceGroup()
                    ComposerUtils.launchedEffect(effectBlock as Function2<Any?, Any?, Any?>, Unit, composer)

                    // This is the decode chain used in DestinationContent, written with nested
                    // lets. Each stage yields null when the one before did, and
                    // toString(Charsets.UTF_8) turns the bytes into JSON text. A malformed string
                    // makes a decode call throw, and nothing here catches it.
                    val parameter = backStackEntry.arguments
                        ?.getString("parametersArg")
                        ?.let { div ->
                            return@let div.let {
                                Uri.decode(it)
                            }
                        }?.let {
                            return@let Json.decodeFromString(
                                ByteArraySerializer(),
                                it
                            ) as ByteArray?
                        }
                        ?.toString(charset = Charsets.UTF_8)
                        ?.let {
                            return@let JsonProvider.json.decodeFromString(
                                EventAlbumModel.serializer(),
                                it
                            ) as EventAlbumModel
                        }

                    // Only the model's event reaches SharedEncoderScreen; the album of the parsed
                    // EventAlbumModel is dropped.
                    if (parameter != null) {
                        val eventModel = parameter.eventModel

                        // This group is reached only when a model was parsed, so it has its own
                        // key, apart from the effect block's group.
                        composer.startReplaceGroup(1889474459)
                        var onAction = composer.rememberedValue()
                        if (onAction === empty) {
                            onAction = SingleAction(23)
                            composer.updateRememberedValue(onAction)
                        }
                        composer.endReplaceGroup()

                        // Bits 1 to 3 of modifier move to bits 13 to 15 and are OR-ed with the
                        // fixed 0x6000180. For modifier 6, 6 shl 12 is 0x6000, the mask keeps
                        // 0x6000, and the result is 0x6006180. For modifier 1, 0x1000 is masked
                        // away, leaving 0x6000180.
                        Encoder.SharedEncoderScreen(
                            navController,
                            eventModel,
                            transitionSpec,
                            animatedContentScope,
                            null,
                            null,
                            null,
                            onAction as Function1<Any?, Any?>,
                            composer,
                            ((modifier shl 12) and 0xe000) or 0x6000180
                        )
                    }
                }
            }
            else -> {
                val animatedContentScope = arg1 as AnimatedContentScope
                val backStackEntry = arg2 as NavBackStackEntry
                val composer = arg3 as Composer
                val modifier = (arg4 as Number).toInt()

                // The cached SingleAction(24) is registered through ComposerUtils.disposableEffect
                // with a Unit key before the argument is decoded, so this happens even when the
                // argument is missing.
                if (backStackEntry.lifecycle.currentState != Lifecycle.State.DESTROYED) {
                    composer.startReplaceGroup(1889486651)
                    var disposeEffect = composer.rememberedValue()
                    if (disposeEffect === Composer.Empty) {
                        disposeEffect = SingleAction(24)
                        composer.updateRememberedValue(disposeEffect)
                    }
                    composer.endReplaceGroup()
                    ComposerUtils.disposableEffect(Unit, disposeEffect as Function1<Any?, Any?>, composer)

                    // A missing argument yields a null model, which the screen still receives
                    val parameter = backStackEntry.arguments
                        ?.getString("parametersArg")
                        ?.let { photoDetailParameterizedDestination ->
                            return@let photoDetailParameterizedDestination.let {
                                Uri.decode(it)
                            }
                        }?.let {
                            return@let Json.decodeFromString(
                                ByteArraySerializer(),
                                it
                            ) as ByteArray?
                        }
                        ?.toString(charset = Charsets.UTF_8)
                        ?.let {
                            return@let JsonProvider.json.decodeFromString(
                                ImageModel.serializer(),
                                it
                            ) as ImageModel
                        }

                    // The mask 458752 is 0x70000, so only bits 1 to 3 of modifier survive, shifted
                    // to bits 16 to 18. For modifier 6, 6 shl 15 is 196608, and 196608 and 458752
                    // is 196608. For modifier 1, 32768 is masked to 0.
                    ImageComposables.ImageScreen(
                        navController,
                        parameter,
                        false,
                        null,
                        transitionSpec,
                        animatedContentScope,
                        composer,
                        458752.and((modifier shl 15))
                    )

                }
            }
        }
        // Unit is returned for both branches, including when the lifecycle check skipped
        // composition.
        return Unit
    }
}
