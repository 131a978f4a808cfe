package app.ads.ui;

import scope.CoroutineScope;

import compose.MutableStateHolder;
import compose.StateHolder;

import flow.ObservableValue;

import app.navigation.Screen;

import app.home.HomeUiParts;

import app.album.CompressViewModel;

import navigation.NavController;

import core.CoroutineIntrinsics;
import core.Unit;

import coroutine.Continuation2;

import suspending.SuspendLambda;

import functions.ComposeFunction2;

public final class RefreshCompressionLambda extends SuspendLambda implements ComposeFunction2 {

    public final CompressViewModel viewModel;
    public final NavController settings;
    public final MutableStateHolder loading;
    public final StateHolder result;

    public RefreshCompressionLambda(CompressViewModel compressViewModel, NavController navController, StateHolder stateHolder, StateHolder stateHolder2, Continuation2 continuation) {
        super(2, continuation);
        this.viewModel = compressViewModel;
        this.settings = navController;
        this.loading = (MutableStateHolder) stateHolder;
        this.result = stateHolder2;
    }

    @Override
    public final Continuation2 create(Object obj, Continuation2 continuation) {
        // The loading holder is cast back to StateHolder to fit the constructor, which casts it to
        // MutableStateHolder again. Each launch gets its own copy.
        return new RefreshCompressionLambda(this.viewModel, this.settings, (StateHolder) this.loading, this.result, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The coroutine scope argument is not used. The body runs with Unit as its resumed value.
        return ((RefreshCompressionLambda) create((CoroutineScope) obj, (Continuation2) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Rethrows a failure carried by the resumed value before any state is touched.
        CoroutineIntrinsics.throwOnFailure(obj);
        // once finished, reset the progress and open the result screen
        if (((Number) ((StateHolder) this.loading).getValue()).intValue() == 100) {
            this.result.setValue(Boolean.FALSE);
            CompressViewModel compressViewModel = this.viewModel;
            // Progress goes back to 0 so that running this again does not see the old 100 and
            // navigate a second time.
            Integer num = new Integer(0);
            ObservableValue progressState = compressViewModel.progressPercent;
            progressState.getClass();
            progressState.updateState(null, num);
            HomeUiParts.addRouteComposable(this.settings, Screen.COMPRESSOR_RESULT, false);
        }
        return Unit.INSTANCE;
    }
}
