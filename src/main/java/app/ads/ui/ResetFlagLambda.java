/*
 * Coroutine body that clears one boolean state when another is true: if flag holds true, flagSink
 * is set to false; otherwise nothing changes. create rebuilds the lambda with the same two holders
 * for each launch. invoke runs invokeSuspend at once with Unit.
 */
package app.ads.ui;

import kotlinx.coroutines.CoroutineScope;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;

import kotlin.ResultKt;
import kotlin.Unit;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function2;

public final class ResetFlagLambda extends SuspendLambda implements Function2<Object, Object, Object> {

    public final MutableState flag;
    public final State flagSink;

    public ResetFlagLambda(State stateHolder, State stateHolder2, Continuation continuation) {
        super(2, continuation);
        // flag must be a MutableState when constructed. flagSink is cast to MutableState only at
        // the moment it is written.
        this.flag = (MutableState) stateHolder;
        this.flagSink = stateHolder2;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new ResetFlagLambda((State) this.flag, this.flagSink, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((ResetFlagLambda) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        // The value is unboxed, so flag must hold a non-null Boolean.
        if (((Boolean) this.flag.getValue()).booleanValue()) {
            ((MutableState) this.flagSink).setValue(Boolean.FALSE);
        }
        return Unit.INSTANCE;
    }
}
