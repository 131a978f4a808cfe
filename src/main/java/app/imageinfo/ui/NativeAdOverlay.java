/*
 * Two constructors set kind and fill the same fields with different types, and invoke picks the
 * matching body. Kind 0 pads the modifier with a_2.i(…, 16, …) and builds CardContentLambda from
 * text, two w9.c_2 handlers, subtitle and two callbacks. Kind 1 first applies c_2.b(…, 1.0F), pads
 * with 20, and builds CardContentLambda from state, text, subtitle, an ImageInfoSlot and two
 * callbacks. Both hand the result to b0_2.b with shape z0.e_2.a(36).
 */
package app.imageinfo.ui;

import G0.b0_2;

import imageinfo.ImageInfoSlot;

public final class NativeAdOverlay implements w9.e_2 {
    public final int kind;
    public final V0.p_2 modifier;
    public final w9.a_2 state;
    public final String text;
    public final String subtitle;
    public final w9.a_2 onPrimary;
    /**
     * Declared as Object because it holds a w9.c_2 for kind 0 and an ImageInfoSlot for kind 1.
     */
    public final Object onClick;
    /**
     * Declared j9.e_2; kind 0 stores a w9.c_2 here and kind 1 a w9.a_2, and invoke casts it back
     * according to kind.
     */
    public final j9.e_2 onSecondary;

    /**
     * Sets kind 0. onClick and onSecondary take the w9.c_2 handlers, while state and onPrimary
     * take the w9.a_2 callbacks.
     */
    public NativeAdOverlay(V0.p_2 modifier, String text, w9.c_2 onClick, String subtitle, w9.c_2 onSecondary, w9.a_2 state, w9.a_2 onPrimary) {
        this.kind = 0;
        this.modifier = modifier;
        this.text = text;
        this.onClick = onClick;
        this.subtitle = subtitle;
        this.onSecondary = onSecondary;
        this.state = state;
        this.onPrimary = onPrimary;
    }

    /**
     * Sets kind 1. onClick receives an ImageInfoSlot and onSecondary a w9.a_2, so the kind-0 casts
     * would fail on these values.
     */
    public NativeAdOverlay(V0.p_2 modifier, w9.a_2 state, String text, String subtitle, ImageInfoSlot onClick, w9.a_2 onPrimary, w9.a_2 onSecondary) {
        this.kind = 1;
        this.modifier = modifier;
        this.state = state;
        this.text = text;
        this.subtitle = subtitle;
        this.onClick = onClick;
        this.onPrimary = onPrimary;
        this.onSecondary = onSecondary;
    }

    @Override
    public final Object invoke(Object composerObject, Object changedObject) {
        switch (this.kind) {
            case 0: {
                int changed = ((Number) changedObject).intValue();
                J0.q_2 composer = (J0.q_2) composerObject;
                // Draws unless changed & 0xb is 2 and D() is true. For example, changed 6 with D()
                // true goes to S().
                if ((changed & 0xb) != 2 || !composer.D()) {
                    z0.d_2 shape = z0.e_2.a(36);
                    V0.p_2 paddedModifier = androidx.compose.foundation.layout.a_2.i(this.modifier, 16, 0.0F, 2);
                    w9.a_2 first = this.state;
                    w9.a_2 second = this.onPrimary;
                    String text = this.text;
                    w9.c_2 clickHandler = (w9.c_2) this.onClick;
                    String subtitle = this.subtitle;
                    w9.c_2 secondaryHandler = (w9.c_2) this.onSecondary;
                    // This branch passes text, clickHandler, subtitle, secondaryHandler, then
                    // state and onPrimary. Kind 1 uses a different argument order and types, so a
                    // different CardContentLambda overload applies.
                    b0_2.b(paddedModifier, shape, null, null, null, R0.f_2.b(-2042144977, new CardContentLambda(text, clickHandler, subtitle, secondaryHandler, first, second), composer), composer, 196608);
                } else {
                    composer.S();
                }
                return j9.A_2.a;
            }
            default: {
                int changed = ((Number) changedObject).intValue();
                J0.q_2 composer2 = (J0.q_2) composerObject;
                if ((changed & 0xb) != 2 || !composer2.D()) {
                    z0.d_2 shape = z0.e_2.a(36);
                    // Padding is 20 here against 16 in kind 0, and the c_2.b(…, 1.0F) step appears
                    // only in this branch.
                    V0.p_2 paddedModifier = androidx.compose.foundation.layout.a_2.i(androidx.compose.foundation.layout.c_2.b(this.modifier, 1.0F), 20, 0.0F, 2);
                    w9.a_2 onClassName = (w9.a_2) this.onSecondary;
                    ImageInfoSlot tags = (ImageInfoSlot) this.onClick;
                    w9.a_2 mediumAdIndicator = this.state;
                    String text = this.text;
                    String subtitle = this.subtitle;
                    w9.a_2 onClick = this.onPrimary;
                    // Order is state, text, subtitle, the ImageInfoSlot, onPrimary, then the
                    // callback held in onSecondary last.
                    b0_2.b(paddedModifier, shape, null, null, null, R0.f_2.b(-10051671, new CardContentLambda(mediumAdIndicator, text, subtitle, tags, onClick, onClassName), composer2), composer2, 196608);
                } else {
                    composer2.S();
                }
                return j9.A_2.a;
            }
        }
    }
}
