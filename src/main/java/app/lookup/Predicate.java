/*
 * Single-method interface testing a class descriptor with a function descriptor.
 */
package app.lookup;

import descriptors.ClassDescriptor;

import types.FunctionDescriptor;

public abstract interface Predicate {
    public abstract boolean test(ClassDescriptor classDescriptor, FunctionDescriptor functionDescriptor);
}
