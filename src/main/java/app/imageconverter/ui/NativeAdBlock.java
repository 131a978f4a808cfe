/*
 * Forwards the same inputs (modifier, item list, callback, selected flag, native ad and changed)
 * to one of five composables picked by kind. A single constructor takes kind straight from the
 * caller. Kinds 0 to 3 select UiHelpers.NativeAdList, UiHelpersKt.NativeAdBox,
 * OffsetUtils.showImageListWithAd and UriUtils.showNativeAdGrid. Any other value, including
 * negatives, reaches AppNavigator.showNativeAdPanel. No field cast depends on kind, so every kind
 * value is accepted.
 */
package app.imageconverter.ui;

import com.google.android.gms.ads.nativead.NativeAd;

import java.util.List;

import app.lists.OffsetUtils;
import app.media.UriUtils;
import app.navigation.AppNavigator;
import app.ui.UiHelpers;
import app.ui3.UiHelpersKt;

public final class NativeAdBlock implements w9.e_2 {
    public final NativeAd nativeAd;
    public final V0.p_2 modifier;
    /**
     * Raw List passed unchanged to every branch. Nothing here reads or copies it, so the callee
     * receives the caller's own list object.
     */
    public final List items;
    public final w9.c_2 onAction;
    public final boolean selected;
    public final int changed;
    // Selects which composable this block renders
    public final int kind;

    public NativeAdBlock(V0.p_2 modifier, List items, w9.c_2 onAction, boolean selected, NativeAd nativeAd, int changed, int kind) {
        this.kind = kind;
        this.modifier = modifier;
        this.items = items;
        this.onAction = onAction;
        this.selected = selected;
        this.nativeAd = nativeAd;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        switch (kind) {
            case 0: {
                J0.q_2 composer = (J0.q_2) p0;
                ((Integer) p1).intValue();
                // Each branch sets the low bit of changed before J0.d_2.d0, for example 6 becomes
                // 7.
                UiHelpers.NativeAdList(modifier, items, onAction, selected, nativeAd, composer, J0.d_2.d0(changed | 1));
                return j9.A_2.a;
            }
            case 1: {
                J0.q_2 composer = (J0.q_2) p0;
                ((Integer) p1).intValue();
                UiHelpersKt.NativeAdBox(modifier, items, onAction, selected, nativeAd, composer, J0.d_2.d0(changed | 1));
                return j9.A_2.a;
            }
            case 2: {
                J0.q_2 composer = (J0.q_2) p0;
                ((Integer) p1).intValue();
                OffsetUtils.showImageListWithAd(modifier, items, onAction, selected, nativeAd, composer, J0.d_2.d0(changed | 1));
                return j9.A_2.a;
            }
            case 3: {
                J0.q_2 composer = (J0.q_2) p0;
                ((Integer) p1).intValue();
                UriUtils.showNativeAdGrid(modifier, items, onAction, selected, nativeAd, composer, J0.d_2.d0(changed | 1));
                return j9.A_2.a;
            }
            default: {
                J0.q_2 composer = (J0.q_2) p0;
                ((Integer) p1).intValue();
                AppNavigator.showNativeAdPanel(modifier, items, onAction, selected, nativeAd, composer, J0.d_2.d0(changed | 1));
                return j9.A_2.a;
            }
        }
    }
}
