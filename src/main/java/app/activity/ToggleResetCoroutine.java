/*
 * A suspend lambda that, when run, writes false into resetState if enabledState holds true, and
 * otherwise changes nothing. create rebuilds it for a new continuation, casting enabledState back
 * to d0_2 because the field is typed a1_2 while the constructor takes d0_2.
 */
package app.activity;

import H9.CoroutineScope;

import J0.a1_2;
import J0.d0_2;

import j9.Unit;
import j9.a_2;

import n9.Continuation;

import p9.SuspendLambda;

import w9.Function2;

public final class ToggleResetCoroutine extends SuspendLambda implements Function2 {

    public final a1_2 enabledState;
    public final d0_2 resetState;

    public ToggleResetCoroutine(d0_2 mutableState, d0_2 mutableState2, Continuation continuation) {
        super(2, continuation);
        this.enabledState = mutableState;
        this.resetState = mutableState2;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new ToggleResetCoroutine((d0_2) this.enabledState, this.resetState, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((ToggleResetCoroutine) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        a_2.e(obj);
        // Unboxing requires a non-null Boolean; null throws here.
        if ((Boolean) this.enabledState.getValue()) {
            Boolean bool = Boolean.FALSE;
            this.resetState.setValue(bool);
        }
        return Unit.INSTANCE;
    }
}
