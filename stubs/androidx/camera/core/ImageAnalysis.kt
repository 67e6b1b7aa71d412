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
    private var executor: Executor? = null
    private val timer = Timer("camera-frames", true)

    fun setAnalyzer(executor: Executor, analyzer: Analyzer) {
        this.analyzer = analyzer
        this.executor = executor
        if (bound) deliver(executor, analyzer, 0)
    }

    override fun onBound() {
        analyzer?.let { deliver(executor!!, it, 0) }
    }

    fun clearAnalyzer() {
        analyzer = null
    }

    private fun deliver(executor: Executor, to: Analyzer, delayMs: Long) {
        timer.schedule(delayMs) {
            if (analyzer !== to || !bound) return@schedule
            val frame = CameraPicture.read() ?: return@schedule
            executor.execute { to.analyze(CameraPicture.Proxy(frame) { deliver(executor, to, 200) }) }
        }
    }

    companion object {
        const val STRATEGY_KEEP_ONLY_LATEST = 0
    }
}
