/*
 * Implements one zero-argument function whose body is picked by an integer kind given at
 * construction. invoke switches on kind, casts the captured target to the type that branch expects
 * and returns that branch's result as Any?. Most branches are one-line constructions or lookups.
 * The longer ones drain observer change sets under a lock, scan a packed hash table, list
 * class-path roots by parsing zip central directories, and copy an options object field by field
 * through reflection. The class holds no mutable state of its own. Any shared state lives in the
 * targets, such as the busy flag that kind 10 sets and clears on its snapshot.
 */
package app.dispatch

import Mc.Q_2
import Rc.P_2
import Y.a0_2
import Y.k0_2
import android.content.Context
import android.view.View
import android.view.inputmethod.BaseInputConnection
import android.view.inputmethod.InputMethodManager
import java.io.File
import java.io.IOException
import java.net.URI
import java.util.Collections

/**
 * Zero-argument lambda shared by many call sites: [kind] selects the body to run
 * and [target] is the receiver that body captured.
 */
public class DispatchLambda(
    @JvmField public val target: Any?,
    @JvmField public val kind: Int,
) : kotlin.jvm.internal.Lambda<Any?>(0), Function0<Any?> {
    /**
     * Each branch casts target without checking it first, so a kind paired with a target of
     * another type throws ClassCastException. The result type differs by branch: a service, an
     * array, a map, a Boolean, Unit or null.
     */
    override fun invoke(): Any? = when (kind) {
        0 -> run {
            val holder = target as d9.f_2
            // The InputMethodManager comes from the Context of the View stored in holder.b, not
            // from a Context passed in.
            val context = (holder.b as View).context
            context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        }
        1 -> run {
            val adapter = target as A1.H_2
            BaseInputConnection(adapter.a_3, false)
        }
        // The new array is filled with nulls and matches the target array's length; for example, a
        // target of 3 elements gives 3 nulls.
        2 -> arrayOfNulls<D4.c_2>((target as Array<Bc.i_2>).size)
        3 -> run {
            val owner = target as E1.b_2
            // 9205357640488583168 is the packed "unspecified" value.
            if ((owner.c.value as S0.f_2).a != 9205357640488583168L && !S0.f_2.e((owner.c.value as S0.f_2).a)) {
                owner.a.b((owner.c.value as S0.f_2).a)
            } else {
                null
            }
        }
        4 -> run {
            val key = target as Eb.w_2
            // Yields the key's a_3.a first, then an optional migration tag, then one "@name:state"
            // entry per element of key.c. For example, with no migration and c = {x to a state
            // whose a is "s"}, the result is [key.a_3.a, "@x:s"]. The 10 is only the starting
            // capacity.
            buildList<String>(10) {
                add(key.a_3.a)
                val migration = key.b
                if (migration != null) add("under-migration:" + migration.a)
                for ((name, state) in key.c)
                    add("@" + name + ":" + (state as Eb.C_2).a)
            }.toTypedArray()
        }
        5 -> run {
            val argument = (target as Fb.j_2).d
            val enumArgument = argument as? Bb.s_2
            // The mapped value is non-null only when the argument is a Bb.s_2 and the lookup in
            // Fb.f_2.b finds its normalised name. Otherwise the branch falls through to an empty
            // map.
            val mapped = if (enumArgument != null) Fb.f_2.b[Ub.f_2.e(enumArgument.b.name).b()] as wb.m_2? else null
            val value = if (mapped != null) Zb.i_2(Ub.b_2.j(sb.m_2.v), Ub.f_2.e(mapped.name)) else null
            val map = if (value != null) mapOf(Pair(Fb.d_2.c, value)) else null
            map ?: emptyMap<Any?, Any?>()
        }
        6 -> run {
            val argument = (target as Fb.k).d
            // A Bb.g_2 contributes all its elements, and a single Bb.s_2 is wrapped in a
            // one-element list. Any other argument leaves value null and yields an empty map.
            val value = when (argument) {
                is Bb.g_2 -> Fb.f_2.a(argument.a())
                is Bb.s_2 -> Fb.f_2.a(listOf(argument))
                else -> null
            }
            val map = if (value != null) mapOf(Pair(Fb.d_2.b, value)) else null
            map ?: emptyMap<Any?, Any?>()
        }
        7 -> run {
            val provider = target as Ib.d_2
            val parts = (j8.b_2.n(provider.c.Z, Ib.r_2.v0[0]) as Map<*, *>).values
            val scopes = ArrayList<ec.n_2>()
            for (part in parts) {
                // Scopes that come back null are dropped, so the array can be shorter than the
                // number of parts.
                val scope = (provider.b.b as Hb.a_2).d.a(provider.c, part as Ab.b_2)
                if (scope != null) scopes.add(scope)
            }
            S7.a_2.M(scopes).toTypedArray()
        }
        8 -> run {
            val kind = Kc.c_2.b
            val serializer = target as Ic.d_2
            val descriptor = S7.a_2.j("kotlinx.serialization.Polymorphic", kind, arrayOf<Kc.g_2>(), Ac.q_2(serializer, 10))
            Kc.b_2(descriptor, serializer.a_3)
        }
        9 -> run {
            val state = target as J0.c_2
            val owner = state.a
            // A missing callback fails here, before owner.n is called.
            val callback = state.d ?: throw IllegalArgumentException("Value should be initialized")
            owner.n(state, callback)
        }
        10 -> run {
            // Notify every observer of its pending changes, then repeat while new changes were drained.
            do {
                val snapshot = target as K0.z_2
                synchronized(snapshot.f) {
                    // The flag guards against re-entry. A nested call leaves only the synchronized
                    // block and goes straight to the loop condition, so it notifies no observer.
                    if (snapshot.c) return@synchronized
                    snapshot.c = true
                    try {
                        val set = snapshot.f
                        var i = 0
                        val size = set.c
                        if (size > 0) {
                            val content = set.a
                            do {
                                val snapshotApplyObserver = content[i] as K0.y_2
                                // Every element in this observer's change set is passed to its
                                // callback a. After that, b() is called on the set before moving
                                // to the next observer.
                                val changedSnapshots = snapshotApplyObserver.g
                                val elements = changedSnapshots.b
                                val metadata = changedSnapshots.a
                                val lastIndex = metadata.size - 2
                                if (lastIndex >= 0) {
                                    var group = 0
                                    while (true) {
                                        var slots = metadata[group]
                                        // Skip groups in which no slot is occupied.
                                        if (((slots.inv() shl 7) and slots and -0x7f7f7f7f7f7f7f80L) != -0x7f7f7f7f7f7f7f80L) {
                                            // count is 8 for every group before the last, because
                                            // group - lastIndex is negative and its inverse has a
                                            // zero sign bit. For the last group, the difference is
                                            // 0, its inverse is -1, and ushr 31 gives 1, so count
                                            // is 7.
                                            val count = 8 - ((group - lastIndex).inv() ushr 31)
                                            for (slot in 0 until count) {
                                                // A slot byte below 0x80 marks an occupied slot.
                                                if ((slots and 0xFFL) < 128L) {
                                                    snapshotApplyObserver.a.invoke(elements[(group shl 3) + slot])
                                                }
                                                // Shifting right by 8 brings the next slot's byte
                                                // into the low byte checked above.
                                                slots = slots shr 8
                                            }
                                            if (count != 8) break
                                        }
                                        if (group == lastIndex) break
                                        group++
                                    }
                                }
                                changedSnapshots.b()
                            } while (++i < size)
                        }
                    } finally {
                        // The finally block resets the flag even when a callback throws, so later
                        // calls are not skipped for good.
                        snapshot.c = false
                    }
                }
            } while (K0.z_2.a(target as K0.z_2))
            Unit
        }
        11 -> run {
            val callback = target as K1.B_2
            val coordinates = K1.B_2.h(callback)
            val attached = if (coordinates != null && coordinates.i()) coordinates else null
            // The result is true only when coordinates exist, report i() true, and a popup content
            // size is available.
            attached != null && callback.getPopupContentSize_bOM6tXw() != null
        }
        12 -> run {
            val descriptor = target as Kc.h_2
            Q_2.d(descriptor, descriptor.k)
        }
        13 -> run {
            val resourceFileSystem = target as Sc.e_2
            val classLoader = resourceFileSystem.b
            // Directory roots on the class path, read through the underlying file system.
            val fileRoots = ArrayList<Pair<Rc.r_2, Rc.C_2>>()
            val system = resourceFileSystem.c
            for (url in Collections.list(classLoader.getResources(""))) {
                // Only URLs with the "file" protocol become directory roots. Any other protocol is
                // skipped.
                val root = if (url.protocol != "file") null else Pair(system, R7.e_2.t(File(url.toURI())))
                if (root != null) fileRoots.add(root)
            }
            // Jar roots on the class path, each opened as a zip file system.
            val jarRoots = ArrayList<Pair<Rc.r_2, Rc.C_2>>()
            for (url in Collections.list(classLoader.getResources("META-INF/MANIFEST.MF"))) {
                val spec = url.toString()
                var root: Pair<Rc.r_2, Rc.C_2>? = null
                // Only "jar:file:" URLs with a "!" separator become jar roots. substring(4,
                // separator) removes the "jar:" prefix. For example,
                // "jar:file:/a/b.jar!/META-INF/MANIFEST.MF" gives "file:/a/b.jar".
                if (spec.startsWith("jar:file:")) {
                    val separator = spec.indexOf("!")
                    if (separator != -1) {
                        val zipPath = R7.e_2.t(File(URI.create(spec.substring(4, separator))))
                        // The handle is closed by use once the central directory has been read,
                        // whether parsing succeeds or throws.
                        val zipFileSystem = system.k(zipPath).use { handle ->
                            var scanOffset = handle.c() - 22
                            if (scanOffset < 0L) {
                                throw IOException("not a zip: size=" + handle.c())
                            }
                            // The scan starts 22 bytes before the end and moves back at most 65536
                            // bytes. For a 100-byte file, scanOffset is 78 and stopOffset is 0.
                            val stopOffset = Math.max(scanOffset - 65536L, 0L)
                            // Scan backwards for the end of central directory signature.
                            var source = Rc.b_2.c(handle.d(scanOffset))
                            while (true) {
                                val signature = try {
                                    source.Z()
                                } catch (e: Throwable) {
                                    source.close()
                                    throw e
                                }
                                // On a match, source stays open and is positioned just after the
                                // signature for the reads below.
                                if (signature == 101010256) break
                                source.close()
                                // The search steps back one byte at a time. Each failed position
                                // closes its source before opening the next.
                                scanOffset += -1L
                                if (scanOffset < stopOffset) {
                                    throw IOException("not a zip: end of central directory signature not found")
                                }
                                source = Rc.b_2.c(handle.d(scanOffset))
                            }
                            val commentByteCount: Int
                            var record: G.o_2
                            try {
                                val diskNumber = source.c().toInt() and 0xffff
                                val diskWithCentralDir = source.c().toInt() and 0xffff
                                val entryCount = (source.c().toInt() and 0xffff).toLong()
                                val totalEntryCount = (source.c().toInt() and 0xffff).toLong()
                                // Both entry counts must match and both disk numbers must be 0.
                                // Otherwise the archive is rejected as spanned.
                                if (entryCount != totalEntryCount || diskNumber != 0 || diskWithCentralDir != 0) {
                                    throw IOException("unsupported zip: spanned")
                                }
                                // Four bytes between the entry counts and the directory offset are
                                // skipped unread.
                                source.skip(4L)
                                val directoryOffset = source.Z().toLong() and 0xffffffffL
                                commentByteCount = source.c().toInt() and 0xffff
                                record = G.o_2(entryCount, directoryOffset, commentByteCount)
                                source.d(commentByteCount.toLong())
                            } finally {
                                source.close()
                            }
                            // A zip64 locator, when present, replaces the record read above.
                            val zip64LocatorOffset = scanOffset - 20
                            if (zip64LocatorOffset > 0L) {
                                Rc.b_2.c(handle.d(zip64LocatorOffset)).use { locator ->
                                    if (locator.Z() == 117853008) {
                                        val diskWithCentralDir = locator.Z()
                                        val zip64RecordOffset = locator.f0()
                                        // The locator's disk field must be 0 and its last 32-bit
                                        // field must be 1, or the archive is rejected.
                                        if (locator.Z() != 1 || diskWithCentralDir != 0) {
                                            throw IOException("unsupported zip: spanned")
                                        }
                                        Rc.b_2.c(handle.d(zip64RecordOffset)).use { zip64Source ->
                                            val signature = zip64Source.Z()
                                            if (signature != 101075792) {
                                                throw IOException(
                                                    "bad zip: expected " + Sc.b_2.c(101075792) + " but was " + Sc.b_2.c(signature)
                                                )
                                            }
                                            zip64Source.skip(12L)
                                            val diskNumber = zip64Source.Z()
                                            val diskWithCentralDirStart = zip64Source.Z()
                                            val entryCount = zip64Source.f0()
                                            if (entryCount != zip64Source.f0() || diskNumber != 0 || diskWithCentralDirStart != 0) {
                                                throw IOException("unsupported zip: spanned")
                                            }
                                            zip64Source.skip(8L)
                                            // Only the entry count and directory offset come from
                                            // this record. The comment length is kept from the
                                            // first record.
                                            record = G.o_2(entryCount, zip64Source.f0(), commentByteCount)
                                        }
                                    }
                                }
                            }
                            val centralDirectoryOffset = record.c
                            val entries = ArrayList<Sc.f_2>()
                            Rc.b_2.c(handle.d(centralDirectoryOffset)).use { directory ->
                                val entryCount = record.b
                                var index = 0L
                                while (index < entryCount) {
                                    val entry = Sc.b_2.d(directory)
                                    // Any entry whose local header offset is not below the central
                                    // directory offset makes the whole archive fail.
                                    if (entry.g >= centralDirectoryOffset) {
                                        throw IOException("bad zip: local file header offset >= central directory offset")
                                    }
                                    // Entries that O9.b_2.c rejects are parsed but left out of the
                                    // entry list.
                                    if (O9.b_2.c(entry.a)) entries.add(entry)
                                    index += 1L
                                }
                            }
                            P_2(zipPath, system, Sc.b_2.b(entries))
                        }
                        // Each jar root pairs the zip file system built from the kept entries with
                        // the shared Sc.e_2.e path.
                        root = Pair(zipFileSystem, Sc.e_2.e)
                    }
                }
                if (root != null) jarRoots.add(root)
            }
            // The concatenation puts every jar root ahead of every directory root.
            jarRoots + fileRoots
        }
        14 -> (target as Array<*>).iterator()
        15 -> (target as Iterable<*>).iterator()
        16 -> V5.a_2(target as V5.b_2, 0)
        17 -> run {
            // The cast only checks the target's type. The new W3.G_2 does not use the target.
            target as W3.F_2
            W3.G_2()
        }
        18 -> W3.v_2(target as String, null, null)
        19 -> run {
            // Copies the options, giving each option delegate a fresh one bound to the copy.
            val config = target as Wb.g_2
            val previous = config.a_3
            val copy = Wb.k()
            val fields = Wb.k::class.java.declaredFields
            for (field in fields) {
                // Static fields (modifier bit 8) hold no options.
                if ((field.modifiers and 8) != 0) continue
                field.isAccessible = true
                // Fields whose value is not a Wb.j_2 are left as the fresh copy set them.
                val slotHolder = field.get(previous) as? Wb.j_2 ?: continue
                val beanName = field.name
                beanName.startsWith("is")
                val ownerClass = kotlin.jvm.internal.z_2.a.b(Wb.k::class.java)
                val propertyName = field.name
                val getterName = StringBuilder("get")
                var suffix = field.name
                if (suffix.length > 0) {
                    suffix = Character.toUpperCase(suffix[0]).toString() + suffix.substring(1)
                }
                kotlin.jvm.internal.q_2(ownerClass, propertyName, getterName.append(suffix).toString())
                // The new delegate keeps the old delegate's a but points at the copy, so the copy
                // does not share delegates with the previous options.
                field.set(copy, Wb.j_2(slotHolder.a, copy))
            }
            // Two more entries from sb.m_2 are appended to whatever copy.l() already holds. The
            // flag a is then set before the copy is wrapped.
            copy.f(copy.l() + listOf(sb.m_2.p, sb.m_2.q))
            copy.a = true
            Wb.g_2(copy)
        }
        20 -> Tc.a_2.c(target as Context)
        21 -> run {
            (target as a0_2).d()
            Unit
        }
        22 -> run {
            // Walks the occupied slots and stops at the first value that reports true.
            val map = (target as k0_2).Z
            val values = map.c
            val metadata = map.a
            val lastIndex = metadata.size - 2
            if (lastIndex >= 0) {
                var group = 0
                scan@ while (true) {
                    var slots = metadata[group]
                    if (((slots.inv() shl 7) and slots and -0x7f7f7f7f7f7f7f80L) != -0x7f7f7f7f7f7f7f80L) {
                        // The same count rule applies as in kind 10: 8 slots for every group
                        // except the last, which gets 7.
                        val count = 8 - ((group - lastIndex).inv() ushr 31)
                        for (slot in 0 until count) {
                            // A slot byte below 0x80 marks an occupied slot.
                            if ((slots and 0xFFL) < 128L) {
                                // The labelled break leaves both loops at the first value whose
                                // e() is true. Later values are never checked.
                                if ((values[(group shl 3) + slot] as a0_2).e()) break@scan
                            }
                            slots = slots shr 8
                        }
                        if (count != 8) break
                    }
                    if (group == lastIndex) break
                    group++
                }
            }
            Unit
        }
        23 -> run {
            val projection = target as app.callbacks2.P_2
            projection.b()
        }
        24 -> Z.d_2.p((target as yc.D_2).J())
        25 -> run {
            val transition = target as Z.d0_2
            val child = transition.e
            // Without a child, f is reset to 0. With a child, f takes its m value as a Long.
            transition.f = if (child != null) (child.m.value as Number).toLong() else 0L
            Unit
        }
        26 -> run {
            val node = target as Z0.I_2
            val state = node.Z
            // The counter advances only when u0 equals the current value. For example, with u0 =
            // 3, a value of 3 becomes 4, but a value of 4 stays unchanged.
            if (node.u0 == state.e()) state.f(state.e() + 1)
            Unit
        }
        27 -> (target as Z4.n_2).B0.value as i5.i_2
        28 -> run {
            val classDecl = target as Zb.m_2
            val comparable = classDecl.a_3.i().j("Comparable").m()
            // The first supertype is Comparable applied to classDecl.c.
            val supertypes = mutableListOf(lc.c_2.q(comparable, listOf(lc.Q_2(2, classDecl.c)), null, 2))
            val module = classDecl.a_3
            val primitives = listOf(
                module.i().s(sb.j_2.INT),
                module.i().s(sb.j_2.LONG),
                module.i().s(sb.j_2.BYTE),
                module.i().s(sb.j_2.SHORT),
            )
            // Number is added when classDecl.b contains any of the INT, LONG, BYTE or SHORT
            // entries. Otherwise only the Comparable supertype is returned.
            if (primitives.any { classDecl.b.contains(it) }) {
                supertypes.add(module.i().j("Number").m())
            }
            supertypes
        }
        else -> run {
            (target as a0.j_2).D0()
            java.lang.Boolean.TRUE
        }
    }
}
