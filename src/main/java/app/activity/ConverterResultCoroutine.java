package app.activity;

import H9.CoroutineScope;

import J0.a1_2;
import J0.d0_2;

import app.navigation.Screen;

import d3.C_2;

import app.conversion.ConverterViewModel;

import app.home.HomeUiParts;

import j9.Unit;
import j9.a_2;

import n9.Continuation;

import p9.SuspendLambda;

import w9.Function2;

public final class ConverterResultCoroutine extends SuspendLambda implements Function2 {

    public final ConverterViewModel controller;
    public final C_2 dataSource;
    public final a1_2 progress;
    public final d0_2 resultState;

    public ConverterResultCoroutine(ConverterViewModel modelConverter, C_2 navController, d0_2 mutableState, d0_2 mutableState2, Continuation continuation) {
        super(2, continuation);
        this.controller = modelConverter;
        this.dataSource = navController;
        this.progress = mutableState;
        this.resultState = mutableState2;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // The cast back to d0_2 holds because progress is only ever assigned from the d0_2
        // constructor argument.
        return new ConverterResultCoroutine(this.controller, this.dataSource, (d0_2) this.progress, this.resultState, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((ConverterResultCoroutine) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        a_2.e(obj);
        if (((Number) this.progress.getValue()).intValue() == 100) {
            Boolean bool = Boolean.FALSE;
            this.resultState.setValue(bool);
            ConverterViewModel controller = this.controller;
            controller.progressFlow.m(null, new Integer(0));
            HomeUiParts.addRouteComposable(this.dataSource, Screen.CONVERTER_RESULT, false);
        }
        return Unit.INSTANCE;
    }
}
