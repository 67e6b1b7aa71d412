/*
 * Groups an abstract index navigator over an interval list with a companion of unrelated static
 * helpers: Compose camera, date-sheet, gesture and picker screens, Kotlin type approximation,
 * stream and byte utilities, Android compatibility shims and a salted AES codec. Subclasses of
 * SlotNavigator supply slotTable and the two find methods, and the class derives item types, keys
 * and item or boundary steps from them. Each composable folds every argument's change state into
 * dirty bitmasks, skips when all slots report unchanged, remembers objects between compositions
 * and registers a restart block that calls it again with the same arguments. CameraPreviewScreen
 * drives GestureArea and CameraZoomEffects, HorizontalPicker and VerticalPicker forward to Picker,
 * and encryptAes and decryptAes both derive their key through deriveKeyAndIv. The companion's one
 * mutable field, reflectionEnabled, is read and cleared only by setLayoutSuppressed.
 */
package app.camera4

import activityresult.ManagedLauncher
import adclient.AdDebugUpdater
import adlog.AdConfig
import adlog.AdLog
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.provider.Settings
import android.util.Base64
import android.util.Log
import android.view.ViewGroup
import androidx.compose.animation.AnimatedVisibilities
import androidx.compose.foundation.Backgrounds
import androidx.compose.foundation.layout.BoxScopeInstance
import androidx.compose.foundation.layout.SizeModifiers
import androidx.compose.ui.input.nestedscroll.NestedScrolls
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.viewinterop.AndroidViews
import androidx.core.content.ContextCompat
import androidx.fragment.app.PermissionContract
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import animation.Transitions
import animationspec.Specs
import approximation.ApproximationBounds
import approximation.TypeArgument
import boxlayout.BoxPolicies
import brushes.Gradients
import builtins.BuiltInTypes
import callbacks.FilterSwipeAction
import callbacks.TwoCallbackRestart
import camera.CameraHandle
import camera.ResultLaunchers
import camera.SelectedCamera
import cameracontrol.CameraSession
import cameracontrols.ScaleHandler
import cameraprovider.ProviderFutures
import camerascreen.BindCameraEffect
import camerascreen.CameraDisposer
import camerascreen.CameraPreviewRestart
import camerascreen.FilterSelectionEffect
import camerascreen.FlashModeEffect
import camerascreen.GestureAreaRestart
import camerascreen.GestureDetection
import camerascreen.ZoomApplyEffect
import camerascreen.ZoomController
import camerascreen.ZoomRangeEffect
import camerascreen.ZoomRatioEffect
import camerascreen.ZoomSyncRestart
import com.google.android.gms.internal.ads.AdDebugFlags
import com.google.android.gms.internal.ads.AdFutures
import com.google.android.recaptcha.internal.ComposeScopes
import compat.TextUnits
import compat.ViewGroupLayout
import composablelambda.ComposableLambda
import composablelambda.ComposableLambdas
import composesupport.ComposeHelpers
import coroutinesupport.ContextScope
import coroutinesupport.ZoomStateObserver
import descriptorutil.DescriptorBuiltIns
import drawing.Fill
import enums.EnumOrdinals
import filters.FilterRenderer
import fonts.FontFamily
import fonts.FontStyle
import fonts.FontSynthesis
import fonts.FontWeight
import gestures.PointerInputs
import graphics.ColorValue
import graphics.Colors
import graphics.Shadow
import groups.GroupHelper
import handlers.AsyncHandlers
import inference.CapturedTypeConstructor
import intervals.IntervalList
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import lazylayout.EmptyItemKey
import lazylayout.IntervalContent
import lifecyclelocals.LifecycleLocals
import locale.LocaleProviders
import material.BottomSheets
import material.DateFormatter
import material.DatePickerColors
import material.DatePickerState
import material.DatePickers
import material.SheetState
import modifiers.Alignments
import modifiers.EmptyModifier
import modifiers.Modifier
import modifiers.ModifierMaterializer
import pager.IndicatorContent
import pager.PickerCellRestart
import pager.PickerContentHolder
import pager.PickerDefaults
import pager.PickerFullRestart
import pager.PickerPage
import pager.PickerRestart
import pager.PickerScrollConnection
import pager.PickerState
import pager.ScrollIndicatorEffect
import pager.ScrollToCountEffect
import photosettings.PhotoSettings
import platformlocals.PlatformLocals
import providers.FutureResumer
import runtime.Applier
import runtime.Composer
import runtime.ComposerDefaults
import runtime.Effects
import runtime.LaunchedEffectImpl
import runtime.MutableIntState
import runtime.MutableState
import runtime.ScopeCanceller
import runtime.SharedConstant
import runtime.State
import scaling.ScaleMode
import scopes.ChainedMemberScope
import scopes.EmptyMemberScope
import scopes.MemberScope
import scopes.TypeIntersectionScope
import scopeutil.ScopeLists
import screenactions.ControllerViewFactory
import screenactions.NoArgAction
import scrolling.ScrollTarget
import segments.SlotIndexProvider
import sheets.LaunchPermissionRequest
import sheets.SheetController
import streams.ByteSource
import textlayout.ParagraphDefaults
import textlayout.ParagraphStyle
import textlayout.SpanStyle
import textlayout.TextDefaults
import textlayout.TextStyle
import textstyle.BaselineShift
import textstyle.GeometricTransform
import textstyle.HyphensValues
import textstyle.LineBreaks
import textstyle.TextAligns
import textstyle.TextDecoration
import textstyle.TextDirections
import textstyle.TextIndent
import textstyle.TextMotion
import textstyle.UnspecifiedForeground
import theme.AppColors
import typecheck.TypeCheckers
import types.FlexibleTypeFactory
import types.FlexibleTypes
import types.KotlinType
import types.TypeNullability
import types.TypeProjection
import types.TypeProjectionImpl
import types.VarianceCombiner
import typeutil.BuiltInsLookup
import uiactions.DatePickerRestart
import uiactions.DateSelectionEffect
import uiactions.DateSheetContent
import uiactions.DateSheetRestart
import uiactions.FilterStepAction
import uiactions.PermissionResultHandler
import uiactions.SelectableDateRange
import uiactions.StateReader
import uinode.NodeSetters
import units.Density
import units.Dp
import units.LayoutDirection
import descriptors.TypeParameter
import java.io.IOException
import java.lang.reflect.InvocationTargetException
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException
import java.security.SecureRandom
import java.util.ArrayDeque
import java.util.Arrays
import java.util.Calendar
import java.util.Date
import javax.crypto.Cipher
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.SecretKeySpec
import kotlin.coroutines.suspendCoroutine

/**
 * Slot navigation and camera helpers.
 */
abstract class SlotNavigator : SlotIndexProvider {
    /**
     * getItemType and getItemKey rely on find(index) returning the interval that holds index: they
     * subtract its start to get a position inside the interval and cast its content to
     * IntervalContent, so content of any other type makes them throw ClassCastException.
     */
    abstract val slotTable: IntervalList

    /**
     * Returns the boundary before index, or -1 when there is none; previousItemIndex compares
     * against -1 only, so an implementation has to use exactly that value for a missing boundary.
     */
    abstract fun findPreviousIndex(index: Int): Int

    /**
     * Returns the boundary after index, or -1 when there is none; nextItemIndex treats only -1 as
     * a missing boundary.
     */
    abstract fun findNextIndex(index: Int): Int

    /**
     * Finds the interval holding index and asks its type function about the position inside that
     * interval; for an interval starting at 10, index 13 calls type(3).
     */
    fun getItemType(index: Int): Any? {
        val slot = slotTable.find(index)
        val localIndex = index - slot.start
        return (slot.content as IntervalContent).type.invoke(localIndex)
    }

    /**
     * Uses the interval's own key function at the local position and falls back to EmptyItemKey
     * built from the global index, both when the interval has no key function and when that
     * function returns null. For an interval starting at 10 without a key function, index 13
     * yields EmptyItemKey(13), so fallback keys stay unique across intervals.
     */
    fun getItemKey(index: Int): Any {
        val slot = slotTable.find(index)
        val localIndex = index - slot.start
        val keyFn = (slot.content as IntervalContent).key
        return if (keyFn != null) {
            keyFn.invoke(localIndex) ?: EmptyItemKey(index)
        } else {
            EmptyItemKey(index)
        }
    }

    /**
     * Steps back one boundary but reports it only when yet another boundary lies before it, so the
     * first boundary is never returned as an item index. Example: if findPreviousIndex(7) is 4 and
     * findPreviousIndex(4) is -1, the result is -1; if findPreviousIndex(4) is 2, the result is 4.
     * Each call costs up to two lookups.
     */
    override fun previousItemIndex(index: Int): Int {
        val prev = findPreviousIndex(index)
        return if (prev == -1) -1 else
            if (findPreviousIndex(prev) == -1) -1 else prev
    }

    /**
     * Mirror of previousItemIndex: the next boundary counts only when another boundary follows it,
     * so with findNextIndex(3) = 8 and findNextIndex(8) = -1 the result is -1, while
     * findNextIndex(8) = 12 would make it 8.
     */
    override fun nextItemIndex(index: Int): Int {
        val next = findNextIndex(index)
        return if (next == -1) -1 else
            if (findNextIndex(next) == -1) -1 else next
    }

    /**
     * Unlike nextItemIndex, the boundary methods forward the raw lookup, so the last boundary in
     * either direction is still reachable here.
     */
    override fun nextBoundaryIndex(index: Int): Int {
        return findNextIndex(index)
    }

    override fun previousBoundaryIndex(index: Int): Int {
        return findPreviousIndex(index)
    }

    /**
     * Left to subclasses; value and duration reach the implementation without any range check at
     * this level.
     */
    abstract fun scrollBy(listState: ScrollTarget, value: Float, duration: Float)

    companion object {
        // Process-wide switch for the pre-Q path of setLayoutSuppressed: it starts true, is set to
        // false there after the first NoSuchMethodError, and nothing in the companion sets it back
        // to true.
        @JvmField
        var reflectionEnabled = true

        /**
         * @param context used to get the package
         */
        @JvmStatic
        fun getSignatureHash(context: Context): String {
            // Flag 64 is PackageManager.GET_SIGNATURES, which fills packageInfo.signatures. Each
            // signature is hashed with SHA-1 on its own, because digest() resets the MessageDigest
            // after returning; the Base64 digests are joined with colons and the trailing colon is
            // cut. Two signatures give "A:B"; with no signatures the builder stays empty and the
            // empty string comes back, the same result as for a missing package or an unavailable
            // SHA-1.
            try {
                val packageInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 64)
                val signatures = packageInfo.signatures
                val bagOfBytes = StringBuilder()
                val sha1 = MessageDigest.getInstance("SHA1")
                for (signature in signatures) {
                    sha1.update(signature.toByteArray())
                    // Flag 0 is Base64.DEFAULT, which ends the encoded text with a line
                    // terminator, so every entry carries that newline before its colon.
                    bagOfBytes.append(Base64.encodeToString(sha1.digest(), 0))
                    bagOfBytes.append(":")
                }
                // Drops only the final separator; when no signature was appended there is nothing
                // to drop.
                if (bagOfBytes.length > 0) {
                    bagOfBytes.setLength(bagOfBytes.length - 1)
                }
                return bagOfBytes.toString()
            } catch (e: PackageManager.NameNotFoundException) {
                // Falls through to the empty result.
            } catch (e: NoSuchAlgorithmException) {
                // Falls through to the empty result.
            }
            return ""
        }

        // A fresh 4x4 identity matrix on every call.
        @JvmStatic
        fun identityMatrix(): FloatArray = floatArrayOf(
            1f, 0f, 0f, 0f,
            0f, 1f, 0f, 0f,
            0f, 0f, 1f, 0f,
            0f, 0f, 0f, 1f
        )

        /**
         * Replaces the type's arguments by projections built from [substitutions].
         */
        @JvmStatic
        fun KotlinType.subst(substitutions: ArrayList<TypeArgument>): KotlinType {
            // Builds one projection per substitution, in substitution order, then swaps them in as
            // the type's arguments; callers pass one TypeArgument per argument in parameter order,
            // as approximateCapturedTypes does by zipping arguments with parameters.
            arguments().size
            substitutions.size
            val projections = substitutions.map { argument ->
                val subtypeChecker = TypeCheckers.DEFAULT
                val inType = argument.inType
                val outType = argument.outType
                subtypeChecker.isSubtypeOf(inType, outType)
                val projection: TypeProjectionImpl
                val typeParameter = argument.typeParameter
                // When the in and out types are equal, or the parameter's variance code is 2, the
                // argument becomes a plain projection of inType with no kind. Otherwise a
                // projection kind is chosen below from the parameter's variance code and the shape
                // of the two types.
                if (inType != outType && typeParameter.varianceCode() != 2) {
                    // A Nothing in-type projects outType with kind 3, or kind 1 when the
                    // parameter's code is 3; the repeated test against code 2 is already known to
                    // pass inside this branch.
                    projection = if (BuiltInTypes.isNothing(inType) && typeParameter.varianceCode() != 2) {
                        TypeProjectionImpl(if (3 != typeParameter.varianceCode()) 3 else 1, outType)
                    } else if (BuiltInTypes.isNullableAny(outType) && outType.isMarkedNullable()) {
                        TypeProjectionImpl(if (2 == typeParameter.varianceCode()) 1 else 2, inType)
                    } else {
                        // When neither type is Nothing below or nullable Any above, outType is
                        // projected with the same kind rule as in the Nothing case.
                        TypeProjectionImpl(if (3 != typeParameter.varianceCode()) 3 else 1, outType)
                    }
                } else {
                    projection = TypeProjectionImpl(inType)
                }
                projection
            }
            return FlexibleTypes.replaceArguments(this, projections, null, 6)
        }

        // Fills every unspecified attribute of the style with its default value.
        @JvmStatic
        fun resolveTextStyleDefaults(style: TextStyle, layoutDirection: LayoutDirection): TextStyle {
            // Works attribute by attribute: each span value is tested against its own unset marker
            // (UnspecifiedForeground, an unspecified TextUnit, null, or a sentinel code) and
            // replaced by a fixed default, then a new SpanStyle and ParagraphStyle are assembled
            // into a new TextStyle; the input style is left as it was and platform styles pass
            // through.
            val spanStyle = style.spanStyle
            val foreground = spanStyle.foreground
            val resolvedForeground = if (foreground.equals(UnspecifiedForeground.INSTANCE)) TextDefaults.FOREGROUND else foreground
            val fontSize = spanStyle.fontSize
            val resolvedFontSize = if (TextUnits.isUnspecified(fontSize)) TextDefaults.FONT_SIZE else fontSize
            val fontWeight = spanStyle.fontWeight
            val resolvedFontWeight = fontWeight ?: FontWeight.NORMAL
            val fontStyle = spanStyle.fontStyle
            // A null font style becomes code 0 and a null synthesis code 1; a present value is
            // rewrapped from its raw value rather than reused as the same object.
            val resolvedFontStyle = FontStyle(if (fontStyle != null) fontStyle.value else 0)
            val fontSynthesis = spanStyle.fontSynthesis
            val resolvedFontSynthesis = FontSynthesis(if (fontSynthesis != null) fontSynthesis.value else 1)
            val fontFamily = spanStyle.fontFamily
            val resolvedFontFamily = fontFamily ?: FontFamily.DEFAULT
            val featureSettings = spanStyle.fontFeatureSettings
            // Missing feature settings become the empty string, so the resolved span never holds
            // null here.
            val resolvedFeatureSettings = featureSettings ?: ""
            var letterSpacing = spanStyle.letterSpacing
            if (TextUnits.isUnspecified(letterSpacing)) {
                letterSpacing = TextDefaults.LETTER_SPACING
            }
            val baselineShift = spanStyle.baselineShift
            // A null baseline shift becomes a multiplier of 0.0.
            val resolvedBaselineShift = BaselineShift(if (baselineShift != null) baselineShift.multiplier else 0.0f)
            val geometricTransform = spanStyle.textGeometricTransform
            val resolvedGeometricTransform = geometricTransform ?: GeometricTransform.NONE
            var localeList = spanStyle.localeList
            // A missing locale list is taken from the platform's current locales at call time, so
            // two calls can resolve differently if the device locale changes in between.
            if (localeList == null) {
                localeList = LocaleProviders.PLATFORM.current()
            }
            val background = spanStyle.background
            // Only a background equal to the raw value 16 is replaced by TextDefaults.BACKGROUND;
            // every other value is kept as given.
            val resolvedBackground = if (background == 16L) TextDefaults.BACKGROUND else background
            val decoration = spanStyle.textDecoration
            val resolvedDecoration = decoration ?: TextDecoration.NONE
            val shadow = spanStyle.shadow
            val resolvedShadow = shadow ?: Shadow.NONE
            val drawStyle = spanStyle.drawStyle
            val resolvedDrawStyle = drawStyle ?: Fill.INSTANCE
            val platformSpanStyle = spanStyle.platformStyle
            val resolvedSpanStyle = SpanStyle(
                resolvedForeground, resolvedFontSize, resolvedFontWeight, resolvedFontStyle, resolvedFontSynthesis,
                resolvedFontFamily, resolvedFeatureSettings, letterSpacing, resolvedBaselineShift,
                resolvedGeometricTransform, localeList, resolvedBackground, resolvedDecoration, resolvedShadow,
                platformSpanStyle, resolvedDrawStyle
            )
            val paragraphStyle = style.paragraphStyle
            // An alignment equal to Int.MIN_VALUE is replaced by code 5; any other alignment is
            // kept.
            val textAlign = if (TextAligns.same(paragraphStyle.textAlign, Int.MIN_VALUE)) 5 else paragraphStyle.textAlign
            val direction = paragraphStyle.textDirection
            // The direction is resolved against the layout direction: code 3 maps layout ordinal 0
            // to 4 and ordinal 1 to 5, while the Int.MIN_VALUE code maps ordinal 0 to 1 and
            // ordinal 1 to 2; every other code passes through. A layout direction with a third
            // ordinal would throw NoWhenBranchMatchedException.
            val textDirection = if (TextDirections.same(direction, 3)) {
                when (layoutDirection.ordinal) {
                    0 -> 4
                    1 -> 5
                    else -> throw NoWhenBranchMatchedException()
                }
            } else if (TextDirections.same(direction, Int.MIN_VALUE)) {
                when (layoutDirection.ordinal) {
                    0 -> 1
                    1 -> 2
                    else -> throw NoWhenBranchMatchedException()
                }
            } else {
                direction
            }
            val lineHeight = paragraphStyle.lineHeight
            // Line height and letter spacing follow the same rule as font size: only an
            // unspecified TextUnit is swapped for its default.
            val resolvedLineHeight = if (TextUnits.isUnspecified(lineHeight)) ParagraphDefaults.LINE_HEIGHT else lineHeight
            val textIndent = paragraphStyle.textIndent
            val resolvedTextIndent = textIndent ?: TextIndent.NONE
            val lineBreak = paragraphStyle.lineBreak
            // A line break of 0 counts as unset and becomes LineBreaks.SIMPLE.
            val resolvedLineBreak = if (lineBreak == 0) LineBreaks.SIMPLE else lineBreak
            val hyphens = paragraphStyle.hyphens
            // Hyphens equal to Int.MIN_VALUE become code 1.
            val resolvedHyphens = if (HyphensValues.same(hyphens, Int.MIN_VALUE)) 1 else hyphens
            val textMotion = paragraphStyle.textMotion
            val resolvedTextMotion = textMotion ?: TextMotion.STATIC
            val platformParagraphStyle = paragraphStyle.platformStyle
            // lineHeightStyle is copied as it is, so a null value stays null in the result.
            val lineHeightStyle = paragraphStyle.lineHeightStyle
            val resolvedParagraphStyle = ParagraphStyle(
                textAlign, textDirection, resolvedLineHeight, resolvedTextIndent, platformParagraphStyle,
                lineHeightStyle, resolvedLineBreak, resolvedHyphens, resolvedTextMotion
            )
            // The TextStyle's own platform style is carried over without being resolved.
            return TextStyle(resolvedSpanStyle, resolvedParagraphStyle, style.platformStyle)
        }

        // From API 29 the layout-suppression call is made directly. Below that it is attempted
        // only while reflectionEnabled is true; the first NoSuchMethodError clears the flag, so
        // every later call on that device returns without trying and the requested state is not
        // applied. Errors other than NoSuchMethodError propagate.
        @JvmStatic
        fun setLayoutSuppressed(group: ViewGroup, suppressed: Boolean) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                ViewGroupLayout.suppressLayout(group, suppressed)
            } else if (reflectionEnabled) {
                try {
                    ViewGroupLayout.suppressLayout(group, suppressed)
                } catch (e: NoSuchMethodError) {
                    reflectionEnabled = false
                }
            }
        }

        // Reads a source to its end into chunks that grow geometrically and joins them once in
        // combineChunks, so bytes are copied at most twice rather than on every buffer resize. The
        // total is capped at 2147483639 bytes, and an IOException from the source propagates to
        // the caller.
        @JvmStatic
        @Throws(IOException::class)
        fun readStreamBytes(input: ByteSource): ByteArray {
            val chunks = ArrayDeque<ByteArray>(20)
            // The first chunk is 128 bytes: highestOneBit(0) is 0, doubled it stays 0, max(128, 0)
            // is 128 and min(8192, 128) keeps 128.
            var chunkSize = Math.min(8192, Math.max(128, Integer.highestOneBit(0) * 2))
            var totalBytesRead = 0
            // Each pass allocates and queues a whole chunk before reading, then fills it
            // completely unless the source ends; short reads just loop with the next offset.
            while (totalBytesRead < 2147483639) {
                // The last chunk is trimmed to the remaining room so the running total can never
                // pass the cap.
                val size = Math.min(chunkSize, 2147483639 - totalBytesRead)
                val buffer = ByteArray(size)
                chunks.add(buffer)
                var offset = 0
                while (offset < size) {
                    val read = input.read(buffer, offset, size - offset)
                    // End of stream: totalBytesRead counts only bytes actually read, so a
                    // half-filled last chunk is cut when joining. An empty source returns after
                    // queuing one 128-byte chunk with a total of 0, which combineChunks turns into
                    // an empty array.
                    if (read == -1) {
                        return combineChunks(chunks, totalBytesRead)
                    }
                    offset += read
                    totalBytesRead += read
                }
                // grow x4 below 4096 bytes, x2 above, saturating at the Int range
                val nextChunkSize = chunkSize.toLong() * (if (chunkSize < 4096) 4 else 2)
                // The product is computed as a Long so growing a large size cannot wrap; values
                // above Int.MAX_VALUE are clamped, and the next pass trims the size to the room
                // left. Sizes run 128, 512, 2048, 8192, 16384, 32768 and so on, since four times
                // 2048 already passes 4096.
                chunkSize = if (nextChunkSize > 2147483647L) {
                    Int.MAX_VALUE
                } else if (nextChunkSize < -2147483648L) {
                    Int.MIN_VALUE
                } else {
                    nextChunkSize.toInt()
                }
            }
            // The cap has been reached; one more byte means the content cannot fit in a single
            // array, reported as OutOfMemoryError instead of silently truncating.
            if (input.read() != -1) {
                throw OutOfMemoryError("input is too large to fit in a byte array")
            }
            return combineChunks(chunks, 2147483639)
        }

        // Acts only when the debug-logging flag is on and the device's development settings are
        // enabled; it then reads AdConfig.enabled under AdConfig.lock and, if that is false,
        // starts an AdDebugUpdater and hands its future to AdFutures.logFailures so a failed
        // update is logged rather than thrown. Failure to read the setting logs a warning and ends
        // the call; all other cases do nothing.
        @JvmStatic
        fun updateAdDebugLogging(context: Context) {
            // The cast fails with an exception if the flag holds anything other than a non-null
            // Boolean.
            if (AdDebugFlags.debugLogging.get() as Boolean) {
                val adb: Int
                try {
                    adb = Settings.Global.getInt(context.getContentResolver(),
                        Settings.Global.DEVELOPMENT_SETTINGS_ENABLED, /* default= */ 0)
                } catch (e: Exception) {
                    AdLog.warn("Fail to determine debug setting.", e)
                    return
                }
                if (adb != 0) {
                    val enabled: Boolean
                    // Only the read happens under the lock; the decision to start an update is
                    // taken after the lock is released.
                    synchronized(AdConfig.lock) {
                        enabled = AdConfig.enabled
                    }
                    if (!enabled) {
                        val update = AdDebugUpdater(context).start()
                        AdLog.debug("Updating ad debug logging enablement.")
                        AdFutures.logFailures(update, "AdDebugLogUpdater.updateEnablement")
                        return
                    }
                }
            }
        }

        // Composable that requests a permission through an activity-result launcher when it enters
        // the composition and reports the result to onGranted or onDenied. changed holds a 3-bit
        // slot per argument, onGranted in bits 1-3 and onDenied in bits 4-6; the code writes 4
        // into a slot when the composer sees a new instance and 2 when it does not. The restart
        // block calls this function again with the same callbacks and the caller's original flags.
        @JvmStatic
        fun PermissionPrompt(onGranted: () -> Any?, onDenied: () -> Any?, composer: Composer, changed: Int) {
            var grantedCallback = onGranted
            var deniedCallback = onDenied
            composer.startRestartGroup(676123277)
            var dirty = if ((changed and 6) == 0) {
                (if (composer.changedInstance(onGranted)) 4 else 2) or changed
            } else {
                changed
            }
            if ((changed and 0x30) == 0) {
                dirty = dirty or (if (composer.changedInstance(onDenied)) 32 else 16)
            }
            // 0x13 keeps bit 0 and the unchanged bit of both slots; 18 (0x12) means both callbacks
            // were unchanged and bit 0 was clear, so with a skipping composer the whole body is
            // skipped.
            if ((dirty and 0x13) == 18 && composer.isSkipping()) {
                composer.skipToGroupEnd()
            } else {
                val empty = ComposerDefaults.EMPTY
                composer.startReplaceGroup(1249525553)
                var grantedValue = composer.rememberedValue()
                if (grantedValue === empty) {
                    grantedValue = NoArgAction(4)
                    composer.updateRememberedValue(grantedValue)
                }
                val defaultGranted = grantedValue as () -> Any?
                var deniedValue = GroupHelper.nextRemembered(composer, false, 1249526897)
                if (deniedValue === empty) {
                    deniedValue = NoArgAction(4)
                    composer.updateRememberedValue(deniedValue)
                }
                val defaultDenied = deniedValue as () -> Any?
                composer.endGroup(false)
                val inputs = arrayOf<Any?>()
                composer.startReplaceGroup(1249528680)
                var initValue = composer.rememberedValue()
                if (initValue === empty) {
                    initValue = NoArgAction(9)
                    composer.updateRememberedValue(initValue)
                }
                val stateInit = initValue as () -> Any?
                composer.endGroup(false)
                // The request state is created through rememberSaveable with an empty input array,
                // so saved state restores it instead of running the initializer again;
                // LaunchPermissionRequest receives it together with the launcher.
                val requestState = ComposeHelpers.rememberSaveable(inputs, null, null, stateInit, composer, 3072, 6) as MutableState
                val contract = PermissionContract(false, 3)
                composer.startReplaceGroup(1249534106)
                // The result handler is rebuilt when either callback slot reads 4: (dirty and
                // 0x70) == 32 is onDenied and (dirty and 0xe) == 4 is onGranted; otherwise the
                // remembered handler object is reused.
                val callbacksChanged = (if ((dirty and 0x70) == 32) 1 else 0) or (if ((dirty and 0xe) != 4) 0 else 1)
                var resultValue = composer.rememberedValue()
                if (callbacksChanged != 0 || resultValue === empty) {
                    resultValue = PermissionResultHandler(onDenied, onGranted)
                    composer.updateRememberedValue(resultValue)
                }
                val onResult = resultValue as (Any?) -> Any?
                composer.endGroup(false)
                // The launcher is built from the contract and the handler above; the request block
                // below is rebuilt when the request state or the launcher instance changes.
                val launcher: ManagedLauncher = ResultLaunchers.rememberLauncher(contract, onResult, composer, 0)
                composer.startReplaceGroup(1249539443)
                val launchChanged = composer.changed(requestState) or composer.changedInstance(launcher)
                var launchValue = composer.rememberedValue()
                if (launchChanged || launchValue === empty) {
                    launchValue = LaunchPermissionRequest(launcher, requestState, null)
                    composer.updateRememberedValue(launchValue)
                }
                val launchBlock = launchValue as (Any?, Any?) -> Any?
                composer.endGroup(false)
                // The only key is Unit, which never differs between compositions.
                Effects.launchEffect(launchBlock, Unit, composer)
                grantedCallback = onGranted
                deniedCallback = onDenied
            }
            // When a restart scope exists, its block is set so that a later invalidation runs
            // PermissionPrompt again with the callbacks held here.
            val scope = composer.endRestartGroup()
            if (scope != null) {
                scope.block = TwoCallbackRestart(grantedCallback, deniedCallback, changed, 5)
            }
        }

        // Composable camera screen: it binds a camera through CameraSession, shows the session's
        // view, lays GestureArea over it for zoom, swipes and touch, applies zoom through
        // CameraZoomEffects once a camera handle exists, tears the session down on disposal and
        // renders the caller's overlay last. changed has ten 3-bit slots, modifier in bits 1-3
        // through onSwipeRight in bits 28-30, and changed1 has onTouch in bits 1-3 and overlay in
        // bits 4-6.
        @JvmStatic
        fun CameraPreviewScreen(
            modifier: Modifier,
            lensFacing: Int,
            filterIndex: Int,
            hasFlashUnit: MutableState,
            flashMode: MutableIntState,
            photoSettings: PhotoSettings,
            filterPhotos: List<*>,
            zoomController: ZoomController,
            onSwipeLeft: () -> Any?,
            onSwipeRight: () -> Any?,
            onTouch: () -> Any?,
            overlay: ComposableLambda,
            composer: Composer,
            changed: Int,
            changed1: Int
        ) {
            composer.startRestartGroup(111926027)
            var dirty = if ((changed and 6) == 0) {
                (if (composer.changed(modifier)) 4 else 2) or changed
            } else {
                changed
            }
            if ((changed and 0x30) == 0) {
                dirty = dirty or (if (composer.changedInt(lensFacing)) 32 else 16)
            }
            if ((changed and 0x180) == 0) {
                dirty = dirty or (if (composer.changedInt(filterIndex)) 256 else 128)
            }
            if ((changed and 0xc00) == 0) {
                dirty = dirty or (if (composer.changed(hasFlashUnit)) 2048 else 1024)
            }
            if ((changed and 0x6000) == 0) {
                dirty = dirty or (if (composer.changed(flashMode)) 16384 else 8192)
            }
            if ((0x30000 and changed) == 0) {
                // photoSettings uses the top bit of its slot (0x40000): when the caller sets it,
                // the change test compares by instance instead of by equality.
                val settingsChanged = if ((0x40000 and changed) == 0) composer.changed(photoSettings) else composer.changedInstance(photoSettings)
                dirty = dirty or (if (settingsChanged) 131072 else 65536)
            }
            if ((0x180000 and changed) == 0) {
                dirty = dirty or (if (composer.changedInstance(filterPhotos)) 1048576 else 524288)
            }
            if ((0xc00000 and changed) == 0) {
                dirty = dirty or (if (composer.changed(zoomController)) 8388608 else 4194304)
            }
            if ((0x6000000 and changed) == 0) {
                dirty = dirty or (if (composer.changedInstance(onSwipeLeft)) 67108864 else 33554432)
            }
            val dirtyAll = if ((0x30000000 and changed) == 0) {
                dirty or (if (composer.changedInstance(onSwipeRight)) 536870912 else 268435456)
            } else {
                dirty
            }
            val dirty1Base = if ((changed1 and 6) == 0) {
                (if (composer.changedInstance(onTouch)) 4 else 2) or changed1
            } else {
                changed1
            }
            val dirty1 = if ((changed1 and 0x30) == 0) {
                dirty1Base or (if (composer.changedInstance(overlay)) 32 else 16)
            } else {
                dirty1Base
            }
            val touchCallback: () -> Any?
            if ((0x12492493 and dirtyAll) == 306783378 && (dirty1 and 0x13) == 18 && composer.isSkipping()) {
                composer.skipToGroupEnd()
                touchCallback = onTouch
            } else {
                composer.startReplaceGroup(318003203)
                var touchValue = composer.rememberedValue()
                val empty = ComposerDefaults.EMPTY
                if (touchValue === empty) {
                    touchValue = NoArgAction(4)
                    composer.updateRememberedValue(touchValue)
                }
                touchCallback = onTouch
                composer.endGroup(false)
                // Context and lifecycle owner come from composition locals, so placing this call
                // under different providers changes what the session, bind effect and disposer
                // receive.
                val context = composer.consume(LocalContext) as Context
                val lifecycleOwner = composer.consume(LifecycleLocals.LOCAL_LIFECYCLE_OWNER) as LifecycleOwner
                composer.startReplaceGroup(318009277)
                // The renderer is remembered without keys, so the one built from the first
                // photoSettings and resources is kept while this call stays in the composition;
                // the session below wraps that same renderer.
                var rendererValue = composer.rememberedValue()
                if (rendererValue === empty) {
                    val resources = context.resources
                    rendererValue = FilterRenderer(resources, photoSettings)
                    composer.updateRememberedValue(rendererValue)
                }
                val filterRenderer = rendererValue as FilterRenderer
                var sessionValue = GroupHelper.nextRemembered(composer, false, 318012059)
                if (sessionValue === empty) {
                    sessionValue = CameraSession(context, filterRenderer)
                    composer.updateRememberedValue(sessionValue)
                }
                val cameraSession = sessionValue as CameraSession
                var scopeValue = GroupHelper.nextRemembered(composer, false, 318014474)
                if (scopeValue === empty) {
                    // A SupervisorJob keeps one failing child from cancelling the scope's other
                    // work, and Main.immediate runs on the main thread without re-dispatching when
                    // already there; the scope is later handed to CameraDisposer.
                    scopeValue = CoroutineScope(SupervisorJob() + Dispatchers.Main.immediate)
                    composer.updateRememberedValue(scopeValue)
                }
                val cameraScope = scopeValue as CoroutineScope
                var cameraValue = GroupHelper.nextRemembered(composer, false, 318017387)
                val policy = SharedConstant.STRUCTURAL_EQUALITY
                if (cameraValue === empty) {
                    // Starts as null; BindCameraEffect receives this state, and CameraZoomEffects
                    // is composed only once it holds a CameraHandle.
                    cameraValue = Effects.mutableStateOf(null, policy)
                    composer.updateRememberedValue(cameraValue)
                }
                val cameraState = cameraValue as MutableState
                composer.endGroup(false)
                val fillMaxSize = SizeModifiers.FILL_MAX_SIZE
                composer.startReplaceGroup(318020529)
                var selectionValue = composer.rememberedValue()
                if (selectionValue === empty) {
                    selectionValue = Effects.mutableStateOf(null, policy)
                    composer.updateRememberedValue(selectionValue)
                }
                val selectedCameraState = selectionValue as MutableState
                composer.endGroup(false)
                val hasFlash = hasFlashUnit.value
                val flash = flashMode.value
                composer.startReplaceGroup(318023992)
                // The flash effect is rebuilt only when the flashMode slot (bits 13-15) reads
                // 16384, the changed value; it is keyed on the current hasFlash and flash values,
                // so it is launched again whenever either value changes.
                val flashChanged = (0xe000 and dirtyAll) == 16384
                var flashValue = composer.rememberedValue()
                if (flashChanged || flashValue === empty) {
                    flashValue = FlashModeEffect(flashMode, selectedCameraState, null)
                    composer.updateRememberedValue(flashValue)
                }
                val flashBlock = flashValue as (Any?, Any?) -> Any?
                composer.endGroup(false)
                Effects.launchEffectWithKeys(hasFlash, flash, flashBlock, composer)
                val selectedCamera = selectedCameraState.value as SelectedCamera?
                composer.startReplaceGroup(318028961)
                // The bind effect is rebuilt when hasFlashUnit (bits 10-12 equal to 2048) or
                // lensFacing (bits 4-6 equal to 32) report a change, or when the context, session
                // or lifecycle owner instance differs; its keys are lensFacing and the selected
                // camera, so a lens switch or a new selection binds again.
                val bindBase = composer.changedInstance(context) or composer.changedInstance(cameraSession)
                val lensBits = dirtyAll and 0x70
                val bindChanged = ((dirtyAll and 0x1c00) == 2048) or
                    (bindBase or (lensBits == 32) or composer.changedInstance(lifecycleOwner))
                var bindValue = composer.rememberedValue()
                val selection: State = selectedCameraState
                if (bindChanged || bindValue === empty) {
                    val bindEffect = BindCameraEffect(context, cameraSession, lensFacing, hasFlashUnit, lifecycleOwner,
                        selectedCameraState, cameraState, null)
                    composer.updateRememberedValue(bindEffect)
                    bindValue = bindEffect
                }
                val bindBlock = bindValue as (Any?, Any?) -> Any?
                composer.endGroup(false)
                Effects.launchEffectWithKeys(lensFacing, selectedCamera, bindBlock, composer)
                composer.startReplaceGroup(318059362)
                var positionValue = composer.rememberedValue()
                if (positionValue === empty) {
                    positionValue = Effects.mutableIntStateOf(0)
                    composer.updateRememberedValue(positionValue)
                }
                val filterPosition = positionValue as MutableIntState
                composer.endGroup(false)
                // Starts a Box layout node holding preview, gestures and overlay: a new node is
                // created while inserting and the existing one reused otherwise, and measure
                // policy, locals, key hash and modifier are written before any child. Everything
                // composed up to the matching endGroup(true) becomes a child of this node.
                val boxPolicy = BoxPolicies.measurePolicy(Alignments.ALIGNMENT_PREVIEW, false)
                val keyHash = composer.compoundKeyHash
                val localMap = composer.currentCompositionLocalMap()
                val materialized = ModifierMaterializer.materialize(modifier, composer)
                val nodeFactory = NodeSetters.CONSTRUCTOR
                // A composer whose applier is not an Applier cannot host this node, so the call
                // reports it through invalidApplier and then throws.
                if (composer.applier !is Applier) {
                    Effects.invalidApplier()
                    throw NullPointerException()
                }
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(nodeFactory)
                } else {
                    composer.useNode()
                }
                Effects.setNodeValue(NodeSetters.SET_MEASURE_POLICY, boxPolicy, composer)
                Effects.setNodeValue(NodeSetters.SET_LOCALS, localMap, composer)
                val keyHashSetter = NodeSetters.SET_KEY_HASH
                // The key hash is written only while inserting or when the stored value differs
                // from the current compound key hash.
                if (composer.inserting || composer.rememberedValue() != keyHash) {
                    GroupHelper.updateKeyHash(keyHash, composer, keyHash, keyHashSetter)
                }
                Effects.setNodeValue(NodeSetters.SET_MODIFIER, materialized, composer)
                composer.startReplaceGroup(-682717933)
                val sessionChanged = composer.changedInstance(cameraSession)
                var factoryValue = composer.rememberedValue()
                if (sessionChanged || factoryValue === empty) {
                    // The view factory is tied to the session instance, so a different session
                    // gives the AndroidView a new factory.
                    factoryValue = ControllerViewFactory(cameraSession, 4)
                    composer.updateRememberedValue(factoryValue)
                }
                val viewFactory = factoryValue as (Any?) -> Any?
                composer.endGroup(false)
                AndroidViews.androidView(viewFactory, fillMaxSize, null, composer, 48, 4)
                val currentPosition = filterPosition.readInt()
                composer.startReplaceGroup(-682714631)
                var scaleValue = composer.rememberedValue()
                if (scaleValue === empty) {
                    scaleValue = ScaleHandler(2)
                    composer.updateRememberedValue(scaleValue)
                }
                val onScale = scaleValue as (Any?) -> Any?
                composer.endGroup(false)
                composer.startReplaceGroup(-682711713)
                // The action built from onSwipeLeft is rebuilt when the renderer instance changes
                // or the onSwipeLeft slot (bits 25-27) reads 67108864; it shares filterPosition
                // with the step action and with the filter selection effect.
                val leftChanged = composer.changedInstance(filterRenderer) or ((0xe000000 and dirtyAll) == 67108864)
                var leftValue = composer.rememberedValue()
                if (leftChanged || leftValue === empty) {
                    leftValue = FilterSwipeAction(filterRenderer, onSwipeLeft, filterPosition, 4)
                    composer.updateRememberedValue(leftValue)
                }
                val swipeLeftAction = leftValue as () -> Any?
                composer.endGroup(false)
                composer.startReplaceGroup(-682703648)
                // The step action also depends on filterPhotos; it is rebuilt when the
                // onSwipeRight slot (bits 28-30) reads 536870912 or the list or renderer instance
                // changes.
                val rightChanged = ((0x70000000 and dirtyAll) == 536870912) or
                    (composer.changedInstance(filterPhotos) or composer.changedInstance(filterRenderer))
                var rightValue = composer.rememberedValue()
                if (rightChanged || rightValue === empty) {
                    rightValue = FilterStepAction(filterPhotos, filterRenderer, onSwipeRight, filterPosition, 1)
                    composer.updateRememberedValue(rightValue)
                }
                val swipeRightAction = rightValue as () -> Any?
                composer.endGroup(false)
                // The action built from onSwipeLeft goes into GestureArea's onSwipeRight parameter
                // and the one built from onSwipeRight into its onSwipeLeft parameter. The flags
                // copy the onTouch slot from bits 1-3 of changed1 into GestureArea's sixth slot
                // (bits 16-18) and set bits 7-8 of its onScale slot.
                GestureArea(currentPosition, 0L, onScale, swipeLeftAction, swipeRightAction, touchCallback, composer,
                    ((dirty1 shl 15) and 0x70000) or 0x180)
                val camera = cameraState.value as CameraHandle?
                composer.startReplaceGroup(-682693803)
                // Zoom effects exist only while a camera handle is present; shifting right by 21
                // and masking with 0xe moves the zoomController slot from bits 22-24 into bits
                // 1-3, where CameraZoomEffects reads its first argument.
                if (camera != null) {
                    CameraZoomEffects(zoomController, camera, 0.0f, composer, (dirtyAll shr 21) and 0xe)
                }
                composer.endGroup(false)
                composer.startReplaceGroup(-682690844)
                // The disposer captures lensFacing, so a new lens (bits 4-6 equal to 32) or a new
                // scope, session or context builds a new one; the disposable effect itself is
                // keyed on Unit.
                val disposeChanged = composer.changedInstance(cameraScope) or composer.changedInstance(cameraSession) or
                    (lensBits == 32) or composer.changedInstance(context)
                var disposeValue = composer.rememberedValue()
                if (disposeChanged || disposeValue === empty) {
                    disposeValue = CameraDisposer(lensFacing, 0, cameraScope, cameraSession, context)
                    composer.updateRememberedValue(disposeValue)
                }
                val disposer = disposeValue as (Any?) -> Any?
                composer.endGroup(false)
                Effects.disposableEffect(Unit, disposer, composer)
                // The overlay receives the session and the currently selected camera, which is
                // null until a selection is stored; (dirty1 shl 3) and 0x380 moves the overlay
                // slot from bits 4-6 into the lambda's third slot.
                overlay.invoke(cameraSession, selection.value as SelectedCamera?, composer, (dirty1 shl 3) and 0x380)
                // Closes the Box node opened above, ending its child list.
                composer.endGroup(true)
                composer.startReplaceGroup(318103023)
                // The filter selection effect sits after the Box and is keyed on filterIndex, so
                // every new index launches it again; it is rebuilt when the filterIndex slot (bits
                // 7-9) reads 256 or the renderer instance changes.
                val indexChanged = (dirtyAll and 0x380) == 256
                val filterChanged = indexChanged or composer.changedInstance(filterRenderer)
                var filterValue = composer.rememberedValue()
                if (filterChanged || filterValue === empty) {
                    filterValue = FilterSelectionEffect(filterIndex, filterRenderer, filterPosition, null)
                    composer.updateRememberedValue(filterValue)
                }
                val filterBlock = filterValue as (Any?, Any?) -> Any?
                composer.endGroup(false)
                Effects.launchEffect(filterBlock, filterIndex, composer)
            }
            val scope = composer.endRestartGroup()
            if (scope != null) {
                // touchCallback equals onTouch on both paths, so the restart always receives the
                // caller's own arguments and original flags.
                scope.block = CameraPreviewRestart(modifier, lensFacing, filterIndex, hasFlashUnit, flashMode,
                    photoSettings, filterPhotos, zoomController, onSwipeLeft, onSwipeRight, touchCallback, overlay,
                    changed, changed1)
            }
        }

        // Composable modal sheet with a date picker limited to the span from yesterday to three
        // months after it. Slots in changed: sheetState bits 1-3, sheetController 4-6, initialDate
        // 7-9, initialTime 10-12, onOpenTimeBottomSheet 13-15. A shared text state links
        // DateSelectionEffect, which is handed the picker state and the controller, to the sheet
        // content.
        @JvmStatic
        fun DateBottomSheet(
            sheetState: SheetState,
            sheetController: SheetController,
            initialDate: String,
            initialTime: String,
            onOpenTimeBottomSheet: () -> Any?,
            composer: Composer,
            changed: Int
        ) {
            composer.startRestartGroup(1717794776)
            var dirty = if ((changed and 6) == 0) {
                (if (composer.changed(sheetState)) 4 else 2) or changed
            } else {
                changed
            }
            if ((changed and 0x30) == 0) {
                dirty = dirty or (if (composer.changedInstance(sheetController)) 32 else 16)
            }
            if ((changed and 0x180) == 0) {
                dirty = dirty or (if (composer.changed(initialDate)) 256 else 128)
            }
            if ((changed and 0xc00) == 0) {
                dirty = dirty or (if (composer.changed(initialTime)) 2048 else 1024)
            }
            val dirtyAll = if ((changed and 0x6000) == 0) {
                dirty or (if (composer.changedInstance(onOpenTimeBottomSheet)) 16384 else 8192)
            } else {
                dirty
            }
            // 0x2493 keeps bit 0 and the unchanged bit of all five slots; 9362 (0x2492) means none
            // of them changed.
            if ((dirtyAll and 0x2493) == 9362 && composer.isSkipping()) {
                composer.skipToGroupEnd()
            } else {
                // On first composition a scope is remembered through ComposeScopes.rememberScope;
                // later compositions reuse the stored ScopeCanceller, and its scope is what the
                // sheet content receives.
                val scopeValue = composer.rememberedValue()
                val empty = ComposerDefaults.EMPTY
                val coroutineScope = ((if (scopeValue === empty) {
                    ComposeScopes.rememberScope(Effects.compositionScope(composer), composer)
                } else {
                    scopeValue
                }) as ScopeCanceller).scope
                // Calendar field 6 is DAY_OF_YEAR, 1 is YEAR and 2 is MONTH. The calendar moves to
                // yesterday and the selectable years span that year and the next; when today is
                // the first day of a year, the range therefore starts with the previous year.
                val calendar = Calendar.getInstance()
                calendar.add(6, -1)
                val year = calendar.get(1)
                val years = IntRange(year, year + 1)
                composer.startReplaceGroup(1824968276)
                var minDateValue = composer.rememberedValue()
                val policy = SharedConstant.STRUCTURAL_EQUALITY
                // The minimum date is captured once, from the first composition's calendar; later
                // compositions reuse it.
                if (minDateValue === empty) {
                    minDateValue = Effects.mutableStateOf(calendar.time, policy)
                    composer.updateRememberedValue(minDateValue)
                }
                val minDateState = minDateValue as MutableState
                composer.endGroup(false)
                // The maximum is recomputed on every composition from a fresh Calendar as
                // yesterday plus three months.
                calendar.add(2, 3)
                val maxDate = calendar.time
                val minDate = minDateState.value as Date
                composer.startReplaceGroup(1824974766)
                // The selectable-dates object is rebuilt whenever either bound compares different
                // from the previous composition.
                val datesChanged = composer.changed(minDate) or composer.changed(maxDate)
                var datesValue = composer.rememberedValue()
                if (datesChanged || datesValue === empty) {
                    datesValue = SelectableDateRange(maxDate, minDateState)
                    composer.updateRememberedValue(datesValue)
                }
                val selectableDates = datesValue as SelectableDateRange
                composer.endGroup(false)
                val pickerState = DatePickers.rememberState(years, selectableDates, composer)
                composer.startReplaceGroup(1825002731)
                var textValue = composer.rememberedValue()
                if (textValue === empty) {
                    textValue = Effects.mutableStateOf(null, policy)
                    composer.updateRememberedValue(textValue)
                }
                val selectedDateText = textValue as MutableState
                composer.endGroup(false)
                val selectedMillis = pickerState.selectedDateMillis()
                composer.startReplaceGroup(1825006113)
                val selectionChanged = composer.changed(pickerState) or composer.changedInstance(sheetController)
                var selectionValue = composer.rememberedValue()
                if (selectionChanged || selectionValue === empty) {
                    selectionValue = DateSelectionEffect(pickerState, sheetController, selectedDateText, null)
                    composer.updateRememberedValue(selectionValue)
                }
                val selectionBlock = selectionValue as (Any?, Any?) -> Any?
                composer.endGroup(false)
                // Launched again each time the picker's selected millis change, including changes
                // to or from null.
                Effects.launchEffect(selectionBlock, selectedMillis, composer)
                val transparent = ColorValue.TRANSPARENT
                composer.startReplaceGroup(1825156229)
                var dismissValue = composer.rememberedValue()
                // The dismiss callback is a NoArgAction remembered once rather than a caller
                // argument; onOpenTimeBottomSheet reaches only the sheet content.
                if (dismissValue === empty) {
                    dismissValue = NoArgAction(4)
                    composer.updateRememberedValue(dismissValue)
                }
                val onDismiss = dismissValue as () -> Any?
                composer.endGroup(false)
                // Two colour arguments are transparent; (dirtyAll shl 6) and 0x380 moves the
                // sheetState slot from bits 1-3 into bits 7-9, the slot of the sheetState argument
                // in this call. The content lambda is remembered under a fixed key and receives
                // the picker state, both initial values, the scope, the sheet state, the
                // time-sheet callback and the shared text state.
                BottomSheets.modalBottomSheet(onDismiss, null, sheetState, 0.0f, null, transparent, transparent, 0.0f, 0L,
                    null, null, null,
                    ComposableLambdas.rememberLambda(135091189,
                        DateSheetContent(pickerState, initialDate, coroutineScope as ContextScope, sheetState,
                            onOpenTimeBottomSheet, initialTime, selectedDateText, 0), composer),
                    composer, ((dirtyAll shl 6) and 0x380) or 0x301b0006, 384, 3482)
            }
            val scope = composer.endRestartGroup()
            if (scope != null) {
                scope.block = DateSheetRestart(sheetState, sheetController, initialDate, initialTime,
                    onOpenTimeBottomSheet, changed, 0)
            }
        }

        // Composable that draws a date picker in app colours for a caller-owned state; only the
        // state has a slot (bits 1-3), and with it unchanged and bit 0 clear the call is skipped.
        // All three formatter patterns are "yy MM dd", the colour set is rebuilt on each
        // composition from AppColors constants plus one fixed ARGB value, and (dirty and 0xe)
        // forwards the state slot as the picker's first.
        @JvmStatic
        fun EventDatePicker(state: DatePickerState, composer: Composer, changed: Int) {
            composer.startRestartGroup(-465952770)
            val dirty = if ((changed and 6) == 0) {
                (if (composer.changed(state)) 4 else 2) or changed
            } else {
                changed
            }
            if ((dirty and 3) == 2 && composer.isSkipping()) {
                composer.skipToGroupEnd()
            } else {
                val pickerModifier = SizeModifiers.wrapContent(SizeModifiers.FILL_MAX_WIDTH)
                val formatter = DateFormatter("yy MM dd", "yy MM dd", "yy MM dd")
                val background = AppColors.BACKGROUND
                val title = AppColors.TITLE
                val weekday = AppColors.WEEKDAY
                val accent = AppColors.ACCENT
                val subhead = AppColors.SUBHEAD
                val faded = Colors.fromArgb(858948607)
                val onBackground = AppColors.ON_BACKGROUND
                DatePickers.datePicker(state, pickerModifier, formatter, null, null, false,
                    DatePickerColors.colors(background, title, onBackground, weekday, subhead, accent, onBackground,
                        accent, onBackground, subhead, accent, faded, accent, accent, onBackground, background, composer),
                    composer, (dirty and 0xe) or 0x36c30)
            }
            val scope = composer.endRestartGroup()
            if (scope != null) {
                scope.block = DatePickerRestart(state, changed, 0)
            }
        }

        // Composable full-size Box whose pointer input drives zoom, swipes and touch through one
        // GestureDetection block. It keeps the gesture state itself: scale and previous scale
        // start at 1, offset at 0, two status texts, two pointer slots and a gesture start that
        // begin as null. Slots: filterPosition bits 1-3, tapTimeoutMillis 4-6 (always set by
        // 0x30), onScale 7-9, onSwipeRight 10-12, onSwipeLeft 13-15, onTouch 16-18.
        @JvmStatic
        fun GestureArea(
            filterPosition: Int,
            tapTimeoutMillis: Long,
            onScale: (Any?) -> Any?,
            onSwipeRight: () -> Any?,
            onSwipeLeft: () -> Any?,
            onTouch: () -> Any?,
            composer: Composer,
            changed: Int
        ) {
            var timeout = tapTimeoutMillis
            composer.startRestartGroup(-1687670834)
            var dirty = (if ((changed and 6) == 0) {
                (if (composer.changedInt(filterPosition)) 4 else 2) or changed
            } else {
                changed
            }) or 0x30
            if ((changed and 0x180) == 0) {
                dirty = dirty or (if (composer.changedInstance(onScale)) 256 else 128)
            }
            if ((changed and 0xc00) == 0) {
                dirty = dirty or (if (composer.changedInstance(onSwipeRight)) 2048 else 1024)
            }
            if ((changed and 0x6000) == 0) {
                dirty = dirty or (if (composer.changedInstance(onSwipeLeft)) 16384 else 8192)
            }
            if ((0x30000 and changed) == 0) {
                dirty = dirty or (if (composer.changedInstance(onTouch)) 131072 else 65536)
            }
            // 0x12493 keeps bit 0 and the unchanged bit of all six slots; 74898 (0x12492) means
            // none of them changed.
            if ((0x12493 and dirty) == 74898 && composer.isSkipping()) {
                composer.skipToGroupEnd()
            } else {
                composer.startReplaceGroup(60602428)
                var scaleValue = composer.rememberedValue()
                val empty = ComposerDefaults.EMPTY
                if (scaleValue === empty) {
                    // Each gesture value is remembered under its own group key, so it survives
                    // recomposition while this call keeps its place and restarts from its initial
                    // value when the call is removed and added again.
                    scaleValue = Effects.mutableFloatStateOf(1.0f)
                    composer.updateRememberedValue(scaleValue)
                }
                val scaleState = scaleValue
                var offsetValue = GroupHelper.nextRemembered(composer, false, 60604476)
                if (offsetValue === empty) {
                    offsetValue = Effects.mutableFloatStateOf(0.0f)
                    composer.updateRememberedValue(offsetValue)
                }
                val offsetState = offsetValue
                var previousScaleValue = GroupHelper.nextRemembered(composer, false, 60606332)
                if (previousScaleValue === empty) {
                    previousScaleValue = Effects.mutableFloatStateOf(1.0f)
                    composer.updateRememberedValue(previousScaleValue)
                }
                val previousScaleState = previousScaleValue
                var statusValue = GroupHelper.nextRemembered(composer, false, 60608164)
                val policy = SharedConstant.STRUCTURAL_EQUALITY
                if (statusValue === empty) {
                    statusValue = Effects.mutableStateOf("Zoom inactive", policy)
                    composer.updateRememberedValue(statusValue)
                }
                val zoomStatusState = statusValue as MutableState
                var hintValue = GroupHelper.nextRemembered(composer, false, 60610314)
                if (hintValue === empty) {
                    hintValue = Effects.mutableStateOf("Swipe left or right", policy)
                    composer.updateRememberedValue(hintValue)
                }
                val swipeHintState = hintValue as MutableState
                var firstPointerValue = GroupHelper.nextRemembered(composer, false, 60612898)
                if (firstPointerValue === empty) {
                    firstPointerValue = Effects.mutableStateOf(null, policy)
                    composer.updateRememberedValue(firstPointerValue)
                }
                val firstPointerState = firstPointerValue as MutableState
                var secondPointerValue = GroupHelper.nextRemembered(composer, false, 60615170)
                if (secondPointerValue === empty) {
                    secondPointerValue = Effects.mutableStateOf(null, policy)
                    composer.updateRememberedValue(secondPointerValue)
                }
                val secondPointerState = secondPointerValue as MutableState
                var gestureStartValue = GroupHelper.nextRemembered(composer, false, 60617497)
                if (gestureStartValue === empty) {
                    gestureStartValue = Effects.mutableStateOf(null, policy)
                    composer.updateRememberedValue(gestureStartValue)
                }
                val gestureStartState = gestureStartValue as MutableState
                composer.endGroup(false)
                val scopeValue = composer.rememberedValue()
                // As in the other composables, the scope is created once through rememberScope and
                // the stored ScopeCanceller is reused; GestureDetection receives its scope.
                val coroutineScope = ((if (scopeValue === empty) {
                    ComposeScopes.rememberScope(Effects.compositionScope(composer), composer)
                } else {
                    scopeValue
                }) as ScopeCanceller).scope
                val fillMaxSize = SizeModifiers.FILL_MAX_SIZE
                composer.startReplaceGroup(60627056)
                // The detection block is rebuilt when the onScale, onSwipeRight, onSwipeLeft or
                // onTouch slot reads its changed value or the scope instance differs;
                // filterPosition is not part of this test.
                val gestureChanged = ((dirty and 0x70) == 32) or (((dirty and 0x380) == 256) or
                    (((dirty and 0x1c00) == 2048) or ((0x70000 and dirty) == 131072) or
                        ((0xe000 and dirty) == 16384) or composer.changedInstance(coroutineScope)))
                var gestureValue = composer.rememberedValue()
                if (gestureChanged || gestureValue === empty) {
                    // GestureDetection receives every remembered state, the three callbacks, the
                    // scope and a 300 ms timeout, so all gesture bookkeeping lives in that one
                    // block.
                    val detection = GestureDetection(onTouch, onSwipeRight, onSwipeLeft, coroutineScope as ContextScope,
                        firstPointerState, secondPointerState, zoomStatusState, swipeHintState, offsetState, scaleState,
                        previousScaleState, gestureStartState, onScale, 300L, null)
                    composer.updateRememberedValue(detection)
                    gestureValue = detection
                }
                val gestureBlock = gestureValue as (Any?, Any?) -> Any?
                composer.endGroup(false)
                // The pointer-input key is Unit; the gesture block is the only part of this
                // modifier that varies between compositions.
                val gestureModifier = PointerInputs.pointerInput(fillMaxSize, Unit, gestureBlock)
                val boxPolicy = BoxPolicies.measurePolicy(Alignments.ALIGNMENT_GESTURE, false)
                val keyHash = composer.compoundKeyHash
                val localMap = composer.currentCompositionLocalMap()
                val materialized = ModifierMaterializer.materialize(gestureModifier, composer)
                val nodeFactory = NodeSetters.CONSTRUCTOR
                if (composer.applier !is Applier) {
                    Effects.invalidApplier()
                    throw NullPointerException()
                }
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(nodeFactory)
                } else {
                    composer.useNode()
                }
                Effects.setNodeValue(NodeSetters.SET_MEASURE_POLICY, boxPolicy, composer)
                Effects.setNodeValue(NodeSetters.SET_LOCALS, localMap, composer)
                val keyHashSetter = NodeSetters.SET_KEY_HASH
                if (composer.inserting || composer.rememberedValue() != keyHash) {
                    GroupHelper.updateKeyHash(keyHash, composer, keyHash, keyHashSetter)
                }
                Effects.setNodeValue(NodeSetters.SET_MODIFIER, materialized, composer)
                // The Box has no children: an empty replace group is opened and closed, then
                // endGroup(true) closes the node.
                composer.startReplaceGroup(631912138)
                composer.endGroup(false)
                composer.endGroup(true)
                // After a full composition the restart block receives 300 as the timeout; on the
                // skip path it keeps the value passed in.
                timeout = 300L
            }
            val scope = composer.endRestartGroup()
            if (scope != null) {
                scope.block = GestureAreaRestart(filterPosition, timeout, onScale, onSwipeRight, onSwipeLeft, onTouch, changed)
            }
        }

        // Composable horizontal wrapper around Picker that fills in defaults and forwards each
        // change slot one position up, because Picker takes isVertical as its second argument. Bit
        // 0x20 of defaults selects one unfocused item per side and bit 0x200 turns edge fading on.
        // When defaults are resolved, scrolling is on, reverse and infinite scroll are off, the
        // click handler is null and the decoration is PickerDefaults.HORIZONTAL_DECORATION
        // whatever was passed; the slots of those arguments are set to a fixed value in the dirty
        // masks.
        @JvmStatic
        fun HorizontalPicker(
            modifier: Modifier,
            count: Int,
            state: PickerState,
            onItemClick: ((Any?) -> Any?)?,
            itemSize: Float,
            unfocusedCount: Int,
            userScrollEnabled: Boolean,
            reverseLayout: Boolean,
            dividerColor: Long,
            fadeEdges: Boolean,
            infiniteScroll: Boolean,
            showIndicator: Boolean,
            indicator: (Any?, Any?) -> Any?,
            itemContent: (Any?, Any?, Any?) -> Any?,
            content: ComposableLambda,
            composer: Composer,
            changed: Int,
            changed1: Int,
            defaults: Int
        ) {
            var unfocused = unfocusedCount
            var scrollEnabled = userScrollEnabled
            var reverse = reverseLayout
            var fade = fadeEdges
            var infinite = infiniteScroll
            composer.startRestartGroup(-1320595042)
            var dirty = if ((changed and 6) == 0) {
                (if (composer.changed(modifier)) 4 else 2) or changed
            } else {
                changed
            }
            if ((changed and 0x30) == 0) {
                dirty = dirty or (if (composer.changedInt(count)) 32 else 16)
            }
            var dirty2 = (if ((changed and 0x180) == 0) {
                dirty or (if (composer.changedInstance(state)) 256 else 128)
            } else {
                dirty
            }) or 0xc00
            if ((changed and 0x6000) == 0) {
                dirty2 = dirty2 or (if (composer.changedFloat(itemSize)) 16384 else 8192)
            }
            val unfocusedDefault = defaults and 0x20
            if (unfocusedDefault != 0) {
                dirty2 = dirty2 or 0x30000
            } else if ((changed and 0x30000) == 0) {
                dirty2 = dirty2 or (if (composer.changedInt(unfocused)) 131072 else 65536)
            }
            var dirty3 = dirty2 or 0xd80000
            if ((changed and 0x6000000) == 0) {
                dirty3 = dirty3 or (if (composer.changedLong(dividerColor)) 67108864 else 33554432)
            }
            val fadeDefault = defaults and 0x200
            if (fadeDefault != 0) {
                dirty3 = dirty3 or 0x30000000
            } else if ((changed and 0x30000000) == 0) {
                dirty3 = dirty3 or (if (composer.changedBoolean(fade)) 536870912 else 268435456)
            }
            var dirty4 = changed1 or 6
            if ((changed1 and 0x30) == 0) {
                dirty4 = dirty4 or (if (composer.changedBoolean(showIndicator)) 32 else 16)
            }
            var dirty5 = (if ((changed1 and 0x180) == 0) {
                dirty4 or (if (composer.changedInstance(indicator)) 256 else 128)
            } else {
                dirty4
            }) or 0xc00
            if ((changed1 and 0x6000) == 0) {
                dirty5 = dirty5 or (if (composer.changedInstance(content)) 16384 else 8192)
            }
            val clickHandler: ((Any?) -> Any?)?
            val decoration: (Any?, Any?, Any?) -> Any?
            if ((dirty3 and 0x12492493) == 306783378 && (dirty5 and 0x2493) == 9362 && composer.isSkipping()) {
                composer.skipToGroupEnd()
                clickHandler = onItemClick
                decoration = itemContent
            } else {
                composer.startDefaults()
                // Bit 0 of changed with valid defaults means the defaults were already resolved,
                // so the passed values are used as they are.
                if ((changed and 1) != 0 && !composer.isDefaultsInvalid()) {
                    composer.skipToGroupEnd()
                    clickHandler = onItemClick
                    decoration = itemContent
                } else {
                    unfocused = if (unfocusedDefault != 0) 1 else unfocused
                    fade = if (fadeDefault != 0) true else fade
                    val defaultDecoration = PickerDefaults.HORIZONTAL_DECORATION
                    scrollEnabled = true
                    decoration = defaultDecoration
                    reverse = false
                    infinite = false
                    clickHandler = null
                }
                composer.endDefaults()
                val shifted = dirty3 shl 3
                val shifted1 = dirty5 shl 3
                // Shifting by 3 moves every slot one position up: modifier stays in bits 1-3, the
                // fixed 0x30 marks isVertical, count moves from bits 4-6 to 7-9 and so on.
                // fadeEdges, the top slot of dirty3 in bits 28-30, becomes the first slot of
                // changed1 through shr 27 and 0xe, and each dirty5 slot likewise moves up one
                // position.
                Picker(modifier, false, count, state, clickHandler, itemSize, unfocused, scrollEnabled, reverse,
                    dividerColor, fade, infinite, showIndicator, indicator, decoration, content, composer,
                    (dirty3 and 0xe) or 0x30 or (shifted and 0x380) or (shifted and 0x1c00) or (shifted and 0xe000) or
                        (shifted and 0x70000) or (shifted and 0x380000) or (shifted and 0x1c00000) or
                        (shifted and 0xe000000) or (shifted and 0x70000000),
                    ((dirty3 shr 27) and 0xe) or (shifted1 and 0x70) or (shifted1 and 0x380) or (shifted1 and 0x1c00) or
                        (shifted1 and 0xe000) or (shifted1 and 0x70000))
            }
            val scope = composer.endRestartGroup()
            if (scope != null) {
                scope.block = PickerRestart(modifier, count, state, clickHandler, itemSize, unfocused, scrollEnabled,
                    reverse, dividerColor, fade, infinite, showIndicator, indicator, decoration, content, changed,
                    changed1, defaults, 1)
            }
        }

        // Composable fixed-size cell: the modifier gets a height of size when isVertical and a
        // width otherwise, and content is drawn inside a Box using ALIGNMENT_PICKER. Bit 1 of
        // defaults replaces the modifier with EmptyModifier and bit 8 replaces content with
        // PickerDefaults.DEFAULT_ITEM; the slot of a defaulted argument is set to a fixed value.
        @JvmStatic
        fun PickerCell(
            modifier: Modifier,
            isVertical: Boolean,
            size: Float,
            content: (Any?, Any?) -> Any?,
            composer: Composer,
            changed: Int,
            defaults: Int
        ) {
            var cellModifier = modifier
            var cellContent = content
            composer.startRestartGroup(-1303620230)
            val modifierDefault = defaults and 1
            var dirty = if (modifierDefault != 0) {
                changed or 6
            } else if ((changed and 6) == 0) {
                (if (composer.changed(cellModifier)) 4 else 2) or changed
            } else {
                changed
            }
            if ((changed and 0x30) == 0) {
                dirty = dirty or (if (composer.changedBoolean(isVertical)) 32 else 16)
            }
            if ((changed and 0x180) == 0) {
                dirty = dirty or (if (composer.changedFloat(size)) 256 else 128)
            }
            val contentDefault = defaults and 8
            if (contentDefault != 0) {
                dirty = dirty or 0xc00
            } else if ((changed and 0xc00) == 0) {
                dirty = dirty or (if (composer.changedInstance(cellContent)) 2048 else 1024)
            }
            // 0x493 keeps bit 0 and the unchanged bit of the four slots; 1170 (0x492) means all
            // four were unchanged.
            if ((dirty and 0x493) == 1170 && composer.isSkipping()) {
                composer.skipToGroupEnd()
            } else {
                if (modifierDefault != 0) {
                    cellModifier = EmptyModifier.INSTANCE
                }
                if (contentDefault != 0) {
                    cellContent = PickerDefaults.DEFAULT_ITEM
                }
                val sizedModifier = if (isVertical) SizeModifiers.height(cellModifier, size)
                    else SizeModifiers.width(cellModifier, size)
                val boxPolicy = BoxPolicies.measurePolicy(Alignments.ALIGNMENT_PICKER, false)
                val keyHash = composer.compoundKeyHash
                val localMap = composer.currentCompositionLocalMap()
                val materialized = ModifierMaterializer.materialize(sizedModifier, composer)
                val nodeFactory = NodeSetters.CONSTRUCTOR
                if (composer.applier !is Applier) {
                    Effects.invalidApplier()
                    throw NullPointerException()
                }
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(nodeFactory)
                } else {
                    composer.useNode()
                }
                Effects.setNodeValue(NodeSetters.SET_MEASURE_POLICY, boxPolicy, composer)
                Effects.setNodeValue(NodeSetters.SET_LOCALS, localMap, composer)
                val keyHashSetter = NodeSetters.SET_KEY_HASH
                if (composer.inserting || composer.rememberedValue() != keyHash) {
                    GroupHelper.updateKeyHash(keyHash, composer, keyHash, keyHashSetter)
                }
                Effects.setNodeValue(NodeSetters.SET_MODIFIER, materialized, composer)
                // (dirty shr 9) and 0xe moves the content slot from bits 10-12 down to bits 1-3
                // for the content's own change check.
                cellContent.invoke(composer, (dirty shr 9) and 0xe)
                composer.endGroup(true)
            }
            val scope = composer.endRestartGroup()
            if (scope != null) {
                // The restart block gets the resolved modifier and content together with the
                // original defaults bits.
                scope.block = PickerCellRestart(cellModifier, isVertical, size, cellContent, changed, defaults)
            }
        }

        // Packs two floats into one Long: a's raw bits fill the high 32 bits and b's the low 32.
        // The mask stops a negative b from sign-extending over a's half: 1f and 2f give
        // 0x3F80000040000000, and -1f as b contributes 0x00000000BF800000 rather than
        // 0xFFFFFFFFBF800000. Raw bits keep every NaN payload as it is.
        @JvmStatic
        fun packFloatPair(a: Float, b: Float): Long {
            val high = java.lang.Float.floatToRawIntBits(a).toLong()
            return (java.lang.Float.floatToRawIntBits(b).toLong() and 0xffffffffL) or (high shl 32)
        }

        // Vertical counterpart of HorizontalPicker with its own defaults: bits 0x40 (scrolling
        // on), 0x100 (AppColors.DIVIDER), 0x800 (indicator shown) and 0x1000
        // (PickerDefaults.VERTICAL_INDICATOR) of defaults select default values. When defaults are
        // resolved, edge fading is on, reverse and infinite scroll are off, the click handler is
        // null and the decoration is PickerDefaults.VERTICAL_DECORATION regardless of the passed
        // values, while unfocusedCount always comes from the argument.
        @JvmStatic
        fun VerticalPicker(
            modifier: Modifier,
            count: Int,
            state: PickerState,
            onItemClick: ((Any?) -> Any?)?,
            itemSize: Float,
            unfocusedCount: Int,
            userScrollEnabled: Boolean,
            reverseLayout: Boolean,
            dividerColor: Long,
            fadeEdges: Boolean,
            infiniteScroll: Boolean,
            showIndicator: Boolean,
            indicator: (Any?, Any?) -> Any?,
            itemContent: (Any?, Any?, Any?) -> Any?,
            content: ComposableLambda,
            composer: Composer,
            changed: Int,
            changed1: Int,
            defaults: Int
        ) {
            var scrollEnabled = userScrollEnabled
            var reverse = reverseLayout
            var divider = dividerColor
            var fade = fadeEdges
            var infinite = infiniteScroll
            var indicatorShown = showIndicator
            composer.startRestartGroup(1099945968)
            var dirty = if ((changed and 6) == 0) {
                (if (composer.changed(modifier)) 4 else 2) or changed
            } else {
                changed
            }
            if ((changed and 0x30) == 0) {
                dirty = dirty or (if (composer.changedInt(count)) 32 else 16)
            }
            var dirty2 = (if ((changed and 0x180) == 0) {
                dirty or (if (composer.changedInstance(state)) 256 else 128)
            } else {
                dirty
            }) or 0xc00
            if ((changed and 0x6000) == 0) {
                dirty2 = dirty2 or (if (composer.changedFloat(itemSize)) 16384 else 8192)
            }
            if ((0x30000 and changed) == 0) {
                dirty2 = dirty2 or (if (composer.changedInt(unfocusedCount)) 131072 else 65536)
            }
            val scrollDefault = defaults and 0x40
            if (scrollDefault != 0) {
                dirty2 = dirty2 or 0x180000
            } else if ((changed and 0x180000) == 0) {
                dirty2 = dirty2 or (if (composer.changedBoolean(scrollEnabled)) 1048576 else 524288)
            }
            var dirty3 = dirty2 or 0xc00000
            val dividerDefault = defaults and 0x100
            if (dividerDefault != 0) {
                // With the divider defaulted, 0x6c00000 sets fixed values in both the reverse and
                // divider slots, starting again from dirty2.
                dirty3 = dirty2 or 0x6c00000
            } else if ((0x6000000 and changed) == 0) {
                dirty3 = dirty3 or (if (composer.changedLong(divider)) 67108864 else 33554432)
            }
            // The fadeEdges slot is always fixed, matching the defaults path that turns fading on.
            val dirtyAll = dirty3 or 0x30000000
            var dirty4 = changed1 or 6
            val indicatorShownDefault = defaults and 0x800
            if (indicatorShownDefault != 0) {
                // A defaulted indicator visibility sets the showIndicator slot (0x30) on top of
                // the fixed infiniteScroll slot (6).
                dirty4 = changed1 or 0x36
            } else if ((changed1 and 0x30) == 0) {
                dirty4 = dirty4 or (if (composer.changedBoolean(indicatorShown)) 32 else 16)
            }
            val indicatorDefault = defaults and 0x1000
            if (indicatorDefault != 0) {
                dirty4 = dirty4 or 0x180
            } else if ((changed1 and 0x180) == 0) {
                dirty4 = dirty4 or (if (composer.changedInstance(indicator)) 256 else 128)
            }
            var dirty5 = dirty4 or 0xc00
            if ((changed1 and 0x6000) == 0) {
                dirty5 = dirty5 or (if (composer.changedInstance(content)) 16384 else 8192)
            }
            val clickHandler: ((Any?) -> Any?)?
            val indicatorContent: (Any?, Any?) -> Any?
            val decoration: (Any?, Any?, Any?) -> Any?
            if ((dirtyAll and 0x12492493) == 306783378 && (dirty5 and 0x2493) == 9362 && composer.isSkipping()) {
                composer.skipToGroupEnd()
                clickHandler = onItemClick
                indicatorContent = indicator
                decoration = itemContent
            } else {
                composer.startDefaults()
                if ((changed and 1) != 0 && !composer.isDefaultsInvalid()) {
                    composer.skipToGroupEnd()
                    clickHandler = onItemClick
                    indicatorContent = indicator
                    decoration = itemContent
                } else {
                    scrollEnabled = if (scrollDefault != 0) true else scrollEnabled
                    divider = if (dividerDefault != 0) AppColors.DIVIDER else divider
                    indicatorShown = if (indicatorShownDefault != 0) true else indicatorShown
                    indicatorContent = if (indicatorDefault != 0) PickerDefaults.VERTICAL_INDICATOR else indicator
                    decoration = PickerDefaults.VERTICAL_DECORATION
                    fade = true
                    reverse = false
                    infinite = false
                    clickHandler = null
                }
                composer.endDefaults()
                val shifted = dirtyAll shl 3
                val shifted1 = dirty5 shl 3
                // Slot forwarding works as in HorizontalPicker, each slot moving one position up
                // for the inserted isVertical value true.
                Picker(modifier, true, count, state, clickHandler, itemSize, unfocusedCount, scrollEnabled, reverse,
                    divider, fade, infinite, indicatorShown, indicatorContent, decoration, content, composer,
                    (dirtyAll and 0xe) or 0x30 or (shifted and 0x380) or (shifted and 0x1c00) or (shifted and 0xe000) or
                        (shifted and 0x70000) or (0x380000 and shifted) or (0x1c00000 and shifted) or
                        (0xe000000 and shifted) or (shifted and 0x70000000),
                    ((dirtyAll shr 27) and 0xe) or (shifted1 and 0x70) or (shifted1 and 0x380) or (shifted1 and 0x1c00) or
                        (0xe000 and shifted1) or (shifted1 and 0x70000))
            }
            val scope = composer.endRestartGroup()
            if (scope != null) {
                scope.block = PickerRestart(modifier, count, state, clickHandler, itemSize, unfocusedCount,
                    scrollEnabled, reverse, divider, fade, infinite, indicatorShown, indicatorContent, decoration,
                    content, changed, changed1, defaults, 0)
            }
        }

        // Shared picker composable: it sizes itself to the focused item plus unfocusedCount items
        // on each side, hosts a vertical or horizontal pager driven by state.pagerState,
        // optionally shows an indicator that fades with scrolling, and draws an edge-fade gradient
        // from dividerColor over the pager. Ten slots in changed (modifier to dividerColor) and
        // six in changed1 (fadeEdges to content) track the arguments. A nested-scroll connection
        // and a content holder are remembered per state, and PickerPage builds the pages from
        // them.
        @JvmStatic
        fun Picker(
            modifier: Modifier,
            isVertical: Boolean,
            count: Int,
            state: PickerState,
            onItemClick: ((Any?) -> Any?)?,
            itemSize: Float,
            unfocusedCount: Int,
            userScrollEnabled: Boolean,
            reverseLayout: Boolean,
            dividerColor: Long,
            fadeEdges: Boolean,
            infiniteScroll: Boolean,
            showIndicator: Boolean,
            indicator: (Any?, Any?) -> Any?,
            itemContent: (Any?, Any?, Any?) -> Any?,
            content: ComposableLambda,
            composer: Composer,
            changed: Int,
            changed1: Int
        ) {
            composer.startRestartGroup(-805598922)
            var dirty = if ((changed and 6) == 0) {
                (if (composer.changed(modifier)) 4 else 2) or changed
            } else {
                changed
            }
            if ((changed and 0x30) == 0) {
                dirty = dirty or (if (composer.changedBoolean(isVertical)) 32 else 16)
            }
            if ((changed and 0x180) == 0) {
                dirty = dirty or (if (composer.changedInt(count)) 256 else 128)
            }
            if ((changed and 0xc00) == 0) {
                dirty = dirty or (if (composer.changedInstance(state)) 2048 else 1024)
            }
            if ((changed and 0x6000) == 0) {
                dirty = dirty or (if (composer.changedInstance(onItemClick)) 16384 else 8192)
            }
            if ((changed and 0x30000) == 0) {
                dirty = dirty or (if (composer.changedFloat(itemSize)) 131072 else 65536)
            }
            if ((changed and 0x180000) == 0) {
                dirty = dirty or (if (composer.changedInt(unfocusedCount)) 1048576 else 524288)
            }
            if ((changed and 0xc00000) == 0) {
                dirty = dirty or (if (composer.changedBoolean(userScrollEnabled)) 8388608 else 4194304)
            }
            if ((changed and 0x6000000) == 0) {
                dirty = dirty or (if (composer.changedBoolean(reverseLayout)) 67108864 else 33554432)
            }
            if ((changed and 0x30000000) == 0) {
                dirty = dirty or (if (composer.changedLong(dividerColor)) 536870912 else 268435456)
            }
            var dirty1 = if ((changed1 and 6) == 0) {
                changed1 or (if (!composer.changedBoolean(fadeEdges)) 2 else 4)
            } else {
                changed1
            }
            if ((changed1 and 0x30) == 0) {
                dirty1 = dirty1 or (if (composer.changedBoolean(infiniteScroll)) 32 else 16)
            }
            if ((changed1 and 0x180) == 0) {
                dirty1 = dirty1 or (if (composer.changedBoolean(showIndicator)) 256 else 128)
            }
            if ((changed1 and 0xc00) == 0) {
                dirty1 = dirty1 or (if (composer.changedInstance(indicator)) 2048 else 1024)
            }
            if ((changed1 and 0x6000) == 0) {
                dirty1 = dirty1 or (if (composer.changedInstance(itemContent)) 16384 else 8192)
            }
            val dirty1All = if ((changed1 and 0x30000) == 0) {
                dirty1 or (if (composer.changedInstance(content)) 131072 else 65536)
            } else {
                dirty1
            }
            // Both masks need every slot unchanged, 306783378 for the ten and 74898 for the six,
            // with bit 0 clear.
            if ((dirty and 0x12492493) == 306783378 && (dirty1All and 0x12493) == 74898 && composer.isSkipping()) {
                composer.skipToGroupEnd()
            } else {
                // Negative counts are rejected with IllegalArgumentException before anything is
                // remembered.
                require(count >= 0) { "require count >= 0" }
                require(unfocusedCount >= 0) { "require unfocusedCount >= 0" }
                composer.startReplaceGroup(1795134302)
                var visibleValue = composer.rememberedValue()
                val empty = ComposerDefaults.EMPTY
                if (visibleValue === empty) {
                    // Starts as visible; ScrollIndicatorEffect receives this state and is launched
                    // again each time the pager's scroll-in-progress value changes.
                    visibleValue = Effects.mutableStateOf(true, SharedConstant.STRUCTURAL_EQUALITY)
                    composer.updateRememberedValue(visibleValue)
                }
                val indicatorVisible = visibleValue as MutableState
                composer.endGroup(false)
                val scopeValue = composer.rememberedValue()
                val coroutineScope = ((if (scopeValue === empty) {
                    ComposeScopes.rememberScope(Effects.compositionScope(composer), composer)
                } else {
                    scopeValue
                }) as ScopeCanceller).scope
                composer.startReplaceGroup(1795138565)
                val stateChanged = composer.changedInstance(state)
                val countBits = dirty and 0x380
                val countChanged = stateChanged or (countBits == 256)
                var countValue = composer.rememberedValue()
                if (countChanged || countValue === empty) {
                    // Launched again whenever state or count changes, and rebuilt when the state
                    // instance differs or the count slot (bits 7-9) reads 256.
                    countValue = ScrollToCountEffect(state, count, null)
                    composer.updateRememberedValue(countValue)
                }
                val countBlock = countValue as (Any?, Any?) -> Any?
                composer.endGroup(false)
                Effects.launchEffectWithKeys(state, count, countBlock, composer)
                val scrolling = state.pagerState.scrollInProgress.current()
                composer.startReplaceGroup(1795141360)
                val scrollStateChanged = composer.changedInstance(state)
                var scrollValue = composer.rememberedValue()
                if (scrollStateChanged || scrollValue === empty) {
                    scrollValue = ScrollIndicatorEffect(state, indicatorVisible, null)
                    composer.updateRememberedValue(scrollValue)
                }
                val scrollBlock = scrollValue as (Any?, Any?) -> Any?
                composer.endGroup(false)
                Effects.launchEffect(scrollBlock, scrolling, composer)
                composer.startReplaceGroup(1795146568)
                composer.startReplaceGroup(1795144133)
                val connectionChanged = composer.changed(state)
                var connectionValue = composer.rememberedValue()
                if (connectionChanged || connectionValue === empty) {
                    connectionValue = PickerScrollConnection(state)
                    composer.updateRememberedValue(connectionValue)
                }
                val connection = connectionValue as PickerScrollConnection
                composer.endGroup(false)
                // The connection object is kept per state, but its orientation, item size in
                // pixels from the current density and reverse flag are written on every
                // composition, so it follows the latest arguments and density.
                connection.isVertical = isVertical
                connection.itemSizePx = (composer.consume(PlatformLocals.LOCAL_DENSITY) as Density).toPx(itemSize)
                connection.reverseLayout = reverseLayout
                composer.endGroup(false)
                composer.startReplaceGroup(1795152659)
                val sizeBits = 0x70000 and dirty
                val unfocusedBits = dirty and 0x380000
                // Size along the scroll axis is (unfocusedCount * 2 + 1) * itemSize, recomputed
                // when the itemSize or unfocusedCount slot reads changed: two unfocused items of
                // 40 give 5 * 40 = 200.
                val sizeChanged = (if (sizeBits == 131072) 1 else 0) or (if (unfocusedBits == 1048576) 1 else 0)
                var sizeValue = composer.rememberedValue()
                if (sizeChanged != 0 || sizeValue === empty) {
                    sizeValue = Dp((unfocusedCount * 2 + 1) * itemSize)
                    composer.updateRememberedValue(sizeValue)
                }
                val pickerSize = (sizeValue as Dp).value
                composer.endGroup(false)
                composer.startReplaceGroup(1795156191)
                val holderChanged = composer.changed(state)
                var holderValue = composer.rememberedValue()
                if (holderChanged || holderValue === empty) {
                    holderValue = PickerContentHolder(state)
                    composer.updateRememberedValue(holderValue)
                }
                val contentHolder = holderValue as PickerContentHolder
                composer.endGroup(false)
                // Writing content into the holder on every composition lets the remembered page
                // lambda read the newest content without being rebuilt for it.
                contentHolder.contentState.value = content
                var pickerModifier = NestedScrolls.nestedScroll(modifier, connection, null)
                // A size of 0 or less, for example with itemSize 0, adds no size modifiers.
                // Vertical pickers get that height plus a width bound built with 40; horizontal
                // ones get that width plus a height bound with 40 as minimum and NaN as the second
                // bound.
                if (pickerSize.compareTo(0f) > 0) {
                    if (isVertical) {
                        pickerModifier = SizeModifiers.widthInDefault(SizeModifiers.height(pickerModifier, pickerSize),
                            40f, 0.0f, 2)
                    } else {
                        pickerModifier = SizeModifiers.heightIn(SizeModifiers.width(pickerModifier, pickerSize),
                            40f, Float.NaN)
                    }
                }
                val boxPolicy = BoxPolicies.measurePolicy(Alignments.ALIGNMENT_PICKER, false)
                val keyHash = composer.compoundKeyHash
                val localMap = composer.currentCompositionLocalMap()
                val materialized = ModifierMaterializer.materialize(pickerModifier, composer)
                val nodeFactory = NodeSetters.CONSTRUCTOR
                if (composer.applier !is Applier) {
                    Effects.invalidApplier()
                    throw NullPointerException()
                }
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(nodeFactory)
                } else {
                    composer.useNode()
                }
                Effects.setNodeValue(NodeSetters.SET_MEASURE_POLICY, boxPolicy, composer)
                Effects.setNodeValue(NodeSetters.SET_LOCALS, localMap, composer)
                val keyHashSetter = NodeSetters.SET_KEY_HASH
                if (composer.inserting || composer.rememberedValue() != keyHash) {
                    GroupHelper.updateKeyHash(keyHash, composer, keyHash, keyHashSetter)
                }
                Effects.setNodeValue(NodeSetters.SET_MODIFIER, materialized, composer)
                val boxScope = BoxScopeInstance.INSTANCE
                composer.startReplaceGroup(-1086671675)
                // The indicator fades in over 100 ms and out over 50 ms following
                // indicatorVisible; when showIndicator is false nothing is composed for it.
                if (showIndicator) {
                    AnimatedVisibilities.animatedVisibility(indicatorVisible.value as Boolean, null,
                        Transitions.fadeIn(Specs.tween(100, 0, null, 6), 0.0f, 6),
                        Transitions.fadeOut(Specs.tween(50, 0, null, 6), 2), null,
                        ComposableLambdas.rememberLambda(-574591139, IndicatorContent(itemSize, indicator, isVertical), composer),
                        composer, 200064, 18)
                }
                composer.endGroup(false)
                composer.startReplaceGroup(-1086653655)
                // The page lambda is rebuilt when the itemSize, unfocusedCount, isVertical, count,
                // onItemClick or itemContent slot reads changed, or when the scope, state or
                // content-holder instance differs.
                val pageChanged = (sizeBits == 131072) or ((unfocusedBits == 1048576) or ((dirty and 0x70) == 32)) or
                    (countBits == 256) or ((dirty and 0xe000) == 16384) or composer.changedInstance(coroutineScope) or
                    composer.changedInstance(state) or ((dirty1All and 0xe000) == 16384) or
                    composer.changedInstance(contentHolder)
                var pageValue = composer.rememberedValue()
                if (pageChanged || pageValue === empty) {
                    pageValue = PickerPage(unfocusedCount, count, onItemClick, isVertical, itemSize,
                        coroutineScope as ContextScope, state, itemContent, contentHolder)
                    composer.updateRememberedValue(pageValue)
                }
                val pageContent = pageValue as (Any?) -> Any?
                composer.endGroup(false)
                val transparent = ColorValue.TRANSPARENT
                // A transparent divider colour means no overlay at all. Otherwise seven gradient
                // stops run from dividerColor at alpha 0.8 and then 0.3 at each edge to three
                // transparent middle stops; with fadeEdges false every stop is transparent. The
                // two branches differ only in gradient direction.
                val noDivider = ColorValue.same(dividerColor, transparent)
                val emptyModifier = EmptyModifier.INSTANCE
                val fadeOverlay: Modifier
                if (noDivider) {
                    fadeOverlay = emptyModifier
                } else if (isVertical) {
                    val outerStart = ColorValue(if (fadeEdges) ColorValue.withAlpha(dividerColor, 0.8f) else transparent)
                    val innerStart = ColorValue(if (fadeEdges) ColorValue.withAlpha(dividerColor, 0.3f) else transparent)
                    val centerStart = ColorValue(transparent)
                    val center = ColorValue(transparent)
                    val centerEnd = ColorValue(transparent)
                    val innerEnd = ColorValue(if (fadeEdges) ColorValue.withAlpha(dividerColor, 0.3f) else transparent)
                    val outerEnd = ColorValue(if (fadeEdges) ColorValue.withAlpha(dividerColor, 0.8f) else transparent)
                    fadeOverlay = Backgrounds.backgroundDefault(emptyModifier,
                        Gradients.vertical(listOf(outerStart, innerStart, centerStart, center, centerEnd, innerEnd, outerEnd)),
                        null, 6)
                } else {
                    val outerStart = ColorValue(if (fadeEdges) ColorValue.withAlpha(dividerColor, 0.8f) else transparent)
                    val innerStart = ColorValue(if (fadeEdges) ColorValue.withAlpha(dividerColor, 0.3f) else transparent)
                    val centerStart = ColorValue(transparent)
                    val center = ColorValue(transparent)
                    val centerEnd = ColorValue(transparent)
                    val innerEnd = ColorValue(if (fadeEdges) ColorValue.withAlpha(dividerColor, 0.3f) else transparent)
                    val outerEnd = ColorValue(if (fadeEdges) ColorValue.withAlpha(dividerColor, 0.8f) else transparent)
                    fadeOverlay = Backgrounds.backgroundDefault(emptyModifier,
                        Gradients.horizontal(listOf(outerStart, innerStart, centerStart, center, centerEnd, innerEnd, outerEnd)),
                        null, 6)
                }
                if (isVertical) {
                    composer.startReplaceGroup(676115366)
                    val itemAlignment = Alignments.HORIZONTAL_ITEMS
                    // The pager fills the Box; (dirty shr 15) and 0x1c00 moves the reverseLayout
                    // slot from bits 25-27 to bits 10-12, and dirty and 0x1c00000 keeps
                    // userScrollEnabled in bits 22-24, the slots of those arguments in the pager
                    // call. The fade overlay is an empty Box composed after the pager, so it draws
                    // above it.
                    ComposeHelpers.verticalPager(boxScope.matchParentSize(emptyModifier), state.pagerState, null,
                        reverseLayout, null, itemAlignment, null, userScrollEnabled, pageContent, composer,
                        ((dirty shr 15) and 0x1c00) or 0x30000 or (dirty and 0x1c00000), 84)
                    BoxPolicies.emptyBox(boxScope.matchParentSize(emptyModifier).then(fadeOverlay), composer, 0)
                    composer.endGroup(false)
                } else {
                    composer.startReplaceGroup(676629005)
                    val itemAlignment = Alignments.VERTICAL_ITEMS
                    // Same layout as the vertical branch, with a horizontal pager and vertical
                    // item alignment.
                    ComposeHelpers.horizontalPager(boxScope.matchParentSize(emptyModifier), state.pagerState, null,
                        reverseLayout, null, itemAlignment, null, userScrollEnabled, pageContent, composer,
                        ((dirty shr 15) and 0x1c00) or 0x30000 or (dirty and 0x1c00000), 84)
                    BoxPolicies.emptyBox(boxScope.matchParentSize(emptyModifier).then(fadeOverlay), composer, 0)
                    composer.endGroup(false)
                }
                composer.endGroup(true)
            }
            val scope = composer.endRestartGroup()
            if (scope != null) {
                scope.block = PickerFullRestart(modifier, isVertical, count, state, onItemClick, itemSize, unfocusedCount,
                    userScrollEnabled, reverseLayout, dividerColor, fadeEdges, infiniteScroll, showIndicator, indicator,
                    itemContent, content, changed, changed1)
            }
        }

        // Composable without UI that keeps a ZoomController and a camera in step. It mirrors the
        // camera's LiveData zoom state into a Compose state through a lifecycle-bound observer,
        // derives a ratio and a range from it, passes the range to the controller, forwards the
        // camera's ratio while the controller has no ratio of its own, and applies the
        // controller's ratio through ZoomApplyEffect with a limit of 3.0. Slots: zoomController
        // bits 1-3, camera 4-6, maxZoom 7-9 (always set by 0x180).
        @JvmStatic
        fun CameraZoomEffects(
            zoomController: ZoomController,
            camera: CameraHandle,
            maxZoom: Float,
            composer: Composer,
            changed: Int
        ) {
            var resolvedMaxZoom = maxZoom
            composer.startRestartGroup(-260319129)
            val dirty = if ((changed and 6) == 0) {
                (if (composer.changed(zoomController)) 4 else 2) or changed
            } else {
                changed
            }
            val dirtyAll = (if ((changed and 0x30) == 0) {
                dirty or (if (composer.changedInstance(camera)) 32 else 16)
            } else {
                dirty
            }) or 0x180
            // 0x93 keeps bit 0 and the unchanged bit of the three slots; 146 (0x92) means none of
            // them changed.
            if ((dirtyAll and 0x93) == 146 && composer.isSkipping()) {
                composer.skipToGroupEnd()
            } else {
                val zoomState: LiveData = camera.cameraInfo().zoomState()
                val initialZoom = zoomState.value
                val lifecycleOwner = composer.consume(LifecycleLocals.LOCAL_LIFECYCLE_OWNER) as LifecycleOwner
                var zoomValue = composer.rememberedValue()
                val empty = ComposerDefaults.EMPTY
                if (zoomValue === empty) {
                    // The state is seeded once from the LiveData's current value; later updates
                    // reach it through ZoomStateObserver.
                    zoomValue = Effects.mutableStateOf(
                        if (zoomState.mData !== LiveData.NOT_SET) zoomState.value else initialZoom,
                        SharedConstant.STRUCTURAL_EQUALITY)
                    composer.updateRememberedValue(zoomValue)
                }
                val zoomValueState = zoomValue as MutableState
                val observeChanged = composer.changedInstance(zoomState) or composer.changedInstance(lifecycleOwner)
                var observerValue = composer.rememberedValue()
                if (observeChanged || observerValue === empty) {
                    observerValue = ZoomStateObserver(zoomState, lifecycleOwner, zoomValueState, 1)
                    composer.updateRememberedValue(observerValue)
                }
                // Keyed on zoomState and lifecycleOwner, so a new zoom LiveData or lifecycle owner
                // replaces the observer through the effect's dispose step.
                Effects.disposableEffectWithKeys(zoomState, lifecycleOwner, observerValue as (Any?) -> Any?, composer)
                composer.startReplaceGroup(-485104572)
                var ratioValue = composer.rememberedValue()
                if (ratioValue === empty) {
                    // Both derived states read zoomValueState through StateReader; the first is
                    // read below as a Float? ratio and the second as a ClosedFloatingPointRange.
                    ratioValue = Effects.derivedStateOf(StateReader(zoomValueState, 2))
                    composer.updateRememberedValue(ratioValue)
                }
                val zoomRatioState = ratioValue as State
                var rangeValue = GroupHelper.nextRemembered(composer, false, -485101751)
                if (rangeValue === empty) {
                    rangeValue = Effects.derivedStateOf(StateReader(zoomValueState, 3))
                    composer.updateRememberedValue(rangeValue)
                }
                val zoomRangeState = rangeValue as State
                composer.endGroup(false)
                val zoomRange = zoomRangeState.value as ClosedFloatingPointRange<*>?
                composer.startReplaceGroup(-485097103)
                val controllerBits = dirtyAll and 0xe
                val rangeChanged = (controllerBits == 4) or composer.changedInstance(camera)
                var rangeEffectValue = composer.rememberedValue()
                if (rangeChanged || rangeEffectValue === empty) {
                    rangeEffectValue = ZoomRangeEffect(zoomController, camera, zoomRangeState, null)
                    composer.updateRememberedValue(rangeEffectValue)
                }
                val rangeBlock = rangeEffectValue as (Any?, Any?) -> Any?
                composer.endGroup(false)
                // Launched again when the controller or the derived range changes; rebuilt when
                // the controller slot reads 4 or the camera instance differs.
                Effects.launchEffectWithKeys(zoomController, zoomRange, rangeBlock, composer)
                composer.startReplaceGroup(-485093485)
                // The camera's ratio is forwarded to the controller only while zoomRatio() is
                // null; once the controller holds a ratio this group composes nothing.
                if (zoomController.zoomRatio() == null) {
                    val currentRatio = zoomRatioState.value as Float?
                    composer.startReplaceGroup(-485090949)
                    val ratioChanged = controllerBits == 4
                    var ratioEffectValue = composer.rememberedValue()
                    if (ratioChanged || ratioEffectValue === empty) {
                        ratioEffectValue = ZoomRatioEffect(zoomController, zoomRatioState, null)
                        composer.updateRememberedValue(ratioEffectValue)
                    }
                    val ratioBlock = ratioEffectValue as (Any?, Any?) -> Any?
                    composer.endGroup(false)
                    Effects.launchEffectWithKeys(zoomController, currentRatio, ratioBlock, composer)
                }
                composer.endGroup(false)
                val requestedRatio = zoomController.zoomRatio()
                val currentRatio = zoomRatioState.value as Float?
                composer.startReplaceGroup(-485084070)
                // Rebuilt when the controller slot reads 4 or the camera instance differs; the
                // apply block always gets 3.0 as its limit.
                val applyChanged = (controllerBits == 4) or ((dirtyAll and 0x380) == 256) or composer.changedInstance(camera)
                var applyValue = composer.rememberedValue()
                resolvedMaxZoom = 3.0f
                if (applyChanged || applyValue === empty) {
                    val applyEffect = ZoomApplyEffect(zoomController, 3.0f, camera, zoomRatioState, null)
                    composer.updateRememberedValue(applyEffect)
                    applyValue = applyEffect
                }
                val applyBlock = applyValue as (Any?, Any?) -> Any?
                composer.endGroup(false)
                val effectContext = composer.parentContext.effectCoroutineContext()
                val effectChanged = composer.changed(requestedRatio) or composer.changed(currentRatio) or composer.changed(camera)
                var launchedValue = composer.rememberedValue()
                // A new LaunchedEffectImpl replaces the remembered one whenever the requested
                // ratio, the camera's current ratio or the camera changes; it runs applyBlock in
                // the composition's effect context.
                if (effectChanged || launchedValue === empty) {
                    launchedValue = LaunchedEffectImpl(effectContext, applyBlock)
                    composer.updateRememberedValue(launchedValue)
                }
                launchedValue as LaunchedEffectImpl
            }
            val scope = composer.endRestartGroup()
            if (scope != null) {
                scope.block = ZoomSyncRestart(zoomController, camera, resolvedMaxZoom, changed)
            }
        }

        // Suspends until the camera provider future completes; the listener runs on the main
        // executor, where FutureResumer resumes the continuation. suspendCoroutine is not
        // cancellable, so the caller keeps waiting for the future even if its own coroutine is
        // cancelled.
        @JvmStatic
        suspend fun awaitCameraProvider(context: Context): Any? = suspendCoroutine<Any?> { continuation ->
            val future = ProviderFutures.getInstance(context)
            future.addListener(FutureResumer(23, continuation, future), ContextCompat.getMainExecutor(context))
        }

        // Returns a lower and an upper bound that contain no captured types. Flexible types are
        // split and both ends approximated; a captured type becomes its projection's type on one
        // side and Any? or Nothing on the other; a type whose argument count matches its
        // constructor's parameters is rebuilt through subst after recursing into every argument.
        // Any other type, including one without arguments, is its own lower and upper bound.
        @JvmStatic
        fun approximateCapturedTypes(type: KotlinType): ApproximationBounds {
            if (FlexibleTypes.isFlexible(type)) {
                // Both ends are approximated on their own; the result's lower bound pairs their
                // lower bounds, its upper bound pairs their upper bounds, and both keep the
                // original type's enhancement.
                val lowerBounds = approximateCapturedTypes(FlexibleTypes.lowerIfFlexible(type))
                val upperBounds = approximateCapturedTypes(FlexibleTypes.upperIfFlexible(type))
                val lower = FlexibleTypes.inheritEnhancement(FlexibleTypeFactory.flexibleType(
                    FlexibleTypes.lowerIfFlexible(lowerBounds.lower as KotlinType),
                    FlexibleTypes.upperIfFlexible(upperBounds.lower as KotlinType)), type)
                val upper = FlexibleTypes.inheritEnhancement(FlexibleTypeFactory.flexibleType(
                    FlexibleTypes.lowerIfFlexible(lowerBounds.upper as KotlinType),
                    FlexibleTypes.upperIfFlexible(upperBounds.upper as KotlinType)), type)
                return ApproximationBounds(lower, upper)
            }
            val typeConstructor = type.typeConstructor()
            if (type.typeConstructor() is CapturedTypeConstructor) {
                val typeProjection = (typeConstructor as CapturedTypeConstructor).projection()
                val projectedType = typeProjection.type()
                // The captured type's nullability is carried onto the projected type before it
                // becomes a bound.
                val nullableType = TypeNullability.makeNullableAsSpecified(projectedType, type.isMarkedNullable())
                val bounds: ApproximationBounds
                when (EnumOrdinals.ordinal(typeProjection.projectionKind())) {
                    // Projection kind ordinal 1 keeps the projected type as the lower bound under
                    // nullable Any; ordinal 2 puts Nothing, nullable when the captured type was,
                    // under the projected type. Any other kind throws AssertionError.
                    1 -> {
                        val nullableAny = BuiltInsLookup.builtIns(type).nullableAnyType()
                        bounds = ApproximationBounds(nullableType, nullableAny)
                    }
                    2 -> {
                        val nothing = BuiltInsLookup.builtIns(type).nothingType()
                        val nullableNothing = TypeNullability.makeNullableAsSpecified(nothing, type.isMarkedNullable())
                        bounds = ApproximationBounds(nullableNothing, nullableType)
                    }
                    else -> throw AssertionError("Only nontrivial projections should have been captured, not: $typeProjection")
                }
                return bounds
            }
            // Arguments and parameters are paired by position, so a count mismatch leaves the type
            // as both of its own bounds.
            if (!type.arguments().isEmpty() && type.arguments().size == typeConstructor.getParameters().size) {
                val lowerArguments = ArrayList<TypeArgument>()
                val upperArguments = ArrayList<TypeArgument>()
                val parameters = typeConstructor.getParameters()
                for (pair in type.arguments().zip(parameters)) {
                    val typeProjection = pair.first as TypeProjection
                    val typeParameter = pair.second as TypeParameter
                    val variance = typeParameter.varianceCode()
                    // Star projections go through code 3; other arguments combine the parameter's
                    // declared variance with the use-site kind, and the resulting ordinal picks
                    // the in/out pair: 0 uses the argument type for both, 1 pairs it with nullable
                    // Any above, 2 with Nothing below; any other ordinal throws
                    // NoWhenBranchMatchedException.
                    val kind = EnumOrdinals.ordinal(
                        if (typeProjection.isStarProjection()) 3
                        else VarianceCombiner.combine(variance, typeProjection.projectionKind()))
                    val argument: TypeArgument = when (kind) {
                        0 -> {
                            val inType = typeProjection.type()
                            val outType = typeProjection.type()
                            TypeArgument(typeParameter, inType, outType)
                        }
                        1 -> {
                            val inType = typeProjection.type()
                            val nullableAny = DescriptorBuiltIns.builtIns(typeParameter).nullableAnyType()
                            TypeArgument(typeParameter, inType, nullableAny)
                        }
                        2 -> {
                            val nothing = DescriptorBuiltIns.builtIns(typeParameter).nothingType()
                            val outType = typeProjection.type()
                            TypeArgument(typeParameter, nothing, outType)
                        }
                        else -> throw NoWhenBranchMatchedException()
                    }
                    // A star projection is copied into both lists unchanged and is not recursed
                    // into.
                    if (typeProjection.isStarProjection()) {
                        lowerArguments.add(argument)
                        upperArguments.add(argument)
                        continue
                    }
                    val inBounds = approximateCapturedTypes(argument.inType)
                    val inLower = inBounds.lower as KotlinType
                    val inUpper = inBounds.upper as KotlinType
                    val outBounds = approximateCapturedTypes(argument.outType)
                    val outLower = outBounds.lower as KotlinType
                    val outUpper = outBounds.upper as KotlinType
                    val argumentParameter = argument.typeParameter
                    // The lower list narrows each argument (upper approximation of the in type,
                    // lower of the out type) and the upper list widens it (lower in, upper out).
                    // With in Nothing and out T approximating to L..U, the lower list gets
                    // Nothing..L and the upper list Nothing..U.
                    lowerArguments.add(TypeArgument(argumentParameter, inUpper, outLower))
                    upperArguments.add(TypeArgument(argumentParameter, inLower, outUpper))
                }
                // any lower argument whose in-type is not a subtype of its out-type makes the lower bound Nothing
                val hasInconsistentArgument = lowerArguments.any { argument ->
                    !TypeCheckers.DEFAULT.isSubtypeOf(argument.inType, argument.outType)
                }
                // When any lower pair fails the subtype check, the lower bound is Nothing from the
                // type's built-ins; the upper bound is always built through subst.
                val lowerType: KotlinType = if (hasInconsistentArgument) {
                    BuiltInsLookup.builtIns(type).nothingType()
                } else {
                    type.subst(lowerArguments)
                }
                val upperType = type.subst(upperArguments)
                return ApproximationBounds(lowerType, upperType)
            }
            return ApproximationBounds(type, type)
        }

        // Checks a half-open range [fromIndex, toIndex) against size, bounds before order: (2, 5,
        // 4) throws IndexOutOfBoundsException, (-1, -2, 4) also throws that, (3, 1, 4) throws
        // IllegalArgumentException, and (4, 4, 4) or (0, 0, 0) pass as empty ranges.
        @JvmStatic
        fun checkRangeIndexes(fromIndex: Int, toIndex: Int, size: Int) {
            if (fromIndex < 0 || toIndex > size) {
                throw IndexOutOfBoundsException("fromIndex: $fromIndex, toIndex: $toIndex, size: $size")
            }
            if (fromIndex > toIndex) {
                throw IllegalArgumentException("fromIndex: $fromIndex > toIndex: $toIndex")
            }
        }

        // Joins queued chunks into one array of exactly totalLength bytes and empties the deque as
        // it goes. If the first chunk already has that length it is returned without copying;
        // otherwise it is copied into an array of totalLength and the following chunks fill the
        // rest, taking only what is still missing from the last. Chunks of 128, 512 and 2048 with
        // 700 bytes give 128 from the first, 512 at offset 128 and 60 at offset 640.
        @JvmStatic
        fun combineChunks(chunks: ArrayDeque<ByteArray>, totalLength: Int): ByteArray {
            if (chunks.isEmpty()) {
                return ByteArray(0)
            }
            val first = chunks.remove()
            if (first.size == totalLength) {
                return first
            }
            // A totalLength below the first chunk's size, such as 0, makes remaining negative, so
            // copyOf just truncates the first chunk and the loop is skipped.
            var remaining = totalLength - first.size
            val result = Arrays.copyOf(first, totalLength)
            while (remaining > 0) {
                // The deque must hold enough bytes for totalLength; running out makes remove()
                // throw NoSuchElementException.
                val chunk = chunks.remove()
                val copyBytes = Math.min(remaining, chunk.size)
                System.arraycopy(chunk, 0, result, totalLength - remaining, copyBytes)
                remaining -= copyBytes
            }
            return result
        }

        // Takes the destination-to-source ratio on each axis; ordinal 0 returns the larger ratio,
        // so both scaled sides reach the destination, and ordinal 1 the smaller, so both stay
        // inside it. A 100 x 200 source into 50 x 50 gives 0.5 and 0.25, hence 0.5 for ordinal 0
        // and 0.25 for ordinal 1. Division is done in Double, so a zero source side yields
        // Infinity or NaN instead of throwing.
        @JvmStatic
        fun computeScaleFactor(srcWidth: Int, srcHeight: Int, dstWidth: Int, dstHeight: Int, scale: ScaleMode): Double {
            val widthPercent = dstWidth.toDouble() / srcWidth
            val heightPercent = dstHeight.toDouble() / srcHeight
            return when (scale.ordinal) {
                0 -> Math.max(widthPercent, heightPercent)
                1 -> Math.min(widthPercent, heightPercent)
                else -> throw NoWhenBranchMatchedException()
            }
        }

        // Combines the member scopes of the given types: empty scopes are dropped, none left gives
        // EmptyMemberScope, one is returned as it is, and two or more are chained under message
        // and wrapped in a TypeIntersectionScope. Every element must be a KotlinType; the
        // unchecked cast only fails when map reaches a different element.
        @JvmStatic
        fun createChainedScope(message: String, types: Collection<*>): MemberScope {
            val scopes = (types as Iterable<KotlinType>).map { it.memberScope() }
            val nonEmptyScopes = ScopeLists.nonEmptyScopes(scopes)
            val size = nonEmptyScopes.elementCount
            val scope: MemberScope = when (size) {
                0 -> EmptyMemberScope.INSTANCE
                1 -> nonEmptyScopes.get(0) as MemberScope
                else -> ChainedMemberScope(message, (nonEmptyScopes as List<MemberScope>).toTypedArray())
            }
            if (nonEmptyScopes.elementCount <= 1) {
                return scope
            }
            return TypeIntersectionScope(scope)
        }

        // Creates a Handler whose messages are asynchronous. From API 28 the public factory is
        // used; below that the three-argument constructor is reached by reflection with async set
        // to true. If reflection cannot reach it, a warning is logged and an ordinary Handler is
        // returned, whose messages are then not asynchronous.
        @JvmStatic
        fun createAsyncHandler(looper: Looper): Handler {
            if (Build.VERSION.SDK_INT >= 28) {
                return AsyncHandlers.createAsync(looper)
            }
            try {
                return Handler::class.java
                    .getDeclaredConstructor(Looper::class.java, Handler.Callback::class.java, java.lang.Boolean.TYPE)
                    .newInstance(looper, null, true)
            } catch (e: IllegalAccessException) {
                Log.w("HandlerCompat", "Unable to invoke Handler(Looper, Callback, boolean) constructor", e)
                return Handler(looper)
            } catch (e: InstantiationException) {
                Log.w("HandlerCompat", "Unable to invoke Handler(Looper, Callback, boolean) constructor", e)
                return Handler(looper)
            } catch (e: NoSuchMethodException) {
                Log.w("HandlerCompat", "Unable to invoke Handler(Looper, Callback, boolean) constructor", e)
                return Handler(looper)
            } catch (e: InvocationTargetException) {
                // An exception thrown inside the constructor is unwrapped: runtime exceptions and
                // errors are rethrown as they are, and anything else, including a null cause, is
                // wrapped in RuntimeException.
                val cause = e.cause
                if (cause is RuntimeException) {
                    throw cause
                }
                if (cause is Error) {
                    throw cause
                }
                throw RuntimeException(cause)
            }
        }

        // Reverses encryptAes: the Base64 text is decoded in the "Salted__" layout, salt and
        // ciphertext are split off, key and IV are derived from the fixed passphrase and that
        // salt, and AES-CBC with PKCS7 padding restores the UTF-8 text. Invalid Base64, fewer than
        // 16 decoded bytes, or a key or padding that does not match all end in an exception rather
        // than a result.
        @JvmStatic
        fun decryptAes(encryptedUrl: String): String {
            val key = "ENCRYPTION_PASSPHRASE"

            // Step 1: Base64 Decode
            val cipherData = Base64.decode(encryptedUrl.toByteArray(charset("UTF-8")), Base64.NO_WRAP)

            // Step 2: Extract Salt (bytes 8-16 follow the "Salted__" prefix)
            val salt = Arrays.copyOfRange(cipherData, 8, 16)
            // Bytes 16 to the end are the ciphertext; a decoded input of 48 bytes leaves 32 bytes,
            // two AES blocks.
            val encryptedBytes = Arrays.copyOfRange(cipherData, 16, cipherData.size)

            // Step 3: Derive Key and IV
            val derivedKey = ByteArray(32)
            val derivedIv = ByteArray(16)
            // The same passphrase and deriveKeyAndIv are used by encryptAes, so the salt carried
            // in the text is the only input that differs between messages.
            deriveKeyAndIv(key.toByteArray(charset("UTF-8")), salt, derivedKey, derivedIv)

            // Step 4: AES Decryption
            val cipher = Cipher.getInstance("AES/CBC/PKCS7Padding")
            cipher.init(Cipher.DECRYPT_MODE, SecretKeySpec(derivedKey, "AES"), IvParameterSpec(derivedIv))

            // Step 5: Return Decrypted URL as Plain Text
            val decryptedBytes = cipher.doFinal(encryptedBytes)
            return String(decryptedBytes, charset("UTF-8"))
        }

        // Produces Base64 text of "Salted__", an 8-byte random salt and the AES-CBC ciphertext,
        // the layout decryptAes reads back. A fresh salt on every call means equal inputs give
        // different outputs. A 5-byte text pads to one 16-byte block, the combined array is 8 + 8
        // + 16 = 32 bytes, and NO_WRAP Base64 turns it into 44 characters without line breaks; a
        // 16-byte text needs a second, full padding block and gives 64 characters.
        @JvmStatic
        fun encryptAes(plainUrl: String): String {
            // Step 1: Generate a random 8-byte salt
            val salt = ByteArray(8)
            SecureRandom().nextBytes(salt)

            // Step 2: Derive Key and IV from the passphrase (key) and salt
            val derivedKey = ByteArray(32)
            val derivedIv = ByteArray(16)
            val key = "ENCRYPTION_PASSPHRASE"
            deriveKeyAndIv(key.toByteArray(charset("UTF-8")), salt, derivedKey, derivedIv)

            // Step 3: AES Encryption with Derived Key and IV
            val secretKey = SecretKeySpec(derivedKey, "AES")
            val cipher = Cipher.getInstance("AES/CBC/PKCS7Padding")
            cipher.init(Cipher.ENCRYPT_MODE, secretKey, IvParameterSpec(derivedIv))

            // Encrypt the plain URL
            val encryptedBytes = cipher.doFinal(plainUrl.toByteArray(charset("UTF-8")))

            // Step 4: Combine Salt and Encrypted Data
            val saltPrefix = "Salted__".toByteArray(charset("UTF-8"))
            // The 8 in the size is the salt length; "Salted__" is 8 UTF-8 bytes, so the ciphertext
            // starts at offset 16, where decryptAes looks for it.
            val cipherData = ByteArray(saltPrefix.size + 8 + encryptedBytes.size)

            // "Salted__" + salt + encrypted data
            System.arraycopy(saltPrefix, 0, cipherData, 0, saltPrefix.size)
            System.arraycopy(salt, 0, cipherData, saltPrefix.size, 8)
            System.arraycopy(encryptedBytes, 0, cipherData, saltPrefix.size + 8, encryptedBytes.size)

            // Step 5: Base64 Encode the final result (cipherData)
            val base64Encoded = Base64.encode(cipherData, Base64.NO_WRAP)

            // Return the Base64 encoded encrypted string
            return String(base64Encoded, charset("UTF-8"))
        }

        // Fills key and IV from chained MD5 digests: D0 = MD5(passphrase + salt), D1 = MD5(D0 +
        // passphrase + salt), D2 = MD5(D1 + passphrase + salt). Each 16-byte digest adds four
        // 4-byte words, so three rounds reach 12 words, 48 bytes; the key gets bytes 0-31 and the
        // IV bytes 32-47. keyDestination needs at least 32 bytes and ivDestination 16, or
        // arraycopy throws.
        @JvmStatic
        @Throws(NoSuchAlgorithmException::class)
        fun deriveKeyAndIv(passphrase: ByteArray, salt: ByteArray, keyDestination: ByteArray, ivDestination: ByteArray) {
            // Iterated MD5 over (previous digest + passphrase + salt) until 48 bytes are filled
            val salted = ByteArray(48) // 32 bytes for key, 16 bytes for IV
            val md = MessageDigest.getInstance("MD5")

            var from: ByteArray? = null
            var words = 0
            while (words < 12) {
                // The first round has no previous digest; each later round starts with the digest
                // before it.
                from?.let { md.update(it) }
                md.update(passphrase)
                // digest(salt) feeds the salt last and returns the hash; the reset keeps the next
                // round starting from an empty digest.
                val md5Hash = md.digest(salt)
                md.reset()

                // Append the result to salted
                System.arraycopy(md5Hash, 0, salted, words * 4, Math.min(md5Hash.size, (12 - words) * 4))
                from = md5Hash
                words += md5Hash.size / 4
            }

            // Split salted into keyDestination (32 bytes) and ivDestination (16 bytes)
            System.arraycopy(salted, 0, keyDestination, 0, 32)
            // The IV is taken from the last 16 bytes, the third digest.
            System.arraycopy(salted, 32, ivDestination, 0, 16)
        }
    }
}
