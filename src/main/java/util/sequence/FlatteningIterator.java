/*
 * Iterator whose mode is fixed by the constructor used. Kind 0 maps each element of a
 * SequenceOperation's sequence through its function, one call per next. Kind 1 walks a View tree
 * depth first, starting from an r_2 iterator, and keeps iterators it has left in the ArrayList
 * held in source.
 */
package util.sequence;

import android.view.View;
import android.view.ViewGroup;

import j9.r_2;

import java.util.ArrayList;
import java.util.Iterator;

public final class FlatteningIterator implements Iterator, x9.a_2 {
    public Iterator current;
    public final Object source;
    public final int kind;

    public FlatteningIterator(r_2 currentIter) {
        this.kind = 1;
        this.source = new ArrayList();
        this.current = currentIter;
    }

    public FlatteningIterator(SequenceOperation source) {
        this.kind = 0;
        this.source = source;
        this.current = ((Sequence) source.sequence).iterator();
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
                return this.current.hasNext();
            default:
                return this.current.hasNext();
        }
    }

    @Override
    public final Object next() {
        switch (this.kind) {
            case 0:
                return ((SequenceOperation) this.source).function.invoke(this.current.next());
            default:
                Object nextView = this.current.next();
                View view = (View) nextView;
                ViewGroup vg = view instanceof ViewGroup ? (ViewGroup) view : null;
                Iterator childIter = vg != null ? new r_2(vg, 7) : null;
                ArrayList stack = (ArrayList) this.source;
                // A view is returned before its children. When r_2 over a ViewGroup has elements,
                // the current iterator is added to stack and the walk continues into the children.
                if ((childIter != null && childIter.hasNext())) {
                    stack.add(this.current);
                    this.current = childIter;
                } else {
                    // current becomes k9.l_2.B0(stack) and k9.r_2.l0 is applied to stack,
                    // repeating until current has elements or stack is empty. This keeps hasNext,
                    // which checks only current, accurate.
                    while (!this.current.hasNext() && !stack.isEmpty()) {
                        this.current = (Iterator) k9.l_2.B0(stack);
                        k9.r_2.l0(stack);
                    }
                }
                return nextView;
        }
    }
}
