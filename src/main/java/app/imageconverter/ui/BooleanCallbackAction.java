/*
 * Zero-argument action that passes the boolean captured at construction to the stored w9.c_2
 * callback on every call, then returns j9.A_2.a.
 */
package app.imageconverter.ui;

public final class BooleanCallbackAction implements w9.a_2 {
    public final w9.c_2 onResult;
    public final boolean value;

    public BooleanCallbackAction(final w9.c_2 onResult, final boolean value) {
        this.onResult = onResult;
        this.value = value;
    }

    @Override
    public final Object invoke() {
        this.onResult.invoke(this.value);
        return j9.A_2.a;
    }
}
