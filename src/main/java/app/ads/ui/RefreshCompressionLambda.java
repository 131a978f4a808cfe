/*
 * Coroutine body that reacts to a finished compression. When the loading value reads exactly 100,
 * it clears the result flag, resets the view model's progress percent to 0 and navigates to the
 * compressor result screen. create builds a fresh instance bound to the same view model,
 * navigation controller and state holders. invoke runs that instance's invokeSuspend directly with
 * Unit, so the work completes in one step without suspending.
 */
package app.ads.ui;

import app.home.HomeUiParts;
import kotlinx.coroutines.CoroutineScope;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;

import kotlinx.coroutines.flow.MutableStateFlow;

import app.navigation.Screen;

import app.navigation.AppNavigator;

import app.album.CompressViewModel;

import androidx.navigation.NavController;

import kotlin.ResultKt;
import kotlin.Unit;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function2;

public final class RefreshCompressionLambda extends SuspendLambda implements Function2<Object, Object, Object> {

    public final CompressViewModel viewModel;
    public final NavController settings;
    public final MutableState loading;
    public final State result;

    /**
     * The first holder must really be a MutableState because it is cast when stored. The second is
     * kept as a plain State and cast to MutableState only when it is written.
     */
    public RefreshCompressionLambda(CompressViewModel compressViewModel, NavController navController, State stateHolder, State stateHolder2, Continuation continuation) {
        super(2, continuation);
        this.viewModel = compressViewModel;
        this.settings = navController;
        this.loading = (MutableState) stateHolder;
        this.result = stateHolder2;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // The loading holder is cast back to State to fit the constructor, which casts it to
        // MutableState again. Each launch gets its own copy.
        return new RefreshCompressionLambda(this.viewModel, this.settings, (State) this.loading, this.result, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // obj must be a CoroutineScope and obj2 a Continuation, or the casts throw
        // ClassCastException.
        return ((RefreshCompressionLambda) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // If obj carries a failure result, it is rethrown here, so a failed resume never reaches
        // the progress check.
        ResultKt.throwOnFailure(obj);
        // once finished, reset the progress and open the result screen
        if (((Number) ((State) this.loading).getValue()).intValue() == 100) {
            ((MutableState) this.result).setValue(Boolean.FALSE);
            // Reached only when the value is exactly 100; a value such as 99 leaves the flag, the
            // progress and the current screen untouched.
            CompressViewModel compressViewModel = this.viewModel;
            Integer num = new Integer(0);
            MutableStateFlow<Integer> progressState = compressViewModel.getProgressPercent();
            progressState.getClass();
            progressState.setValue(num);
            // Navigation comes last, so the result flag and progress percent are already reset
            // when the result screen is pushed.
            HomeUiParts.addRouteComposable(this.settings, Screen.COMPRESSOR_RESULT, false);
        }
        return Unit.INSTANCE;
    }
}
