/*
 * Stores the arguments for one AppHelpers.ConfirmDialog call and replays it in invoke. Unlike the
 * sibling replay wrappers, it passes no separate flags argument after the d0 result.
 */
package app.imageinfo.ui;

import app.compose.helpers.AppHelpers;

public final class NativeAdFooter implements w9.e_2 {
    public final V0.p_2 modifier;
    public final String text;
    public final String subtitle;
    public final w9.c_2 onClick;
    public final w9.c_2 onLongClick;
    public final w9.a_2 onPrimary;
    public final w9.a_2 onSecondary;
    public final int flags;

    /**
     * Names cross over: the w9.c_2 named onSecondary goes to onClick, onPrimary goes to
     * onLongClick, function0 goes to onPrimary and function02 goes to onSecondary.
     */
    public NativeAdFooter(V0.p_2 modifier, String str, String str2, w9.c_2 onSecondary, w9.c_2 onPrimary, w9.a_2 function0, w9.a_2 function02, int flags) {
        this.modifier = modifier;
        this.text = str;
        this.subtitle = str2;
        this.onClick = onSecondary;
        this.onLongClick = onPrimary;
        this.onPrimary = function0;
        this.onSecondary = function02;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object composerObject, Object changedObject) {
        J0.q_2 composer = (J0.q_2) composerObject;
        // Setting bit 0 first: flags 0 gives d0(1), and flags 1 stays d0(1). changedObject is not
        // read.
        int updatedFlags = J0.d_2.d0(this.flags | 1);
        w9.a_2 onPrimary = this.onPrimary;
        w9.a_2 onSecondary = this.onSecondary;
        AppHelpers.ConfirmDialog(this.modifier, this.text, this.subtitle, this.onClick, this.onLongClick, onPrimary, onSecondary, composer, updatedFlags);
        return j9.A_2.a;
    }
}
