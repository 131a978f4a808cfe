/*
 * A FontSupport subtype with no value of its own, passing 0 to super.
 */
package app.font;

import app.font2.FontSupport;

public final class UnspecifiedTextUnit extends FontSupport {

    public UnspecifiedTextUnit() {
        super(0);
    }
}
