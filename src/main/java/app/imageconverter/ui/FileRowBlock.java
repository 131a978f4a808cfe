/*
 * Captures a modifier, path, offset, length and callback, and forwards them to
 * UiHelpersKt.LabeledButton when invoked with a J0.q_2.
 */
package app.imageconverter.ui;

import app.ui3.UiHelpersKt;

public final class FileRowBlock implements w9.e_2 {
    public final long offset;
    public final V0.p_2 modifier;
    public final String path;
    public final long length;
    public final w9.a_2 onDone;
    public final int changed;
    public final int index;

    public FileRowBlock(V0.p_2 modifier, String path, long offset, long length, w9.a_2 onDone, int index, int changed) {
        this.modifier = modifier;
        this.path = path;
        this.offset = offset;
        this.length = length;
        this.onDone = onDone;
        this.index = index;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        final J0.q_2 composer = (J0.q_2) p0;
        ((Integer) p1).intValue();
        // The index field goes through J0.d_2.d0 with its lowest bit set, and changed is the last
        // argument, unaltered. The Integer second argument is unboxed and then not used, so a
        // non-Integer value throws.
        UiHelpersKt.LabeledButton(this.modifier, this.path, this.offset, this.length, this.onDone, composer, J0.d_2.d0(this.index | 1), this.changed);
        return j9.A_2.a;
    }
}
