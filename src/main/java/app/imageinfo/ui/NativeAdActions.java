/*
 * Captures the arguments of one LabeledText.ActionCard call, so that invoke can replay it later
 * with the J0.q_2 it receives. The second invoke argument is never read, so the replay does not
 * depend on it.
 */
package app.imageinfo.ui;

import labels.LabeledText;

public final class NativeAdActions implements w9.e_2 {
    public final V0.p_2 modifier;
    public final w9.a_2 onClick;
    public final String title;
    public final String body;
    public final w9.a_2 onPrimary;
    public final w9.a_2 onSecondary;
    /**
     * Not a position in a list: this value is passed through d0 after bit 0 is set.
     */
    public final int index;
    public final int flags;

    public NativeAdActions(V0.p_2 modifier, w9.a_2 onClick, String title, String body, w9.a_2 onPrimary, w9.a_2 onSecondary, int index, int flags) {
        this.modifier = modifier;
        this.onClick = onClick;
        this.title = title;
        this.body = body;
        this.onPrimary = onPrimary;
        this.onSecondary = onSecondary;
        this.index = index;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object composerObject, Object changedObject) {
        J0.q_2 composer = (J0.q_2) composerObject;
        // index is or-ed with 1 first, so bit 0 is always set: index 4 becomes d0(5), while index
        // 5 stays d0(5). flags passes through unchanged.
        int intValue = J0.d_2.d0(this.index | 1);
        LabeledText.ActionCard(this.modifier, this.onClick, this.title, this.body, this.onPrimary, this.onSecondary, composer, intValue, this.flags);
        return j9.A_2.a;
    }
}
