/*
 * Wraps CardContent in a b0_2.b call with shape z0.e_2.a(36). CardContent gets text, onClick,
 * onLongClick and a tag that is 0 for kind 0 and 1 otherwise. Kind 0 uses the modifier as given,
 * while any other kind first passes it through c_2.k(…, 350). Each branch goes only to S() when
 * changed & 0xb is 2 and D() is true.
 */
package app.imageinfo.ui;

import G0.b0_2;

public final class NativeAdTitle implements w9.e_2 {
    public final int kind;
    public final V0.p_2 modifier;
    public final String text;
    public final w9.a_2 onClick;
    public final w9.a_2 onLongClick;

    /**
     * kind comes straight from the caller, so any value other than 0, not only 1, takes the
     * default branch.
     */
    public NativeAdTitle(V0.p_2 modifier, String str, w9.a_2 function0, w9.a_2 function02, int kind) {
        this.kind = kind;
        this.modifier = modifier;
        this.text = str;
        this.onClick = function0;
        this.onLongClick = function02;
    }

    @Override
    public final Object invoke(Object composerObject, Object changedObject) {
        switch (this.kind) {
            case 0: {
                J0.q_2 composer = (J0.q_2) composerObject;
                int changed = ((Number) changedObject).intValue();
                if ((changed & 0xb) == 2 && composer.D()) {
                    composer.S();
                } else {
                    z0.d_2 shape = z0.e_2.a(36);
                    // CardContent gets tag 0 here and 1 in the other branch. 1927638442 is the key
                    // passed to R0.f_2.b.
                    R0.a_2 content = R0.f_2.b(1927638442, new CardContent(this.text, this.onClick, this.onLongClick, 0), composer);
                    b0_2.b(this.modifier, shape, null, null, null, content, composer, 196608);
                }
                return j9.A_2.a;
            }
            default: {
                J0.q_2 composer2 = (J0.q_2) composerObject;
                int changed = ((Number) changedObject).intValue();
                if ((changed & 0xb) == 2 && composer2.D()) {
                    composer2.S();
                } else {
                    z0.d_2 shape = z0.e_2.a(36);
                    // c_2.k with 350, as in NativeAdPanel's kind 0. -804620778 is this branch's
                    // key for R0.f_2.b.
                    b0_2.b(androidx.compose.foundation.layout.c_2.k(this.modifier, 350), shape, null, null, null,
                            R0.f_2.b(-804620778, new CardContent(this.text, this.onClick, this.onLongClick, 1), composer2), composer2, 196608);
                }
                return j9.A_2.a;
            }
        }
    }
}
