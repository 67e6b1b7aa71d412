/*
 * Combines several flows into one. Each source is collected in its own coroutine that forwards
 * values to a shared channel tagged with the source index. A single loop keeps the latest value
 * per source and calls the emitter once every source has produced at least one value. The channel
 * closes when the last source finishes, which ends run.
 */
package app.flow

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch
import java.util.concurrent.atomic.AtomicInteger

@PublishedApi
internal class FlowCombiner(
    private val flows: Array<Flow<Any?>>,
    private val sourcesProvider: () -> Array<Any?>?,
    private val emitter: suspend (FlowCollector<Any?>, Array<Any?>) -> Unit,
    private val downstream: FlowCollector<Any?>
) {
    /**
     * The latest value per source index, filled with the UNINITIALIZED marker before collection
     * starts.
     */
    private val results: Array<Any?> = arrayOfNulls(flows.size)
    private var channel: Channel<IndexedValue<Any?>>? = null
    /**
     * Per-source epoch stamps, used to stop a drain once a source shows up twice.
     */
    private var visitedState: ByteArray = ByteArray(0)
    /**
     * Counts sources that have not emitted yet; emission waits until this reaches 0.
     */
    private var remaining: Int = 0

    @PublishedApi
    internal suspend fun run(scope: CoroutineScope) {
        val len = flows.size
        // With no sources, nothing is launched and nothing is emitted.
        if (len == 0) return

        results.fill(UNINITIALIZED)
        // Capacity equals the source count, so each source can queue one value before its send
        // suspends.
        val ch = Channel<IndexedValue<Any?>>(len)
        channel = ch

        val pendingCount = AtomicInteger(len)
        for (i in 0 until len) {
            scope.launch {
                try {
                    flows[i].collect { value -> ch.send(IndexedValue(i, value)) }
                } finally {
                    // The last finished source closes the channel, which ends the loop below
                    if (pendingCount.decrementAndGet() == 0) ch.close()
                }
            }
        }

        visitedState = ByteArray(len)
        remaining = len
        var epoch: Byte = 0

        while (true) {
            epoch++
            var update = ch.receiveCatching().getOrNull() ?: break
            // Drain what is already queued, taking each source at most once per epoch
            while (true) {
                val index = update.index
                val previous = results[index]
                results[index] = update.value
                // Only a source's first value lowers the count. Example with two sources: A emits
                // 1, giving remaining 1 and no emission; B then emits 2, giving remaining 0, and
                // [1, 2] is emitted. If a source finishes without emitting, nothing is ever
                // emitted.
                if (previous === UNINITIALIZED) remaining--
                if (visitedState[index] == epoch) break
                visitedState[index] = epoch
                update = ch.tryReceive().getOrNull() ?: break
            }

            // One emission follows each drained batch, so values queued together are combined into
            // one result.
            if (remaining == 0) {
                // A null snapshot passes the shared results array itself, which later updates
                // overwrite; otherwise the values are copied into the provided array first.
                val snapshot = sourcesProvider()
                if (snapshot == null) {
                    emitter(downstream, results)
                } else {
                    results.copyInto(snapshot)
                    emitter(downstream, snapshot)
                }
            }
        }
    }

    private companion object {
        // Marks a slot whose source has not emitted yet
        val UNINITIALIZED = Any()
    }
}
