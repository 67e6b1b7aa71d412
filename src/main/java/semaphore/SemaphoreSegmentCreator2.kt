/*
 * Same construction: a SemaphoreSegment from an id and predecessor, passing 0.
 */
package semaphore

object SemaphoreSegmentCreator2 : (Long, SemaphoreSegment?) -> SemaphoreSegment {
    override fun invoke(id: Long, prev: SemaphoreSegment?) = SemaphoreSegment(id, prev, 0)
}
