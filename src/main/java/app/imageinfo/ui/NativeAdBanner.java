/*
 * Emits one b0_2.b call. It gets the modifier after c_2.b(…, 1.0F) and a_2.i(…, 16, 0.0F, 2), a
 * shape from z0.e_2.a(36), and content wrapping NativeAdBannerContent built from the seven other
 * captured fields. invoke either does only S() or does this emission, copying the fields into
 * locals before building the content object.
 */
package app.imageinfo.ui;

import G0.b0_2;

import com.google.android.gms.ads.nativead.NativeAd;

import imageinfo.ImageInfoSlot;

public final class NativeAdBanner implements w9.e_2 {
    public final V0.p_2 modifier;
    public final int index;
    public final String label;
    public final boolean selected;
    public final NativeAd nativeAd;
    public final w9.a_2 onClick;
    public final String subtitle;
    public final ImageInfoSlot state;

    /**
     * The parameter named ad is stored as onClick. The others map by name.
     */
    public NativeAdBanner(V0.p_2 modifier, int index, String label, boolean selected, NativeAd nativeAd, w9.a_2 ad, String subtitle, ImageInfoSlot state) {
        this.modifier = modifier;
        this.index = index;
        this.label = label;
        this.selected = selected;
        this.nativeAd = nativeAd;
        this.onClick = ad;
        this.subtitle = subtitle;
        this.state = state;
    }

    @Override
    public final Object invoke(Object composerObject, Object changedObject) {
        J0.q_2 composer2 = (J0.q_2) composerObject;
        // changedObject must be a Number; any other type throws ClassCastException here.
        int changed = ((Number) changedObject).intValue();
        // Skip when nothing changed and the composer allows skipping
        if ((changed & 0xb) == 2 && composer2.D()) {
            composer2.S();
        } else {
            z0.d_2 border = z0.e_2.a(36);
            // c_2.b runs first and a_2.i wraps its result, so the 16 is applied to the
            // already-transformed modifier.
            V0.p_2 paddingModifier = androidx.compose.foundation.layout.a_2.i(androidx.compose.foundation.layout.c_2.b(this.modifier, 1.0F), 16, 0.0F, 2);
            ImageInfoSlot state = this.state;
            int index = this.index;
            String label = this.label;
            boolean selected = this.selected;
            NativeAd nativeAd = this.nativeAd;
            w9.a_2 onClick = this.onClick;
            String subtitle = this.subtitle;
            // -826470711 is the key given to R0.f_2.b. 196608 is the same trailing int used by the
            // other b0_2.b wrappers in this package.
            b0_2.b(paddingModifier, border, null, null, null, R0.f_2.b(-826470711, new NativeAdBannerContent(index, label, selected, nativeAd, onClick, subtitle, state), composer2), composer2, 196608);
        }
        return j9.A_2.a;
    }
}
