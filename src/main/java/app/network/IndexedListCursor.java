/*
 * Holds a position in a list; hasNext is true while index is below the list's size.
 */
package app.network;

import java.util.ArrayList;
import java.util.List;

public final class IndexedListCursor {
    public final List items;
    public int index;

    public IndexedListCursor(int index, List items) {
        this.index = index;
        this.items = items;
    }

    /**
     * index keeps the int default of 0, so iteration starts at the first item.
     */
    public IndexedListCursor(ArrayList items) {
        this.items = items;
    }

    public boolean hasNext() {
        boolean more = index < items.size();
        return more;
    }
}
