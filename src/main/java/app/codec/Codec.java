package app.codec;

import h2.D0_2;
import h2.q0_2;

import java.util.List;

/**
 * Base type holding a kind and an arbitrary state object.
 */
public abstract class Codec {
    public int kind;
    public Object state;
    /**
     * Only this constructor sets kind; the no-argument one leaves it at zero.
     */
    public Codec(int kind) {
        this.kind = kind;
    }

    public abstract void start(q0_2 sink);

    public abstract void finish();

    /**
     * Subclasses return the sink to write to, given a list of cookies.
     */
    public abstract D0_2 transform(D0_2 sink, List cookies);

    public abstract H4.c_2 adapt(H4.c_2 config);

    public Codec() {}
}
