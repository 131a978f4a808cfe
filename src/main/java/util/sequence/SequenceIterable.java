/*
 * Adapts a source to Iterable according to kind. Kind 0 returns the Sequence's iterator, and kind
 * 1 wraps a T9.g_2 in T9.i_2. Any other kind calls the w9.a_2 source and wraps its Iterator in
 * SingleUseIterator.
 */
package util.sequence;

import java.util.Iterator;

public final class SequenceIterable implements Iterable, x9.a_2 {
    public final Object source;
    public final int kind;

    public SequenceIterable(Object source, int kind) {
        this.kind = kind;
        this.source = source;
    }

    @Override
    public final Iterator iterator() {
        switch (this.kind) {
            case 0:
                return ((Sequence) this.source).iterator();
            case 1:
                return new T9.i_2((T9.g_2) this.source, 1);
            default:
                return new SingleUseIterator((Iterator) ((w9.a_2) this.source).invoke());
        }
    }
}
