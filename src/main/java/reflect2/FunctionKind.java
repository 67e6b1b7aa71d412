/*
 * Enumerates four function kinds, each pairing a package FqName with a base class name; KFunction
 * and KSuspendFunction share one package, and toClassId appends an arity to the base name.
 */
package reflect2;

import names.FqName;
import names.Name;

import companions.EnumCompanion;

import builtins.PackageNames;

public enum FunctionKind {

    Function(PackageNames.FUNCTION_PACKAGE, "Function"),
    SuspendFunction(PackageNames.SUSPEND_FUNCTION_PACKAGE, "SuspendFunction"),
    KFunction(PackageNames.KFUNCTION_PACKAGE, "KFunction"),
    KSuspendFunction(PackageNames.KFUNCTION_PACKAGE, "KSuspendFunction");


    public static final EnumCompanion COMPANION = new EnumCompanion(29);

    public final FqName classKind;


    public final String className;

    FunctionKind(final FqName classKind, final String className) {
        this.classKind = classKind;
        this.className = className;
    }

    /**
     * Concatenates name and arity, e.g. KFunction with n = 3 gives "KFunction3", which Name.e
     * turns into the result.
     */
    public final Name toClassId(final int n) {
        return Name.e(className + n);
    }
}
