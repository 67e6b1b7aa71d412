/*
 * Walks a SerialDescriptor's elements from first to last. It yields each element's type descriptor
 * when kind is 0 and its name for any other kind. Removal always throws, since the view is
 * read-only.
 */
package app.model;

import java.util.Iterator;

import app.markers.IteratorMarker;

public final class ListViewIterator implements Iterator, IteratorMarker {
    public final int kind;
    public final SerialDescriptor list;
    /**
     * Counts the elements not yet returned; it starts at getSize() and reaches 0 when hasNext
     * turns false.
     */
    public int index;

    public ListViewIterator(SerialDescriptor list, int kind) {
        this.kind = kind;
        switch (kind) {
            case 1:
                this.list = list;
                this.index = list.getSize();
                break;
            default:
                this.list = list;
                this.index = list.getSize();
                break;
        }
    }

    @Override public boolean hasNext() {
        switch (kind) {
            case 0:
                return index > 0;
            default:
                return index > 0;
        }
    }

    @Override public Object next() {
        switch (kind) {
            case 0:
                SerialDescriptor sd = list;
                // The position is size minus remaining, taken before the decrement: with size 3,
                // successive calls read 0, 1, then 2.
                return sd.getTypeAt( sd.getSize() - index-- );
            default:
                SerialDescriptor sd2 = list;
                return sd2.getNameAt( sd2.getSize() - index-- );
        }
    }

    @Override public void remove() {
        switch (kind) {
            case 0:
                throw new UnsupportedOperationException( "Operation is not supported for read-only collection" );
            default:
                throw new UnsupportedOperationException( "Operation is not supported for read-only collection" );
        }
    }
}
