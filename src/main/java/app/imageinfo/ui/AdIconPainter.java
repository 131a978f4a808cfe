/*
 * A stateless w9.e_2. On each invoke it either calls S() on the passed J0.q_2, or hands y9.a_2.l
 * the result of u3.a_2.d for id 2131165445. Callers can share the single static instance.
 */
package app.imageinfo.ui;

public final class AdIconPainter implements w9.e_2 {
    public static final AdIconPainter instance = new AdIconPainter();

    @Override
    public final Object invoke(Object composerObject, Object changedObject) {
        J0.q_2 composer2 = (J0.q_2) composerObject;
        int changed = ((Number) changedObject).intValue();
        // Example: changed 6 gives 6 & 0xb = 2, so when D() is true only S() runs; changed 3 gives
        // 3, so the else branch always runs.
        if ((changed & 0xb) == 2 && composer2.D()) {
            composer2.S();
        } else {
            y9.a_2.l(u3.a_2.d(2131165445, composer2, 0), null, null, null, null, 0.0F, null, composer2, 56, 124);
        }
        return j9.A_2.a;
    }
}
