package drawer

import app.event.EventRemoved
import base.UpdateEvent
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.filterIsInstance

/**
 * One of the event-bus filters R8 merged into one class (drawer.DrawerAction names the same class
 * for kinds 11-14). Kind 15: the UpdateEvents of the bus, for CreateScheduleViewModel's initial
 * load (app.imagepicker.initialLoadCoroutine). Kind 13: the same filter, for
 * app.album.RefreshEventsAction (its collector takes UpdateEvent); kind 18 (app.flow.MappedFlow) too,
 * for app.home.CollectFlowCoroutine (LoadEventCoroutine casts to UpdateEvent). Kind 12: the
 * EventRemoved events, for app.album.ReloadAlbumsAction (RemoveEventAction takes EventRemoved).
 */
class DrawerJob(private val source: Flow<Any>, private val kind: Int) : Flow<Any> {
    /**
     * Filtering happens at collection, so each collector gets its own filtered subscription to
     * source.
     */
    override suspend fun collect(collector: FlowCollector<Any>) {
        when (kind) {
            12 -> source.filterIsInstance<EventRemoved>().collect(collector)
            13, 15, 18 -> source.filterIsInstance<UpdateEvent>().collect(collector)
            else -> throw IllegalArgumentException("DrawerJob kind $kind")
        }
    }
}
