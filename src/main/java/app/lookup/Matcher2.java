/*
 * Interface of three queries keyed by FqName, ClassId, or FqName with Name.
 */
package app.lookup;

import descriptors.ClassDescriptor;

import names.FqName;
import names.Name;
import names.ClassId;

import java.util.Collection;

public abstract interface Matcher2 {
    public abstract Collection collectAll(FqName fqName);

    public abstract ClassDescriptor findAll(ClassId classId);

    public abstract boolean matches(FqName fqName, Name name);
}
