/*
 * Interface of four queries that each take a ClassDescriptor and return a Collection;
 * findWithScope also takes a Name.
 */
package app.lookup;

import descriptors.ClassDescriptor;

import names.Name;

import java.util.Collection;

public abstract interface Lookup {
    public abstract Collection findDeclared(ClassDescriptor classDescriptor);

    public abstract Collection findAll(ClassDescriptor classDescriptor);

    public abstract Collection findByName(ClassDescriptor classDescriptor);

    public abstract Collection findWithScope(Name name, ClassDescriptor classDescriptor);
}
