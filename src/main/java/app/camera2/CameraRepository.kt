/*
 * Keeps a map from ids to per-id objects, with every read and write done under one lock so callers
 * on different threads see a consistent map.
 */
package app.camera2

import java.util.LinkedHashMap
import java.util.LinkedHashSet

class CameraRepository(x: Int) {
    val lock = Any()

    val cameras = LinkedHashMap<Any?, Any?>()

    init {
        if (x != 1) {
            HashSet<Any?>()
        }
    }

    fun contains(id: H4.i_2): Boolean {
        synchronized(lock) {
            return cameras.containsKey(id)
        }
    }

    /**
     * Returns a copy of the values, so the caller can iterate it after the lock is released.
     */
    fun getAll(): LinkedHashSet<Any?> {
        synchronized(lock) {
            return LinkedHashSet(cameras.values)
        }
    }

    @Throws(D.W_2::class)
    fun addCameras(factory: Z5.l) {
        synchronized(lock) {
            try {
                // Copying into a LinkedHashSet drops repeated ids in first-seen order, so
                // ["0","1","0"] adds "0" and then "1", each once.
                for (cameraId in LinkedHashSet(
                    factory.e as ArrayList<String>
                )) {
                    android.support.v4.media.session.b_2.P("CameraRepository", "Added camera: $cameraId")
                    cameras[cameraId] =
                        factory.b(cameraId)
                }
            } catch (e: D.q_2) {
                // Entries added before the failure remain in the map.
                throw D.W_2(e)
            }
        }
    }

    fun removeByWorkSpecId(workSpecId: String): List<Any?> {
        synchronized(lock) {
            // Matches are gathered first and removed afterwards, since removing while iterating
            // the map would throw ConcurrentModificationException.
            val matchingCameras = LinkedHashMap<Any?, Any?>()
            for ((key, value) in cameras) {
                if ((key as H4.i_2).a == workSpecId) {
                    matchingCameras[key] = value
                }
            }
            for (id in matchingCameras.keys) {
                cameras.remove(id)
            }
            return matchingCameras.values.toList()
        }
    }

    fun remove(id: H4.i_2): z4.j_2? {
        synchronized(lock) {
            return cameras.remove(id) as z4.j_2?
        }
    }

    fun getOrCreate(id: H4.i_2): z4.j_2 {
        // Lookup and insert share one lock, so concurrent callers for the same id get the same
        // instance.
        synchronized(lock) {
            return (cameras[id] ?: run {
                val newCamera = z4.j_2(id)
                cameras[id] = newCamera
                newCamera
            }) as z4.j_2
        }
    }


}
