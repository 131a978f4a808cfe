/*
 * Replays one CompressDialogs.loadingDialog call with the J0.q_2 passed to invoke. The captured
 * values are passed in constructor order, with paddingValue, not index, passed through d0 after
 * bit 0 is set.
 */
package app.imageinfo.ui;

import app.compress.CompressDialogs;

import com.google.android.gms.ads.nativead.NativeAd;

public final class NativeAdCardWithMedia implements w9.e_2 {
    public final V0.p_2 modifier;
    public final int index;
    public final String label;
    public final w9.a_2 onLongClick;
    public final w9.a_2 onClick;
    public final boolean enabled;
    public final NativeAd nativeAd;
    /**
     * Despite its name, no padding is applied here. This is the value fed to d0 before the call.
     */
    public final int paddingValue;
    public final int flags;

    public NativeAdCardWithMedia(V0.p_2 modifier, int index, String label, w9.a_2 onLongClick, w9.a_2 onClick, boolean enabled, NativeAd nativeAd, int paddingValue, int flags) {
        this.modifier = modifier;
        this.index = index;
        this.label = label;
        this.onLongClick = onLongClick;
        this.onClick = onClick;
        this.enabled = enabled;
        this.nativeAd = nativeAd;
        this.paddingValue = paddingValue;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object composerObject, Object changedObject) {
        J0.q_2 composer = (J0.q_2) composerObject;
        // Recompose with the caller's flags, forcing the "changed" bit
        int intValue = J0.d_2.d0(this.paddingValue | 1);
        // index is forwarded untouched; only paddingValue is transformed. Example: paddingValue 6
        // becomes d0(7).
        CompressDialogs.loadingDialog(this.modifier, this.index, this.label, this.onLongClick, this.onClick, this.enabled, this.nativeAd, composer, intValue, this.flags);
        return j9.A_2.a;
    }
}
