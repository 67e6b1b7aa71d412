/*
 * Adapts a composable content lambda into a function object that takes a Composer and change
 * flags. Variant 0 emits a layout node using a Box measure policy with centred alignment and no
 * propagated minimum constraints. It writes the measure policy, the composition locals, the
 * compound key hash and the materialized modifier into that node, then composes content inside it
 * before closing the node. Any other variant calls content directly and emits no node. Both paths
 * skip the work when the low two flag bits equal 2 and the composer is skipping.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class, androidx.compose.ui.ExperimentalComposeUiApi::class)

package app.tabs

import androidx.compose.foundation.layout.maybeCachedBoxMeasurePolicy
import androidx.compose.runtime.Applier
import androidx.compose.runtime.Composer
import androidx.compose.runtime.Updater
import androidx.compose.runtime.invalidApplier
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.materialize
import androidx.compose.ui.node.ComposeUiNode

class ContentWrapper(
  val content: (Composer?, Int) -> Unit,
  val variant: Int,
) : (Composer?, Int) -> Unit {
  override fun invoke(
    p1: Composer?,
    p2: Int,
  ) {
    when (variant) {
      0 -> {
        val p = p1!!
        if ((p2 and 3) == 2 && p.skipping) {
          p.skipToGroupEnd()
        } else {
          // Emits a Box layout node around the content
          val modifier = Modifier
          val measurePolicy = maybeCachedBoxMeasurePolicy(Alignment.Center, false)
          // The compound key hash and composition locals are read before the node is started, so
          // they describe this group's position in the composition.
          val i = p.compoundKeyHash
          val currentCompositionLocalMap = p.currentCompositionLocalMap
          val modifier1 = p.materialize(modifier)
          val function0 = ComposeUiNode.Constructor
          val restartGroup = p

          // The node can be emitted only if the applier has the expected type; otherwise invalidApplier
          // is called.
          if (restartGroup.applier !is Applier<*>) {
            invalidApplier()
          }

          restartGroup.startReusableNode()

          // On first insertion a new ComposeUiNode is created; on recomposition the existing node
          // is reused.
          if (restartGroup.inserting) {
            restartGroup.createNode(function0)
          } else {
            restartGroup.useNode()
          }

          Updater<ComposeUiNode>(restartGroup).set(measurePolicy, ComposeUiNode.SetMeasurePolicy)

          Updater<ComposeUiNode>(restartGroup).set(currentCompositionLocalMap, ComposeUiNode.SetResolvedCompositionLocals)

          val function2 = ComposeUiNode.SetCompositeKeyHash

          // The key hash is remembered and applied only when the node is new or the hash differs
          // from the stored one, so an unchanged hash is not written to the node again.
          if (restartGroup.inserting || (restartGroup.rememberedValue() != i)) {
            restartGroup.updateRememberedValue(i); restartGroup.apply(i, function2)
          }

          Updater<ComposeUiNode>(restartGroup).set(modifier1, ComposeUiNode.SetModifier)

          // content runs between startReusableNode and endNode, so any nodes it emits become
          // children of this Box node.
          content(restartGroup, 0)
          // Closes the node group opened by startReusableNode; it must pair with that call.
          restartGroup.endNode()
        }
      }

      else -> {
        val p = p1!!
        if ((p2 and 3) == 2 && p.skipping) {
          p.skipToGroupEnd()
        } else {
          // Non-zero variants pass the composer straight through, without wrapping content in a
          // node.
          content(p, 0)
        }
      }
    }
  }
}
