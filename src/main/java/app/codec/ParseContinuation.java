/*
 * Holds a paused JsonParser.parse call: fields keep its label and saved locals, and resuming
 * stores the result and calls parse again with this object.
 */
package app.codec;

import java.util.LinkedHashMap;

public final class ParseContinuation extends Za.c_2 {
    public int label;
    public Ta.b_2 savedState;
    public JsonParser savedParser;
    public LinkedHashMap savedMap;
    public String savedKey;
    public Object result;
    public final JsonParser outer;

    public ParseContinuation(JsonParser parser, Xa.e_2 continuation2) {
        super(continuation2);
        this.outer = parser;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Sets the sign bit while leaving the low bits of label unchanged.
        label |= 0x80000000;
        return JsonParser.parse(outer, null, this);
    }
}
