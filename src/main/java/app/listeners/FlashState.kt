/*
 * Holds one boolean that, depending on the constructor, records whether a quirk is present or is
 * set directly, and then gates several checks on that flag. When the flag is false, the
 * capture-request scans return false at once and getItems skips the original member. enable and
 * disable synchronize on the instance, and enable wakes any threads waiting on it. A static helper
 * copies capture settings and adds a flash-off option.
 */
package app.listeners

import app.camera2.CaptureSettings
import app.camera2.CaptureSettingsBuilder
import app.camera2.ImmutableOptions
import app.camera2.MutableOptions

import app.collections.EmptyItems

import android.hardware.camera2.CaptureRequest

import java.util.ArrayList
import java.util.Collections

import app.descriptors.CallableMember
import app.extensions.ExtensionQuirk
import app.extensions.ExtensionQuirkList
import app.graph.NeighborSource
import app.interop.InteropConfig
import app.options.OptionCheck
import app.requests.RequestContext
import app.squares.SquareInfo

import app.quirks.DeviceQuirkList
import app.quirks.FlashQuirk
import app.quirks.TorchQuirk

/**
 * Holds a single on/off flag that gates the flash and auto-exposure capture request checks.
 */
class FlashState constructor() : NeighborSource, OptionCheck {
    @JvmField
    var enabled = false

    constructor(enabled: Boolean, unused: Boolean) : this() {
        this.enabled = enabled
    }

    constructor(enabled: Boolean, squareInfo: SquareInfo) : this() {
        this.enabled = enabled
    }

    /**
     * 1 checks for the torch quirk, 4 for the extension quirk, and any other value checks for the
     * flash quirk.
     */
    constructor(i: Int) : this() {
        enabled = when (i) {
            1 -> DeviceQuirkList.quirks.get(TorchQuirk::class.java) != null
            4 -> ExtensionQuirkList.quirks.get(ExtensionQuirk::class.java) != null
            else -> DeviceQuirkList.quirks.get(FlashQuirk::class.java) != null
        }
    }

    override fun shouldApply(request: RequestContext): Boolean = enabled

    @Suppress("UNCHECKED_CAST")
    override fun getItems(node: Any?): Iterable<Any?> {
        var c = node as CallableMember?
        var collection: Collection<*>? = null
        // When enabled, overridden members are taken from the original member; a null node yields
        // the empty items.
        if (enabled) {
            c = c?.original()
        }
        if (c != null) {
            collection = c.overridden()
        }
        return if (collection == null) EmptyItems.instance else collection as Iterable<Any?>
    }

    override fun isEnabled(): Boolean = enabled

    @Synchronized
    fun disable() {
        enabled = false
    }

    @Synchronized
    fun enable(): Boolean {
        // Returns false when already enabled, so only the call that actually flips the flag
        // notifies waiting threads.
        if (enabled) return false
        enabled = true
        (this as Object).notifyAll()
        return true
    }

    fun reset() {
        enabled = false
    }

    fun hasTorchRequest(list: ArrayList<CaptureRequest>, z1: Boolean): Boolean {
        if (!enabled) return false
        val iterator = list.iterator()
        while (iterator.hasNext()) {
            val request = iterator.next() as CaptureRequest
            // Only when z1 is set, any request with FLASH_MODE 2 (FLASH_MODE_TORCH) counts.
            if (z1 && request.get(CaptureRequest.FLASH_MODE) == 2) return true
        }
        return false
    }

    fun hasAeRequest(list: ArrayList<CaptureRequest>, z1: Boolean): Boolean {
        if (!enabled) return false
        val iterator = list.iterator()
        while (iterator.hasNext()) {
            val request = iterator.next() as CaptureRequest
            if (z1) {
                // The !! throws if a request has no AE mode set; modes 2 and 3 are ON_AUTO_FLASH
                // and ON_ALWAYS_FLASH.
                val intValue = request.get(CaptureRequest.CONTROL_AE_MODE)!!.toInt()
                if (intValue == 2 || intValue == 3) return true
            }
        }
        return false
    }

    companion object {
        /** Returns a copy of [config] with `FLASH_MODE=0` (`FLASH_MODE_OFF`) applied. */
        @JvmStatic
        fun withFlashOff(config: CaptureSettings): CaptureSettings {
            val y = CaptureSettingsBuilder()
            y.templateType = config.templateType
            for (surface in Collections.unmodifiableList(config.surfaces)) {
                y.surfaces.add(surface)
            }
            y.addOptions(config.options)
            val u = MutableOptions.create()
            // The flash-off options are added after the copied options, carrying the template and
            // surfaces over unchanged.
            u.insertOption(InteropConfig.optionFor(CaptureRequest.FLASH_MODE), 0)
            y.addOptions(InteropConfig(ImmutableOptions.from(u)))
            return y.build()
        }
    }
}
