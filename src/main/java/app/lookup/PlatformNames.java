/*
 * Holds one FqName constant for kotlin.internal.PlatformDependent, built once.
 */
package app.lookup;

import names.FqName;

public abstract class PlatformNames {
    public static final FqName PLATFORM_DEPENDENT;
    static {
        FqName fqName = new FqName("kotlin.internal.PlatformDependent");
        PLATFORM_DEPENDENT = fqName;
    }
}
