/*
 * Content lambda that takes a composer and a change-flags integer, then either skips or renders
 * SettingsScreen. It reads the ConverterSettings held in valueState and the Boolean held in
 * flagState. Each is paired with a callback that is built only when composer.N() returns m_2.a:
 * ImageSelectionCallbacks with code 19 over valueState, and StateAction with code 2 over
 * flagState. SettingsScreen also gets a NavigationActions over dataSource with code 14, and a
 * ScreenBody that receives the remaining captured fields, valueState included.
 */
package app.activity;

import J0.a1_2;
import J0.d0_2;
import J0.m_2;
import J0.q_2;

import d3.C_2;

import app.ads2.AdManager;

import app.album.ImageSelectionCallbacks;

import app.conversion.ConverterViewModel;

import app.ui.actions.NavigationActions;

import managers.DailyLimitManager;

import app.model.ConverterSettings;

import app.screens.SettingsScreen;

import j9.Unit;

import w9.Function2;
import w9.a_2;
import w9.c_2;

import android.app.Activity;
import android.content.Context;

import d.i_2;

public final class ComposeScreenContent implements Function2 {
    public final d0_2 actionState;
    public final AdManager analytics;
    public final Context context;
    public final C_2 dataSource;
    public final i_2 dialogHost;
    public final d0_2 eventState;
    public final d0_2 flagState;
    public final a1_2 hostState;
    public final d0_2 loadState;
    /**
     * Holds the Activity passed to the constructor; it is only forwarded to ScreenBody.
     */
    public final Activity navigator;
    public final DailyLimitManager router;
    public final a1_2 secondState;
    public final d0_2 valueState;
    public final ConverterViewModel viewModel;

    public ComposeScreenContent(d0_2 mutableState, d0_2 mutableState2, C_2 navHostController, DailyLimitManager modelTimer,
                                Context context, i_2 managedActivityResultLauncher, Activity activity, d0_2 mutableState3,
                                d0_2 mutableState4, d0_2 mutableState5, d0_2 mutableState6,
                                AdManager adManager, ConverterViewModel modelConverter, d0_2 mutableState7) {
        this.valueState = mutableState;
        this.flagState = mutableState2;
        this.dataSource = navHostController;
        this.router = modelTimer;
        this.context = context;
        this.dialogHost = managedActivityResultLauncher;
        this.navigator = activity;
        this.hostState = mutableState3;
        this.secondState = mutableState4;
        this.actionState = mutableState5;
        this.eventState = mutableState6;
        this.analytics = adManager;
        this.viewModel = modelConverter;
        this.loadState = mutableState7;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Flags 2 and 6 both mask with 11 to 2 and can take the skip branch if composer.D() is
        // true. Flags 3 masks to 3 and always renders.
        q_2 composer = (q_2) obj;
        // Skip when nothing changed and the composer allows skipping.
        if ((((Number) obj2).intValue() & 11) == 2 && composer.D()) {
            composer.S();
        } else {
            d0_2 mutableState = this.valueState;
            // The cast requires valueState to hold a ConverterSettings; any other type throws
            // here.
            ConverterSettings value = (ConverterSettings) mutableState.getValue();
            composer.X(1343882098);
            Object remembered = composer.N();
            if (remembered == m_2.a) {
                // The callback wraps the same state holder the value was just read from, so
                // changes it makes land in valueState.
                remembered = new ImageSelectionCallbacks(mutableState, 19);
                composer.h0(remembered);
            }
            c_2 valueCallback = (c_2) remembered;
            composer.q(false);
            d0_2 mutableState2 = this.flagState;
            // Unboxing throws if flagState holds null.
            boolean booleanValue = (Boolean) mutableState2.getValue();
            composer.X(1343886528);
            Object remembered2 = composer.N();
            if (remembered2 == m_2.a) {
                remembered2 = new StateAction(mutableState2, 2);
                composer.h0(remembered2);
            }
            a_2 action = (a_2) remembered2;
            composer.q(false);
            // The first argument is null. ScreenBody gets hostState and secondState cast back to
            // d0_2, since the fields are typed a1_2.
            SettingsScreen.render(null, value, valueCallback, booleanValue, action,
                    new NavigationActions(this.dataSource, 14),
                    new ScreenBody(this.router, this.context, this.dialogHost, this.navigator,
                            (d0_2) this.hostState, (d0_2) this.secondState, this.actionState, this.eventState,
                            this.analytics, this.viewModel, this.loadState, this.valueState),
                    composer, 24960, 1);
        }
        return Unit.INSTANCE;
    }
}
