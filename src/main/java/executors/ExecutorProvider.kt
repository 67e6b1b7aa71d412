/*
 * Resolves one of four qualified Executor components from the container and wraps it in a new
 * ExecutorScheduler on each create call. kind 0 picks the blocking executor, 1 the lightweight
 * one, 2 the background one, and any other value the UI one. The companion holds one shared
 * provider per kind.
 */
package executors

import java.util.concurrent.Executor
import qualifiers.BackgroundQualifier
import qualifiers.BlockingQualifier
import qualifiers.LightweightQualifier
import qualifiers.UiQualifier
import containers.ComponentContainer
import components.ComponentFactory
import components.Qualified
import schedulers.ExecutorScheduler

/**
 * Builds an [ExecutorScheduler] on the executor that carries the qualifier selected by [kind].
 */
class ExecutorProvider(@JvmField val kind: Int) :
  ComponentFactory<ExecutorScheduler> {
  /**
   * Each cast throws ClassCastException if the qualified component is not an Executor.
   */
  override fun create(container: ComponentContainer): ExecutorScheduler =
    when (kind) {
      0 -> ExecutorScheduler(
        container.get(Qualified(BlockingQualifier::class.java, Executor::class.java)) as Executor,
      )

      1 -> ExecutorScheduler(
        container.get(Qualified(LightweightQualifier::class.java, Executor::class.java)) as Executor,
      )

      2 -> ExecutorScheduler(
        container.get(
          Qualified(
            BackgroundQualifier::class.java,
            Executor::class.java,
          ),
        ) as Executor,
      )

      else -> ExecutorScheduler(
        container.get(Qualified(UiQualifier::class.java, Executor::class.java)) as Executor,
      )
    }

  companion object {
    @JvmField val blockingExecutor: ExecutorProvider = ExecutorProvider(0)
    @JvmField val lightExecutor: ExecutorProvider = ExecutorProvider(1)
    @JvmField val backgroundExecutor: ExecutorProvider = ExecutorProvider(2)
    @JvmField val uiExecutor: ExecutorProvider = ExecutorProvider(3)
  }
}
