/*
 * A suspend lambda that checks the converter progress once. When progress reads exactly 100, it
 * clears resultState, resets the view model's progress flow to 0 and navigates to the converter
 * result route. Any other value leaves all state untouched. create rebuilds the lambda with the
 * same four captured references for a new continuation, and invoke runs it with Unit. The result
 * is always Unit.
 */
package app.activity;

import kotlinx.coroutines.CoroutineScope;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;

import app.navigation.Screen;

import androidx.navigation.NavController;
import androidx.navigation.NavOptions;

import app.conversion.ConverterViewModel;

import kotlin.ResultKt;
import kotlin.Unit;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function2;

public final class ConverterResultCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {

    public final ConverterViewModel controller;
    public final NavController dataSource;
    public final State progress;
    public final MutableState resultState;

    public ConverterResultCoroutine(ConverterViewModel modelConverter, NavController navController, State mutableState, MutableState mutableState2, Continuation continuation) {
        super(2, continuation);
        this.controller = modelConverter;
        this.dataSource = navController;
        this.progress = mutableState;
        this.resultState = mutableState2;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new ConverterResultCoroutine(this.controller, this.dataSource, this.progress, this.resultState, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((ConverterResultCoroutine) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // If the resumed value is a failed Result, it is rethrown here, before any state changes.
        ResultKt.throwOnFailure(obj);
        // The match is exact: 99 or 101 do nothing. progress must hold a Number, or the cast
        // throws.
        if (((Number) this.progress.getValue()).intValue() == 100) {
            Boolean bool = Boolean.FALSE;
            // The result flag and the progress reset are both written before navigation starts.
            this.resultState.setValue(bool);
            ConverterViewModel controller = this.controller;
            controller.getProgressFlow().setValue(0);
            // HomeUiParts.addRouteComposable(nav, route, false): navigate with launchSingleTop.
            this.dataSource.navigate(Screen.CONVERTER_RESULT.getRoute(), new NavOptions.Builder().setLaunchSingleTop(true).build());
        }
        return Unit.INSTANCE;
    }
}
