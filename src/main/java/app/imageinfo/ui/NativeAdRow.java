/*
 * Stores a modifier, label, callback and index, and replays LabeledText.LabeledRow for kind 0 or
 * OffsetUtils.LabeledButton for any other kind. Each branch uses the J0.q_2 from invoke and
 * ignores changedObject.
 */
package app.imageinfo.ui;

import labels.LabeledText;
import offsets.OffsetUtils;

public final class NativeAdRow implements w9.e_2 {
    public final int kind;
    public final V0.p_2 modifier;
    public final String label;
    public final w9.a_2 onClick;
    /**
     * Not a position in a list: it becomes the d0 argument after bit 0 is set.
     */
    public final int index;

    public NativeAdRow(V0.p_2 modifier, String label, w9.a_2 onClick, int index, int kind) {
        this.kind = kind;
        this.modifier = modifier;
        this.label = label;
        this.onClick = onClick;
        this.index = index;
    }

    @Override
    public final Object invoke(Object composerObject, Object changedObject) {
        int kind = this.kind;
        // The cast runs before the switch, so a wrong composer type throws in both branches alike.
        J0.q_2 composer = (J0.q_2) composerObject;
        switch (kind) {
            case 0: {
                // index 0 becomes d0(1), and an odd index such as 3 is unchanged by | 1. The
                // default branch does the same.
                int updatedFlags = J0.d_2.d0(this.index | 1);
                String label = this.label;
                w9.a_2 onClick = this.onClick;
                LabeledText.LabeledRow(this.modifier, label, onClick, composer, updatedFlags);
                return j9.A_2.a;
            }
            default: {
                int updatedFlags = J0.d_2.d0(this.index | 1);
                String label = this.label;
                w9.a_2 onClick = this.onClick;
                OffsetUtils.LabeledButton(this.modifier, label, onClick, composer, updatedFlags);
                return j9.A_2.a;
            }
        }
    }
}
