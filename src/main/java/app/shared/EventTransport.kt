/*
 * Bundles an abstract metadata decoder with a companion of static helpers that share no data flow
 * with one another: GL shader compilation, JSON and text files kept in a cache subdirectory,
 * scrollbar math for a list layout, packing of two floats into one long, stack-frame inspection,
 * remote module loading, a hand-built Custom Tabs prefetch call, parsing of a font's emoji
 * metadata, and several Compose widgets. The only shared state is in the companion flags:
 * homeNavigationActive guards ensureHomeScreen against re-entering its pop, and parametersSent
 * makes scheduleParamsLoad ignore repeat calls for half a second. The cache helpers all resolve
 * their directory through getInstrumentDir, which creates it on first use, and readCachedJson
 * deletes any file it cannot parse.
 */
package app.shared

import activitylauncher.LauncherHolder
import activitylauncher.ManagedLauncher
import android.content.Context
import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.net.Uri
import android.opengl.GLES20
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Parcel
import android.os.RemoteException
import android.view.View
import androidx.activity.compose.LocalActivityResultRegistryOwner
import androidx.activity.result.contract.ActivityResultContract
import androidx.compose.animation.core.FastOutLinearInEasing
import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.animateDp
import androidx.compose.animation.core.animateDpAsState
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.animation.core.updateTransition
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.input.pointer.AwaitPointerEventScope
import androidx.compose.ui.input.pointer.PointerEventPass
import androidx.compose.ui.input.pointer.PointerInputScope
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.DpSize
import androidx.compose.ui.unit.dp
import argformat.ArgumentFormat
import argserializers.ArgumentSerializers
import brushes.Gradients
import checks.ErrorHelpers
import clicks.debouncedClickable
import conversion.SizeConversions
import customtabs.TabPrefetcher
import decoding.DecodeMath
import destinations.Destination
import dynamite.DynamicModule
import emoji.FontMetadataTable
import entries.EntryKey
import entryfactory.EntryFactory
import entrytable.Entry
import entrytable.EntryTable
import geometry.OffsetMath
import imagesize.ScaleMode
import imagesize.TargetSize
import logging.Logger
import logsink.LogBuffer
import media.DecodedMetadata
import mediabuffer.MetadataInputBuffer
import mediautil.Checks
import navigation.NavigationController
import navigation.NavigationNode
import orientation.EdgeHelper
import photography.event.photo.sharing.core.ui.features.createschedule.bottomsheet.TimeFormat
import pickerdecor.PickerSelectionBand
import pickerstyle.PickerBackgrounds
import pickerstyle.PickerOverlay
import recycler.ListLayoutManager
import recycler.ListState
import remote.BinderConverter
import remote.RemoteCreatorException
import request.RequestContext
import requesterrors.RequestException
import sdk.RequestCallback
import sdk.SdkConfig
import sdkinternal.SdkUtility
import sdkrequests.PostRequests
import submitbutton.SubmitButtonContent
import tabs.TabsCallbackBinder
import tabsservice.TabsServiceProxy
import theme.AppColors
import theme.AppTypography
import theme.AppColors as BrandColors
import timepicker.TimeValue
import timepicker.WheelItemText
import timepicker.WheelSelectorStyle
import wheel.WheelPicker
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.nio.Buffer
import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.nio.MappedByteBuffer
import java.util.ArrayList
import java.util.Calendar
import java.util.Locale
import java.util.UUID
import java.util.concurrent.locks.ReentrantLock
import java.util.regex.Pattern
import kotlin.coroutines.coroutineContext
import kotlin.math.roundToInt
import kotlinx.coroutines.isActive
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject
import androidx.compose.ui.graphics.Color as ComposeColor

abstract class EventTransport {

   /**
    * Requires the data buffer to start at position 0, be array-backed and have array offset 0, so
    * that buffer index 0 and backing-array index 0 are the same byte; a null data buffer throws at
    * the !! before the check runs, and a failed check stops the call before decodeBuffer sees it.
    */
   fun decode(inputBuffer: MetadataInputBuffer): DecodedMetadata? {
      val buffer: ByteBuffer = inputBuffer.data!!
      Checks.checkArgument(buffer.position() == 0 && buffer.hasArray() && buffer.arrayOffset() == 0)
      return decodeBuffer(inputBuffer, buffer)
   }

   /**
    * Receives the input buffer together with its already-checked data buffer; returning null is
    * allowed and is passed straight back to the caller of decode.
    */
   abstract fun decodeBuffer(inputBuffer: MetadataInputBuffer, buffer: ByteBuffer): DecodedMetadata?

   companion object {
      @JvmField
      var cachedState: ImageVector? = null
      // Re-entrancy guard for ensureHomeScreen: true only while popBackStack runs, so any
      // ensureHomeScreen call made during that pop sees it set and skips its own pop.
      @JvmField
      var homeNavigationActive: Boolean = false
      // Debounce flag for scheduleParamsLoad; it goes true on the first accepted call and is
      // cleared by a main-looper callback 500 ms later, whether or not navigation happened.
      @JvmField
      var parametersSent: Boolean = false
      @JvmField
      var workerThread: Thread? = null

      // Loads the module through loadDynamiteModule, instantiates the named class inside it and
      // turns the resulting binder into an object with the given converter; any failure, including
      // the RemoteCreatorException already thrown by the loader, is wrapped in a new
      // RemoteCreatorException.
      @JvmStatic
      @Throws(RemoteCreatorException::class)
      fun callRemoteService(context: Context, className: String, converter: BinderConverter): Any? {
         try {
            val module: DynamicModule = loadDynamiteModule(context)
            return converter.fromBinder(module.instantiate(className))
         } catch (e: Exception) {
            throw RemoteCreatorException(e)
         }
      }

      // Returns a compiled shader handle, or 0 when glCreateShader fails or compilation reports
      // failure, so callers must test for 0; like every GLES20 call it needs a current GL context
      // on the calling thread.
      @JvmStatic
      fun compileShader(type: Int, source: String): Int {
         var shader: Int = GLES20.glCreateShader(type)
         if (shader != 0) {
            GLES20.glShaderSource(shader, source)
            GLES20.glCompileShader(shader)
            val status = IntArray(1)
            // 35713 is GL_COMPILE_STATUS
            GLES20.glGetShaderiv(shader, 35713, status, 0)
            // The info log is read before glDeleteShader because it is gone once the shader is
            // deleted; deleting the failed shader keeps its handle from leaking.
            if (status[0] == 0) {
               reportFilterError("Could not compile shader:" + type)
               reportFilterError("GLES20 Error:" + GLES20.glGetShaderInfoLog(shader))
               GLES20.glDeleteShader(shader)
               shader = 0
            }
         }

         return shader
      }

      // Does nothing when the name is null or the cache directory cannot be made; the boolean from
      // delete is ignored, so a missing file is not an error.
      @JvmStatic
      fun deleteCacheFile(name: String?) {
         val dir: File? = getInstrumentDir()
         if (dir != null && name != null) {
            File(dir, name).delete()
         }
      }

      // Pops the destination off the back stack only when the top entry's route equals
      // destination.route or contains it as a substring, e.g. destination "profile" with top
      // "profile/{id}" proceeds while top "settings" returns; an empty back stack with no match
      // also returns.
      @JvmStatic
      fun ensureHomeScreen(controller: NavigationController, destination: Destination) {
         val backStack = controller.backStack
         val currentRoute: String? = backStack.lastOrNull()?.destination?.route
         val route = destination.route
         if (currentRoute != route) {
            val entry = backStack.lastOrNull() ?: return
            val node = entry.destination ?: return
            val nodeRoute = node.route
            if (nodeRoute == null || !nodeRoute.contains(route)) {
               return
            }
         }

         // A home node is found when the current graph's own route is "home_screen", when that
         // graph holds a "home_screen" node, or else by a recursive search of the top graph of the
         // back stack; with a null graph nothing is popped.
         var homeNode: NavigationNode? = null
         val graph = controller.graph
         if (graph != null) {
            if (graph.route != "home_screen") {
               if (controller.graph!!.findNode("home_screen") == null) {
                  val topGraph = controller.topGraph(backStack)
                  if (!"home_screen".isBlank()) {
                     homeNode = topGraph.findNode("home_screen", true)
                  }
               } else {
                  homeNode = controller.graph
               }
            } else {
               homeNode = controller.graph
            }
         }

         // popBackStack with inclusive true removes the destination route and every entry above
         // it; the flag is set only around this call.
         if (homeNode != null && !homeNavigationActive) {
            homeNavigationActive = true
            controller.popBackStack(route, true)
            homeNavigationActive = false
         }
      }

      // Returns the "instrument" folder under the application cache directory, creating it as
      // needed; null only when it is absent and mkdirs fails.
      @JvmStatic
      fun getInstrumentDir(): File? {
         val cacheDir: File = SdkConfig.applicationContext().cacheDir
         val dir = File(cacheDir, "instrument")
         return if (!dir.exists() && !dir.mkdirs()) null else dir
      }

      // Returns 0 when there are no laid-out children, no items, or either boundary child is null.
      // Without smooth scrolling it counts adapter positions inclusively, e.g. children at
      // positions 3 and 7 give 5; with smooth scrolling it returns the pixel distance from the
      // start child's decorated start to the end child's decorated end, capped at the helper's
      // total space.
      @JvmStatic
      fun getItemCountBetween(state: ListState, helper: EdgeHelper, startChild: View?, endChild: View?, layoutManager: ListLayoutManager, smoothScrollbar: Boolean): Int {
         if (layoutManager.childCount() != 0 && state.itemCount() != 0 && startChild != null && endChild != null) {
            if (!smoothScrollbar) {
               return Math.abs(ListLayoutManager.positionOf(startChild) - ListLayoutManager.positionOf(endChild)) + 1
            }
            val extent: Int = helper.decoratedEnd(endChild) - helper.decoratedStart(startChild)
            return Math.min(helper.totalSpace(), extent)
         }
         return 0
      }

      @JvmStatic
      fun getScrollExtent(state: ListState, helper: EdgeHelper, startChild: View?, endChild: View?, layoutManager: ListLayoutManager, smoothScrollbar: Boolean): Int {
         if (layoutManager.childCount() != 0 && state.itemCount() != 0 && startChild != null && endChild != null) {
            if (!smoothScrollbar) {
               return state.itemCount()
            }
            val childSpan: Int = Math.abs(ListLayoutManager.positionOf(startChild) - ListLayoutManager.positionOf(endChild)) + 1
            return ((helper.decoratedEnd(endChild) - helper.decoratedStart(startChild)).toFloat() / childSpan * state.itemCount()).toInt()
         }
         return 0
      }

      // Counts the items ahead of the visible range: in normal layout that is the smaller
      // position, in reverse layout the items after the larger one, e.g. 40 items showing
      // positions 10 to 14 give 10 normally and 40 - 14 - 1 = 25 reversed. With smooth scrolling
      // this count is multiplied by the average visible item size and the first child's scroll
      // past the start padding is added, e.g. 10 * 100 px + (0 - (-30)) = 1030.
      @JvmStatic
      fun getScrollOffset(state: ListState, helper: EdgeHelper, startChild: View?, endChild: View?, layoutManager: ListLayoutManager, smoothScrollbar: Boolean, reverseLayout: Boolean): Int {
         if (layoutManager.childCount() != 0 && state.itemCount() != 0 && startChild != null && endChild != null) {
            val minPosition: Int = Math.min(ListLayoutManager.positionOf(startChild), ListLayoutManager.positionOf(endChild))
            val maxPosition: Int = Math.max(ListLayoutManager.positionOf(startChild), ListLayoutManager.positionOf(endChild))
            val itemsBefore: Int
            if (reverseLayout) {
               itemsBefore = Math.max(0, state.itemCount() - maxPosition - 1)
            } else {
               itemsBefore = Math.max(0, minPosition)
            }

            if (!smoothScrollbar) {
               return itemsBefore
            }
            val laidOutSize: Float = Math.abs(helper.decoratedEnd(endChild) - helper.decoratedStart(startChild)).toFloat()
            val childSpan: Int = Math.abs(ListLayoutManager.positionOf(startChild) - ListLayoutManager.positionOf(endChild)) + 1
            return Math.round(itemsBefore * (laidOutSize / childSpan) + (helper.startAfterPadding() - helper.decoratedStart(startChild)))
         }
         return 0
      }

      // Splits the long into two floats, high 32 bits first and low 32 bits second, halves each
      // and repacks them with OffsetMath.pack; the sentinel first goes to
      // ErrorHelpers.unspecifiedValue and then throws NullPointerException should that call
      // return.
      @JvmStatic
      fun halveOffset(packed: Long): Long {
         // 9205357640488583168 is the packed "unspecified" value
         if (packed == 9205357640488583168L) {
            ErrorHelpers.unspecifiedValue()
            throw NullPointerException()
         }
         return OffsetMath.pack(Float.fromBits((packed shr 32).toInt()) / 2.0f, Float.fromBits((packed and 0xffffffffL).toInt()) / 2.0f)
      }

      // Puts the raw IEEE 754 bits of first in the high half and of second in the low half;
      // masking the second stops a negative bit pattern from sign-extending over the high half.
      // Example: 1.0f (0x3F800000) and 2.0f (0x40000000) give 0x3F80000040000000.
      @JvmStatic
      fun packFloats(first: Float, second: Float): Long {
         val high: Long = first.toRawBits().toLong()
         return (second.toRawBits().toLong() and 0xffffffffL) or (high shl 32)
      }

      // Scans the thread's stack for the first frame that isFacebookFrame accepts and answers true
      // when that frame lies outside the two subpackages named below, or inside them but in a
      // method not starting with onClick, onItemClick or onTouch; frames in those handlers are
      // passed over and the scan goes on, and false means no frame qualified.
      @JvmStatic
      fun hasFacebookFrame(thread: Thread): Boolean {
         val stackTrace: Array<StackTraceElement>? = thread.stackTrace
         if (stackTrace != null) {
            for (element in stackTrace) {
               if (isFacebookFrame(element)) {
                  val className: String = element.className
                  if (!className.startsWith("com.facebook.appevents.codeless", false)
                     && !className.startsWith("com.facebook.appevents.suggestedevents", false)) {
                     return true
                  }

                  val methodName: String = element.methodName
                  if (methodName.startsWith("onClick", false)) {
                     continue
                  }
                  if (methodName.startsWith("onItemClick", false)) {
                     continue
                  }
                  if (methodName.startsWith("onTouch", false)) {
                     continue
                  }
                  return true
               }
            }
         }

         return false
      }

      @JvmStatic
      fun intsEqual(first: Int, second: Int): Boolean {
         return first == second
      }

      // Case-sensitive prefix test of the frame's class name against the two package prefixes;
      // true when either matches.
      @JvmStatic
      fun isFacebookFrame(element: StackTraceElement): Boolean {
         val className: String = element.className
         if (!className.startsWith("com.facebook", false) && !element.className.startsWith("com.meta", false)) {
            return false
         }

         return true
      }

      // Loads the named module with DynamicModule's default load strategy, rethrowing any failure
      // as RemoteCreatorException so callers handle a single checked type.
      @JvmStatic
      @Throws(RemoteCreatorException::class)
      fun loadDynamiteModule(context: Context): DynamicModule {
         try {
            return DynamicModule.load(context, DynamicModule.loadStrategy, "com.google.android.gms.ads.dynamite")
         } catch (e: Exception) {
            throw RemoteCreatorException(e)
         }
      }

      // Runs in two locked phases on the shared TabPrefetcher lock: the first lazily opens a
      // session from the client, leaving none when no client is bound, and the second rereads the
      // session, since it may have changed between the phases, and sends the URL to the Custom
      // Tabs service as a raw binder transaction. With no session nothing is sent.
      @JvmStatic
      fun mayLaunchUrl(url: Uri) {
         val lock: ReentrantLock = TabPrefetcher.lock
         lock.lock()
         if (TabPrefetcher.session == null) {
            val client = TabPrefetcher.client
            if (client != null) {
               TabPrefetcher.session = client.newSession(null)
            }
         }

         lock.unlock()
         lock.lock()
         val session = TabPrefetcher.session
         if (session != null) {
            val extras: Bundle = session.createExtras()

            try {
               val proxy = session.service as TabsServiceProxy
               val callbackBinder = session.callback as TabsCallbackBinder
               val data: Parcel = Parcel.obtain()
               val reply: Parcel = Parcel.obtain()

               try {
                  // The parcel layout follows AIDL-generated proxies: interface token, callback
                  // binder, then a 1 before each non-null parcelable (the Uri and the extras
                  // bundle), then a null list for the remaining argument.
                  data.writeInterfaceToken("android.support.customtabs.ICustomTabsService")
                  data.writeStrongBinder(callbackBinder)
                  data.writeInt(1)
                  url.writeToParcel(data, 0)
                  data.writeInt(1)
                  extras.writeToParcel(data, 0)
                  data.writeTypedList<Bundle>(null)
                  proxy.remote.transact(4, data, reply, 0)
                  // readException rethrows any exception the service reported; the int reply is
                  // read and dropped, and a RemoteException from the transaction is swallowed so
                  // the prefetch fails silently.
                  reply.readException()
                  reply.readInt()
               } finally {
                  // Both parcels go back to the pool in finally, whether the transaction succeeded
                  // or threw.
                  reply.recycle()
                  data.recycle()
               }
            } catch (e: RemoteException) {
            }
         }

         TabPrefetcher.lock.unlock()
      }

      @JvmStatic
      fun newRequestException(context: RequestContext, message: String?, cause: RequestException?): Exception {
         return RequestException(context, message)
      }

      // Reads the asset in 1024-byte chunks, decoding each chunk as UTF-8 as it arrives, then
      // normalizes line endings; any exception, such as a missing asset, yields null rather than
      // partial text.
      @JvmStatic
      fun readAssetText(mRes: Resources, fileName: String?): String? {
         val builder = StringBuilder()

         try {
            val stream: InputStream = mRes.assets.open(fileName)
            val bytes = ByteArray(1024)
            while (true) {
               val read: Int = stream.read(bytes)
               if (-1 == read) {
                  break
               }
               builder.append(String(bytes, 0, read, Charsets.UTF_8))
            }
         } catch (e: Exception) {
            return null
         }

         val text: String = builder.toString()
         // Each "\r\n" pair becomes "\n" while a lone "\r" stays, e.g. "a\r\nb\rc" becomes
         // "a\nb\rc".
         return Pattern.compile("\\r\\n").matcher(text).replaceAll("\n")
      }

      // Returns null when the cache directory is unavailable; if the file is missing, unreadable
      // or not valid JSON, it is deleted and null is returned, so a corrupt file is not read again
      // on the next call.
      @JvmStatic
      fun readCachedJson(name: String?): JSONObject? {
         val dir: File? = getInstrumentDir()
         if (dir != null) {
            val file = File(dir, name)

            try {
               return JSONObject(SdkUtility.readStreamToString(FileInputStream(file)))
            } catch (e: Exception) {
               deleteCacheFile(name)
               return null
            }
         } else {
            return null
         }
      }

      // Walks the OpenType table directory of a mapped font to find the meta table, then that
      // table's emoji data map, and returns a FlatBuffers-style root table over it. Reading a
      // duplicate leaves the caller's buffer position untouched while still sharing its bytes. Any
      // layout it cannot follow ends in IOException("Cannot read metadata.").
      @JvmStatic
      @Throws(IOException::class)
      fun readFontTable(buffer: MappedByteBuffer): FontMetadataTable {
         val data: ByteBuffer = buffer.duplicate()
         data.order(ByteOrder.BIG_ENDIAN)
         (data as Buffer).position(data.position() + 4)
         // numTables is an unsigned 16-bit field, masked to avoid sign problems; counts above 100
         // are rejected before any record is read. The six bytes skipped next are the remaining
         // header fields.
         val tableCount: Int = data.getShort().toInt() and 0xffff
         if (tableCount > 100) {
            throw IOException("Cannot read metadata.")
         }
         (data as Buffer).position(data.position() + 6)
         var entryIndex = 0
         var tableIndex = 0
         var metaOffset: Long
         // Each table record is 16 bytes (tag, checksum, offset, length); metaOffset ends as -1
         // when no record matches.
         while (true) {
            if (tableIndex >= tableCount) {
               metaOffset = -1L
               break
            }

            val tag: Int = data.getInt()
            (data as Buffer).position(data.position() + 4)
            // Offsets are unsigned 32-bit, so they are widened to Long with a mask to stay
            // non-negative.
            metaOffset = data.getInt().toLong() and 0xffffffffL
            (data as Buffer).position(data.position() + 4)
            // 'meta' table tag
            if (1835365473 == tag) {
               break
            }

            tableIndex++
         }

         if (metaOffset != -1L) {
            // The skip is relative, moving from the current position at the end of the directory
            // scan to the start of the meta table.
            val skip: Int = (metaOffset - data.position()).toInt()
            (data as Buffer).position(data.position() + skip)
            (data as Buffer).position(data.position() + 12)
            val entryCount: Long = data.getInt().toLong() and 0xffffffffL
            while (entryIndex < entryCount) {
               // Each data map is 12 bytes: tag, offset from the start of the meta table, and a
               // length that is read and ignored.
               val tag: Int = data.getInt()
               val dataOffset: Long = data.getInt().toLong() and 0xffffffffL
               data.getInt()
               // 'Emji' or 'emji' data tag
               if (1164798569 != tag && 1701669481 != tag) {
                  entryIndex++
                  continue
               }

               (data as Buffer).position((dataOffset + metaOffset).toInt())
               val table = FontMetadataTable()
               // The emoji data is little-endian: an absolute read at the start gives the root
               // offset, and the table's first int is a signed distance back to its vtable.
               // Example: data at 1000 with root offset 12 puts the table at 1012; an int of 8
               // stored there puts the vtable at 1004, whose first short is the vtable size.
               data.order(ByteOrder.LITTLE_ENDIAN)
               val rootOffset: Int = data.getInt(data.position())
               val position: Int = data.position() + rootOffset
               table.buffer = data
               table.position = position
               val vtableStart: Int = position - data.getInt(position)
               table.vtableStart = vtableStart
               table.vtableSize = table.buffer.getShort(vtableStart).toInt()
               return table
            }
         }

         // Reached when there is no meta table or none of its data maps has an emoji tag.
         throw IOException("Cannot read metadata.")
      }

      // Replaces the file's contents with the UTF-8 bytes of the content; null arguments or a
      // missing directory make it a no-op, and write failures are silently ignored.
      @JvmStatic
      fun writeCacheFile(name: String?, content: String?) {
         val dir: File? = getInstrumentDir()
         if (dir != null && name != null && content != null) {
            val file = File(dir, name)

            try {
               val stream = FileOutputStream(file)
               val bytes: ByteArray = content.toByteArray(Charsets.UTF_8)
               stream.write(bytes)
               stream.close()
            } catch (e: Exception) {
            }
         }
      }

      @JvmStatic
      fun reportFilterError(index: String) {
         Logger.forest.tag("BaseFilter")
         LogBuffer.flush()
      }

      // Returns at once if nothing is pressed in the current event; otherwise it consumes events
      // at the Final pass until one arrives in which no pointer is down.
      @JvmStatic
      suspend fun awaitAllPointersUp(scope: AwaitPointerEventScope) {
         if (!scope.currentEvent.changes.any { it.pressed }) {
            return
         }
         while (true) {
            val event = scope.awaitPointerEvent(PointerEventPass.Final)
            if (!event.changes.any { it.pressed }) {
               return
            }
         }
      }

      // The caller's coroutine context is captured before entering the pointer scope so the loop
      // stops when that job is cancelled. Each round runs the block once and then waits for every
      // pointer to lift, so one press sequence triggers the block at most once.
      @JvmStatic
      suspend fun dispatchAction(scope: PointerInputScope, block: suspend AwaitPointerEventScope.() -> Unit) {
         val context = coroutineContext
         scope.awaitPointerEventScope {
            while (context.isActive) {
               block()
               awaitAllPointersUp(this)
            }
         }
      }

      // Does nothing for an empty array. The reports go in as a JSON string under the given key,
      // and every data-processing parameter is then copied in, overwriting a clashing key; a
      // JSONException drops the send entirely. Otherwise an asynchronous POST goes to the
      // "<applicationId>/instruments" path with the optional callback.
      @JvmStatic
      fun sendInstrumentsData(key: String, reports: JSONArray, callback: RequestCallback?) {
         if (reports.length() != 0) {
            val params = JSONObject()

            try {
               params.put(key, reports.toString())
               val dataProcessingParams: JSONObject? = SdkUtility.dataProcessingParameters()
               if (dataProcessingParams != null) {
                  val keys: Iterator<String> = dataProcessingParams.keys()

                  while (keys.hasNext()) {
                     val name: String = keys.next()
                     params.put(name, dataProcessingParams.get(name))
                  }
               }
            } catch (e: JSONException) {
               return
            }

            PostRequests.newPostRequest(
               null,
               String.format("%s/instruments", SdkConfig.applicationId()),
               params,
               callback
            ).executeAsync()
         }
      }

      // Locale.US keeps the decimal point a dot in any locale; alpha is scaled to 0..1 with three
      // decimals, e.g. 0x80FF0000 gives "rgba(255,0,0,0.502)".
      @JvmStatic
      fun toRgbaString(color: Int): String {
         return String.format(
            Locale.US,
            "rgba(%d,%d,%d,%.3f)",
            Color.red(color),
            Color.green(color),
            Color.blue(color),
            Color.alpha(color) / 255.0
         )
      }

      // Looks the key up in the shared table and falls back to EntryFactory.create when it is
      // absent; the created entry is not put into the table here.
      @JvmStatic
      fun resolveEntry(key: EntryKey): Entry {
         val entry: Entry? = EntryTable.entries[key]
         return entry ?: EntryFactory.create(key)
      }

      // Reuses the drawable's own bitmap when it is a BitmapDrawable whose config matches the
      // requested one, and either inexact sizes are allowed or the size multiplier is exactly 1.0;
      // the caller then shares that bitmap with the drawable. Otherwise the drawable is rendered
      // into a new bitmap of the scaled size.
      @JvmStatic
      fun toBitmap(drawable: Drawable, config: Bitmap.Config?, size: TargetSize, scale: ScaleMode, allowInexactSize: Boolean): Bitmap {
         if (drawable is BitmapDrawable) {
            val bitmap: Bitmap = drawable.bitmap
            // A null or HARDWARE request is treated as ARGB_8888, since a Canvas cannot draw into
            // a hardware bitmap; the same substitution is made when creating the new bitmap below.
            if (bitmap.config == (if (config != null && config != Bitmap.Config.HARDWARE) config else Bitmap.Config.ARGB_8888)) {
               if (allowInexactSize) {
                  return bitmap
               }
               val width: Int = bitmap.width
               val height: Int = bitmap.height
               if (DecodeMath.sizeMultiplier(
                     width,
                     height,
                     if (size == TargetSize.ORIGINAL) bitmap.width else SizeConversions.toPx(size.width, scale),
                     if (size == TargetSize.ORIGINAL) bitmap.height else SizeConversions.toPx(size.height, scale),
                     scale
                  ) == 1.0) {
                  return bitmap
               }
            }
         }

         // mutate() lets the bounds change below avoid affecting other drawables that share this
         // one's constant state.
         val mutated: Drawable = drawable.mutate()
         val bitmapDrawable: BitmapDrawable? = mutated as? BitmapDrawable
         val sourceBitmap: Bitmap? = bitmapDrawable?.bitmap
         var width: Int = if (sourceBitmap != null) sourceBitmap.width else mutated.intrinsicWidth
         // Drawables with no intrinsic size report -1, so any non-positive width or height falls
         // back to 512 px.
         if (width <= 0) {
            width = 512
         }
         val heightBitmap: Bitmap? = bitmapDrawable?.bitmap
         var height: Int = if (heightBitmap != null) heightBitmap.height else mutated.intrinsicHeight
         if (height <= 0) {
            height = 512
         }

         val multiplier: Double = DecodeMath.sizeMultiplier(
            width,
            height,
            if (size == TargetSize.ORIGINAL) width else SizeConversions.toPx(size.width, scale),
            if (size == TargetSize.ORIGINAL) height else SizeConversions.toPx(size.height, scale),
            scale
         )
         // Both sides are scaled by the same multiplier and rounded, e.g. a 400x200 source at 0.25
         // gives a 100x50 bitmap.
         val bitmapWidth: Int = (width * multiplier).roundToInt()
         val bitmapHeight: Int = (multiplier * height).roundToInt()
         val result: Bitmap = Bitmap.createBitmap(
            bitmapWidth,
            bitmapHeight,
            if (config == null || config == Bitmap.Config.HARDWARE) Bitmap.Config.ARGB_8888 else config
         )
         val bounds = mutated.bounds
         val left: Int = bounds.left
         val top: Int = bounds.top
         val right: Int = bounds.right
         val bottom: Int = bounds.bottom
         // The drawable is stretched to fill the new bitmap, then its original bounds are restored
         // so wherever else it is drawn keeps its layout.
         mutated.setBounds(0, 0, bitmapWidth, bitmapHeight)
         mutated.draw(Canvas(result))
         mutated.setBounds(left, top, right, bottom)
         return result
      }

      // The registry key is a UUID kept by rememberSaveable, so it survives recreation.
      // Registration happens in a DisposableEffect keyed on registry, key and contract,
      // re-registering when any of them changes and unregistering on dispose. The returned
      // ManagedLauncher wraps a remembered holder, so its identity stays the same across
      // re-registrations, and results go through rememberUpdatedState so the latest onResult runs
      // without re-registering. A missing registry owner throws IllegalStateException.
      @Composable
      @JvmStatic
      fun <I, O> rememberActivityLauncher(contract: ActivityResultContract<I, O>, onResult: (O) -> Unit): ManagedLauncher<I, O> {
         rememberUpdatedState(contract)
         val currentOnResult = rememberUpdatedState(onResult)
         val key: String = rememberSaveable { UUID.randomUUID().toString() }
         val registryOwner = checkNotNull(LocalActivityResultRegistryOwner.current) {
            "No ActivityResultRegistryOwner was provided via LocalActivityResultRegistryOwner"
         }
         val activityResultRegistry = registryOwner.activityResultRegistry
         val realLauncher = remember { LauncherHolder<I>() }
         val returnedLauncher = remember { ManagedLauncher<I, O>(realLauncher) }
         DisposableEffect(activityResultRegistry, key, contract) {
            realLauncher.launcher = activityResultRegistry.register(key, contract) { currentOnResult.value(it) }
            onDispose { realLauncher.unregister() }
         }
         return returnedLauncher
      }

      // Calls made within 500 ms of an accepted one are ignored outright. The byte array is
      // serialized with the default ArgumentFormat, URL-encoded and appended as the
      // "parametersArg" query parameter; with skipIfCurrent, navigation is skipped when the top
      // route already equals the destination route, though the debounce window still starts.
      @JvmStatic
      fun scheduleParamsLoad(controller: NavigationController, destination: Destination, params: ByteArray, skipIfCurrent: Boolean = false) {
         if (!parametersSent) {
            parametersSent = true
            val route = destination.route
            var alreadyShown = false
            if (skipIfCurrent) {
               val currentRoute: String? = controller.backStack.lastOrNull()?.destination?.route
               alreadyShown = currentRoute == route
            }

            if (!alreadyShown) {
               val format = ArgumentFormat.Default
               controller.navigate(route + "?parametersArg=" + Uri.encode(format.encodeToString(ArgumentSerializers.byteArray, params)), null)
            }

            Handler(Looper.getMainLooper()).postDelayed({ parametersSent = false }, 500L)
         }
      }

      @Composable
      @JvmStatic
      fun PressableIconBox(onPressed: () -> Unit, content: @Composable () -> Unit) {
         // Clipping to the circle before the click modifier confines the press indication to a
         // 48x50 dp circle; padding added after the click modifier sits inside the clickable area.
         val shapeModifier = Modifier.height(50.dp).width(48.dp).clip(CircleShape)
         Box(
            modifier = shapeModifier.debouncedClickable(onClick = { onPressed() }).padding(horizontal = 8.dp),
            contentAlignment = Alignment.Center
         ) {
            content()
         }
      }

      @Composable
      @JvmStatic
      fun RoundedActionButton(modifier: Modifier = Modifier, onPressed: () -> Unit, content: @Composable () -> Unit) {
         // The caller's modifier is appended last with then, so it applies inside the full-width
         // rounded background and clip; the transparent container lets that background show
         // through as the button's fill.
         Button(
            onClick = { onPressed() },
            modifier = Modifier.fillMaxWidth()
               .background(BrandColors.buttonFill, RoundedCornerShape(16.dp))
               .clip(RoundedCornerShape(16.dp))
               .then(modifier),
            colors = ButtonDefaults.buttonColors(containerColor = ComposeColor.Transparent)
         ) {
            content()
         }
      }

      @Composable
      @JvmStatic
      fun ActionRow(
         modifier: Modifier,
         loading: Boolean = false,
         leadingIcon: Int? = null,
         trailingIcon: Int? = null,
         textRes: Int,
         onAction: () -> Unit
      ) {
         // Clicks are ignored while loading, but the row stays clickable, so the press indication
         // still shows.
         Row(
            modifier = modifier
               .background(AppColors.cardBackground, RoundedCornerShape(16.dp))
               .clip(RoundedCornerShape(16.dp))
               .clickable(onClick = { if (!loading) onAction() }),
            horizontalArrangement = Arrangement.spacedBy(10.dp, Alignment.CenterHorizontally),
            verticalAlignment = Alignment.CenterVertically
         ) {
            // Single line, ellipsized when too long, using the label style with the on-card color.
            Text(
               text = stringResource(textRes),
               modifier = Modifier.padding(vertical = 16.dp),
               textAlign = TextAlign.Center,
               overflow = TextOverflow.Ellipsis,
               maxLines = 1,
               style = AppTypography.applyFont(AppTypography.styles().label).copy(color = AppColors.onCard)
            )
         }
      }

      // isLoading drives both flags through a LaunchedEffect, so each change animates the button:
      // width from full screen width to 24 dp over 600 ms (48 dp only if shrunk without spinning),
      // height from 50 to 24 dp over 200 ms, one 360-degree turn over 800 ms, and a circular
      // shape; clearing isLoading reverses all of it. Clicks are dropped while disabled or
      // loading, although the Button itself stays enabled.
      @Composable
      @JvmStatic
      fun AnimatedSubmitButton(enabled: Boolean, isLoading: Boolean, onClick: () -> Unit) {
         val screenWidth: Float = LocalConfiguration.current.screenWidthDp.toFloat()
         val isShrunk = remember { mutableStateOf(false) }
         val isSpinning = remember { mutableStateOf(false) }
         val transition = updateTransition(targetState = Pair(isShrunk.value, isSpinning.value), label = "")
         val buttonWidth by transition.animateDp(
            transitionSpec = { tween(durationMillis = 600, easing = FastOutSlowInEasing) }
         ) { state ->
            if (!state.first) screenWidth.dp else if (state.second) 24.dp else 48.dp
         }
         val rotation by animateFloatAsState(
            targetValue = if (isSpinning.value) 360.0f else 0.0f,
            animationSpec = tween(durationMillis = 800, easing = FastOutSlowInEasing),
            label = ""
         )
         val buttonHeight by animateDpAsState(
            targetValue = if (isSpinning.value) 24.dp else 50.dp,
            animationSpec = tween(durationMillis = 200, easing = FastOutLinearInEasing),
            label = ""
         )
         LaunchedEffect(isLoading) {
            isShrunk.value = isLoading
            isSpinning.value = isLoading
         }
         Box(modifier = Modifier.fillMaxWidth(), contentAlignment = Alignment.Center) {
            Button(
               onClick = { if (enabled && !isLoading) onClick() },
               modifier = Modifier.width(buttonWidth).height(buttonHeight).rotate(rotation),
               shape = if (isSpinning.value) CircleShape else RoundedCornerShape(16.dp),
               colors = ButtonDefaults.buttonColors(containerColor = ComposeColor(0xFF00DB6A)),
               contentPadding = PaddingValues(0.dp)
            ) {
               SubmitButtonContent(isShrunk.value, enabled)
            }
         }
      }

      // With no initialTime given, the default is read from Calendar when composed: HOUR_OF_DAY
      // for the 24-hour format, otherwise HOUR, plus the minute and AM or PM.
      @Composable
      @JvmStatic
      fun TimeWheelPicker(
         visibleRows: Int = 4,
         highlightSelection: Boolean,
         format: TimeFormat,
         initialTime: TimeValue = TimeValue(
            Calendar.getInstance().get(if (format == TimeFormat.CLOCK_24H) Calendar.HOUR_OF_DAY else Calendar.HOUR),
            Calendar.getInstance().get(Calendar.MINUTE),
            if (Calendar.getInstance().get(Calendar.AM_PM) == 0) "AM" else "PM"
         ),
         textSize: Int,
         onTimeChanged: (Int, Int, String) -> Unit,
         darkTheme: Boolean
      ) {
         // Remembered once, so a later initialTime passed in does not reset the wheels.
         val selectedTime = remember { mutableStateOf(initialTime) }
         val periods = listOf("AM", "PM")
         val hours = ArrayList<Int>()
         // The hour wheel lists 0 to 23 (24 entries) in 24-hour format and 0 to 12 (13 entries)
         // otherwise.
         val lastHour = if (format == TimeFormat.CLOCK_24H) 23 else 12
         for (hour in 0..lastHour) {
            hours.add(hour)
         }
         val minutes = ArrayList<Int>()
         for (minute in 0 until 60) {
            minutes.add(minute)
         }
         // Text size is clamped to 13..19, e.g. 25 becomes 19 and 10 becomes 13.
         val fontSize: Int = Math.max(13, Math.min(19, textSize))
         // Keyed on the selected value, this reports the initial time on first composition and
         // again after every wheel change.
         LaunchedEffect(selectedTime.value) {
            val time = selectedTime.value
            onTimeChanged(time.hour, time.minute, time.period)
         }
         Box(
            modifier = androidx.compose.foundation.layout.c_2.f(Modifier.fillMaxWidth())
               .background(if (darkTheme) AppColors.darkBackground else PickerBackgrounds.light, RectangleShape),
            contentAlignment = Alignment.Center
         ) {
            // Each row is the font size plus 15, e.g. 16 gives 31 dp.
            val itemHeight: Float = (fontSize + 15).toFloat()
            Row(modifier = Modifier.fillMaxSize().padding(start = 100.dp, end = 100.dp)) {
               WheelPicker(
                  modifier = Modifier.weight(3.0f),
                  size = DpSize(150.dp, itemHeight.dp),
                  startIndex = hours.indexOf(selectedTime.value.hour),
                  count = hours.size,
                  rowCount = visibleRows,
                  onScrollFinished = { index -> selectedTime.value = selectedTime.value.copy(hour = hours[index]) },
                  selectorStyle = WheelSelectorStyle.withHighlight(WheelSelectorStyle(), highlightSelection)
               ) { index ->
                  WheelItemText(hours[index].toString(), fontSize, darkTheme)
               }
               WheelPicker(
                  modifier = Modifier.weight(3.0f),
                  size = DpSize(150.dp, itemHeight.dp),
                  startIndex = minutes.indexOf(selectedTime.value.minute),
                  count = minutes.size,
                  rowCount = visibleRows,
                  onScrollFinished = { index -> selectedTime.value = selectedTime.value.copy(minute = minutes[index]) },
                  selectorStyle = WheelSelectorStyle.withHighlight(WheelSelectorStyle(), highlightSelection)
               ) { index ->
                  WheelItemText(minutes[index].toString(), fontSize, darkTheme)
               }
               // The AM/PM wheel appears only in 12-hour format and takes a weight of 2 beside the
               // hour and minute wheels' 3.
               if (format == TimeFormat.CLOCK_12H) {
                  WheelPicker(
                     modifier = Modifier.weight(2.0f),
                     size = DpSize(150.dp, itemHeight.dp),
                     startIndex = periods.indexOf(selectedTime.value.period),
                     count = periods.size,
                     rowCount = visibleRows,
                     onScrollFinished = { index -> selectedTime.value = selectedTime.value.copy(period = periods[index]) },
                     selectorStyle = WheelSelectorStyle.withHighlight(WheelSelectorStyle(), highlightSelection)
                  ) { index ->
                     WheelItemText(periods[index], fontSize, darkTheme)
                  }
               }
            }
            // Drawn after the wheels, so the gradient fade sits over them; the selection band is
            // drawn last, on top of both.
            Box(modifier = Modifier.fillMaxSize().background(Gradients.vertical(PickerOverlay.fadeColors))) {
            }
            PickerSelectionBand(null, darkTheme, visibleRows)
         }
      }
   }
}
