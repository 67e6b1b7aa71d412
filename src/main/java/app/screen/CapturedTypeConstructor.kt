/*
 * Presents a type projection as a type constructor that has no classifier and no parameters and is
 * not denotable. Its supertypes and built-ins are both taken from the projection's type, and
 * toString shows the projection.
 */
package app.screen

import app.builtins.BuiltIns
import app.callbacks2.Type
import app.callbacks2.TypeProjection
import app.descriptors.NavigationNode
import app.descriptors.NodeType
import app.typecheck.NewTypeConstructor

class CapturedTypeConstructor(val projection: TypeProjection) : ProjectionTypeConstructor {
    var newTypeConstructor: NewTypeConstructor? = null

    init {
        projection.projectionKind()
    }

    override fun projection(): TypeProjection {
        return projection
    }

    override fun classifier(): NodeType? = null

    override fun supertypes(): Collection<Type> {
        // Projection kind 3 keeps the projected type, any other kind uses the nullable Any type
        val supertype = when (projection.projectionKind()) {
            3 -> projection.type()
            else -> builtIns().nullableAnyType()
        }
        return listOf(supertype)
    }

    override fun builtIns(): BuiltIns {
        // Built-ins come from the projected type's own constructor, so the nullable Any fallback
        // in supertypes uses that type's built-ins.
        return projection.type().typeConstructor().builtIns()
    }

    override fun getParameters(): List<NavigationNode> = emptyList()

    override fun isDenotable(): Boolean = false

    override fun toString(): String = "CapturedTypeConstructor($projection)"
}
