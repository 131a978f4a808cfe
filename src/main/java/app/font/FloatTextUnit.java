/*
 * A FontSupport subtype carrying one float value, passing 0 to super.
 */
package app.font;

import app.font2.FontSupport;

public final class FloatTextUnit extends FontSupport {

    public final float value;

    public FloatTextUnit(float value) {
        super(0);
        this.value = value;
    }
}
