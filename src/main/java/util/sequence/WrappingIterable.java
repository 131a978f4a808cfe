/*
 * A kotlin Sequence over a stored source. Kind 0 returns the same stored Iterator on every call,
 * so all callers share one traversal; any other kind calls Iterable.iterator each time.
 */
package util.sequence;

import java.util.Iterator;

import kotlin.sequences.Sequence;

public final class WrappingIterable implements Sequence {
    public final Object source;
    public final int kind;

    public WrappingIterable(Object iterable, int kind) {
        this.kind = kind;
        this.source = iterable;
    }

    @Override
    public final Iterator iterator() {
        switch (this.kind) {
            case 0:
                return (Iterator) this.source;
            default:
                return ((Iterable) this.source).iterator();
        }
    }
}
