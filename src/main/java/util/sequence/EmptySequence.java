/*
 * A single shared instance whose iterator returns s_2.a and whose get returns that same instance
 * for any index.
 */
package util.sequence;

import java.util.Iterator;

import k9.s_2;

public final class EmptySequence implements Sequence, SequenceAccess {
    public static final EmptySequence instance = new EmptySequence();

    @Override
    public Iterator iterator() {
        return s_2.a;
    }

    @Override
    public Sequence get(int index) {
        return instance;
    }

}
