/*
 * Orders EventModel items by getExpiredTimeInterval, largest first: with 5 and 9, the 9 sorts
 * ahead.
 */
package app.album;

import app.event.model.EventModel;

import java.util.Comparator;

public final class ReverseItemComparator implements Comparator {

    @Override
    public final int compare(Object o1, Object o2) {

        return Long.compare(((EventModel) o2).getExpiredTimeInterval(), ((EventModel) o1).getExpiredTimeInterval());
    }
}
