/*
 * A suspend lambda that, when run, asks NativeAds to load a native ad for the captured activity,
 * passing an ImageSelectionCallbacks built from the captured state holder with code 18. create
 * copies the three captured fields into a fresh instance bound to the given continuation, and
 * invoke builds that instance and runs invokeSuspend with Unit. Nothing suspends, so the result is
 * Unit.
 */
package app.activity;

import H9.CoroutineScope;

import J0.d0_2;

import android.app.Activity;

import j9.Unit;
import j9.a_2;

import n9.Continuation;

import p9.SuspendLambda;

import w9.Function2;

import app.ads2.AdManager;

import app.album.ImageSelectionCallbacks;

import app.file.NativeAds;

public final class ActivityLaunchCoroutine extends SuspendLambda implements Function2 {
    public final Activity activity;
    public final AdManager navigator;
    public final d0_2 stateHolder;

    public ActivityLaunchCoroutine(Activity activity, AdManager adManager, d0_2 stateHolder, Continuation continuation) {
        super(2, continuation);
        this.activity = activity;
        this.navigator = adManager;
        this.stateHolder = stateHolder;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new ActivityLaunchCoroutine(this.activity, this.navigator, this.stateHolder, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((ActivityLaunchCoroutine) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        a_2.e(obj);
        Activity activity = this.activity;
        // With a null activity the lambda finishes without loading anything.
        if (activity != null) {
            NativeAds.loadNativeAd(this.navigator, activity, new ImageSelectionCallbacks(this.stateHolder, 18));
        }
        return Unit.INSTANCE;
    }
}
