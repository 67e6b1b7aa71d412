/*
 * Wraps another projection and forwards approximatesCaptured, filterAnnotations, isEmpty and
 * prepareTopLevelType to it unchanged. Nullability comes from the constructor flag instead, and
 * projectionFor post-processes the delegate's answer.
 */
package app.screen

import app.annotations.Annotations
import app.callbacks2.KotlinTypeProjection
import app.callbacks2.Type
import app.callbacks2.TypeProjection
import app.capture.captureIfNeeded
import app.descriptors.NavigationNode

class DelegatingTypeProjection(
    val delegate: KotlinTypeProjection,
    val nullable: Boolean
) : KotlinTypeProjection() {

    override fun approximatesCaptured(): Boolean {
        return delegate.approximatesCaptured()
    }

    override fun isNullable(): Boolean {
        return nullable
    }

    override fun filterAnnotations(annotations: Annotations): Annotations {
        return delegate.filterAnnotations(annotations)
    }

    override fun projectionFor(type: Type): TypeProjection? {
        // A null from the delegate stays null; otherwise the result goes through captureIfNeeded
        // with the type's classifier, or with null when that classifier is not a NavigationNode.
        return delegate.projectionFor(type)?.captureIfNeeded(
            type.typeConstructor().classifier() as? NavigationNode
        )
    }

    override fun isEmpty(): Boolean {
        return delegate.isEmpty()
    }

    override fun prepareTopLevelType(i: Int, topLevelType: Type): Type {
        return delegate.prepareTopLevelType(i, topLevelType)
    }
}
