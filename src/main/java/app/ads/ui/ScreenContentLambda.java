/*
 * Composable content that draws the compression tab by passing current state and a set of
 * callbacks to CompressOptionsUi.showTabContent. It reads the tab index, the selected compress
 * level and a float from alpha. It wires two QualitySliderListener instances: action 0 feeds
 * progress, and action 1 feeds the compress format and preset level. The navigation controller,
 * daily limit manager, dialog host, activity and ad manager go to the callback objects, which
 * share the same holder references rather than copies.
 */
package app.ads.ui;

import compose.Composer;
import compose.MutableStateHolder;
import compose.StateHolder;

import app.album.CompressViewModel;

import app.model.CompressLevel;

import android.app.Activity;
import android.content.Context;

import app.ui.actions.NavigationActions;

import managers.DailyLimitManager;

import app.file.MultiLambda2;

import dialog.DialogHost;

import navigation.NavController;

import core.Unit;

import app.compress.CompressOptionsUi;

import functions.ComposeFunction2;

import app.ads2.AdManager;

public final class ScreenContentLambda implements ComposeFunction2 {

    public final MutableStateHolder tabIndex;

    public final CompressViewModel viewModel;

    public final MutableStateHolder quality;

    public final StateHolder zoom;

    public final StateHolder focus;

    public final MutableStateHolder alpha;

    public final NavController settings;

    public final DailyLimitManager analytics;

    public final Context context;

    public final DialogHost dialogHost;

    public final Activity activity;

    public final MutableStateHolder rotation;

    public final StateHolder flashMode;

    public final StateHolder sensors;

    public final AdManager callbacks;

    public final StateHolder preview;

    /**
     * The tabIndex, quality, alpha and rotation arguments are cast to MutableStateHolder on
     * storage, so callers must pass mutable holders in those positions or construction throws.
     */
    public ScreenContentLambda(StateHolder stateHolder, CompressViewModel compressViewModel, StateHolder stateHolder2, StateHolder stateHolder3, StateHolder stateHolder4, StateHolder stateHolder5, NavController navController, DailyLimitManager dailyLimitManager, Context context, DialogHost dialogHost, Activity activity, StateHolder stateHolder6, StateHolder stateHolder7, StateHolder stateHolder8, AdManager adManager, StateHolder stateHolder9) {
        this.tabIndex = (MutableStateHolder) stateHolder;
        this.viewModel = compressViewModel;
        this.quality = (MutableStateHolder) stateHolder2;
        this.zoom = stateHolder3;
        this.focus = stateHolder4;
        this.alpha = (MutableStateHolder) stateHolder5;
        this.settings = navController;
        this.analytics = dailyLimitManager;
        this.context = context;
        this.dialogHost = dialogHost;
        this.activity = activity;
        this.rotation = (MutableStateHolder) stateHolder6;
        this.flashMode = stateHolder7;
        this.sensors = stateHolder8;
        this.callbacks = adManager;
        this.preview = stateHolder9;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        // When the second argument masked with 11 equals 2 and the composer reports it may skip,
        // the whole group is skipped. In that case no state is read and no callbacks are built.
        if ((((Number) obj2).intValue() & 11) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            // Every run that is not skipped creates new listener and action objects from the
            // current holder values.
            int intValue = ((Number) this.tabIndex.getValue()).intValue();
            CompressViewModel compressViewModel = this.viewModel;
            QualitySliderListener qualitySliderListener = new QualitySliderListener(compressViewModel, 0);
            CompressLevel compressLevel = (CompressLevel) this.quality.getValue();
            StateHolder stateHolder = this.zoom;
            StateHolder stateHolder2 = this.focus;
            // alpha is used twice: its current value, which must be a non-null Number, becomes the
            // float argument, and the holder itself goes to ConvertLimitAction.
            CompressOptionsUi.showTabContent(null, intValue, qualitySliderListener, compressLevel, new MultiLambda2(compressViewModel, stateHolder, stateHolder2, 4), null, ((Number) ((StateHolder) this.alpha).getValue()).floatValue(), new QualitySliderListener(compressViewModel, 1), new NavigationActions(this.settings, 9), new ConvertLimitAction(this.analytics, this.context, this.dialogHost, this.activity, (StateHolder) this.rotation, this.flashMode, this.sensors, this.callbacks, compressViewModel, this.preview, (StateHolder) this.alpha), composer, 0);
        }
        return Unit.INSTANCE;
    }
}
