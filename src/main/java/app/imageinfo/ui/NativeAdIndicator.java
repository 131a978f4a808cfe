/*
 * Three bodies chosen by variant share one Object field. Variants 0 and 1 pass
 * u3.a_2.d(R.drawable.ic_settings, …) to G0.F_2.a with a modifier from AppHelpers.shrinkEffect.
 * Its callback is a CallbackWrapper rebuilt only when g(callback) is true or N() returns J0.m_2.a.
 * Those two variants differ only in the X key and the wrapper tag, 24 or 26. Any other variant
 * casts state to LabelEntry and passes its label to l1_2.b with ContentSymbols.textStyle.
 */
package app.imageinfo.ui;

import G0.l1_2;

import app.compose.helpers.AppHelpers;
import callbacks.CallbackWrapper;
import entries.LabelEntry;
import compose.dynamic.ContentColors;
import compose.dynamic.ContentSymbols;

public final class NativeAdIndicator implements w9.e_2 {
    public final int variant;
    /**
     * Holds a w9.a_2 for variants 0 and 1 and a LabelEntry for every other variant; a mismatch
     * throws ClassCastException in invoke.
     */
    public final Object state;

    public NativeAdIndicator(Object state, int variant) {
        this.variant = variant;
        this.state = state;
    }

    @Override
    public final Object invoke(Object composerObject, Object changedObject) {
        switch (this.variant) {
            case 0: {
                J0.q_2 composer = (J0.q_2) composerObject;
                int changed = ((Number) changedObject).intValue();
                if ((changed & 0xb) == 2 && composer.D()) {
                    composer.S();
                } else {
                    h1.b_2 painter = u3.a_2.d(R.drawable.ic_settings, composer, 0);
                    V0.m_2 companion = V0.m_2.c;
                    // X(-1283345180) and q(false) bracket the N/h0 lookup below. Variant 1 repeats
                    // the same pattern under key -1362782636.
                    composer.X(-1283345180);
                    w9.a_2 callback = (w9.a_2) this.state;
                    // Reuse the remembered click wrapper unless the callback changed
                    boolean callbackChanged = composer.g(callback);
                    Object remembered = composer.N();
                    // The value from N() is compared by identity with J0.m_2.a. On that sentinel,
                    // or when g reports a different callback, a new wrapper with tag 24 is created
                    // and stored through h0.
                    if (callbackChanged || remembered == J0.m_2.a) {
                        remembered = new CallbackWrapper(callback, 24);
                        composer.h0(remembered);
                    }
                    w9.a_2 onClick = (w9.a_2) remembered;
                    composer.q(false);
                    // ContentColors.iconTint is the fourth argument; 3128 and 0 are fixed trailing
                    // ints shared with variant 1.
                    G0.F_2.a(painter, null, AppHelpers.shrinkEffect(companion, onClick), ContentColors.iconTint, composer, 3128, 0);
                }
                return j9.A_2.a;
            }
            case 1: {
                J0.q_2 composer2 = (J0.q_2) composerObject;
                int changed = ((Number) changedObject).intValue();
                if ((changed & 0xb) == 2 && composer2.D()) {
                    composer2.S();
                } else {
                    h1.b_2 painter = u3.a_2.d(R.drawable.ic_settings, composer2, 0);
                    V0.m_2 companion = V0.m_2.c;
                    composer2.X(-1362782636);
                    w9.a_2 callback = (w9.a_2) this.state;
                    boolean callbackChanged = composer2.g(callback);
                    Object remembered = composer2.N();
                    if (callbackChanged || remembered == J0.m_2.a) {
                        // Apart from the X key above, tag 26 instead of 24 is the only difference
                        // from variant 0.
                        remembered = new CallbackWrapper(callback, 26);
                        composer2.h0(remembered);
                    }
                    w9.a_2 onClick = (w9.a_2) remembered;
                    composer2.q(false);
                    G0.F_2.a(painter, null, AppHelpers.shrinkEffect(companion, onClick), ContentColors.iconTint, composer2, 3128, 0);
                }
                return j9.A_2.a;
            }
            default: {
                J0.q_2 composer3 = (J0.q_2) composerObject;
                int changed = ((Number) changedObject).intValue();
                if ((changed & 0xb) == 2 && composer3.D()) {
                    composer3.S();
                } else {
                    // Only the label and ContentSymbols.textStyle vary. Every other argument is a
                    // fixed null, zero or false, with 65534 as the final int.
                    l1_2.b(((LabelEntry) this.state).label, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, ContentSymbols.textStyle, composer3, 0, 1572864, 65534);
                }
                return j9.A_2.a;
            }
        }
    }
}
