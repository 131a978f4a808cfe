package app.album;

import access.AccessState;

import continuation.Continuation2;

import core.CoroutineIntrinsics;
import core.Unit;

import coroutines.CoroutineScope;

import functions.ComposeFunction2;

import runtime.GridLayoutState;
import runtime.MutableStateHolder;
import runtime.StateHolder;

import suspension.SuspendLambda;

import java.util.List;

/**
 * Recomputes resultState each run: true only when enabledState is false, access is still locked,
 * and the album count has reached the limit.
 */
public final class PlanLimitCheck extends SuspendLambda implements ComposeFunction2 {

    public final MutableStateHolder enabledState;
    public final GridLayoutState limitProvider;
    public final StateHolder albumsState;
    public final StateHolder resultState;

    public PlanLimitCheck(StateHolder enabledState, StateHolder albumsState, GridLayoutState limitProvider, StateHolder resultState, Continuation2 continuation) {
        super(2, continuation);
        this.enabledState = enabledState;
        this.albumsState = albumsState;
        this.limitProvider = limitProvider;
        this.resultState = resultState;
    }

    @Override
    public final Continuation2 create(Object obj, Continuation2 continuation) {
        StateHolder stateHolder = albumsState;
        MutableStateHolder mutableStateHolder = enabledState;
        // The constructor takes enabled, albums, limit and result in that order, which differs
        // from field order; swapping the first two would mix up the states.
        return new PlanLimitCheck((StateHolder) mutableStateHolder, stateHolder, limitProvider, resultState, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        PlanLimitCheck planLimitCheck = (PlanLimitCheck) create((CoroutineScope) obj, (Continuation2) obj2);
        Unit unit = Unit.INSTANCE;
        // Runs the body synchronously and always returns Unit, whatever invokeSuspend gives back.
        planLimitCheck.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineIntrinsics.throwOnFailure(obj);
        // Uses >=, so reaching the limit counts: with a limit of 5, five albums gives true and
        // four gives false. albumsState is read only when the first two checks pass.
        Boolean value = !((Boolean) this.enabledState.getValue()).booleanValue() && !AccessState.isUnlocked() && ((List) this.albumsState.getValue()).size() >= this.limitProvider.getIntValue();
        this.resultState.setValue(value);
        return Unit.INSTANCE;
    }
}
