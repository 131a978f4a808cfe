/*
 * Replays a modifier, a value and an enabled flag into one of four composables chosen by kind. The
 * String constructor lets the caller pick kind 0, 1 or 2, which go to TextHelpers.showText,
 * AppNavigator.showNavigationLabel or UiHelpers.SelectableLabel. The NativeAd constructor fixes
 * kind 3, which goes to ContentHelpers.showNativeAd. Every branch passes changed through J0.d_2.d0
 * with its low bit set, for example 2 becomes 3.
 */
package app.imageconverter.ui;

import com.google.android.gms.ads.nativead.NativeAd;

import app.content.ContentHelpers;
import app.navigation.AppNavigator;
import app.text.TextHelpers;
import app.ui.UiHelpers;

public final class NamedContentBlock implements w9.e_2 {
    public final Object value;
    public final V0.p_2 modifier;
    public final boolean enabled;
    public final int changed;
    // Selects which composable this block renders
    public final int kind;

    /**
     * Callers must pass kind 0, 1 or 2 here. Any other value reaches the default branch, whose
     * NativeAd cast fails on a non-null String value.
     */
    public NamedContentBlock(final V0.p_2 modifier, final String value, final boolean enabled, final int changed, final int kind) {
        this.kind = kind;
        this.modifier = modifier;
        this.value = value;
        this.enabled = enabled;
        this.changed = changed;
    }

    public NamedContentBlock(final NativeAd value, final V0.p_2 modifier, final boolean enabled, final int changed) {
        this.kind = 3;
        this.value = value;
        this.modifier = modifier;
        this.enabled = enabled;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        J0.q_2 composer = (J0.q_2) p0;
        ((Integer) p1).intValue();
        switch (kind) {
            case 0: {
                TextHelpers.showText(this.modifier, (String) this.value, this.enabled, composer, J0.d_2.d0(this.changed | 0x1));
                return j9.A_2.a;
            }
            case 1: {
                AppNavigator.showNavigationLabel(this.modifier, (String) this.value, this.enabled, composer, J0.d_2.d0(this.changed | 0x1));
                return j9.A_2.a;
            }
            case 2: {
                UiHelpers.SelectableLabel(this.modifier, (String) this.value, this.enabled, composer, J0.d_2.d0(this.changed | 0x1));
                return j9.A_2.a;
            }
            default: {
                ContentHelpers.showNativeAd((NativeAd) this.value, this.modifier, this.enabled, composer, J0.d_2.d0(this.changed | 0x1));
                return j9.A_2.a;
            }
        }
    }
}
