/*
 * Lazily filters a SequenceOperation's sequence with its function, in a mode fixed by the
 * constructor used. Kind 0 yields only elements the function rejects. Kind 1 yields elements while
 * it accepts and stops at the first rejection. hasNext and next share a one-element lookahead:
 * state -1 means nothing is fetched yet, 1 means nextValue holds the next result, and 0 means
 * iteration has ended.
 */
package util.sequence;

import java.util.Iterator;
import java.util.NoSuchElementException;

public final class FilteringIterator implements Iterator, x9.a_2 {
    public Object nextValue;
    public final Iterator iterator;
    /**
     * Once 0, state stays 0, because the advance methods run only from -1 and next throws before
     * resetting. From then on the underlying iterator is never touched again.
     */
    public int state;
    public final Sequence source;
    public final int kind;

    public FilteringIterator(SequenceOperation source) {
        this.kind = 0;
        this.source = source;
        this.iterator = ((Sequence) source.sequence).iterator();
        this.state = -1;
    }

    /**
     * kindMarker is not read; the extra parameter only selects this constructor, which gives kind
     * 1.
     */
    public FilteringIterator(SequenceOperation source, byte kindMarker) {
        this.kind = 1;
        this.source = source;
        this.iterator = ((Sequence) source.sequence).iterator();
        this.state = -1;
    }

    // Skips elements that match the predicate.
    public void advanceFilterNot() {
        Iterator it = this.iterator;
        while (it.hasNext()) {
            Object next = it.next();
            SequenceOperation filter = (SequenceOperation) this.source;
            // With "is even" over 2, 4, 5, 6: 2 and 4 are skipped and 5 is buffered. On a later
            // call 6 is skipped and state becomes 0.
            if (!((Boolean) filter.function.invoke(next)).booleanValue()) {
                this.nextValue = next;
                this.state = 1;
                return;
            }
        }
        this.state = 0;
    }

    // Takes the next element only while the predicate holds; the first miss ends the iteration.
    public void advanceFilter() {
        Iterator iterator = this.iterator;
        if (iterator.hasNext()) {
            Object next = iterator.next();
            // With "is even" over 2, 4, 5, 6: 2 and 4 are yielded. Then 5 is taken from the
            // underlying iterator and dropped, and iteration ends without 6 ever being read.
            if (((Boolean) ((SequenceOperation) this.source).function.invoke(next)).booleanValue()) {
                this.state = 1;
                this.nextValue = next;
                return;
            }
        }
        this.state = 0;
    }

    @Override
    public final void remove() {
        switch (this.kind) {
            case 0:
                throw new UnsupportedOperationException("Operation is not supported for read-only collection");
            default:
                throw new UnsupportedOperationException("Operation is not supported for read-only collection");
        }
    }

    @Override
    public final boolean hasNext() {
        switch (this.kind) {
            case 0:
                if (this.state == -1) {
                    advanceFilterNot();
                }
                return this.state == 1;
            default:
                if (this.state == -1) {
                    advanceFilter();
                }
                return this.state == 1;
        }
    }

    @Override
    public final Object next() {
        switch (this.kind) {
            case 0:
                if (this.state == -1) {
                    advanceFilterNot();
                }
                if (this.state == 0) {
                    throw new NoSuchElementException();
                }
                Object result = this.nextValue;
                // Clearing nextValue drops the reference to the returned element. State -1 makes
                // the following hasNext or next fetch afresh, so repeated next calls without
                // hasNext work too.
                this.nextValue = null;
                this.state = -1;
                return result;
            default:
                if (this.state == -1) {
                    advanceFilter();
                }
                if (this.state == 0) {
                    throw new NoSuchElementException();
                }
                Object result2 = this.nextValue;
                this.nextValue = null;
                this.state = -1;
                return result2;
        }
    }
}
