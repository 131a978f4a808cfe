/*
 * Feeds a modifier, a data value, a selected flag and a callback into one of three composables
 * chosen by kind. The six-argument constructor takes kind from the caller: kind 0 calls
 * UiHelpers.showImageThumbnail with ImageData, and kind 1 calls AppNavigator.showCompressLevel
 * with CompressLevel. The five-argument constructor fixes kind 2, LabeledText.showLabeledToggle,
 * where data and callback are both w9.a_2 actions.
 */
package app.imageconverter.ui;

import com.misalio.imageconverter.data.dto.ImageData;

import app.labels.LabeledText;
import app.navigation.AppNavigator;
import app.model.CompressLevel;
import app.thumbnails.UiHelpers;

public final class SelectableContentBlock implements w9.e_2 {
    public final Object data;
    public final V0.p_2 modifier;
    public final boolean selected;
    /**
     * Typed j9.e_2 but cast to w9.c_2 in kind 0 and to w9.a_2 in every other kind, so the stored
     * object must also be the type its kind casts to.
     */
    public final j9.e_2 callback;
    public final int changed;
    // Selects which composable this block renders
    public final int kind;

    /**
     * Data is untyped here. Kind 0 needs ImageData and kind 1 needs CompressLevel, while any other
     * kind takes the default branch, which expects data to be a w9.a_2.
     */
    public SelectableContentBlock(final V0.p_2 modifier, final Object data, final boolean selected, final j9.e_2 callback, final int changed, final int kind) {
        this.kind = kind;
        this.modifier = modifier;
        this.data = data;
        this.selected = selected;
        this.callback = callback;
        this.changed = changed;
    }

    public SelectableContentBlock(final V0.p_2 modifier, final boolean selected, final w9.a_2 data, final w9.a_2 callback, final int changed) {
        this.kind = 2;
        this.modifier = modifier;
        this.selected = selected;
        this.data = data;
        this.callback = callback;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        switch (kind) {
            case 0: {
                J0.q_2 composer = (J0.q_2) p0;
                ((Integer) p1).intValue();
                UiHelpers.showImageThumbnail(this.modifier, (ImageData) this.data, this.selected, (w9.c_2) this.callback, composer, J0.d_2.d0(this.changed | 0x1));
                return j9.A_2.a;
            }
            case 1: {
                J0.q_2 composer = (J0.q_2) p0;
                ((Integer) p1).intValue();
                AppNavigator.showCompressLevel(this.modifier, (CompressLevel) this.data, this.selected, (w9.a_2) this.callback, composer, J0.d_2.d0(this.changed | 0x1));
                return j9.A_2.a;
            }
            default: {
                J0.q_2 composer = (J0.q_2) p0;
                ((Integer) p1).intValue();
                LabeledText.showLabeledToggle(this.modifier, this.selected, (w9.a_2) this.data, (w9.a_2) this.callback, composer, J0.d_2.d0(this.changed | 0x1));
                return j9.A_2.a;
            }
        }
    }
}
