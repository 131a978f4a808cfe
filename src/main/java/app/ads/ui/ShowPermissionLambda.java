/*
 * Coroutine body that asks NativeAds to load a native ad for the held activity, reporting back
 * through an ImageSelectionCallbacks built on the held state with code 9. create copies the
 * activity, ad manager and state into a fresh instance. invoke runs it at once with Unit.
 */
package app.ads.ui;

import scope.CoroutineScope;

import compose.StateHolder;

import app.album.ImageSelectionCallbacks;

import android.app.Activity;

import app.file.NativeAds;

import core.CoroutineIntrinsics;
import core.Unit;

import coroutine.Continuation2;

import suspending.SuspendLambda;

import functions.ComposeFunction2;

import app.ads2.AdManager;

public final class ShowPermissionLambda extends SuspendLambda implements ComposeFunction2 {

    public final Activity activity;
    public final AdManager prefs;
    public final StateHolder state;

    public ShowPermissionLambda(Activity activity, AdManager adManager, StateHolder stateHolder, Continuation2 continuation) {
        super(2, continuation);
        this.activity = activity;
        this.prefs = adManager;
        this.state = stateHolder;
    }

    @Override
    public final Continuation2 create(Object obj, Continuation2 continuation) {
        return new ShowPermissionLambda(this.activity, this.prefs, this.state, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((ShowPermissionLambda) create((CoroutineScope) obj, (Continuation2) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // A failed resume result is rethrown before any ad work starts.
        CoroutineIntrinsics.throwOnFailure(obj);
        Activity activity2 = this.activity;
        // A null activity skips the load, so the coroutine finishes without touching the state.
        if (activity2 != null) {
            NativeAds.loadNativeAd(this.prefs, activity2, new ImageSelectionCallbacks(this.state, 9));
        }
        return Unit.INSTANCE;
    }
}
