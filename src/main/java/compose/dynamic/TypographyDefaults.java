/*
 * Holds one text style built once at class load from an I_2 span whose arguments include 16, 0.5,
 * 24 and the int 16645977.
 */
package compose.dynamic;

import D1.I_2;

import G0.m1_2;

import I1.o_2;
import I1.z;

public abstract class TypographyDefaults {

    public static final m1_2 defaultTextStyle;

    static {

        I_2 span = new I_2(
                0L,
                a.a_2.g0(16),
                z.f,
                o_2.a,
                a.a_2.f0(0.5),
                0,
                a.a_2.g0(24),
                16645977
        );

        defaultTextStyle = new m1_2(span, 0x7dff);
    }
}
