/*
 * Stores the arguments for UiHelpers.RatingStars: a modifier, a float weight, a w9.c_2 callback,
 * the C9.a_2 shape, an index and a w9.a_2 callback. It passes them on when invoked with a J0.q_2.
 */
package app.imageconverter.ui;

import app.ui.UiHelpers;

public final class WeightedContentBlock implements w9.e_2 {
    public final C9.a_2 shape;
    public final V0.p_2 modifier;
    public final float weight;
    public final w9.c_2 onChange;
    public final int changedExtra;
    public final int index;
    public final w9.a_2 onClick;
    public final int changed;

    public WeightedContentBlock(V0.p_2 modifier, float weight, w9.c_2 onChange, C9.a_2 shape, int index, w9.a_2 onClick, int changed, int changedExtra) {
        this.modifier = modifier;
        this.weight = weight;
        this.onChange = onChange;
        this.shape = shape;
        this.index = index;
        this.onClick = onClick;
        this.changed = changed;
        this.changedExtra = changedExtra;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        final J0.q_2 composer = (J0.q_2) p0;
        ((Integer) p1).intValue();
        // changed is OR-ed with 1 and passed through J0.d_2.d0, while changedExtra goes last,
        // unaltered. The Integer second argument of invoke is only unboxed.
        UiHelpers.RatingStars(this.modifier, this.weight, this.onChange, this.shape, this.index, this.onClick, composer, J0.d_2.d0(this.changed | 1), this.changedExtra);
        return j9.A_2.a;
    }
}
