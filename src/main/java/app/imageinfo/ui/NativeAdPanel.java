/*
 * Two constructors pick kind, and invoke builds a b0_2.b call with shape z0.e_2.a(36) around
 * NativeAdPanelContent. Kind 0 passes the modifier through c_2.k(…, 350) and uses the content
 * overload (onClick, state, label, 0). Kind 1 uses a_2.i(…, 16, 0.0F, 2) and the overload (label,
 * onClick, state). Both branches leave the switch and share one return.
 */
package app.imageinfo.ui;

import G0.b0_2;

import imageinfo.ImageInfoSlot;

public final class NativeAdPanel implements w9.e_2 {
    public final int kind;
    public final V0.p_2 modifier;
    public final String label;
    public final w9.a_2 onClick;
    public final ImageInfoSlot state;

    /**
     * Sets kind 1; the arguments map directly to modifier, label, onClick and state.
     */
    public NativeAdPanel(V0.p_2 modifier, String str, w9.a_2 function0, ImageInfoSlot imageInfoSlot) {
        this.kind = 1;
        this.modifier = modifier;
        this.label = str;
        this.onClick = function0;
        this.state = imageInfoSlot;
    }

    /**
     * Sets kind 0. Parameter names mislead: navigationAction is stored as the modifier, modifier
     * as the callback, onPrimary as the ImageInfoSlot and onSecondary as the label.
     */
    public NativeAdPanel(V0.p_2 navigationAction, w9.a_2 modifier, ImageInfoSlot onPrimary, String onSecondary) {
        this.kind = 0;
        this.modifier = navigationAction;
        this.onClick = modifier;
        this.state = onPrimary;
        this.label = onSecondary;
    }

    @Override
    public final Object invoke(Object composerObject, Object changedObject) {
        // Declared once outside the switch and assigned in each drawing branch. It is read only
        // right after assignment, so the S() paths never touch it.
        ImageInfoSlot imageInfoSlot;
        switch (this.kind) {
            case 0: {
                int changed = ((Number) changedObject).intValue();
                J0.q_2 composer = (J0.q_2) composerObject;
                if ((changed & 0xb) != 2 || !composer.D()) {
                    z0.d_2 shape = z0.e_2.a(36);
                    // c_2.k receives 350. Kind 1 skips this step and pads instead.
                    V0.p_2 widthModifier = androidx.compose.foundation.layout.c_2.k(this.modifier, 350);
                    imageInfoSlot = this.state;
                    w9.a_2 onClick = this.onClick;
                    String label = this.label;
                    // The trailing 0 is an extra int given only in kind 0. 1420442604 is the key
                    // for R0.f_2.b.
                    b0_2.b(widthModifier, shape, null, null, null, R0.f_2.b(1420442604, new NativeAdPanelContent(onClick, imageInfoSlot, label, 0), composer), composer, 196608);
                } else {
                    composer.S();
                }
                // break rather than return, so both branches reach the single return below.
                break;
            }
            default: {
                int changed = ((Number) changedObject).intValue();
                J0.q_2 composer2 = (J0.q_2) composerObject;
                if ((changed & 0xb) != 2 || !composer2.D()) {
                    z0.d_2 shape = z0.e_2.a(36);
                    V0.p_2 paddedModifier = androidx.compose.foundation.layout.a_2.i(this.modifier, 16, 0.0F, 2);
                    w9.a_2 onClick = this.onClick;
                    imageInfoSlot = this.state;
                    String label = this.label;
                    b0_2.b(paddedModifier, shape, null, null, null, R0.f_2.b(-169613191, new NativeAdPanelContent(label, onClick, imageInfoSlot), composer2), composer2, 196608);
                } else {
                    composer2.S();
                }
                break;
            }
        }
        return j9.A_2.a;
    }
}
