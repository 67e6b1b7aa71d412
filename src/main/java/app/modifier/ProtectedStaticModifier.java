/*
 * AccessModifier variant whose shared instance PROTECTED_STATIC is named "protected_static" and
 * passes true as the exposed flag. Its parent modifier is always PackageModifier.INSTANCE, and its
 * display name is protected followed by an inline comment.
 */
package app.modifier;

import access.AccessModifier;

import visibility.PackageModifier;

public final class ProtectedStaticModifier extends AccessModifier {

    public ProtectedStaticModifier(String name, boolean exposed) {
        super(name, exposed);
    }

    public static final ProtectedStaticModifier PROTECTED_STATIC = new ProtectedStaticModifier("protected_static", true);

    @Override
    public final AccessModifier getParentModifier() {
        return PackageModifier.INSTANCE;
    }
    @Override
    public final String getDisplayName() {
        return "protected/*protected static*/";
    }
}
