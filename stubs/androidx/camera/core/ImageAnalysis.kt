// Stands in for CameraX's androidx.camera.core.ImageAnalysis (camera-core, not served here). Only the members the
// app calls. While it is bound and an analyzer is set, the analyzer gets the camera's picture (see CameraPicture) as a
// frame; the next frame comes 200 ms after the analyzer closes the last one, as a camera keeps delivering.
package androidx.camera.core

import java.util.Timer
import java.util.concurrent.Executor
import kotlin.concurrent.schedule

class ImageAnalysis private constructor() : UseCase() {
    fun interface Analyzer {
        fun analyze(image: ImageProxy)
    }

    class Builder {
        fun setBackpressureStrategy(strategy: Int): Builder = this
        fun build(): ImageAnalysis = ImageAnalysis()
    }

    @Volatile private var analyzer: Analyzer? = null
    private val timer = Timer("camera-frames", true)

    fun setAnalyzer(executor: Executor, analyzer: Analyzer) {
        this.analyzer = analyzer
        deliver(executor, analyzer, 0)
    }

    fun clearAnalyzer() {
        analyzer = null
    }

    private fun deliver(executor: Executor, to: Analyzer, delayMs: Long) {
        timer.schedule(delayMs) {
            if (analyzer !== to) return@schedule
            // Unbound, no frame comes; look again as a frame's time passes.
            if (!bound) return@schedule deliver(executor, to, 200)
            val frame = CameraPicture.read() ?: return@schedule
            executor.execute { to.analyze(CameraPicture.Proxy(frame) { deliver(executor, to, 200) }) }
        }
    }

    companion object {
        const val STRATEGY_KEEP_ONLY_LATEST = 0
    }
}
