/*
 * Keeps the eight arguments for HomeAdParts.RenderNativeAd. invoke replays them with the J0.q_2 it
 * receives, passing index with bit 0 set and flags unchanged.
 */
package app.imageinfo.ui;

import app.home.HomeAdParts;

import com.google.android.gms.ads.nativead.NativeAd;

/**
 * Rebuilds one HomeAdParts.RenderNativeAd call. changedObject is ignored.
 */
public final class NativeAdBody implements w9.e_2 {
    public final V0.p_2 modifier;
    public final String text;
    public final w9.a_2 onLongClick;
    public final w9.a_2 onClick;
    public final boolean enabled;
    public final NativeAd nativeAd;
    public final int index;
    public final int flags;

    /**
     * str, function0, function02 and z map to text, onLongClick, onClick and enabled in that
     * order. Swapping the two callbacks here would swap their roles in RenderNativeAd.
     */
    public NativeAdBody(V0.p_2 modifier, String str, w9.a_2 function0, w9.a_2 function02, boolean z, NativeAd nativeAd, int index, int flags) {
        this.modifier = modifier;
        this.text = str;
        this.onLongClick = function0;
        this.onClick = function02;
        this.enabled = z;
        this.nativeAd = nativeAd;
        this.index = index;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object composerObject, Object changedObject) {
        J0.q_2 composer = (J0.q_2) composerObject;
        // Example: index 2 yields d0(3), and index 3 also yields d0(3), so callers that already
        // set bit 0 see no difference.
        int intValue = J0.d_2.d0(this.index | 1);
        HomeAdParts.RenderNativeAd(this.modifier, this.text, this.onLongClick, this.onClick, this.enabled, this.nativeAd, composer, intValue, this.flags);
        return j9.A_2.a;
    }
}
