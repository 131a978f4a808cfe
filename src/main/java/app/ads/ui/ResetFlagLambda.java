package app.ads.ui;

import scope.CoroutineScope;

import compose.MutableStateHolder;
import compose.StateHolder;

import core.CoroutineIntrinsics;
import core.Unit;

import coroutine.Continuation2;

import suspending.SuspendLambda;

import functions.ComposeFunction2;

public final class ResetFlagLambda extends SuspendLambda implements ComposeFunction2 {

    public final MutableStateHolder flag;
    public final StateHolder flagSink;

    public ResetFlagLambda(StateHolder stateHolder, StateHolder stateHolder2, Continuation2 continuation) {
        super(2, continuation);
        // The first holder must be mutable, or construction throws ClassCastException.
        this.flag = (MutableStateHolder) stateHolder;
        this.flagSink = stateHolder2;
    }

    @Override
    public final Continuation2 create(Object obj, Continuation2 continuation) {
        return new ResetFlagLambda((StateHolder) this.flag, this.flagSink, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((ResetFlagLambda) create((CoroutineScope) obj, (Continuation2) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineIntrinsics.throwOnFailure(obj);
        // flagSink is cleared only while flag is true. When flag is false, flagSink keeps whatever
        // value it has.
        if (((Boolean) this.flag.getValue()).booleanValue()) {
            this.flagSink.setValue(Boolean.FALSE);
        }
        return Unit.INSTANCE;
    }
}
