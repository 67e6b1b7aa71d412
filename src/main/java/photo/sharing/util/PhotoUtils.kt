/*
 * Collects unrelated top-level helpers: text span styling, font synthesis, binary searches over
 * paragraph lists, annotation reflection, coroutine-context element operations, WebView provider
 * lookup and event-to-map conversion. Most functions are stateless. The only shared state is the
 * pair of cached fields, which only isInstantApp reads and writes, under its lock. Some helpers
 * build on others: forEachParagraphInRange starts from findParagraphIndexByOffset,
 * visitAnnotationArguments turns Class values through toClassLiteralValue, and isMovingForward
 * reads mainAxisOffset.
 */
package photo.sharing.util

import android.content.ContentUris
import android.content.Context
import android.database.Cursor
import android.graphics.Typeface
import android.net.Uri
import android.os.Build
import android.provider.MediaStore
import android.text.Spannable
import android.text.Spanned
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import android.text.style.RelativeSizeSpan
import android.webkit.WebView
import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.layout.Spacer
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.geometry.toRect
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.drawscope.ContentDrawScope
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.TextUnitType
import androidx.compose.ui.unit.toSize
import events.EventModel
import app.gallery.ImageModelDisplay
import media.MediaFile
import java.lang.reflect.InvocationHandler
import java.lang.reflect.InvocationTargetException
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.math.roundToInt
import photography.event.photo.sharing.data.FilterPhoto
import photography.event.photo.sharing.data.ImageModel

/**
 * The kind field is a final field fixed at 8, so toString always takes the first branch and
 * returns whatever the subclass's describe() produces.
 */
abstract class PhotoUtils {
    @JvmField
    val kind: Int = 8

    abstract fun describe(): String

    override fun toString(): String = when (kind) {
        8 -> describe()
        else -> super.toString()
    }
}

/**
 * Holds the application context from the last isInstantApp query; the cached Boolean below is
 * reused only while this exact instance is passed in again.
 */
@JvmField
var cachedApplicationContext: Context? = null

@JvmField
var cachedIsInstantApp: Boolean? = null

@JvmField
var sharedState: Z0.f_2? = null

/**
 * Does nothing unless modifierNode.a_3.v0 is set. Otherwise it asks the found or fallback parent
 * to bring the node's coordinates into view. The rectangle is supplied as a lambda, so it is
 * computed only when the parent invokes it.
 */
suspend fun bringNodeIntoView(node: l1.l, rect: Rect?) {
    val modifierNode = node as M0.n_2
    if (!modifierNode.a_3.v0) return
    val coordinates = l1.f_2.s(node)
    val parent: k0.a_2? = if (!modifierNode.a_3.v0) {
        null
    } else {
        // Falls back to a default parent when no ancestor provides one
        l1.f_2.j(node, k0.i_2.y0) as k0.a_2? ?: k0.j_2(node)
    }
    // A null rect requests the node's whole area, from (0,0) to its measured size, e.g. a 200x80
    // node yields Rect(0,0,200,80).
    parent?.f0(coordinates) { rect ?: coordinates.size.toSize().toRect() }
}

fun Spannable.applyColorSpan(color: Color, start: Int, end: Int) {
    // An unspecified color adds no span, so any color already set on that range stays in effect.
    if (color != Color.Unspecified) {
        setSpan(ForegroundColorSpan(color.toArgb()), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
    }
}

fun Spannable.applySizeSpan(fontSize: TextUnit, density: Density, start: Int, end: Int) {
    val type = fontSize.type
    // Sp is converted to rounded pixels, e.g. 16.sp at density 2 and font scale 1 gives 32 px;
    // dip=false marks that number as pixels. Em becomes a multiplier (1.5.em scales by 1.5), and
    // any other unit adds no span.
    if (type == TextUnitType.Sp) {
        setSpan(
            AbsoluteSizeSpan(with(density) { fontSize.toPx() }.roundToInt(), false),
            start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
    } else if (type == TextUnitType.Em) {
        setSpan(RelativeSizeSpan(fontSize.value), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
    }
}

// synthesis 1 allows weight and style, 2 weight only, 3 style only
fun applyFontSynthesis(
    synthesis: Int,
    typeface: Any?,
    font: z1.F_2,
    requestedWeight: z1.y_2,
    requestedStyle: Int
): Any? {
    // Anything that is not a platform Typeface is returned untouched, with no synthesis attempted.
    if (typeface !is Typeface) return typeface
    // Weight is synthesized only when the caller asks for a different weight that compares at or
    // above z1.y_2.e while the font's own weight is below it, so synthesis can only make text
    // heavier.
    val synthesizeWeight = (z1.v_2.a(synthesis, 1) || z1.v_2.a(synthesis, 2)) &&
        font.b != requestedWeight &&
        requestedWeight.a(z1.y_2.e) >= 0 && font.b.a < z1.y_2.e.a
    // Style is synthesized whenever the requested style differs from the font's, in either
    // direction.
    val synthesizeStyle = (z1.v_2.a(synthesis, 1) || z1.v_2.a(synthesis, 3)) &&
        !z1.u_2.a(requestedStyle, font.c)
    if (!synthesizeStyle && !synthesizeWeight) return typeface
    // Before API 28 only the four style constants exist, so any synthesized weight collapses to
    // plain BOLD. Newer APIs receive the exact numeric weight and italic flag.
    return if (Build.VERSION.SDK_INT < 28) {
        val italic = synthesizeStyle && z1.u_2.a(requestedStyle, 1)
        val style = when {
            italic && synthesizeWeight -> Typeface.BOLD_ITALIC
            synthesizeWeight -> Typeface.BOLD
            italic -> Typeface.ITALIC
            else -> Typeface.NORMAL
        }
        Typeface.create(typeface, style)
    } else {
        // Whichever aspect is not synthesized keeps the font's own value, so a style-only change
        // still carries the font weight.
        val weight = if (synthesizeWeight) requestedWeight.a else font.b.a
        val italic = if (synthesizeStyle) z1.u_2.a(requestedStyle, 1) else z1.u_2.a(font.c, 1)
        z1.J_2.a.a(typeface, weight, italic)
    }
}

/**
 * Never returns normally; every call ends in IllegalArgumentException.
 */
fun throwIllegalArgument(message: String) {
    throw IllegalArgumentException(message)
}

/**
 * Enum fields are stored by name and the filter fields by their value, so the map holds only plain
 * values. The linked map keeps the keys in the listed order when iterated.
 */
fun EventModel.toEventMap(): LinkedHashMap<String, Any?> {
    return linkedMapOf(
        "id" to id,
        "createdTimeInterval" to createdTimeInterval,
        "expiredTimeInterval" to expiredTimeInterval,
        "adminId" to adminId,
        "participants" to participants,
        "photoPerPerson" to photoPerPerson,
        "albumId" to albumId,
        "hosts" to hosts,
        "allowAdditionalUpload" to allowAdditionalUpload,
        "guestCanViewGallery" to guestCanViewGallery,
        "numberOfGuest" to numberOfGuest,
        "type" to type.name,
        "title" to title,
        "subTitle" to subTitle,
        "ctaTitle" to ctaTitle,
        "allowLiveActivity" to allowLiveActivity,
        "coverImage" to coverImage,
        "previewStyle" to previewStyle,
        "filterType" to filterType.value,
        "revealPhoto" to revealPhoto.value,
        "status" to status.name,
        "paidEvent" to paidEvent,
        "extraFilters" to extraFilters.map { it.value }
    )
}

/**
 * Spacer draws nothing itself and takes its size only from the modifier, so a modifier without a
 * size gives onDraw a zero-sized area.
 */
@Composable
fun drawComposable(modifier: Modifier, onDraw: ContentDrawScope.() -> Unit) = Spacer(modifier = modifier
    .drawWithContent(onDraw)
)

/**
 * Peels off array levels first. For example, int[][] counts 2 levels, and because the inner int[]
 * has a dedicated primitive-array id, the result uses that id with 1 dimension. String[] keeps 1
 * dimension and the class id, replaced by the mapped id from ub.d_2.h when one exists.
 */
fun toClassLiteralValue(type: Class<*>): Zb.f_2 {
    var currentClass = type
    var dimensions = 0
    while (currentClass.isArray) {
        dimensions++
        currentClass = currentClass.componentType
    }
    if (currentClass.isPrimitive) {
        // void is handled before the primitive lookup by its own id.
        if (currentClass == Void.TYPE) {
            return Zb.f_2(Ub.b_2.j(sb.m_2.d.g()), dimensions)
        }
        val primitiveType = cc.c_2.b(currentClass.name).d()
        if (dimensions > 0) {
            // A primitive array counts as one dimension of its own
            return Zb.f_2(Ub.b_2.j(primitiveType.d.value as Ub.c_2), dimensions - 1)
        }
        return Zb.f_2(Ub.b_2.j(primitiveType.c.value as Ub.c_2), dimensions)
    }
    val javaClassId = Bb.c_2.a(currentClass)
    val kotlinClassId = ub.d_2.h.get(javaClassId.b().i()) as Ub.b_2?
    return Zb.f_2(kotlinClassId ?: javaClassId, dimensions)
}

fun Modifier.withDefaultGraphicsLayer(shape: Shape) =
    graphicsLayer(shape = shape, clip = true)

fun Modifier.withEmptyGraphicsLayer() =
    graphicsLayer(clip = true)

/**
 * Each call builds a new q9.a_2 from the two strings and stores it, wrapped in a3.e_2, as the
 * builder's f before b() produces the result.
 */
fun buildComponent(flavor: String, buildType: String): x8.a_2<*> {
    val libraryVersion = q9.a_2(flavor, buildType)
    val builder = x8.a_2.a(q9.a_2::class.java)
    builder.c = 1
    builder.f = a3.e_2(libraryVersion)
    return builder.b()
}

/**
 * Reads x for a horizontal orientation and y for every other orientation.
 */
fun mainAxisOffset(state: j0.E_2): Float =
    if (state.k().e == Orientation.Horizontal) state.o().x else state.o().y

fun isSameValue(left: Int, right: Int): Boolean = left == right

@Throws(ClassNotFoundException::class, IllegalAccessException::class, NoSuchMethodException::class, InvocationTargetException::class)
fun createProviderFactoryHandler(): InvocationHandler {
    val classLoader: ClassLoader?
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
        classLoader = x4.e_2.b()
    } else {
        val webViewFactory: Any?
        try {
            val getFactory = WebView::class.java.getDeclaredMethod("getFactory")
            getFactory.isAccessible = true
            webViewFactory = getFactory.invoke(null)
        } catch (e: NoSuchMethodException) {
            throw RuntimeException(e)
        } catch (e: InvocationTargetException) {
            throw RuntimeException(e)
        } catch (e: IllegalAccessException) {
            throw RuntimeException(e)
        }
        // The !! throws NullPointerException if getFactory returned null.
        classLoader = webViewFactory!!.javaClass.classLoader
    }
    // initialize=false loads the class without running its static initializer. The static
    // createWebViewProviderFactory is then invoked, and its result must be an InvocationHandler or
    // the cast throws.
    val utilClass = Class.forName("org.chromium.support_lib_glue.SupportLibReflectionUtil", false, classLoader)
    val createProviderMethod = utilClass.getDeclaredMethod("createWebViewProviderFactory")
    return createProviderMethod.invoke(null) as InvocationHandler
}

// Binary search; returns -(insertion point + 1) when no paragraph contains the offset
fun findParagraphIndexByOffset(paragraphs: ArrayList<u1.p_2>, offset: Int): Int {
    // Paragraphs must be sorted and non-overlapping, each covering offsets from b inclusive to c
    // exclusive. With [0,5) and [5,9), offset 7 moves low to 1, then matches index 1. Offset 9
    // ends with low=2 and returns -3, and an empty list returns -1.
    var low = 0
    var high = paragraphs.size - 1
    while (low <= high) {
        // Unsigned shift keeps the midpoint correct even if low + high overflows Int.
        val mid = (low + high) ushr 1
        val paragraph = paragraphs[mid]
        val comparison = when {
            paragraph.b > offset -> 1
            paragraph.c <= offset -> -1
            else -> 0
        }
        if (comparison < 0) {
            low = mid + 1
            continue
        }
        if (comparison <= 0) {
            return mid
        }
        high = mid - 1
    }
    return -(low + 1)
}

// Binary search; returns -(insertion point + 1) when no paragraph contains the line
fun findParagraphIndexByLine(line: Int, paragraphs: List<u1.p_2>): Int {
    var low = 0
    var high = paragraphs.size - 1
    while (low <= high) {
        val mid = (low + high) ushr 1
        val paragraph = paragraphs[mid]
        val comparison = when {
            paragraph.d > line -> 1
            paragraph.e <= line -> -1
            else -> 0
        }
        if (comparison < 0) {
            low = mid + 1
            continue
        }
        if (comparison <= 0) {
            return mid
        }
        high = mid - 1
    }
    return -(low + 1)
}

// Positions above the first or below the last paragraph clamp to the first or last index
fun findParagraphIndexByY(paragraphs: List<u1.p_2>, y: Float): Int {
    // last() throws on an empty list, so at least one paragraph is required. With heights [0,100)
    // and [100,250), y=120 returns 1 and y=300 returns 1. A y inside a gap between paragraphs
    // yields a negative value.
    if (y <= 0f) {
        return 0
    }
    if (y >= paragraphs.last().g) {
        return paragraphs.lastIndex
    }
    var low = 0
    var high = paragraphs.size - 1
    while (low <= high) {
        val mid = (low + high) ushr 1
        val paragraph = paragraphs[mid]
        val comparison = when {
            paragraph.f > y -> 1
            paragraph.g <= y -> -1
            else -> 0
        }
        if (comparison < 0) {
            low = mid + 1
            continue
        }
        if (comparison <= 0) {
            return mid
        }
        high = mid - 1
    }
    return -(low + 1)
}

// Calls action for every non-empty paragraph that overlaps the range
fun forEachParagraphInRange(paragraphs: ArrayList<u1.p_2>, range: Long, action: (u1.p_2) -> Unit) {
    // Starts from the paragraph containing offset u1.I_2.e(range) and walks forward, stopping at
    // the first paragraph whose start b reaches u1.I_2.d(range). Paragraphs with b equal to c are
    // skipped.
    var index = findParagraphIndexByOffset(paragraphs, u1.I_2.e(range))
    val size = paragraphs.size
    while (index < size) {
        val paragraph = paragraphs[index]
        if (paragraph.b >= u1.I_2.d(range)) {
            break
        }
        if (paragraph.b != paragraph.c) {
            action(paragraph)
        }
        index++
    }
}

/**
 * The builder declares a Context dependency, and its f is A5.f_2 built from 29 and the two
 * arguments.
 */
fun buildComponentWithContext(outcome: String, hint: h6.g_2): x8.a_2<*> {
    val builder = x8.a_2.a(q9.a_2::class.java)
    builder.c = 1
    builder.a(x8.i_2.b(Context::class.java))
    builder.f = A5.f_2(29, outcome, hint)
    return builder.b()
}

/**
 * Keys are compared with equals; the element is returned only for its own key.
 */
fun elementForKey(element: CoroutineContext.Element, key: CoroutineContext.Key<*>): CoroutineContext.Element? =
    if (element.key != key) null else element

fun Rb.f_2.getClassIdAt(index: Int): Ub.b_2 = Ub.b_2.e(C(index), i0(index))

fun Rb.f_2.nameAt(index: Int): Ub.f_2 = Ub.f_2.d(d0(index))

/**
 * Returns a new list of four filters each call, always in this order.
 */
fun availableExtraFilters(): List<FilterPhoto> =
    listOf(FilterPhoto.blackWhite, FilterPhoto.vintage, FilterPhoto.film, FilterPhoto.polaroid)

// The result is cached per application context
@Synchronized
fun isInstantApp(context: Context): Boolean {
    // The cached answer is reused only for the identical application context instance.
    val applicationContext = context.applicationContext
    val previousContext = cachedApplicationContext
    if (previousContext != null) {
        val cached = cachedIsInstantApp
        if (cached != null && previousContext === applicationContext) {
            return cached
        }
    }
    // Clearing first means that if the query throws, the old context stays paired with a null
    // value, so the next call queries again.
    cachedIsInstantApp = null
    // PackageManager.isInstantApp() exists only from API 26.
    val result = applicationContext.packageManager.isInstantApp
    cachedIsInstantApp = result
    cachedApplicationContext = applicationContext
    return result
}

fun vb.K_2.hasNoContainer(): Boolean = b() == null

fun isMovingForward(state: j0.E_2): Boolean {
    // True for a positive offset in a reversed layout, or a zero or negative offset in a normal
    // layout. For example, offset -3 with normal layout gives true, and the same offset reversed
    // gives false.
    val reverseLayout = state.k().h
    val offset = mainAxisOffset(state)
    return offset > 0f && reverseLayout || !(mainAxisOffset(state) > 0f) && !reverseLayout
}

fun minusKeyOf(element: CoroutineContext.Element, key: CoroutineContext.Key<*>): CoroutineContext =
    if (element.key == key) EmptyCoroutineContext else element

fun plusContext(element: CoroutineContext.Element, context: CoroutineContext): CoroutineContext =
    if (context !== EmptyCoroutineContext) context.fold<CoroutineContext>(element, Xa.c_2.c) else element

fun visitAnnotationArguments(visitor: Nb.n_2, annotation: Annotation, annotationType: Class<*>) {
    // Each declared method of the annotation type is invoked to read one argument; inaccessible
    // methods are skipped. A method returning null throws NullPointerException at the !!.
    for (method in annotationType.declaredMethods) {
        val value: Any = try {
            method.invoke(annotation)!!
        } catch (e: IllegalAccessException) {
            continue
        }
        val name = Ub.f_2.e(method.name)
        val clazz: Class<*> = value.javaClass
        // Checks run in order: Class literals, types listed in Ab.c_2.a passed through as-is,
        // enums, nested annotations, then arrays. Any other non-array type throws.
        when {
            clazz == Class::class.java -> visitor.u(name, toClassLiteralValue(value as Class<*>))
            Ab.c_2.a.contains(clazz) -> visitor.K0(name, value)
            Enum::class.java.isAssignableFrom(clazz) -> {
                // An enum constant with a body is an anonymous subclass whose isEnum is false, so
                // its enclosing class gives the declaring enum type.
                val enumClass: Class<*> = if (clazz.isEnum) clazz else clazz.enclosingClass
                visitor.q(name, Bb.c_2.a(enumClass), Ub.f_2.e((value as Enum<*>).name))
            }
            Annotation::class.java.isAssignableFrom(clazz) -> {
                val annotationClass = Ua.l.o0(clazz.interfaces) as Class<*>
                val nestedVisitor = visitor.z0(Bb.c_2.a(annotationClass), name)
                // A null nested visitor means that subtree is not wanted, and the recursion is
                // skipped.
                if (nestedVisitor != null) {
                    visitAnnotationArguments(nestedVisitor, value as Annotation, annotationClass)
                }
            }
            !clazz.isArray -> throw UnsupportedOperationException(
                "Unsupported annotation argument value ($clazz): $value"
            )
            else -> {
                val arrayVisitor = visitor.o0(name)
                if (arrayVisitor != null) {
                    val componentType = clazz.componentType
                    // All elements share the array's component type, so the branch is chosen once
                    // and applied to every element.
                    if (componentType.isEnum) {
                        val enumClassId = Bb.c_2.a(componentType)
                        for (element in value as Array<*>) {
                            arrayVisitor.E(enumClassId, Ub.f_2.e((element as Enum<*>).name))
                        }
                    } else if (componentType == Class::class.java) {
                        for (element in value as Array<*>) {
                            arrayVisitor.o(toClassLiteralValue(element as Class<*>))
                        }
                    } else if (Annotation::class.java.isAssignableFrom(componentType)) {
                        for (element in value as Array<*>) {
                            val nestedVisitor = arrayVisitor.r0(Bb.c_2.a(componentType))
                            if (nestedVisitor != null) {
                                visitAnnotationArguments(nestedVisitor, element as Annotation, componentType)
                            }
                        }
                    } else {
                        for (element in value as Array<*>) {
                            arrayVisitor.Z(element)
                        }
                    }
                    // The array visitor is finished only after every element has been passed to
                    // it.
                    arrayVisitor.d()
                }
            }
        }
    }
    // Called once per visitor level after all arguments, so nested calls finish their own visitor
    // before the outer one.
    visitor.d()
}

// Sp sizes scale with the context font size once the font scale exceeds 1.05; Em sizes always do
fun resolveTextUnitPx(size: TextUnit, contextFontSize: Float, density: Density): Float {
    // With font scale 1.3, density 2 and contextFontSize 52 px, the context is 20 sp, so 16 sp
    // gives a scale of 0.8 and a result of 41.6 px. For Em, 1.5 em with 40 px gives 60 px. Units
    // other than Sp and Em return NaN.
    val type = size.type
    val scale: Float
    if (type == TextUnitType.Sp) {
        if (!(density.fontScale > 1.05)) {
            return with(density) { size.toPx() }
        }
        val contextSize = with(density) { contextFontSize.toSp() }
        scale = size.value / contextSize.value
    } else {
        if (type != TextUnitType.Em) {
            return Float.NaN
        }
        scale = size.value
    }
    return scale * contextFontSize
}
