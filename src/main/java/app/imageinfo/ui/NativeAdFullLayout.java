/*
 * Replays one AppNavigator.DetailsContent call with eight captured values and the J0.q_2 from
 * invoke. The field called nativeAd holds an ImageEntry.
 */
package app.imageinfo.ui;

import entries.ImageEntry;
import app.navigation.AppNavigator;

public final class NativeAdFullLayout implements w9.e_2 {
    public final V0.p_2 modifier;
    public final String text;
    /**
     * Typed ImageEntry and passed as the third argument to DetailsContent, so any change to its
     * type must match that signature.
     */
    public final ImageEntry nativeAd;
    public final w9.c_2 onClick;
    public final w9.c_2 onLongClick;
    public final w9.a_2 onDismiss;
    public final w9.a_2 onPrimary;
    public final w9.a_2 onSecondary;
    public final int flags;

    public NativeAdFullLayout(V0.p_2 modifier, String str, ImageEntry nativeAd, w9.c_2 onClick, w9.c_2 onLongClick, w9.a_2 onDismiss, w9.a_2 onPrimary, w9.a_2 onSecondary, int flags) {
        this.modifier = modifier;
        this.text = str;
        this.nativeAd = nativeAd;
        this.onClick = onClick;
        this.onLongClick = onLongClick;
        this.onDismiss = onDismiss;
        this.onPrimary = onPrimary;
        this.onSecondary = onSecondary;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object composerObject, Object changedObject) {
        J0.q_2 composer = (J0.q_2) composerObject;
        // Only flags is transformed: bit 0 is set before d0, so flags 8 becomes d0(9).
        // changedObject is never consulted, so there is no skip path.
        int intValue = J0.d_2.d0(this.flags | 1);
        w9.a_2 onPrimary = this.onPrimary;
        w9.a_2 onSecondary = this.onSecondary;
        AppNavigator.DetailsContent(this.modifier, this.text, this.nativeAd, this.onClick, this.onLongClick, this.onDismiss, onPrimary, onSecondary, composer, intValue);
        return j9.A_2.a;
    }
}
