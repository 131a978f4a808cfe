/*
 * One class holds two unrelated bodies, chosen by kind. Kind 0 wraps SelectionSummaryContent in a
 * b0_2.b call with a padded modifier and shape z0.e_2.a(36). Any other kind calls u0.o_2.e with a
 * BackPressAction. The three Object fields are cast differently per branch, so the constructor's
 * caller must pass types matching the kind, or invoke throws ClassCastException.
 */
package app.imageinfo.ui;

import G0.b0_2;

import J0.d0_2;

import app.compare.BackPressAction;
import app.imageselect.SelectionSummaryContent;

public final class NativeAdGroup implements w9.e_2 {
    public final int kind;
    public final Object modifier;
    public final Object onClick;
    public final Object onDismiss;

    /**
     * Field names do not match their roles: the first argument goes into modifier, the second into
     * onClick and the third into onDismiss. Each branch casts them to its own types.
     */
    public NativeAdGroup(Object onClick, Object nativeAd, Object registerNativeViewCallback, int kind) {
        this.kind = kind;
        this.modifier = onClick;
        this.onClick = nativeAd;
        this.onDismiss = registerNativeViewCallback;
    }

    @Override
    public final Object invoke(Object composerObject, Object changedObject) {
        // Kind 0 expects a V0.p_2 and two w9.a_2 values. Any other kind expects a d3.C_2 in
        // modifier and d0_2 values in the other two fields.
        switch (this.kind) {
            case 0: {
                J0.q_2 composer = (J0.q_2) composerObject;
                int changed = ((Number) changedObject).intValue();
                if ((changed & 0xb) == 2 && composer.D()) {
                    composer.S();
                } else {
                    z0.d_2 shape = z0.e_2.a(36);
                    V0.p_2 paddedModifier = androidx.compose.foundation.layout.a_2.i((V0.p_2) this.modifier, 16, 0.0F, 2);
                    w9.a_2 first = (w9.a_2) this.onClick;
                    w9.a_2 second = (w9.a_2) this.onDismiss;
                    // SelectionSummaryContent receives 3 as its last argument. -2043045511 is the
                    // key passed to R0.f_2.b.
                    b0_2.b(paddedModifier, shape, null, null, null, R0.f_2.b(-2043045511, new SelectionSummaryContent(first, second, 3), composer), composer, 196608);
                }
                return j9.A_2.a;
            }
            default: {
                J0.q_2 composer2 = (J0.q_2) composerObject;
                int changed = ((Number) changedObject).intValue();
                // This is the inverted form of the test in kind 0: changed 6 with D() true still
                // ends in S(), while changed 3 always reaches u0.o_2.e.
                if ((changed & 0xb) != 2 || !composer2.D()) {
                    d0_2 dismissState = (d0_2) this.onDismiss;
                    d3.C_2 navController = (d3.C_2) this.modifier;
                    d0_2 clickState = (d0_2) this.onClick;
                    // BackPressAction gets navController first, then the d0_2 from onClick, then
                    // the one from onDismiss, with 7 last.
                    u0.o_2.e(null, new BackPressAction(navController, clickState, dismissState, 7), composer2, 0);
                } else {
                    composer2.S();
                }
                return j9.A_2.a;
            }
        }
    }
}
