/*
 * Runs as a coroutine body that recomputes one Boolean and writes it into resultState. It reads
 * enabledState, albumsState and limitProvider at the moment it runs, not when it is created.
 * create builds a fresh instance from the same captured holders for each launch.
 */
package app.album;

import androidx.compose.runtime.MutableIntState;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;

import app.premium.PremiumStateKt;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

import java.util.List;

/**
 * Recomputes resultState each run: true only when enabledState is false, the app is not premium,
 * and the album count has reached the limit.
 */
public final class PlanLimitCheck extends SuspendLambda implements Function2<Object, Object, Object> {

    public final State enabledState;
    public final MutableIntState limitProvider;
    public final State albumsState;
    public final MutableState resultState;

    public PlanLimitCheck(State enabledState, State albumsState, MutableIntState limitProvider, MutableState resultState, Continuation continuation) {
        super(2, continuation);
        this.enabledState = enabledState;
        this.albumsState = albumsState;
        this.limitProvider = limitProvider;
        this.resultState = resultState;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        State stateHolder = albumsState;
        State mutableStateHolder = enabledState;
        // Argument order matters here: the constructor takes albumsState second and limitProvider
        // third, which differs from the field order.
        return new PlanLimitCheck(mutableStateHolder, stateHolder, limitProvider, resultState, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        PlanLimitCheck planLimitCheck = (PlanLimitCheck) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        // The body never suspends, so it runs to completion right here, and invoke returns Unit
        // only after resultState has been written.
        planLimitCheck.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        // For example, with enabledState false, no premium, 5 albums and a limit of 5 the result
        // is true, while 4 albums give false; albumsState must hold a List and enabledState a
        // Boolean.
        Boolean value = !((Boolean) this.enabledState.getValue()).booleanValue() && !PremiumStateKt.isPremium() && ((List) this.albumsState.getValue()).size() >= this.limitProvider.getIntValue();
        this.resultState.setValue(value);
        return Unit.INSTANCE;
    }
}
