/*
 * Stores arguments for one of three labeled-action composables and dispatches on kind when invoked
 * with a J0.q_2. The three constructors differ only in parameter order and the kind they set. Kind
 * 0 goes to OffsetUtils.showCountedAction, kind 1 to LabeledText.showLabeledActionText and kind 2
 * to LabeledText.showLabeledValue. The value field is Object so it can hold a second w9.a_2
 * callback for kinds 0 and 1 or a String for kind 2.
 */
package app.imageconverter.ui;

import app.labels.LabeledText;
import app.lists.OffsetUtils;

public final class LabeledActionBlock implements w9.e_2 {
    public final V0.p_2 modifier;
    public final int count;
    public final String label;
    public final w9.a_2 onClick;
    /**
     * invoke casts this to w9.a_2 for kinds 0 and 1 and to String for kind 2. The constructor that
     * sets each kind takes the matching type, so the casts hold.
     */
    public final Object value;
    public final boolean enabled;
    public final int changed;
    // Selects which composable this block renders
    public final int kind;

    public LabeledActionBlock(final V0.p_2 modifier, final int count, final String label, final w9.a_2 onClick, final w9.a_2 value, final boolean enabled, final int changed) {
        this.kind = 1;
        this.modifier = modifier;
        this.count = count;
        this.label = label;
        this.onClick = onClick;
        this.value = value;
        this.enabled = enabled;
        this.changed = changed;
    }

    public LabeledActionBlock(final V0.p_2 modifier, final String label, final String value, final w9.a_2 onClick, final boolean enabled, final int count, final int changed) {
        this.kind = 2;
        this.modifier = modifier;
        this.label = label;
        this.value = value;
        this.onClick = onClick;
        this.enabled = enabled;
        this.count = count;
        this.changed = changed;
    }

    public LabeledActionBlock(final V0.p_2 modifier, final w9.a_2 onClick, final w9.a_2 value, final boolean enabled, final int count, final String label, final int changed) {
        this.kind = 0;
        this.modifier = modifier;
        this.onClick = onClick;
        this.value = value;
        this.enabled = enabled;
        this.count = count;
        this.label = label;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        switch (kind) {
            case 0: {
                J0.q_2 composer = (J0.q_2) p0;
                ((Integer) p1).intValue();
                // Kinds 0 and 1 pass count first, then changed with its low bit set, then the
                // J0.q_2 and the remaining fields.
                OffsetUtils.showCountedAction(this.count, J0.d_2.d0(this.changed | 1), composer, this.modifier, this.label, this.onClick, (w9.a_2) this.value, this.enabled);
                return j9.A_2.a;
            }
            case 1: {
                J0.q_2 composer = (J0.q_2) p0;
                ((Integer) p1).intValue();
                LabeledText.showLabeledActionText(this.count, J0.d_2.d0(this.changed | 1), composer, this.modifier, this.label, this.onClick, (w9.a_2) this.value, this.enabled);
                return j9.A_2.a;
            }
            default: {
                J0.q_2 composer = (J0.q_2) p0;
                ((Integer) p1).intValue();
                // Unlike kinds 0 and 1, here count is the value OR-ed with 1 and passed through
                // J0.d_2.d0, and changed goes last, unaltered.
                LabeledText.showLabeledValue(this.modifier, this.label, (String) this.value, this.onClick, this.enabled, composer, J0.d_2.d0(this.count | 0x1), this.changed);
                return j9.A_2.a;
            }
        }
    }
}
