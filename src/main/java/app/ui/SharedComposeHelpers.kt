/*
 * Gathers unrelated static helpers in the companion of an abstract class. They cover JVM
 * descriptor and signature building, name and FqName rendering, reflection lookups guarded by
 * CrashGuard, a least-squares polynomial fit with per-axis pointer sampling, multi-factor info
 * conversion, and the Compose UI for creating or editing an event. The event UI centres on
 * CreateEventScreen, which reads state from four view models and keeps one flag per bottom sheet.
 * LaunchedEffect blocks show sheets as flags turn true and clear flags as sheets report hidden.
 * EventTopBar composes the back button, a title label or editable field, and an edit or settings
 * action inside one Box, while fitPolynomial computes every inner product through dotProduct.
 */
@file:OptIn(ExperimentalMaterial3Api::class, ExperimentalFoundationApi::class)

package app.ui

import android.content.Context
import android.content.ContextWrapper
import android.text.TextUtils
import android.view.View
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputConnection
import androidx.activity.ComponentActivity
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.SheetState
import androidx.compose.material3.SheetValue
import androidx.compose.material3.Tab
import androidx.compose.material3.TabRow
import androidx.compose.material3.Text
import androidx.compose.material3.TextField
import androidx.compose.material3.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.saveable.LocalSaveableStateRegistry
import androidx.compose.runtime.saveable.Saver
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.input.pointer.PointerInputChange
import androidx.compose.ui.input.pointer.changedToDownIgnoreConsumed
import androidx.compose.ui.input.pointer.changedToUpIgnoreConsumed
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.layout.boundsInRoot
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.platform.SoftwareKeyboardController
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.round
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavHostController
import builtins.BuiltIns
import builtins.BuiltinNames
import checks.CheckFailedException
import app.readconsistency.Preconditions
import com.google.android.gms.internal.firebase_auth_api.zzafq
import com.google.firebase.auth.MultiFactorInfo
import com.google.firebase.auth.PhoneMultiFactorInfo
import com.google.firebase.auth.TotpMultiFactorInfo
import common.BackPressHandler
import contextmenu.MenuGestureKey
import contextmenu.MenuPopup
import contextmenu.MenuPositionProvider
import contextmenu.MenuState
import contextmenu.OpenStatus
import contextmenu.detectMenuGestures
import cover.CoverPhotoSheet
import crashshield.CrashGuard
import create.CreateEventViewModel
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory
import datepicker.DatePickerSheet
import descriptors.CallableDescriptor
import descriptors.CallableMemberDescriptor
import descriptors.ClassDescriptor
import descriptors.ConstructorDescriptor
import descriptors.FunctionDescriptor
import descriptors.PropertyGetterDescriptor
import descriptors.SimpleFunctionDescriptor
import dialogs.EventCreatedSheet
import dialogs.EventSettingsSheet
import dialogs.rememberCustomSheetState
import editor.EventFormViewModel
import editor.EventOptionsViewModel
import events.EventPage
import events.EventsViewModel
import factory.JvmTypeFactoryImpl
import filters.FilterPickerSheet
import futures.FutureState
import futures.ListenerNode
import futures.WaiterNode
import imagedefaults.DefaultRequestOptions
import imageloading.ImageComponents
import imageloading.ImageLoaderBuilder
import imageloading.ImageLoaderImpl
import jvm.TypeMappingMode
import kotlinx.coroutines.launch
import layout.StateScaffold
import lazystate.SaveableHolder
import mapping.DeleteEventSheet
import mapping.mapType
import menus.MenuBuilder
import model.Event
import names.FqName
import names.Name
import permissions.PermissionDialog
import photography.event.photo.sharing.data.EventType
import photography.event.photo.sharing.data.FilterPhoto
import photography.event.photo.sharing.data.PreviewStyle
import photography.event.photo.sharing.data.RevealPhoto
import photography.event.photo.sharing.data.Status
import renderer.Keywords
import resolve.Descriptors
import resolvers.fqNameOrNull
import share.ShareEventSheet
import sharing.SharingHolder
import special.SpecialBuiltinMembers
import support.RevealPhotoSheet
import support.buildSignature
import support.formatMessage
import theme.AppColors
import theme.appTypography
import theme.applyAppFont
import tracking.PointerVelocityTracker
import types.isNullableType
import java.lang.reflect.InvocationTargetException
import java.lang.reflect.Method
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.UUID
import kotlin.math.max
import kotlin.math.pow
import kotlin.math.sqrt

/**
 * Leaves five abstract operations over FutureState, ListenerNode and WaiterNode to subclasses; no
 * helper in the companion calls them, since the companion has no instance to call them on.
 */
abstract class SharedComposeHelpers {

    abstract fun compareAndSetListeners(future: FutureState, expected: ListenerNode?, update: ListenerNode?): Boolean

    abstract fun compareAndSetValue(future: FutureState, expected: Any?, update: Any?): Boolean

    abstract fun compareAndSetWaiters(future: FutureState, expected: WaiterNode?, update: WaiterNode?): Boolean

    abstract fun setNextWaiter(waiter: WaiterNode, next: WaiterNode?)

    abstract fun setWaiterThread(waiter: WaiterNode, thread: Thread?)

    companion object {

        // Builds a JVM method descriptor as name, parenthesised parameter types and return type,
        // each type produced by mapType in DEFAULT mode. An extension receiver is written as the
        // first parameter, ahead of the value parameters, matching how Kotlin passes it on the
        // JVM. Either flag drops its part, so with both false only the parenthesised list remains.
        // A one-parameter constructor gives the shape <init>(X)V, where X is whatever mapType
        // renders for that parameter's type.
        @JvmStatic
        fun FunctionDescriptor.computeJvmDescriptor(includeReturnType: Boolean = true, includeName: Boolean = true): String {
            val builder = StringBuilder()
            if (includeName) {
                // Constructors are named <init> on the JVM regardless of the name their descriptor
                // holds.
                builder.append(if (this is ConstructorDescriptor) "<init>" else name.asString())
            }
            builder.append("(")
            val receiverParameter = extensionReceiverParameter
            if (receiverParameter != null) {
                builder.append(mapType(receiverParameter.type, TypeMappingMode.DEFAULT, JvmTypeFactoryImpl))
            }
            for (parameter in valueParameters) {
                builder.append(mapType(parameter.type, TypeMappingMode.DEFAULT, JvmTypeFactoryImpl))
            }
            builder.append(")")
            if (includeReturnType) {
                // A constructor's return type is always void in a descriptor, whatever its
                // descriptor reports.
                if (this is ConstructorDescriptor) {
                    builder.append("V")
                } else if (BuiltIns.isOfClass(returnType!!, BuiltinNames.unit) &&
                    !isNullableType(returnType!!) && this !is PropertyGetterDescriptor
                ) {
                    // Non-null Unit maps to void, except for property getters
                    builder.append("V")
                } else {
                    // Nullable Unit, Unit returned by a property getter, and every other type go
                    // through mapType; returnType!! throws when the descriptor has no return type
                    // yet.
                    builder.append(mapType(returnType!!, TypeMappingMode.DEFAULT, JvmTypeFactoryImpl))
                }
            }
            return builder.toString()
        }

        // Returns the JVM signature that buildSignature forms from the containing class and the
        // full descriptor from computeJvmDescriptor with its defaults, or null when none can be
        // built. Local callables, callables not declared directly in a class, classes with special
        // names and any original that is not a SimpleFunctionDescriptor all give null.
        @JvmStatic
        fun CallableDescriptor.computeJvmSignature(): String? {
            if (Descriptors.isLocal(this)) {
                return null
            }
            val classDescriptor = containingDeclaration as? ClassDescriptor ?: return null
            if (classDescriptor.name.isSpecial) {
                return null
            }
            // The check and the descriptor use the original declaration rather than this
            // descriptor.
            val function = original as? SimpleFunctionDescriptor ?: return null
            return buildSignature(classDescriptor, function.computeJvmDescriptor())
        }

        // Assembles an ImageLoaderImpl from an ImageLoaderBuilder with its default settings. The
        // memory cache, disk cache and call factory are wrapped in lazy, so none of them is built
        // until the loader first reads it, and creating the loader stays cheap.
        @JvmStatic
        fun createImageLoader(context: Context): ImageLoaderImpl {
            val builder = ImageLoaderBuilder(context)
            val memoryCache = lazy { builder.buildMemoryCache() }
            val diskCache = lazy { builder.buildDiskCache() }
            val callFactory = lazy { ImageLoaderBuilder.defaultCallFactory() }
            // Five empty lists: no custom components are registered here.
            val components = ImageComponents(emptyList(), emptyList(), emptyList(), emptyList(), emptyList())
            val options = builder.options
            // The builder's context is passed rather than the argument, so the loader keeps
            // whatever context the builder stored.
            val appContext = builder.context
            val defaults: DefaultRequestOptions = builder.defaults
            return ImageLoaderImpl(appContext, defaults, memoryCache, diskCache, callFactory, components, options)
        }

        // Returns a Hilt view model factory wrapping owner's default factory, or null when owner
        // provides no default factory. It must run in composition because it reads LocalContext;
        // that context has to be a ComponentActivity or wrap one, else IllegalStateException is
        // thrown.
        @Composable
        @JvmStatic
        fun createViewModelFactory(owner: ViewModelStoreOwner): ViewModelProvider.Factory? {
            if (owner !is HasDefaultViewModelProviderFactory) {
                return null
            }
            var context = LocalContext.current
            val delegateFactory = owner.defaultViewModelProviderFactory
            // Walk up the wrapped contexts until the hosting activity is found
            while (true) {
                // A context that is not a ContextWrapper has no baseContext to follow, so reaching
                // one before an activity ends the walk with an error.
                if (context !is ContextWrapper) {
                    throw IllegalStateException(
                        "Expected an activity context for creating a HiltViewModelFactory but instead found: $context"
                    )
                }
                if (context is ComponentActivity) {
                    return HiltViewModelFactory.createInternal(context, delegateFactory)
                }
                // Steps one wrapper inward; the loop ends only by returning or throwing.
                context = context.baseContext
            }
        }

        // Sums elementwise products over a's length; b must be at least as long or the read throws
        // ArrayIndexOutOfBoundsException, and extra entries of b are ignored. For a = [1, 2] and b
        // = [3, 4, 5] the result is 1*3 + 2*4 = 11, and an empty a gives 0.
        @JvmStatic
        fun dotProduct(a: FloatArray, b: FloatArray): Float {
            var sum = 0.0f
            for (i in a.indices) {
                sum += a[i] * b[i]
            }
            return sum
        }

        // Builds a fresh Event with a random UUID as id, an instant or scheduled type chosen by
        // isInstant, start now and end 14400 seconds (four hours) later, both in Unix seconds. The
        // filter list starts with FilterPhoto.none and FilterPhoto.disposable, reveal is set to
        // during and status to active.
        @JvmStatic
        fun createNewEvent(isInstant: Boolean): Event {
            val id = UUID.randomUUID().toString()
            // start and end read the clock separately, so end minus start is 14400, or 14401 if a
            // second boundary passes between the two reads.
            val start = System.currentTimeMillis() / 1000
            val end = 14400 + System.currentTimeMillis() / 1000
            val type = if (isInstant) EventType.instant else EventType.schedule
            return Event(
                id,
                start,
                end,
                "",
                emptyList(),
                15,
                "",
                emptyList(),
                true,
                10,
                type,
                "",
                "",
                "",
                "",
                PreviewStyle.none,
                revealPhoto = RevealPhoto.during,
                status = Status.active,
                filters = listOf(FilterPhoto.none, FilterPhoto.disposable),
            )
        }

        // Walks from this view up through each parent that is itself a View and returns the first
        // SharingHolder stored under the tag id that setSharingHolderTag writes. A view whose tag
        // there is null or of another type is skipped, and the sequence ends at the first parent
        // that is not a View, giving null if none matched.
        @JvmStatic
        fun View.findSharingHolder(): SharingHolder? =
            generateSequence(this) { it.parent as? View }
                .mapNotNull { it.getTag(2131362431) as? SharingHolder }
                .firstOrNull()

        // Resolves a class with Class.forName, returning null instead of throwing. When CrashGuard
        // already reports this class as crashing it returns null without trying. A missing class
        // gives null quietly, while any other Throwable, such as an error from the class
        // initializer that forName runs, goes to CrashGuard.handle before null is returned.
        @JvmStatic
        fun loadClassSafely(name: String): Class<*>? {
            if (CrashGuard.isCrashing(SharedComposeHelpers::class.java)) {
                return null
            }
            var result: Class<*>? = null
            try {
                result = Class.forName(name)
            } catch (e: ClassNotFoundException) {
                // a missing class is reported as null
            } catch (e: Throwable) {
                CrashGuard.handle(SharedComposeHelpers::class.java, e)
            }
            return result
        }

        // Finds a method declared on clazz itself, of any visibility, by name and exact parameter
        // types; getDeclaredMethod does not see inherited methods. The inner try keeps
        // NoSuchMethodException away from the outer catch, so a missing method gives null quietly
        // and only other failures, such as a SecurityException, reach CrashGuard.handle.
        @JvmStatic
        fun getDeclaredMethodSafely(clazz: Class<*>, name: String, vararg args: Class<*>): Method? {
            if (CrashGuard.isCrashing(SharedComposeHelpers::class.java)) {
                return null
            }
            return try {
                try {
                    clazz.getDeclaredMethod(name, *args)
                } catch (e: NoSuchMethodException) {
                    null
                }
            } catch (e: Throwable) {
                CrashGuard.handle(SharedComposeHelpers::class.java, e)
                null
            }
        }

        // Same shape as getDeclaredMethodSafely but with getMethod, which finds public methods
        // only, including those inherited from superclasses and interfaces.
        @JvmStatic
        fun getPublicMethodSafely(clazz: Class<*>, name: String, vararg args: Class<*>): Method? {
            if (CrashGuard.isCrashing(SharedComposeHelpers::class.java)) {
                return null
            }
            return try {
                try {
                    clazz.getMethod(name, *args)
                } catch (e: NoSuchMethodException) {
                    null
                }
            } catch (e: Throwable) {
                CrashGuard.handle(SharedComposeHelpers::class.java, e)
                null
            }
        }

        // Decides recursively whether a member is a special built-in. The cheap name set test runs
        // first; a member whose fully qualified name is listed and takes no value parameters
        // qualifies at once. Members outside the built-ins stop there, and a built-in member
        // climbs its override hierarchy until some overridden descriptor matches or none are left.
        @JvmStatic
        fun isSpecialBuiltinMember(callableMemberDescriptor: CallableMemberDescriptor): Boolean {
            if (!SpecialBuiltinMembers.names.contains(callableMemberDescriptor.name)) {
                return false
            }
            if (SpecialBuiltinMembers.fqNames.contains(fqNameOrNull(callableMemberDescriptor)) &&
                callableMemberDescriptor.valueParameters.isEmpty()
            ) {
                return true
            }
            if (!BuiltIns.isBuiltIn(callableMemberDescriptor)) {
                return false
            }
            // A built-in member qualifies when any member it overrides does
            return callableMemberDescriptor.overriddenDescriptors.any { isSpecialBuiltinMember(it) }
        }

        // Invokes method on receiver cast to clazz and returns the call's result, or null. A null
        // receiver is passed through uncast, which is how a static method is called. A receiver
        // that is not a clazz makes cast throw ClassCastException, which the outer catch sends to
        // CrashGuard.handle. Access failures and exceptions thrown by the method itself give null
        // without reaching CrashGuard, so a null result cannot tell a failure from a method that
        // returned null.
        @JvmStatic
        fun invokeMethodSafely(method: Method, clazz: Class<*>, receiver: Any?, vararg args: Any?): Any? {
            if (CrashGuard.isCrashing(SharedComposeHelpers::class.java)) {
                return null
            }
            return try {
                val target = if (receiver != null) clazz.cast(receiver) else receiver
                try {
                    method.invoke(target, *args)
                } catch (e: IllegalAccessException) {
                    null
                } catch (e: InvocationTargetException) {
                    null
                }
            } catch (e: Throwable) {
                CrashGuard.handle(SharedComposeHelpers::class.java, e)
                null
            }
        }

        @JvmStatic
        fun findInputViewRoot(inputConnection: InputConnection?, editorInfo: EditorInfo, view: View) {
            if (inputConnection != null && editorInfo.hintText == null) {
                var parent = view.parent
                while (parent is View) {
                    parent = parent.parent
                }
            }
        }

        /**
         * Least squares fit of a polynomial of degree at most 2 through [sampleCount] points,
         * writing the coefficients into [result].
         */
        @JvmStatic
        fun fitPolynomial(x: FloatArray, y: FloatArray, sampleCount: Int, result: FloatArray) {
            // Zero points leave nothing to fit.
            if (sampleCount == 0) {
                throw IllegalArgumentException("At least one point must be provided")
            }
            // degree is the smaller of 2 and sampleCount - 1, since n points fix at most a degree
            // n-1 polynomial: one point gives a constant, two a line, three or more a parabola.
            // result must hold at least degree + 1 entries and is filled constant term first.
            val degree = if (2 >= sampleCount) sampleCount - 1 else 2
            val terms = degree + 1
            // a is the Vandermonde matrix stored by rows: a[i][h] is x[h] to the power i, built by
            // multiplying the previous row by x[h]. For x[h] = 3 the column reads 1, 3, 9.
            val a = Array(terms) { FloatArray(sampleCount) }
            for (h in 0 until sampleCount) {
                a[0][h] = 1.0f
                for (i in 1 until terms) {
                    a[i][h] = a[i - 1][h] * x[h]
                }
            }
            // q will hold orthonormal rows and r an upper triangular factor such that row a[i]
            // equals the sum over j of r[j][i] times q[j].
            val q = Array(terms) { FloatArray(sampleCount) }
            val r = Array(terms) { FloatArray(terms) }
            // Gram-Schmidt orthonormalisation of the Vandermonde rows
            for (j in 0 until terms) {
                val w = q[j]
                // Starts from a copy of row j, then removes its projection onto every earlier
                // orthonormal row.
                a[j].copyInto(w, 0, 0, sampleCount)
                for (i in 0 until j) {
                    val qi = q[i]
                    val dot = dotProduct(w, qi)
                    for (h in 0 until sampleCount) {
                        w[h] -= qi[h] * dot
                    }
                }
                // The length is floored at 1e-6: a row that depends linearly on earlier ones, as
                // when x values repeat, leaves a near-zero remainder, and the floor avoids
                // dividing by zero.
                var norm = sqrt(dotProduct(w, w))
                if (norm < 1e-06f) {
                    norm = 1e-06f
                }
                val inverse = 1.0f / norm
                for (h in 0 until sampleCount) {
                    w[h] *= inverse
                }
                // r[j][i] is zero below the diagonal and the projection of row i onto q[j] on and
                // above it, which makes r upper triangular.
                val rj = r[j]
                for (i in 0 until terms) {
                    rj[i] = if (i < j) 0.0f else dotProduct(w, a[i])
                }
            }
            // Back substitution
            for (i in degree downTo 0) {
                // q[i]·y is y's coordinate along q[i]; subtracting the solved higher terms and
                // dividing by the diagonal entry yields coefficient i.
                var value = dotProduct(q[i], y)
                val ri = r[i]
                for (j in degree downTo i + 1) {
                    value -= ri[j] * result[j]
                }
                result[i] = value / ri[i]
            }
        }

        // Renders a name as Kotlin source, wrapping it in backticks when Keywords.all lists it or
        // it holds any character other than a letter, digit or underscore. A name with a space or
        // hyphen comes back backticked, a plain identifier unchanged. Character.isLetterOrDigit
        // accepts Unicode letters, so non-Latin identifiers stay bare.
        @JvmStatic
        fun Name.render(): String {
            val asString = asString()
            if (!Keywords.all.contains(asString) && asString.all { Character.isLetterOrDigit(it) || it == '_' }) {
                return asString()
            }
            return "`" + asString() + "`"
        }

        // Joins rendered names with dots placed only between entries, so a single name carries
        // none. A segment that needs backticks keeps its own, as in a.`b c`.
        @JvmStatic
        fun joinEscapedNames(names: List<Name>): String {
            val builder = StringBuilder()
            for (name in names) {
                if (builder.length > 0) {
                    builder.append(".")
                }
                builder.append(name.render())
            }
            return builder.toString()
        }

        // Collapses two rendered types that differ only in a leading prefix into one string, or
        // returns null when they cannot be folded. Both renders must start with their own prefix;
        // identical rests give foldedPrefix plus the rest, and rests differing only in
        // nullability, as isNullableOf judges, add a trailing '!'. With lower a.Foo, prefix a.,
        // upper b.Foo?, prefix b. and foldedPrefix c., the rests Foo and Foo? fold to c.Foo!.
        @JvmStatic
        fun foldCommonPrefixes(
            lowerRendered: String,
            lowerPrefix: String,
            upperRendered: String,
            upperPrefix: String,
            foldedPrefix: String,
        ): String? {
            if (lowerRendered.startsWith(lowerPrefix) && upperRendered.startsWith(upperPrefix)) {
                val lowerRest = lowerRendered.substring(lowerPrefix.length)
                val upperRest = upperRendered.substring(upperPrefix.length)
                // The folded text always takes the lower bound's rest, so the upper bound's
                // nullable spelling is dropped.
                val folded = foldedPrefix + lowerRest
                if (lowerRest == upperRest) {
                    return folded
                }
                if (isNullableOf(lowerRest, upperRest)) {
                    return "$folded!"
                }
            }
            return null
        }

        // Stores or clears the holder under the same tag id findSharingHolder reads; storing null
        // hides this view from that lookup, which then moves on to the parent.
        @JvmStatic
        fun View.setSharingHolderTag(sharingHolder: SharingHolder?) {
            setTag(2131362431, sharingHolder)
        }

        // Returns this name with prefix and its following dot removed. A root prefix leaves the
        // name as it is, an equal prefix gives FqName.ROOT, and a prefix not ending at a segment
        // boundary also leaves it unchanged: for a.bc with prefix a.b the next character is c, not
        // a dot. For a.b.c with prefix a the result is b.c.
        @JvmStatic
        fun FqName.tail(prefix: FqName): FqName {
            if (this != prefix && !prefix.isRoot) {
                val name = asString()
                val prefixName = prefix.asString()
                if (!name.startsWith(prefixName) || name[prefixName.length] != '.') {
                    return this
                }
            }
            if (prefix.isRoot) {
                return this
            }
            // The substring skips prefix.length + 1 characters so the separating dot goes too.
            return if (this == prefix) FqName.ROOT else FqName(asString().substring(prefix.asString().length + 1))
        }

        // Formats a float to one decimal place, with NaN and the infinities spelled out. decimals
        // evaluates to 1, so factor is 10; the value is scaled, truncated, bumped up when the
        // dropped fraction is at least 0.5, and scaled back. For 2.26 that is 22.6, truncated to
        // 22, bumped to 23, giving 2.3.
        @JvmStatic
        fun formatRounded(value: Float): String {
            if (value.isNaN()) {
                return "NaN"
            }
            if (value.isInfinite()) {
                return if (value < 0.0f) "-Infinity" else "Infinity"
            }
            val decimals = max(1, 0)
            val factor = 10.0f.pow(decimals)
            val scaled = value * factor
            val truncated = scaled.toInt()
            val rounded = (if (scaled - truncated >= 0.5f) truncated + 1 else truncated) / factor
            return if (decimals > 0) rounded.toString() else rounded.toInt().toString()
        }

        // Judges whether upper is lower made nullable in three textual ways: dropping every '?'
        // from upper gives lower, upper is lower plus one '?', or upper is lower in parentheses
        // followed by '?'. Int with Int? matches, and (A) -> B with ((A) -> B)? matches through
        // the last form. Equal strings with no '?' also match through the first test.
        @JvmStatic
        fun isNullableOf(lower: String, upper: String): Boolean {
            return lower == upper.replace("?", "") ||
                (upper.endsWith("?") && lower + "?" == upper) ||
                "($lower)?" == upper
        }

        // Draws a 36 dp circular back button at the start edge of the enclosing Box, vertically
        // centred, with a tinted 16 dp icon. clip comes before clickable, so the press ripple
        // stays inside the circle.
        @Composable
        @JvmStatic
        fun BoxScope.BackButton(onBack: () -> Unit) {
            Box(
                modifier = Modifier
                    .size(36.dp)
                    .background(AppColors.backButtonBackground, CircleShape)
                    .clip(CircleShape)
                    .align(Alignment.CenterStart)
                    .clickable { onBack() },
                contentAlignment = Alignment.Center,
            ) {
                Image(
                    painter = painterResource(2131231005),
                    contentDescription = null,
                    modifier = Modifier.size(16.dp),
                    colorFilter = ColorFilter.tint(AppColors.iconTint),
                )
            }
        }

        // Throws CheckFailedException when condition is false; formatMessage fills template with
        // value only on that path, so a passing check builds no message.
        @JvmStatic
        fun checkState(value: Any?, template: String, condition: Boolean) {
            if (!condition) {
                throw CheckFailedException(formatMessage(template, value))
            }
        }

        // Shows the popup menu only while state.status holds an OpenStatus and composes nothing
        // otherwise. The position provider is remembered per status, so a menu reopened at a new
        // offset gets a fresh provider, with the offset rounded to whole pixels.
        @Composable
        @JvmStatic
        fun Menu(
            state: MenuState,
            onDismiss: () -> Unit,
            modifier: Modifier = Modifier,
            builder: MenuBuilder,
        ) {
            val status = state.status.value
            if (status !is OpenStatus) {
                return
            }
            val positionProvider = remember(status) { MenuPositionProvider(status.offset.round()) }
            MenuPopup(positionProvider, onDismiss, Modifier, builder)
        }

        // Returns the bounds of coordinates relative to the composition root as a new Rect with
        // the same four edges.
        @JvmStatic
        fun mappedBounds(coordinates: LayoutCoordinates): Rect {
            val bounds = coordinates.boundsInRoot()
            val topLeft = bounds.topLeft
            val bottomRight = Offset(bounds.right, bounds.bottom)
            return Rect(topLeft.x, topLeft.y, bottomRight.x, bottomRight.y)
        }

        // Wraps content in a Box that, when enabled, runs the menu gesture detector on state, and
        // places Menu after content. propagateMinConstraints passes the Box's minimum size on to
        // content. A disabled area adds no pointer handling but still shows a menu whose state is
        // already open.
        @Composable
        @JvmStatic
        fun MenuArea(
            state: MenuState,
            onDismiss: () -> Unit,
            builder: MenuBuilder,
            modifier: Modifier = Modifier,
            enabled: Boolean,
            content: @Composable () -> Unit,
        ) {
            val gestureModifier = if (enabled) {
                // The key is the constant MenuGestureKey, so the detector coroutine starts once
                // and is not restarted when this recomposes.
                Modifier.pointerInput(MenuGestureKey) { detectMenuGestures(state) }
            } else {
                Modifier
            }
            Box(modifier.then(gestureModifier), propagateMinConstraints = true) {
                content()
                Menu(state, onDismiss, builder = builder)
            }
        }

        // Converts each entry with toMultiFactorInfo and drops those that yield null; a null or
        // empty input gives a new empty list, so callers always get a fresh mutable list.
        @JvmStatic
        fun toMultiFactorInfoList(list: List<zzafq>?): ArrayList<MultiFactorInfo> {
            if (list != null && !list.isEmpty()) {
                val result = ArrayList<MultiFactorInfo>()
                for (item in list) {
                    val info = toMultiFactorInfo(item)
                    if (info != null) {
                        result.add(info)
                    }
                }
                return result
            }
            return ArrayList()
        }

        // Top bar for the event form: a back button at the start, an optional centred title and an
        // end action chosen by mode. The title appears only when title is non-empty; without an
        // event it is a read-only label, with one it is an inline editable field. mode 0 shows the
        // edit button, 1 the settings button, and any other value or null shows neither.
        @Composable
        @JvmStatic
        fun EventTopBar(
            viewModel: EventFormViewModel,
            title: MutableState<String>,
            isFocus: MutableState<Boolean>,
            event: Event?,
            mode: Int?,
            onBack: () -> Unit,
            onShowOption: () -> Unit,
            onEdit: () -> Unit,
        ) {
            val focusManager = LocalFocusManager.current
            val keyboardController = LocalSoftwareKeyboardController.current
            val screenWidthDp = LocalConfiguration.current.screenWidthDp
            val formState = viewModel.formState.collectAsStateWithLifecycle()
            // The editable copy is rebuilt whenever the saved event name or title changes,
            // preferring the form state's name and falling back to title when that name is null or
            // empty. Text typed in between lives only in this copy until the field's Done action
            // saves it.
            val editableTitle = remember(formState.value.eventName, title.value) {
                val name = formState.value.eventName
                mutableStateOf(if (name.isNullOrEmpty()) title.value else name)
            }
            val focusRequester = remember { FocusRequester() }
            Box(
                modifier = Modifier
                    .padding(top = 20.dp)
                    .fillMaxWidth()
                    .padding(horizontal = 16.dp, vertical = 8.dp),
            ) {
                // BackButton and the end buttons place themselves through BoxScope alignment at
                // the Box's start and end edges.
                BackButton(onBack)
                if (title.value.isNotEmpty()) {
                    if (event == null) {
                        SubtitleText(title.value, screenWidthDp)
                    } else {
                        TitleTextField(
                            editableTitle,
                            focusRequester,
                            viewModel,
                            isFocus,
                            keyboardController,
                            focusManager,
                            screenWidthDp,
                        )
                    }
                }
                when (mode) {
                    0 -> EditButton(onEdit)
                    1 -> ShowSettingsButton(onShowOption)
                    else -> {}
                }
            }
        }

        // Maps one proto entry to a phone or TOTP factor. A non-empty zze() wins and becomes the
        // last constructor argument of PhoneMultiFactorInfo; otherwise a non-null zzb() becomes
        // the last argument of TotpMultiFactorInfo. Both take zzd(), zzc() and zza() as their
        // first three arguments, and an entry with neither gives null.
        @JvmStatic
        fun toMultiFactorInfo(proto: zzafq?): MultiFactorInfo? {
            if (proto == null) {
                return null
            }
            if (!TextUtils.isEmpty(proto.zze())) {
                val phoneNumber = proto.zze()
                Preconditions.checkNotEmpty(phoneNumber)
                return PhoneMultiFactorInfo(proto.zzd(), proto.zzc(), proto.zza(), phoneNumber)
            }
            if (proto.zzb() != null) {
                val totpInfo = proto.zzb()
                Preconditions.checkNotNull(totpInfo, "totpInfo cannot be null.")
                return TotpMultiFactorInfo(proto.zzd(), proto.zzc(), proto.zza(), totpInfo)
            }
            return null
        }

        // Pill-shaped label at the end of the enclosing Box that calls onEdit when tapped. Padding
        // comes last in the chain, so it sits inside the background, border and click area and
        // widens the touch target along with the pill.
        @Composable
        @JvmStatic
        fun BoxScope.EditButton(onEdit: () -> Unit) {
            val text = stringResource(2131886230)
            val style = applyAppFont(appTypography().bodyMedium).copy(color = AppColors.editLabel)
            Text(
                text = text,
                modifier = Modifier
                    .wrapContentSize()
                    .background(AppColors.accentLight, RoundedCornerShape(24.dp))
                    .clip(RoundedCornerShape(24.dp))
                    .border(1.dp, AppColors.accentBorder, RoundedCornerShape(24.dp))
                    .align(Alignment.CenterEnd)
                    .clickable { onEdit() }
                    .padding(horizontal = 20.dp, vertical = 9.5.dp),
                style = style,
            )
        }

        // Title field kept disabled until tapped. While isFocus is false a transparent overlay
        // catches the tap, turns editing on and requests focus, and gaining focus shows the
        // keyboard. Typing changes only title; the Done action saves it through
        // viewModel.updateEventName, clears focus, hides the keyboard and turns editing off, which
        // brings the overlay back. Width stays between 150 dp and half the screen width, height
        // between 37 and 60 dp.
        @Composable
        @JvmStatic
        fun BoxScope.TitleTextField(
            title: MutableState<String>,
            focusRequester: FocusRequester,
            viewModel: EventFormViewModel,
            isFocus: MutableState<Boolean>,
            keyboardController: SoftwareKeyboardController?,
            focusManager: FocusManager,
            screenWidthDp: Int,
        ) {
            Box(
                modifier = Modifier
                    .padding(horizontal = 34.dp)
                    .align(Alignment.TopCenter)
                    .widthIn(150.dp, (screenWidthDp * 0.5f).dp)
                    .heightIn(37.dp, 60.dp)
                    .wrapContentHeight()
                    .border(2.dp, AppColors.accentLight, RoundedCornerShape(8.dp))
                    .clip(RoundedCornerShape(8.dp)),
                contentAlignment = Alignment.Center,
            ) {
                // Tapping the field itself also requests focus, with no ripple because indication
                // is null.
                val fieldModifier = Modifier
                    .focusRequester(focusRequester)
                    .onFocusChanged { if (it.isFocused) keyboardController?.show() }
                    .clickable(interactionSource = null, indication = null) { focusRequester.requestFocus() }
                // Indicator colours are transparent in every state, so the rounded border of the
                // outer Box is the only outline.
                val colors = TextFieldDefaults.colors(
                    focusedContainerColor = AppColors.fieldBackground,
                    unfocusedContainerColor = AppColors.fieldBackground,
                    disabledContainerColor = Color.Transparent,
                    focusedIndicatorColor = Color.Transparent,
                    unfocusedIndicatorColor = Color.Transparent,
                    cursorColor = Color.Black,
                    disabledIndicatorColor = Color.Transparent,
                    errorIndicatorColor = Color.Transparent,
                )
                val style = applyAppFont(
                    appTypography().titleLarge.copy(color = AppColors.iconTint, textAlign = TextAlign.Center),
                )
                // enabled follows isFocus, so while editing is off the field shows the title but
                // takes no input.
                TextField(
                    value = title.value,
                    onValueChange = { title.value = it },
                    modifier = fieldModifier,
                    enabled = isFocus.value,
                    textStyle = style,
                    keyboardOptions = KeyboardOptions(imeAction = ImeAction.Done),
                    keyboardActions = KeyboardActions(
                        onDone = {
                            viewModel.updateEventName(title.value)
                            focusManager.clearFocus()
                            keyboardController?.hide()
                            isFocus.value = false
                        },
                    ),
                    singleLine = true,
                    colors = colors,
                )
                if (!isFocus.value) {
                    // Transparent overlay that switches the field into editing mode
                    Box(
                        Modifier
                            .matchParentSize()
                            .clickable(interactionSource = null, indication = null) {
                                isFocus.value = true
                                focusRequester.requestFocus()
                            },
                    )
                }
            }
        }

        // Screen for creating or editing an event: a two-tab pager over EventPage, with bottom
        // sheets and a permission dialog opening over it. Each sheet pairs a SheetState with a
        // flag and is composed only while that flag is set; several are shown by a LaunchedEffect
        // when their flag turns true, and several clear their flag once their state reports
        // hidden, so they leave composition after the hide animation. Draft and edited events from
        // createViewModel are pushed into formViewModel and optionsViewModel.
        @Composable
        @JvmStatic
        fun CreateEventScreen(
            navController: NavHostController,
            eventId: String,
            isInstant: Boolean = false,
            createViewModel: CreateEventViewModel = hiltViewModel(),
            optionsViewModel: EventOptionsViewModel = hiltViewModel(),
            eventsViewModel: EventsViewModel = hiltViewModel(),
            formViewModel: EventFormViewModel = hiltViewModel(),
            onSendEvent: (Any) -> Unit,
        ) {
            val scope = rememberCoroutineScope()
            val context = LocalContext.current
            val density = LocalDensity.current
            val uiState = createViewModel.uiState.collectAsState()
            val formState = formViewModel.state.collectAsState()
            val createdEvent = rememberUpdatedState(uiState.value.createdEvent)
            // The tab row builds one tab per entry, each scrolling the pager to its own index, so
            // this list and the pager's pageCount of 2 are kept the same size.
            val tabIcons = listOf(2131231011, 2131231035)
            val selectedTab = remember { mutableIntStateOf(0) }
            val showPermissionDialog = remember { mutableStateOf(false) }

            // The cover photo flow is a chain: the CAMERA permission is asked first, its grant
            // asks READ_MEDIA_IMAGES on Android 13 and newer or READ_EXTERNAL_STORAGE before
            // that, that grant opens the image picker, and only a picked uri
            // reaches the view model. A refusal at any step, or a cancelled pick, ends the chain
            // with no further action.
            val pickPhotoLauncher = rememberLauncherForActivityResult(ActivityResultContracts.GetContent()) { uri ->
                if (uri != null) {
                    createViewModel.onCoverPicked(uri, uiState.value, onSendEvent)
                }
            }
            val photoPermissionLauncher =
                rememberLauncherForActivityResult(ActivityResultContracts.RequestPermission()) { granted ->
                    if (granted) {
                        pickPhotoLauncher.launch("image/*")
                    }
                }
            val coverPermissionLauncher =
                rememberLauncherForActivityResult(ActivityResultContracts.RequestPermission()) { granted ->
                    if (granted) {
                        photoPermissionLauncher.launch(
                            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.TIRAMISU) {
                                android.Manifest.permission.READ_MEDIA_IMAGES
                            } else {
                                android.Manifest.permission.READ_EXTERNAL_STORAGE
                            },
                        )
                    }
                }

            val showCoverSheet = remember { mutableStateOf(false) }
            val pagerState = rememberPagerState(pageCount = { 2 })
            // These sheet states skip the partially expanded stop and start hidden;
            // confirmValueChange accepts every change, so no drag or tap is vetoed. They are
            // remembered without keys and keep the density read on first composition.
            val filterSheetState = remember {
                SheetState(skipPartiallyExpanded = true, density = density, initialValue = SheetValue.Hidden, confirmValueChange = { true })
            }
            val createdSheetState = remember {
                SheetState(skipPartiallyExpanded = true, density = density, initialValue = SheetValue.Hidden, confirmValueChange = { true })
            }
            // The share sheet alone takes its state from rememberCustomSheetState, with settings
            // decided by that helper.
            val shareSheetState = rememberCustomSheetState(confirmValueChange = { true })
            val coverSheetState = remember {
                SheetState(skipPartiallyExpanded = true, density = density, initialValue = SheetValue.Hidden, confirmValueChange = { true })
            }
            val settingsSheetState = remember {
                SheetState(skipPartiallyExpanded = true, density = density, initialValue = SheetValue.Hidden, confirmValueChange = { true })
            }
            val dateSheetState = remember {
                SheetState(skipPartiallyExpanded = true, density = density, initialValue = SheetValue.Hidden, confirmValueChange = { true })
            }
            val timeSheetState = remember {
                SheetState(skipPartiallyExpanded = true, density = density, initialValue = SheetValue.Hidden, confirmValueChange = { true })
            }
            val revealSheetState = remember {
                SheetState(skipPartiallyExpanded = true, density = density, initialValue = SheetValue.Hidden, confirmValueChange = { true })
            }
            val deleteSheetState = remember {
                SheetState(skipPartiallyExpanded = true, density = density, initialValue = SheetValue.Hidden, confirmValueChange = { true })
            }
            val exitRequested = remember { mutableStateOf(false) }
            val showFilterSheet = remember { mutableStateOf(false) }
            val isPageChanging = remember { mutableStateOf(false) }
            val showShareSheet = remember { mutableStateOf(false) }
            // Pair of the event for the created sheet and the flag passed to it as isNew; the
            // sheet is composed while the first element is non-null, and hiding it resets the pair
            // to (null, false).
            val createdEventSheet = remember { mutableStateOf(Pair<Event?, Boolean>(null, false)) }
            val showSettingsSheet = remember { mutableStateOf(false) }
            val showDeleteSheet = remember { mutableStateOf(false) }
            val showDateSheet = remember { mutableStateOf(false) }
            val showTimeSheet = remember { mutableStateOf(false) }
            val showRevealSheet = remember { mutableStateOf(false) }

            // Local copies of start date and start time, reseeded from form state whenever either
            // of them changes there.
            val startDate = remember(formState.value.startTime, formState.value.startDate) {
                mutableStateOf(formState.value.startDate)
            }
            val startTime = remember(formState.value.startDate, formState.value.startTime) {
                mutableStateOf(formState.value.startTime)
            }
            val revealPhoto = rememberUpdatedState(formState.value.revealPhoto)
            val optionsState = optionsViewModel.state.collectAsStateWithLifecycle()
            val draftEvent = rememberUpdatedState(uiState.value.draftEvent)
            val selectedFilter = rememberUpdatedState(uiState.value.selectedFilter)
            val shareLink = remember(optionsState.value.shareLink) { mutableStateOf(optionsState.value.shareLink) }
            // Display strings are saveable and recomputed when their inputs change. Seconds fall
            // back from the local start value to the draft's eventTime and then to 0, and are
            // multiplied by 1000 for Date. Locale.US keeps day and month names English on any
            // device, while the default time zone still applies, so 0 reads Thu, Jan 01, 1970 only
            // where that zone is UTC.
            val dateText = rememberSaveable(startDate.value, draftEvent.value?.eventTime) {
                val seconds = startDate.value ?: draftEvent.value?.eventTime ?: 0L
                mutableStateOf(SimpleDateFormat("EEE, MMM dd, yyyy", Locale.US).format(Date(seconds * 1000)))
            }
            val timeText = rememberSaveable(startTime.value, draftEvent.value?.eventTime) {
                val seconds = startTime.value ?: draftEvent.value?.eventTime ?: 0L
                // Same fallback chain as dateText with a 12-hour clock pattern; 0 in UTC shows as
                // 12:00 AM.
                mutableStateOf(SimpleDateFormat("h:mm a", Locale.US).format(Date(seconds * 1000)))
            }
            // The draft's reveal setting takes precedence over the form state's whenever a draft
            // exists.
            val revealText = rememberSaveable(revealPhoto.value, draftEvent.value?.revealPhoto) {
                mutableStateOf(draftEvent.value?.revealPhoto ?: revealPhoto.value)
            }

            // Loads the event on first composition and again whenever eventId changes.
            LaunchedEffect(eventId) {
                createViewModel.loadEvent(eventId)
            }
            // Runs each time the created event changes, acting only on a non-null value.
            LaunchedEffect(createdEvent.value) {
                createdEvent.value?.let { createViewModel.onEventCreated(it) }
            }
            // Each new draft goes to both the form and options view models so they edit the same
            // event.
            LaunchedEffect(draftEvent.value) {
                draftEvent.value?.let {
                    formViewModel.setEvent(it)
                    optionsViewModel.setEvent(it)
                }
            }
            // An event the form view model puts into editing is passed to the options view model
            // and opens the settings sheet.
            LaunchedEffect(formState.value.editingEvent) {
                formState.value.editingEvent?.let {
                    optionsViewModel.setEvent(it)
                    showSettingsSheet.value = true
                }
            }
            // These show effects only open sheets; closing goes through each sheet's dismiss path
            // or the visibility effects below.
            LaunchedEffect(showShareSheet.value) {
                if (showShareSheet.value) shareSheetState.show()
            }
            LaunchedEffect(showFilterSheet.value) {
                if (showFilterSheet.value) filterSheetState.show()
            }
            LaunchedEffect(createdEventSheet.value.first) {
                if (createdEventSheet.value.first != null) createdSheetState.show()
            }
            // On first composition isVisible is already false, so this and the other visibility
            // effects run once at start and write values the flags already hold.
            LaunchedEffect(createdSheetState.isVisible) {
                if (!createdSheetState.isVisible) createdEventSheet.value = Pair(null, false)
            }
            LaunchedEffect(showCoverSheet.value) {
                if (showCoverSheet.value) coverSheetState.show()
            }
            LaunchedEffect(coverSheetState.isVisible) {
                if (!coverSheetState.isVisible) showCoverSheet.value = false
            }
            // Leaves the screen once the view model reports the event saved.
            LaunchedEffect(uiState.value.isSaved) {
                if (uiState.value.isSaved) navController.popBackStack()
            }
            // The view model's request for the cover picker opens the cover sheet; the flag is
            // cleared again by the sheet's visibility effect or by its pick action.
            LaunchedEffect(uiState.value.showCoverPicker) {
                if (uiState.value.showCoverPicker) showCoverSheet.value = true
            }
            LaunchedEffect(showSettingsSheet.value) {
                if (showSettingsSheet.value) settingsSheetState.show()
            }
            LaunchedEffect(settingsSheetState.isVisible) {
                if (!settingsSheetState.isVisible) showSettingsSheet.value = false
            }
            LaunchedEffect(dateSheetState.isVisible) {
                if (!dateSheetState.isVisible) showDateSheet.value = false
            }
            LaunchedEffect(timeSheetState.isVisible) {
                if (!timeSheetState.isVisible) showTimeSheet.value = false
            }
            LaunchedEffect(revealSheetState.isVisible) {
                if (!revealSheetState.isVisible) showRevealSheet.value = false
            }
            LaunchedEffect(deleteSheetState.isVisible) {
                if (!deleteSheetState.isVisible) showDeleteSheet.value = false
            }
            // An edited event reuses the created sheet, with true as the pair's second element.
            LaunchedEffect(uiState.value.editedEvent) {
                uiState.value.editedEvent?.let { createdEventSheet.value = Pair(it, true) }
            }
            // Back presses are intercepted here, and onExit runs in the screen's coroutine scope
            // with the current context.
            BackPressHandler {
                exitRequested.value = true
                scope.launch { createViewModel.onExit(context) }
            }
            // Keeps the selected tab in step with the pager, swipes included, and marks a
            // tab-started page change as finished once the current page changes.
            LaunchedEffect(pagerState.currentPage) {
                selectedTab.intValue = pagerState.currentPage
                isPageChanging.value = false
            }

            val loadState = createViewModel.loadState.collectAsStateWithLifecycle().value
            StateScaffold(
                modifier = Modifier
                    .fillMaxSize()
                    .background(Color.White),
                state = loadState,
                topBar = {
                    TabRow(selectedTabIndex = selectedTab.intValue) {
                        // A tab click flags a page change before the scroll animation starts; the
                        // pager effect above clears it.
                        tabIcons.forEachIndexed { index, icon ->
                            Tab(
                                selected = selectedTab.intValue == index,
                                onClick = {
                                    isPageChanging.value = true
                                    scope.launch { pagerState.animateScrollToPage(index) }
                                },
                                icon = { Icon(painterResource(icon), contentDescription = null) },
                            )
                        }
                    }
                },
                content = {
                    HorizontalPager(state = pagerState) { page ->
                        EventPage(
                            page,
                            navController,
                            createViewModel,
                            eventsViewModel,
                            onSendEvent,
                            optionsViewModel,
                            formViewModel,
                            isPageChanging,
                            showShareSheet,
                            showFilterSheet,
                            createdEventSheet,
                            showSettingsSheet,
                        )
                    }
                },
            )

            // The filter sheet stays composed until its onDismiss clears the flag; a chosen filter
            // goes straight to createViewModel.
            if (showFilterSheet.value) {
                FilterPickerSheet(
                    filterSheetState,
                    selectedFilter.value,
                    onSelect = { createViewModel.selectFilter(it) },
                    onDismiss = { showFilterSheet.value = false },
                )
            }
            if (showShareSheet.value) {
                // The flag is cleared only after hide finishes or is cancelled, so the sheet
                // animates out before leaving composition.
                ShareEventSheet(
                    state = shareSheetState,
                    onSendEvent = onSendEvent,
                    onDismiss = {
                        scope.launch { shareSheetState.hide() }.invokeOnCompletion { showShareSheet.value = false }
                    },
                )
            }
            // first is non-null within this branch, so the !! below holds for this composition.
            if (createdEventSheet.value.first != null) {
                Box(modifier = Modifier.fillMaxSize()) {
                    val event = createdEventSheet.value.first!!
                    val isNew = createdEventSheet.value.second
                    EventCreatedSheet(
                        navController,
                        createdSheetState,
                        isInstant,
                        event,
                        isNew,
                        shareLink,
                        onDismiss = { scope.launch { createdSheetState.hide() } },
                    )
                }
            }
            if (showSettingsSheet.value) {
                Box(modifier = Modifier.fillMaxSize()) {
                    // Settings options are numbered: 0 opens the date sheet, 1 the time sheet, 2
                    // the reveal sheet, and any other number the permission dialog.
                    EventSettingsSheet(
                        settingsSheetState,
                        optionsViewModel,
                        formViewModel,
                        onOption = { option: Int ->
                            when (option) {
                                0 -> showDateSheet.value = true
                                1 -> showTimeSheet.value = true
                                2 -> showRevealSheet.value = true
                                else -> showPermissionDialog.value = true
                            }
                        },
                        onDelete = { showDeleteSheet.value = true },
                        onDismiss = { scope.launch { settingsSheetState.hide() } },
                    )
                }
            }
            if (showDateSheet.value) {
                // The date and time sheets hand over to each other; each handover clears its own
                // flag before setting the other's.
                DatePickerSheet(
                    dateSheetState,
                    formViewModel,
                    dateText.value,
                    timeText.value,
                    onOpenTimeBottomSheet = {
                        showDateSheet.value = false
                        showTimeSheet.value = true
                    },
                )
            }
            if (showTimeSheet.value) {
                TimePickerSheet(
                    timeSheetState,
                    formViewModel,
                    dateText.value,
                    timeText.value,
                    onOpenDateBottomSheet = {
                        showTimeSheet.value = false
                        showDateSheet.value = true
                    },
                )
            }
            if (showRevealSheet.value) {
                RevealPhotoSheet(revealSheetState, formViewModel, revealText.value)
            }
            if (showDeleteSheet.value) {
                // Confirming deletes through formViewModel, then one coroutine hides the delete
                // sheet and, after that completes, the settings sheet; their visibility effects
                // then clear both flags.
                DeleteEventSheet(
                    deleteSheetState,
                    onConfirm = {
                        formViewModel.deleteEvent(context)
                        scope.launch {
                            deleteSheetState.hide()
                            settingsSheetState.hide()
                        }
                    },
                    onDismiss = { scope.launch { deleteSheetState.hide() } },
                )
            }
            if (showCoverSheet.value) {
                // Picking a photo starts the permission chain described above and drops the flag
                // at once, so the sheet leaves composition without waiting for its hide animation.
                CoverPhotoSheet(
                    coverSheetState,
                    onSendEvent,
                    onPickPhoto = {
                        scope.launch { coverSheetState.hide() }
                        coverPermissionLauncher.launch(android.Manifest.permission.CAMERA)
                        showCoverSheet.value = false
                    },
                )
            }
            // Shown for settings options other than 0, 1 and 2 and closed by its own dismiss.
            if (showPermissionDialog.value) {
                PermissionDialog(onDismiss = { showPermissionDialog.value = false })
            }
        }

        // Fills the modifier's area with a four-colour linear gradient in shape, running top-left
        // to bottom-right by the Brush defaults, and clips to shape. The BoxWithConstraints has no
        // content, so it only supplies the painted area.
        @Composable
        @JvmStatic
        fun ColorfulBackground(modifier: Modifier, shape: Shape = RectangleShape) {
            val colors = listOf(Color(4293390588L), Color(4291284595L), Color(4285122391L), Color(4281375641L))
            BoxWithConstraints(
                modifier = modifier
                    .background(Brush.linearGradient(colors), shape)
                    .clip(shape),
            ) {
            }
        }

        // Same construction as ColorfulBackground with its own four colours.
        @Composable
        @JvmStatic
        fun WarmBackground(modifier: Modifier, shape: Shape = RectangleShape) {
            val colors = listOf(Color(4292665313L), Color(4286768611L), Color(4280781539L), Color(4282467813L))
            BoxWithConstraints(
                modifier = modifier
                    .background(Brush.linearGradient(colors), shape)
                    .clip(shape),
            ) {
            }
        }

        // Same construction as ColorfulBackground with its own four colours.
        @Composable
        @JvmStatic
        fun CoolBackground(modifier: Modifier, shape: Shape = RectangleShape) {
            val colors = listOf(Color(4291354079L), Color(4293112986L), Color(4290596531L), Color(4285678557L))
            BoxWithConstraints(
                modifier = modifier
                    .background(Brush.linearGradient(colors), shape)
                    .clip(shape),
            ) {
            }
        }

        // Same construction as ColorfulBackground with its own four colours.
        @Composable
        @JvmStatic
        fun SunsetBackground(modifier: Modifier, shape: Shape = RectangleShape) {
            val colors = listOf(Color(4293255864L), Color(4294964800L), Color(4294935852L), Color(4291510701L))
            BoxWithConstraints(
                modifier = modifier
                    .background(Brush.linearGradient(colors), shape)
                    .clip(shape),
            ) {
            }
        }

        // Same construction as ColorfulBackground with its own four colours.
        @Composable
        @JvmStatic
        fun OceanBackground(modifier: Modifier, shape: Shape = RectangleShape) {
            val colors = listOf(Color(4293123295L), Color(4294957891L), Color(4294939480L), Color(4294916096L))
            BoxWithConstraints(
                modifier = modifier
                    .background(Brush.linearGradient(colors), shape)
                    .clip(shape),
            ) {
            }
        }

        // Provides a SaveableHolder as LocalSaveableStateRegistry for content, so saveable state
        // inside content registers with the holder instead of the outer registry directly. The
        // holder is itself saved through the outer registry: saving stores the map from
        // performSave, restoring rebuilds the holder with that map and the current registry. A new
        // registry instance gives a new holder because registry is an input to rememberSaveable.
        @Composable
        @JvmStatic
        fun ProvideSaveableHolder(content: @Composable (SaveableHolder) -> Unit) {
            val registry = LocalSaveableStateRegistry.current
            val holder = rememberSaveable(
                registry,
                saver = Saver<SaveableHolder, Map<String, List<Any?>>>(
                    save = { it.performSave() },
                    restore = { SaveableHolder(registry, it) },
                ),
            ) {
                // First creation starts from an empty map.
                SaveableHolder(registry, emptyMap())
            }
            CompositionLocalProvider(LocalSaveableStateRegistry provides holder) {
                content(holder)
            }
        }

        // Round 36 dp settings button at the end of the enclosing Box, icon tinted like
        // BackButton's, calling onShowOption when tapped.
        @Composable
        @JvmStatic
        fun BoxScope.ShowSettingsButton(onShowOption: () -> Unit) {
            Box(
                modifier = Modifier
                    .size(36.dp)
                    .align(Alignment.CenterEnd)
                    .background(AppColors.accentBorder, CircleShape)
                    .clip(CircleShape)
                    .clickable { onShowOption() },
                contentAlignment = Alignment.Center,
            ) {
                Image(
                    painter = painterResource(2131231033),
                    contentDescription = null,
                    modifier = Modifier.size(16.dp),
                    colorFilter = ColorFilter.tint(AppColors.iconTint),
                )
            }
        }

        // Time sheet whose confirm text saves a time in seconds through viewModel.updateTime and
        // then hides the sheet. The shown time is formatted from the form's selected time, or the
        // event start when none is selected. Tapping the date line hands over to the date sheet
        // through onOpenDateBottomSheet.
        @Composable
        @JvmStatic
        fun TimePickerSheet(
            sheetState: SheetState,
            viewModel: EventFormViewModel,
            initialDate: String,
            initialTime: String,
            onOpenDateBottomSheet: () -> Unit,
        ) {
            val formState = viewModel.formState.collectAsStateWithLifecycle()
            val scope = rememberCoroutineScope()
            val timeText = remember(formState.value.selectedTime, formState.value.event.startTime) {
                // The selected time is preferred over the event start; the digit test below
                // settles its unit, and a value of any other length is used as milliseconds
                // unchanged.
                var millis = formState.value.selectedTime ?: formState.value.event.startTime
                // Ten digits means the timestamp is in seconds
                if (millis.toString().length == 10) {
                    millis *= 1000L
                }
                mutableStateOf(SimpleDateFormat("h:mm a", Locale.US).format(Date(millis)))
            }
            // Seeded once from the same value, always treated as seconds here, and not reseeded
            // when form state later changes, since remember has no keys.
            val calendar = remember {
                Calendar.getInstance().apply {
                    timeInMillis = (formState.value.selectedTime ?: formState.value.event.startTime) * 1000
                }
            }
            // The dismiss callback is empty: the sheet closes through its confirm action, which
            // hides sheetState, or when the handover clears its flag.
            ModalBottomSheet(
                onDismissRequest = {},
                sheetState = sheetState,
                containerColor = Color.Transparent,
                contentColor = Color.Transparent,
                dragHandle = null,
            ) {
                Text(
                    text = initialDate,
                    modifier = Modifier.clickable { onOpenDateBottomSheet() },
                )
                Text(text = timeText.value.ifEmpty { initialTime })
                Text(
                    text = stringResource(2131886230),
                    modifier = Modifier.clickable {
                        // Commits the calendar's time as whole seconds; dividing by 1000 drops any
                        // leftover milliseconds.
                        viewModel.updateTime(calendar.timeInMillis / 1000)
                        scope.launch { sheetState.hide() }
                    },
                )
            }
        }

        // One-line title centred in the enclosing Box, ellipsized beyond half the screen width.
        // The first padding spaces the border from its neighbours, and the last sits inside the
        // border around the text.
        @Composable
        @JvmStatic
        fun BoxScope.SubtitleText(text: String, screenWidthDp: Int) {
            val style = applyAppFont(appTypography().titleLarge).copy(color = AppColors.titleText)
            Text(
                text = text,
                modifier = Modifier
                    .padding(horizontal = 12.dp)
                    .border(1.dp, AppColors.accentBorder, RoundedCornerShape(8.dp))
                    .widthIn(max = (screenWidthDp * 0.5).dp)
                    .align(Alignment.Center)
                    .padding(horizontal = 16.dp, vertical = 8.dp),
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style = style,
            )
        }

        // Feeds one pointer change into the x and y trackers held by tracker. While the pointer is
        // not lifted, every historical sample batched into the change is added before the current
        // one, keeping time order. lastMoveTimestamp always ends as this change's uptime, so the
        // lift test compares against the previous change.
        @JvmStatic
        fun trackPointerEvents(tracker: PointerVelocityTracker, change: PointerInputChange) {
            val yTracker = tracker.yTracker
            val xTracker = tracker.xTracker
            // Clearing happens before this change's sample is added, so the press position becomes
            // the first sample of the new gesture.
            if (change.changedToDownIgnoreConsumed()) {
                xTracker.samples.fill(null)
                xTracker.index = 0
                yTracker.samples.fill(null)
                yTracker.index = 0
                tracker.lastMoveTimestamp = 0L
            }
            val uptimeMillis = change.uptimeMillis
            // A lift adds no sample, so the last recorded position comes from the final move.
            if (!change.changedToUpIgnoreConsumed()) {
                val historical = change.historical
                for (i in historical.indices) {
                    val sample = historical[i]
                    xTracker.addDataPoint(sample.uptimeMillis, sample.position.x)
                    yTracker.addDataPoint(sample.uptimeMillis, sample.position.y)
                }
                xTracker.addDataPoint(uptimeMillis, change.position.x)
                yTracker.addDataPoint(uptimeMillis, change.position.y)
            }
            // A pointer lifted after a pause carries no velocity
            if (change.changedToUpIgnoreConsumed() && uptimeMillis - tracker.lastMoveTimestamp > 40L) {
                // With the previous change at 1000 ms, a lift at 1050 ms is 50 ms later, over 40,
                // so the samples are cleared; a lift at 1030 ms keeps them.
                xTracker.samples.fill(null)
                xTracker.index = 0
                yTracker.samples.fill(null)
                yTracker.index = 0
                tracker.lastMoveTimestamp = 0L
            }
            // Overwrites the zero written by either reset, so the next change measures its gap
            // from this one.
            tracker.lastMoveTimestamp = uptimeMillis
        }
    }
}
