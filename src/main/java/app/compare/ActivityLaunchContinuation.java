/*
 * Runs as a two-argument coroutine body that asks NativeAds to load an ad for the held activity,
 * handing it an ImageSelectionCallbacks built from the selection state. create ignores its value
 * argument and copies the three captured fields into a new instance bound to the given completion.
 * invoke builds such an instance, runs invokeSuspend straight away with Unit, and returns Unit.
 */
package app.compare;

import H9.CoroutineScope;

import J0.d0_2;

import android.app.Activity;

import app.ads2.AdManager;

import app.album.ImageSelectionCallbacks;

import app.file.NativeAds;

import j9.Unit;

import p9.SuspendLambda;

public final class ActivityLaunchContinuation extends SuspendLambda implements w9.e_2 {
    public final Activity activity;
    public final AdManager settings;
    public final d0_2 selection;

    public ActivityLaunchContinuation(Activity activity, AdManager settings, d0_2 selection, n9.d_2 completion) {
        super(2, completion);
        this.activity = activity;
        this.settings = settings;
        this.selection = selection;
    }

    @Override
    public final n9.d_2 create(Object value, n9.d_2 completion) {
        AdManager settings = this.settings;
        d0_2 selection = this.selection;
        return new ActivityLaunchContinuation(activity, settings, selection, completion);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        // The scope argument is only cast; it is not stored, since create drops it.
        ActivityLaunchContinuation launch = (ActivityLaunchContinuation) create((CoroutineScope) scope, (n9.d_2) completion);
        Unit unit = Unit.a;
        launch.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        j9.a_2.e(result);
        Activity activity = this.activity;
        // With no activity the body does nothing and still completes with Unit, so no ad load is
        // attempted.
        if (activity != null) {
            ImageSelectionCallbacks callbacks = new ImageSelectionCallbacks(selection, 13);
            NativeAds.loadNativeAd(settings, activity, callbacks);
        }
        return Unit.a;
    }
}
