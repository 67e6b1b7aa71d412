/*
 * Immutable value pairing a FunctionKind with an arity, with value equality, hashing and a
 * readable text form.
 */
package reflect2;

public final class KindWithArity {

    public final FunctionKind kind;
    public final int arity;

    public KindWithArity(FunctionKind kind, int arity) {
        this.kind = kind;
        this.arity = arity;
    }

    @Override
    public final boolean equals(final Object object) {
        if (this == object) return true;
        if (!(object instanceof KindWithArity)) return false;

        final KindWithArity other = (KindWithArity) object;

        // Enum constants are singletons, so a reference comparison is enough.
        if (this.kind != other.kind) return false;
        if (this.arity != other.arity) return false;

        return true;
    }

    @Override
    public final int hashCode() {
        // Integer.hashCode(arity) is the arity itself, so arity 2 gives 2 + 31 * kind.hashCode();
        // the enum hash is identity-based and may differ between runs.
        return Integer.hashCode(this.arity) + (31 * this.kind.hashCode());
    }

    @Override
    public final String toString() {
        return com.google.android.recaptcha.internal.a_2.g(new StringBuilder("KindWithArity(kind=").append(this.kind).append(", arity="), this.arity, ')');
    }


}
