/*
 * Suspends while collecting the data stream from the manager's repository.
 */
package cyneza

class ObserveProducts(
    private val manager: CynezaManager,
) {
    suspend operator fun invoke() = manager.repository.getData()
        .collect {
        }
}
