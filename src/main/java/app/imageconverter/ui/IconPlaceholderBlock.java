/*
 * Shared stateless instance that passes the outline_cancel_24 drawable, run through u3.a_2.d, to
 * F_2.a, unless the skip check returns first.
 */
package app.imageconverter.ui;

import G0.F_2;

import com.misalio.imageconverter.R;

public final class IconPlaceholderBlock implements w9.e_2 {
    public static final IconPlaceholderBlock instance = new IconPlaceholderBlock();

    @Override
    public final Object invoke(Object p0, Object p1) {
        final J0.q_2 composer = (J0.q_2) p0;
        // Skip recomposition when nothing changed and the composer allows skipping
        if ((((Number) p1).intValue() & 0xB) == 2) {
            if (composer.D()) {
                composer.S();
                return j9.A_2.a;
            }
        }
        F_2.a(u3.a_2.d(R.drawable.outline_cancel_24, composer, 0), null, null, 0L, composer, 56, 12);
        return j9.A_2.a;
    }
}
