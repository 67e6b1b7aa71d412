/*
 * Bundles several bodies behind one two-argument function, chosen by kind and all wrapping the
 * shared content lambda. Kind 0 is a save step: it runs content on a SaveableHolder, checks each
 * non-null item against the holder's registry, and returns a copy of the list or null. Kinds 1 to
 * 4 and the fallback each emit one layout node with a box measure policy and run content as its
 * children. These kinds differ only in modifier, alignment and whether minimum constraints reach
 * the children. Kind 5 wraps content in a centered body text style. In every composable kind, curr
 * is the Composer and prev is the changed-flags integer.
 */
package compose.saveable

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.rememberBoxMeasurePolicy
import androidx.compose.foundation.layout.size
import androidx.compose.material3.LocalTypography
import androidx.compose.material3.ProvideTextStyle
import androidx.compose.runtime.Applier
import androidx.compose.runtime.Composer
import androidx.compose.runtime.SkippableUpdater
import androidx.compose.runtime.Updater
import androidx.compose.runtime.invalidApplier
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.layoutId
import androidx.compose.ui.layout.modifierMaterializerOf
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.text.style.TextAlign
import kotlin.jvm.internal.Lambda
import tokens.SizeTokens

/**
 * For kind 0, content receives (holder, prev). For the layout kinds it receives (composer, 0).
 * Kind is fixed per instance, and any value outside 0 to 5 falls into the branch that tags its
 * node Container.
 */
class SaveableStateWrapper(
    val content: (Any?, Any?) -> Any?,
    val kind: Int,
) : Lambda<Any?>(2), (Any?, Any?) -> Any? {
    /**
     * Casts curr and prev to the types the chosen kind expects. Passing arguments meant for
     * another kind fails with a ClassCastException at the first cast.
     */
    override fun invoke(curr: Any?, prev: Any?): Any? {
        when (kind) {
            0 -> {
                val holder = curr as SaveableHolder
                // content produces the list to save and receives prev unchanged.
                val list = this.content.invoke(holder, prev) as List<*>
                for (item in list) {
                    if (item != null) {
                        val registry = holder.registry
                        // Null items are skipped, and with no registry attached every item passes.
                        // Only a registry that rejects an item stops the save, by throwing.
                        if (registry != null && !registry.canBeSaved(item)) {
                            throw IllegalArgumentException("item can't be saved")
                        }
                    }
                }
                // An empty list saves as null, so no entry is written. Otherwise the items are
                // copied into a new ArrayList, so the result does not share storage with the list
                // content returned.
                return if (list.isNotEmpty()) ArrayList(list) else null
            }

            1 -> {
                val composer = curr as Composer
                // The low two bits of prev hold the changed flags for this call. When they equal 2
                // (for example prev = 6, since 6 and 3 is 2) and the composer is skipping, the
                // previous output is kept via skipToGroupEnd and no node work happens.
                if (((prev as Number).toInt() and 3) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // fillMaxSize(1.0f) takes the full incoming constraints. TopStart puts
                    // children in the top start corner, which mirrors in right-to-left layouts.
                    val modifier = Modifier.fillMaxSize(1.0f)
                    // Every group and node started below must close in reverse order: the inner
                    // replaceable group, then endNode, then the two outer groups. An unbalanced
                    // start or end leaves the composer's group structure inconsistent.
                    composer.startReplaceableGroup(733328855)
                    // false keeps the incoming minimum constraints from reaching the children, and
                    // the last argument passes changed flags 0.
                    val measurePolicy = rememberBoxMeasurePolicy(Alignment.TopStart, false, composer, 0)
                    composer.startReplaceableGroup(-1323940314)
                    val compositeKeyHash = composer.compoundKeyHash
                    val localMap = composer.currentCompositionLocalMap
                    val factory = ComposeUiNode.Constructor
                    val skippableUpdate = modifierMaterializerOf(modifier)
                    if (composer.applier !is Applier<*>) {
                        invalidApplier()
                    }
                    composer.startReusableNode()
                    // The first composition creates a new node from the ComposeUiNode constructor.
                    // Recompositions reuse the node already in place.
                    if (composer.inserting) {
                        composer.createNode(factory)
                    } else {
                        composer.useNode()
                    }
                    // Updater.set applies the measure policy and the resolved composition locals
                    // only when inserting or when the value differs from the one remembered for
                    // this node.
                    Updater<ComposeUiNode>(composer).set(measurePolicy, ComposeUiNode.SetMeasurePolicy)
                    Updater<ComposeUiNode>(composer).set(localMap, ComposeUiNode.SetResolvedCompositionLocals)
                    val setCompositeKeyHash = ComposeUiNode.SetCompositeKeyHash
                    // The key hash is compared by hand against the remembered value. It is stored
                    // and applied again only on insertion or when the hash changed.
                    if (composer.inserting || composer.rememberedValue() != compositeKeyHash) {
                        composer.updateRememberedValue(compositeKeyHash)
                        composer.apply(compositeKeyHash, setCompositeKeyHash)
                    }
                    // Applies the modifier chain after the node's measure policy, locals and key
                    // hash are set, with changed flags 0.
                    skippableUpdate(SkippableUpdater(composer), composer, 0)
                    composer.startReplaceableGroup(2058660585)
                    // content becomes the node's children and runs inside its own replaceable
                    // group with changed flags 0.
                    content.invoke(composer, 0)
                    composer.endReplaceableGroup()
                    // endNode closes the node opened by startReusableNode and must come before the
                    // two outer groups close.
                    composer.endNode()
                    composer.endReplaceableGroup()
                    composer.endReplaceableGroup()
                }
                // The composable kinds return Unit so the result fits the (Any?, Any?) -> Any?
                // shape.
                return Unit
            }

            2 -> {
                val composer = curr as Composer
                if (((prev as Number).toInt() and 3) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // CenterStart centers children vertically against the start edge.
                    val alignment = Alignment.CenterStart
                    composer.startReplaceableGroup(733328855)
                    // The bare Modifier adds no size, so this node takes its size from its
                    // content.
                    val modifier = Modifier
                    // This passes changed flags 6, where kind 1 passes 0. The node steps below
                    // match kind 1 otherwise.
                    val measurePolicy = rememberBoxMeasurePolicy(alignment, false, composer, 6)
                    composer.startReplaceableGroup(-1323940314)
                    val compositeKeyHash = composer.compoundKeyHash
                    val localMap = composer.currentCompositionLocalMap
                    val factory = ComposeUiNode.Constructor
                    val skippableUpdate = modifierMaterializerOf(modifier)
                    if (composer.applier !is Applier<*>) {
                        invalidApplier()
                    }
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(factory)
                    } else {
                        composer.useNode()
                    }
                    Updater<ComposeUiNode>(composer).set(measurePolicy, ComposeUiNode.SetMeasurePolicy)
                    Updater<ComposeUiNode>(composer).set(localMap, ComposeUiNode.SetResolvedCompositionLocals)
                    val setCompositeKeyHash = ComposeUiNode.SetCompositeKeyHash
                    if (composer.inserting || composer.rememberedValue() != compositeKeyHash) {
                        composer.updateRememberedValue(compositeKeyHash)
                        composer.apply(compositeKeyHash, setCompositeKeyHash)
                    }
                    skippableUpdate(SkippableUpdater(composer), composer, 0)
                    composer.startReplaceableGroup(2058660585)
                    content.invoke(composer, 0)
                    composer.endReplaceableGroup()
                    composer.endNode()
                    composer.endReplaceableGroup()
                    composer.endReplaceableGroup()
                }
                return Unit
            }

            3 -> {
                val composer = curr as Composer
                if (((prev as Number).toInt() and 3) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // The box has a fixed width and height taken from SizeTokens, and its content
                    // is centered inside it.
                    val modifier = Modifier.size(SizeTokens.Width, SizeTokens.Height)
                    val alignment = Alignment.Center
                    composer.startReplaceableGroup(733328855)
                    val measurePolicy = rememberBoxMeasurePolicy(alignment, false, composer, 6)
                    composer.startReplaceableGroup(-1323940314)
                    val compositeKeyHash = composer.compoundKeyHash
                    val localMap = composer.currentCompositionLocalMap
                    val factory = ComposeUiNode.Constructor
                    val skippableUpdate = modifierMaterializerOf(modifier)
                    if (composer.applier !is Applier<*>) {
                        invalidApplier()
                    }
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(factory)
                    } else {
                        composer.useNode()
                    }
                    Updater<ComposeUiNode>(composer).set(measurePolicy, ComposeUiNode.SetMeasurePolicy)
                    Updater<ComposeUiNode>(composer).set(localMap, ComposeUiNode.SetResolvedCompositionLocals)
                    val setCompositeKeyHash = ComposeUiNode.SetCompositeKeyHash
                    if (composer.inserting || composer.rememberedValue() != compositeKeyHash) {
                        composer.updateRememberedValue(compositeKeyHash)
                        composer.apply(compositeKeyHash, setCompositeKeyHash)
                    }
                    skippableUpdate(SkippableUpdater(composer), composer, 0)
                    composer.startReplaceableGroup(2058660585)
                    content.invoke(composer, 0)
                    composer.endReplaceableGroup()
                    composer.endNode()
                    composer.endReplaceableGroup()
                    composer.endReplaceableGroup()
                }
                return Unit
            }

            4 -> {
                val composer = curr as Composer
                if (((prev as Number).toInt() and 3) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // Centers content like kind 3, but fills all available space instead of using
                    // a fixed size.
                    val modifier = Modifier.fillMaxSize()
                    val alignment = Alignment.Center
                    composer.startReplaceableGroup(733328855)
                    val measurePolicy = rememberBoxMeasurePolicy(alignment, false, composer, 6)
                    composer.startReplaceableGroup(-1323940314)
                    val compositeKeyHash = composer.compoundKeyHash
                    val localMap = composer.currentCompositionLocalMap
                    val factory = ComposeUiNode.Constructor
                    val skippableUpdate = modifierMaterializerOf(modifier)
                    if (composer.applier !is Applier<*>) {
                        invalidApplier()
                    }
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(factory)
                    } else {
                        composer.useNode()
                    }
                    Updater<ComposeUiNode>(composer).set(measurePolicy, ComposeUiNode.SetMeasurePolicy)
                    Updater<ComposeUiNode>(composer).set(localMap, ComposeUiNode.SetResolvedCompositionLocals)
                    val setCompositeKeyHash = ComposeUiNode.SetCompositeKeyHash
                    if (composer.inserting || composer.rememberedValue() != compositeKeyHash) {
                        composer.updateRememberedValue(compositeKeyHash)
                        composer.apply(compositeKeyHash, setCompositeKeyHash)
                    }
                    skippableUpdate(SkippableUpdater(composer), composer, 0)
                    composer.startReplaceableGroup(2058660585)
                    content.invoke(composer, 0)
                    composer.endReplaceableGroup()
                    composer.endNode()
                    composer.endReplaceableGroup()
                    composer.endReplaceableGroup()
                }
                return Unit
            }

            5 -> {
                val composer = curr as Composer
                if (((prev as Number).toInt() and 3) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // Reads the current typography from composition locals and centers its
                    // bodyLarge style. It then provides that style to content, which receives the
                    // composer and changed flags 0.
                    ProvideTextStyle(
                        composer.consume(LocalTypography).bodyLarge.copy(textAlign = TextAlign.Center),
                        content,
                        composer,
                        0,
                    )
                }
                return Unit
            }

            else -> {
                val composer = curr as Composer
                if (((prev as Number).toInt() and 3) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // layoutId tags this node as Container so an enclosing layout can find it by
                    // id. This branch also handles every kind outside 0 to 5.
                    val modifier = Modifier.layoutId("Container")
                    composer.startReplaceableGroup(733328855)
                    // true passes the incoming minimum constraints on to the children, so content
                    // is measured at least at the container's minimum size.
                    val measurePolicy = rememberBoxMeasurePolicy(Alignment.TopStart, true, composer, 48)
                    composer.startReplaceableGroup(-1323940314)
                    val compositeKeyHash = composer.compoundKeyHash
                    val localMap = composer.currentCompositionLocalMap
                    val factory = ComposeUiNode.Constructor
                    val skippableUpdate = modifierMaterializerOf(modifier)
                    if (composer.applier !is Applier<*>) {
                        invalidApplier()
                    }
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(factory)
                    } else {
                        composer.useNode()
                    }
                    Updater<ComposeUiNode>(composer).set(measurePolicy, ComposeUiNode.SetMeasurePolicy)
                    Updater<ComposeUiNode>(composer).set(localMap, ComposeUiNode.SetResolvedCompositionLocals)
                    val setCompositeKeyHash = ComposeUiNode.SetCompositeKeyHash
                    if (composer.inserting || composer.rememberedValue() != compositeKeyHash) {
                        composer.updateRememberedValue(compositeKeyHash)
                        composer.apply(compositeKeyHash, setCompositeKeyHash)
                    }
                    skippableUpdate(SkippableUpdater(composer), composer, 0)
                    composer.startReplaceableGroup(2058660585)
                    content.invoke(composer, 0)
                    composer.endReplaceableGroup()
                    composer.endNode()
                    composer.endReplaceableGroup()
                    composer.endReplaceableGroup()
                }
                return Unit
            }
        }
    }
}
