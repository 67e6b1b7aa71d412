/*
 * Provides one shared Codec whose kind stays 0, because it uses the no-argument constructor, and
 * whose state is a new Ua.k set in the static block before INSTANCE is assigned.
 */
package app.codec;

import h2.D0_2;
import h2.q0_2;

import java.util.List;

public final class DefaultCodec extends Codec {
    public static final DefaultCodec INSTANCE;
    static {
        DefaultCodec builder = new DefaultCodec();
        // State is filled in before the object is published, so code reading INSTANCE after class
        // initialization sees it set.
        builder.state = new Ua.k();
        INSTANCE = builder;
    }

    // The shared instance implements none of the callbacks.
    @Override
    public void start(q0_2 sink) {
        throw new UnsupportedOperationException();
    }

    @Override
    public void finish() {
        throw new UnsupportedOperationException();
    }

    @Override
    public D0_2 transform(D0_2 sink, List cookies) {
        throw new UnsupportedOperationException();
    }

    @Override
    public H4.c_2 adapt(H4.c_2 config) {
        throw new UnsupportedOperationException();
    }
}
