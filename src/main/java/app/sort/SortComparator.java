/*
 * Packs four orderings into one Comparator, chosen by mode. The target field holds what that mode
 * needs: a FlashState, a ConsentType, an array of selector functions, or a PriorityFunction. Each
 * mode casts target to its expected type, so a mismatch fails with ClassCastException.
 */
package app.sort;

import app.listeners.FlashState;

import app.shared.LegacyCodec;

import app.shared.ConsentType;

import app.camera2.RequestEntry;

import app.ranking.Candidate;

import app.ranking.NullableStringSerializer;

import android.media.MediaCodec;

import app.multiplex.Multiplexer;

import app.priority.PriorityFunction;

import kotlin.jvm.functions.Function1;

import app.compare.Comparables;

import java.util.Comparator;

public final class SortComparator implements Comparator {
    public final int mode;
    public final Object target;

    public SortComparator(Object obj, int kind) {
        this.mode = kind;
        this.target = obj;
    }

    @Override public int compare(Object left, Object right) {
        int rank;
        switch (mode) {
            case 0:
                RequestEntry firstEntry = (RequestEntry) left;
                RequestEntry secondEntry = (RequestEntry) right;
                ((FlashState) target).getClass();
                Class<?> cls = firstEntry.output.containerClass;
                // Ranks LegacyCodec containers 0, MediaCodec 2 and any other class 1, sorted
                // ascending. MediaCodec against LegacyCodec gives 2 - 0 = 2, which places
                // MediaCodec after.
                int i = cls == MediaCodec.class ? 2 : cls == LegacyCodec.class ? 0 : 1;
                Class<?> cls2 = secondEntry.output.containerClass;
                return i - (cls2 == MediaCodec.class ? 2 : cls2 == LegacyCodec.class ? 0 : 1);
            case 1:
                Candidate firstCandidate = (Candidate) left;
                Candidate secondCandidate = (Candidate) right;
                ConsentType t = (ConsentType) target;
                // Calling getClass() throws NullPointerException when target is null, before any
                // comparison runs.
                t.getClass();
                int byRank = Multiplexer.compare( ConsentType.rankOf( firstCandidate ), ConsentType.rankOf( secondCandidate ) );
                // Ties on rank fall back to the serializer's comparator over the two candidates'
                // values.
                return byRank == 0 ? ((NullableStringSerializer) t.serializer).comparator().compare( firstCandidate.value, secondCandidate.value ) : byRank;
            case 2:
                for (Function1 selector : (Function1[]) target) {
                    // Selectors apply in array order, and the first nonzero result decides; an
                    // empty array makes every pair equal.
                    rank = Comparables.compareValues( (Comparable) selector.invoke( left ), (Comparable) selector.invoke( right ) );
                    if (rank != 0) {
                        return rank;
                    }
                }
                return 0;
            default:
                PriorityFunction priorityFunction = (PriorityFunction) target;
                // The reversed subtraction sorts higher priority first: priorities 5 and 3 give 3
                // - 5 = -2, which keeps left ahead.
                return priorityFunction.priorityOf( right ) - priorityFunction.priorityOf( left );
        }
    }
}
