/*
 * Emits a b0_2.b call with the modifier after a_2.i(…, 16, 0.0F, 2), shape z0.e_2.a(36), and
 * content wrapping NativeAdHeadlineContent over the five other captured values. invoke only calls
 * S() when changed & 0xb equals 2 and D() is true.
 */
package app.imageinfo.ui;

import G0.b0_2;

import com.google.android.gms.ads.nativead.NativeAd;

public final class NativeAdHeadline implements w9.e_2 {
    public final V0.p_2 modifier;
    public final String text;
    public final boolean enabled;
    public final NativeAd nativeAd;
    public final w9.a_2 onClick;
    public final w9.a_2 onDismiss;

    /**
     * ad and function0 become onClick and onDismiss.
     */
    public NativeAdHeadline(V0.p_2 modifier, String str, boolean z, NativeAd nativeAd, w9.a_2 ad, w9.a_2 function0) {
        this.modifier = modifier;
        this.text = str;
        this.enabled = z;
        this.nativeAd = nativeAd;
        this.onClick = ad;
        this.onDismiss = function0;
    }

    @Override
    public final Object invoke(Object composerObject, Object changedObject) {
        J0.q_2 composer2 = (J0.q_2) composerObject;
        int changed = ((Number) changedObject).intValue();
        if ((changed & 0xb) == 2 && composer2.D()) {
            composer2.S();
        } else {
            z0.d_2 border = z0.e_2.a(36);
            // Unlike NativeAdBanner, the modifier goes straight to a_2.i without a c_2.b(…, 1.0F)
            // step first.
            V0.p_2 paddingModifier = androidx.compose.foundation.layout.a_2.i(this.modifier, 16, 0.0F, 2);
            w9.a_2 onClick = this.onClick;
            w9.a_2 onDismiss = this.onDismiss;
            String text = this.text;
            boolean enabled = this.enabled;
            NativeAd nativeAd = this.nativeAd;
            // NativeAdHeadlineContent takes text, enabled, nativeAd, onClick, onDismiss in that
            // order. 2080199242 is the key for R0.f_2.b.
            b0_2.b(paddingModifier, border, null, null, null, R0.f_2.b(2080199242, new NativeAdHeadlineContent(text, enabled, nativeAd, onClick, onDismiss), composer2), composer2, 196608);
        }
        return j9.A_2.a;
    }
}
